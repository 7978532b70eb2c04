/*
 * Connects the activity's layout to the activity. It stores the recycler view in mRecyclerView and
 * sends clicks on the back and create views to onClick. The one-argument constructor searches the
 * whole window's decor view. Both clickable views are kept so unbind can detach their listeners
 * and clear the activity's field.
 */
package com.calnovo.work.ui.activity.teacher_leave;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;

/**
 * Binds the recycler view field and the back and create button clicks to the activity; unbind
 * must be called at most once.
 */
public class TeacherExcuseListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value is what detects a second unbind.
   */
  private TeacherExcuseListActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131296417;

  private View viewTvCreate;

  public TeacherExcuseListActivity_ViewBinding(TeacherExcuseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherExcuseListActivity_ViewBinding(final TeacherExcuseListActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails at bind time with a message naming the field if the layout has no such view or it is
    // not an XRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296417 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap cannot run onClick twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onClick'");
    viewTvCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherExcuseListActivity target = this.target;
    // The target is read and cleared first, so the exception fires before any listener is touched
    // on a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    viewTvCreate.setOnClickListener(null);
    viewTvCreate = null;
  }
}
