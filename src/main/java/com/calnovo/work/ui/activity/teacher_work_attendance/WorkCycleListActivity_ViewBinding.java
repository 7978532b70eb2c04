/*
 * Wires WorkCycleListActivity to its layout: it stores the recycler view into the activity's field
 * and sends taps on the back and create views to the activity's onClick. It also keeps those two
 * views so that unbind can detach their listeners and clear every reference.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class WorkCycleListActivity_ViewBinding implements Unbinder {
  private WorkCycleListActivity target;

  private View viewBack;

  private View viewCreate;

  @UiThread
  public WorkCycleListActivity_ViewBinding(WorkCycleListActivity target) {
    // Uses the window's decor view as the lookup root, so the views are found only after
    // setContentView has run. A missing required id makes the lookup throw, and the error names
    // the quoted field or method.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkCycleListActivity_ViewBinding(final WorkCycleListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create, "method 'onClick'");
    viewCreate = view;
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
    WorkCycleListActivity target = this.target;
    // Because target was nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCreate.setOnClickListener(null);
    viewCreate = null;
  }
}
