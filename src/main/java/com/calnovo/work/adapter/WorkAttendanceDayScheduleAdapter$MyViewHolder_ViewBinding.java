/*
 * Connects a WorkAttendanceDayScheduleAdapter.MyViewHolder to its row. The constructor finds the
 * edit frame and the title and content texts by id and casts each to its field type, and unbind
 * sets them back to null.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class WorkAttendanceDayScheduleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WorkAttendanceDayScheduleAdapter.MyViewHolder target;

  public WorkAttendanceDayScheduleAdapter$MyViewHolder_ViewBinding(
      WorkAttendanceDayScheduleAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id; the quoted field name only labels that error.
    target.exit_fl = Utils.findRequiredViewAsType(source, R.id.exit_fl, "field 'exit_fl'", FrameLayout.class);
    target.detail_title = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detail_title'", TextView.class);
    target.detail_content = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detail_content'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkAttendanceDayScheduleAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exit_fl = null;
    target.detail_title = null;
    target.detail_content = null;
  }
}
