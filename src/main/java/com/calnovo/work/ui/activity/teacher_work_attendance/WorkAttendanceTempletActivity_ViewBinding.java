/*
 * Binds WorkAttendanceTempletActivity's views with ButterKnife. It sets the recycler view, the
 * radio group and the update view, sends clicks on update and back to onClick, and sends clicks on
 * the seven weekday views to onWeekClick, so the activity tells the days apart by view id. unbind
 * nulls the three fields and removes all nine listeners.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;

public class WorkAttendanceTempletActivity_ViewBinding implements Unbinder {
  private WorkAttendanceTempletActivity target;

  /**
   * These are held only so that unbind can remove their listeners; seven are the weekday views,
   * and none of those is set as an activity field.
   */
  private View view_update;
  private View view_back;
  private View view_tv_fri;
  private View view_tv_sat;
  private View view_tv_sun;
  private View view_tv_mon;
  private View view_tv_tue;
  private View view_tv_wed;
  private View view_tv_thur;

  @UiThread
  public WorkAttendanceTempletActivity_ViewBinding(WorkAttendanceTempletActivity target) {
    // Uses the window's decor view as the search root, which needs the content view set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkAttendanceTempletActivity_ViewBinding(final WorkAttendanceTempletActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted field name if the layout lacks the id, so binding
    // fails at once on a layout mismatch.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radiagroup, "field 'mRadioGroup'", RadioGroup.class);
    // update is found once and then cast to TextView because it is both the mTvUpdate field and an
    // onClick source.
    view = Utils.findRequiredView(source, R.id.update, "field 'mTvUpdate' and method 'onClick'");
    target.mTvUpdate = Utils.castView(view, R.id.update, "field 'mTvUpdate'", TextView.class);
    view_update = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The weekdays are bound in the order fri to thur, but the order has no effect: each view gets
    // its own listener that passes the clicked view to onWeekClick.
    view = Utils.findRequiredView(source, R.id.tv_fri, "method 'onWeekClick'");
    view_tv_fri = view;
    // The debouncing state is shared by all such listeners, so a weekday tap that lands before the
    // main thread re-enables clicks after a tap on update is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sat, "method 'onWeekClick'");
    view_tv_sat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sun, "method 'onWeekClick'");
    view_tv_sun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mon, "method 'onWeekClick'");
    view_tv_mon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tue, "method 'onWeekClick'");
    view_tv_tue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wed, "method 'onWeekClick'");
    view_tv_wed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thur, "method 'onWeekClick'");
    view_tv_thur = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAttendanceTempletActivity target = this.target;
    // A repeated unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRadioGroup = null;
    target.mTvUpdate = null;

    view_update.setOnClickListener(null);
    view_update = null;
    view_back.setOnClickListener(null);
    view_back = null;
    view_tv_fri.setOnClickListener(null);
    view_tv_fri = null;
    view_tv_sat.setOnClickListener(null);
    view_tv_sat = null;
    view_tv_sun.setOnClickListener(null);
    view_tv_sun = null;
    view_tv_mon.setOnClickListener(null);
    view_tv_mon = null;
    view_tv_tue.setOnClickListener(null);
    view_tv_tue = null;
    view_tv_wed.setOnClickListener(null);
    view_tv_wed = null;
    view_tv_thur.setOnClickListener(null);
    view_tv_thur = null;
  }
}
