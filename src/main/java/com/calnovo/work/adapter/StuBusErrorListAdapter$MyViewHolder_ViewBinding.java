/*
 * Connects a MyViewHolder of the bus error list to the views inside its row layout. The
 * constructor looks up each view by id in the given row and stores it in the matching holder
 * field. unbind later clears those fields, so the two must run in that order and unbind only once.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class StuBusErrorListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  private StuBusErrorListAdapter.MyViewHolder target;

  public StuBusErrorListAdapter$MyViewHolder_ViewBinding(StuBusErrorListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the row or the
    // view has another type, so a layout change fails when the row is created rather than as a
    // null field later.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'name'", TextView.class);
    target.iv_headPortrait = Utils.findRequiredViewAsType(source, R.id.iv_headPortrait, "field 'iv_headPortrait'", ImageView.class);
    target.iv_phone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_error_follow_title = Utils.findRequiredViewAsType(source, R.id.tv_error_follow_title, "field 'tv_error_follow_title'", TextView.class);
    target.tv_create_follow_msg = Utils.findRequiredViewAsType(source, R.id.tv_create_follow_msg, "field 'tv_create_follow_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    StuBusErrorListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call reaches the exception above.
    this.target = null;

    target.name = null;
    target.iv_headPortrait = null;
    target.iv_phone = null;
    target.tv_content = null;
    target.tv_driver_name = null;
    target.tv_teacher_name = null;
    target.recyclerView = null;
    target.tv_error_follow_title = null;
    target.tv_create_follow_msg = null;
  }
}
