/*
 * Binds WorkAttendanceRulesSettingActivity's views with ButterKnife: twelve fields are set from
 * the layout, and eight clickable views all send clicks to the activity's single onClick, which
 * tells them apart by view id. Two of them, templet and create_location, are both a field and a
 * click target, so each is found once and then cast. unbind reverses the work: it nulls every
 * field it set, removes every listener it added, and refuses to run twice.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;

public class WorkAttendanceRulesSettingActivity_ViewBinding implements Unbinder {
  private WorkAttendanceRulesSettingActivity target;

  /**
   * These views are kept only so that unbind can remove their listeners; the activity never sees
   * them through this class.
   */
  private View view_templet;
  private View view_create_location;
  private View view_back;
  private View view_create_model;
  private View view_work_cycle_title;
  private View view_work_attendance_time_title;
  private View view_create_new_wifi;
  private View view_work_attendance_detail;

  @UiThread
  public WorkAttendanceRulesSettingActivity_ViewBinding(WorkAttendanceRulesSettingActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkAttendanceRulesSettingActivity_ViewBinding(final WorkAttendanceRulesSettingActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws IllegalStateException naming the quoted field when the id is
    // missing, so the layout must define all of these ids.
    target.mTvOutsideSignIn = Utils.findRequiredViewAsType(source, R.id.tv_outside_sign_in, "field 'mTvOutsideSignIn'", TextView.class);
    target.mLLTeacNames = Utils.findRequiredViewAsType(source, R.id.check_revise_teacs_ll, "field 'mLLTeacNames'", LinearLayout.class);
    // The view is found once and then cast because it serves both as the mTvTemplet field and as
    // an onClick source; castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.templet, "field 'mTvTemplet' and method 'onClick'");
    target.mTvTemplet = Utils.castView(view, R.id.templet, "field 'mTvTemplet'", ImageView.class);
    view_templet = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs its posted re-enable step, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCycle = Utils.findRequiredViewAsType(source, R.id.work_cycle, "field 'mTvCycle'", TextView.class);
    target.mTvWAName = Utils.findRequiredViewAsType(source, R.id.work_attendance_name, "field 'mTvWAName'", TextView.class);
    target.mTvLeaderName = Utils.findRequiredViewAsType(source, R.id.work_attendance_leader, "field 'mTvLeaderName'", TextView.class);
    target.mTvCheckReviseTeacNames = Utils.findRequiredViewAsType(source, R.id.work_attendance_check_revise_teac, "field 'mTvCheckReviseTeacNames'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.work_attendance_time, "field 'mTvTime'", TextView.class);
    target.mTvReviseContent = Utils.findRequiredViewAsType(source, R.id.work_attendance_revise_state, "field 'mTvReviseContent'", TextView.class);
    target.mWifiRecyclerView = Utils.findRequiredViewAsType(source, R.id.wifi_recycler_view, "field 'mWifiRecyclerView'", RecyclerView.class);
    target.mLocationRecyclerView = Utils.findRequiredViewAsType(source, R.id.location_recycler_view, "field 'mLocationRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.create_location, "field 'mTvCreateLocation' and method 'onClick'");
    target.mTvCreateLocation = Utils.castView(view, R.id.create_location, "field 'mTvCreateLocation'", TextView.class);
    view_create_location = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back has no field and is bound only for its click, like the five views after it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_model, "method 'onClick'");
    view_create_model = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_cycle_title, "method 'onClick'");
    view_work_cycle_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_attendance_time_title, "method 'onClick'");
    view_work_attendance_time_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_new_wifi, "method 'onClick'");
    view_create_new_wifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_attendance_detail, "method 'onClick'");
    view_work_attendance_detail = view;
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
    WorkAttendanceRulesSettingActivity target = this.target;
    // A second call throws here; if it went on, the view fields below, already nulled, would raise
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be collected; activity code that reads them
    // after unbind gets null.
    target.mTvOutsideSignIn = null;
    target.mLLTeacNames = null;
    target.mTvTemplet = null;
    target.mTvCycle = null;
    target.mTvWAName = null;
    target.mTvLeaderName = null;
    target.mTvCheckReviseTeacNames = null;
    target.mTvTime = null;
    target.mTvReviseContent = null;
    target.mWifiRecyclerView = null;
    target.mLocationRecyclerView = null;
    target.mTvCreateLocation = null;

    // Removing each listener drops its reference to the activity before the stored view is
    // released.
    view_templet.setOnClickListener(null);
    view_templet = null;
    view_create_location.setOnClickListener(null);
    view_create_location = null;
    view_back.setOnClickListener(null);
    view_back = null;
    view_create_model.setOnClickListener(null);
    view_create_model = null;
    view_work_cycle_title.setOnClickListener(null);
    view_work_cycle_title = null;
    view_work_attendance_time_title.setOnClickListener(null);
    view_work_attendance_time_title = null;
    view_create_new_wifi.setOnClickListener(null);
    view_create_new_wifi = null;
    view_work_attendance_detail.setOnClickListener(null);
    view_work_attendance_detail = null;
  }
}
