/*
 * Looks up the fourteen views of one attendance row inside the given root view and stores each in
 * the matching field of an AttendanceRecordAdapter.ViewHolder, then clears them again on unbind.
 * The constructor fills every field at once, so the holder is usable as soon as it returns. Unbind
 * is the only way back, and it can succeed once per binding.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class AttendanceRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AttendanceRecordAdapter.ViewHolder target;

  public AttendanceRecordAdapter$ViewHolder_ViewBinding(AttendanceRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the id is absent from the row layout or the view has a different
    // type, Butter Knife throws with the quoted field description in its message instead of
    // leaving the field null.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.teacher_all_count = Utils.findRequiredViewAsType(source, R.id.teacher_all_count, "field 'teacher_all_count'", TextView.class);
    target.teacher_attendance_count = Utils.findRequiredViewAsType(source, R.id.teacher_attendance_count, "field 'teacher_attendance_count'", TextView.class);
    target.teacher_no_attendance_count = Utils.findRequiredViewAsType(source, R.id.teacher_no_attendance_count, "field 'teacher_no_attendance_count'", TextView.class);
    target.stu_all_count = Utils.findRequiredViewAsType(source, R.id.stu_all_count, "field 'stu_all_count'", TextView.class);
    target.stu_attendance_count = Utils.findRequiredViewAsType(source, R.id.stu_attendance_count, "field 'stu_attendance_count'", TextView.class);
    target.stu_no_attendance_count = Utils.findRequiredViewAsType(source, R.id.stu_no_attendance_count, "field 'stu_no_attendance_count'", TextView.class);
    target.teac_recycler_view = Utils.findRequiredViewAsType(source, R.id.teac_recycler_view, "field 'teac_recycler_view'", RecyclerView.class);
    target.stu_recycler_view = Utils.findRequiredViewAsType(source, R.id.stu_recycler_view, "field 'stu_recycler_view'", RecyclerView.class);
    target.stu_detail_ll = Utils.findRequiredViewAsType(source, R.id.stu_detail_ll, "field 'stu_detail_ll'", LinearLayout.class);
    target.teac_detail_ll = Utils.findRequiredViewAsType(source, R.id.teac_detail_ll, "field 'teac_detail_ll'", LinearLayout.class);
    target.to_show_data = Utils.findRequiredViewAsType(source, R.id.to_show_data, "field 'to_show_data'", TextView.class);
    target.hide_data = Utils.findRequiredViewAsType(source, R.id.hide_data, "field 'hide_data'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceRecordAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice, so the second call throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a partly finished unbind blocks any
    // later call.
    this.target = null;

    // Dropping every view reference lets the row's views be collected while the holder object
    // itself stays reachable.
    target.tv_time = null;
    target.unit = null;
    target.teacher_all_count = null;
    target.teacher_attendance_count = null;
    target.teacher_no_attendance_count = null;
    target.stu_all_count = null;
    target.stu_attendance_count = null;
    target.stu_no_attendance_count = null;
    target.teac_recycler_view = null;
    target.stu_recycler_view = null;
    target.stu_detail_ll = null;
    target.teac_detail_ll = null;
    target.to_show_data = null;
    target.hide_data = null;
  }
}
