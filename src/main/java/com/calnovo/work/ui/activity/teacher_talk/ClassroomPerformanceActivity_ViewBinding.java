/*
 * Binds ClassroomPerformanceActivity's annotated view fields and routes clicks on the back and
 * push views to its onClick. unbind reverses this, clearing the fields and listeners, and may be
 * called only once.
 */
package com.calnovo.work.ui.activity.teacher_talk;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ClassroomPerformanceActivity_ViewBinding implements Unbinder {
  private ClassroomPerformanceActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view2131296417;

  private View view2131297962;

  /**
   * With no explicit root, the window's decor view is searched for the ids.
   */
  public ClassroomPerformanceActivity_ViewBinding(ClassroomPerformanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassroomPerformanceActivity_ViewBinding(final ClassroomPerformanceActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception if the layout lacks an id or the view has the
    // wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_push, "field 'mTvPush' and method 'onClick'");
    target.mTvPush = Utils.castView(view, R.id.tv_push, "field 'mTvPush'", TextView.class);
    view2131297962 = view;
    // A debouncing listener ignores rapid repeat clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassroomPerformanceActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching freed fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvTitle = null;
    target.mTvPush = null;

    // Detaching listeners drops their references to the activity.
    view2131297962.setOnClickListener(null);
    view2131297962 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
