/*
 * Connects the approval list activity to its layout. It stores the recycler view in mRecyclerView
 * and sends back-view clicks to onClick through a debouncing listener. unbind detaches that
 * listener, clears the field, and throws if called a second time.
 */
package com.calnovo.work.ui.activity.teacher_leave;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;

public class TeacherLeaveCheckActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null value makes a second unbind throw.
   */
  private TeacherLeaveCheckActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View view2131296417;

  public TeacherLeaveCheckActivity_ViewBinding(TeacherLeaveCheckActivity target) {
    // Searches the activity's whole window, through its decor view, for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherLeaveCheckActivity_ViewBinding(final TeacherLeaveCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails at bind time, naming the field, if the view is missing or not an XRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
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
    TeacherLeaveCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
