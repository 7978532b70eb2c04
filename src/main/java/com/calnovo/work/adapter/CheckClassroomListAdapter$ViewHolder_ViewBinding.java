/*
 * Looks up the seven views of a classroom-list row by resource ID and stores them in the matching
 * CheckClassroomListAdapter.ViewHolder fields, then clears those same fields again when unbind is
 * called.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CheckClassroomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckClassroomListAdapter.ViewHolder target;

  /**
   * Each lookup requires the view to exist in source and to be of the given class; the quoted
   * field name is the label used when a lookup fails, so the row layout must hold every one of
   * these IDs.
   */
  public CheckClassroomListAdapter$ViewHolder_ViewBinding(CheckClassroomListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_session_name = Utils.findRequiredViewAsType(source, R.id.tv_session_name, "field 'tv_session_name'", TextView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_create_check_record = Utils.findRequiredViewAsType(source, R.id.tv_create_check_record, "field 'tv_create_check_record'", TextView.class);
    target.tv_no_record = Utils.findRequiredViewAsType(source, R.id.tv_no_record, "field 'tv_no_record'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_more = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    target.iv_hide_or_show = Utils.findRequiredViewAsType(source, R.id.iv_hide_or_show, "field 'iv_hide_or_show'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckClassroomListAdapter.ViewHolder target = this.target;
    // The target reference is nulled before the fields, so a second unbind call finds it empty and
    // throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_session_name = null;
    target.tv_teacher_name = null;
    target.tv_create_check_record = null;
    target.tv_no_record = null;
    target.recyclerView = null;
    target.rl_more = null;
    target.iv_hide_or_show = null;
  }
}
