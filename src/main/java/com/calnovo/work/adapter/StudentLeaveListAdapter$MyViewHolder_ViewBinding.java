/*
 * Connects a StudentLeaveListAdapter.MyViewHolder to the views of its row layout, and later
 * releases them. The constructor looks up six views in the row by id and stores each one in the
 * matching holder field. unbind sets those fields back to null and may run only once per instance.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.chat.utils.CircleImageView;

public class StudentLeaveListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null so that a second unbind call can be
   * detected.
   */
  private StudentLeaveListAdapter.MyViewHolder target;

  public StudentLeaveListAdapter$MyViewHolder_ViewBinding(StudentLeaveListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, so the row layout must contain all six ids.
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", CircleImageView.class);
    target.stu_name = Utils.findRequiredViewAsType(source, R.id.stu_name, "field 'stu_name'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.leave_reason = Utils.findRequiredViewAsType(source, R.id.leave_reason, "field 'leave_reason'", TextView.class);
    target.count_start_end_time = Utils.findRequiredViewAsType(source, R.id.count_start_end_time, "field 'count_start_end_time'", TextView.class);
    target.new_leave = Utils.findRequiredViewAsType(source, R.id.new_leave, "field 'new_leave'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentLeaveListAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, because the first call cleared it on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_img = null;
    target.stu_name = null;
    target.confirm = null;
    target.leave_reason = null;
    target.count_start_end_time = null;
    target.new_leave = null;
  }
}
