/*
 * Connects CheckStudentLeaveActivity's views and its back-button click. The constructor finds the
 * recycler view and the tab layout in the source view and assigns them to the activity's fields.
 * unbind clears those fields again. Construction must therefore come before the activity uses
 * those fields.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CheckStudentLeaveActivity_ViewBinding implements Unbinder {
  private CheckStudentLeaveActivity target;

  private View view_back;

  @UiThread
  public CheckStudentLeaveActivity_ViewBinding(CheckStudentLeaveActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckStudentLeaveActivity_ViewBinding(final CheckStudentLeaveActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    // The debouncing listener forwards a click to onClick but drops clicks that arrive before it
    // re-enables itself on the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckStudentLeaveActivity target = this.target;
    // A second unbind throws instead of silently clearing twice; target is nulled first so this
    // guard holds afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tabLayout = null;

    view_back.setOnClickListener(null);
    view_back = null;
  }
}
