/*
 * Binds the five views of a ReplaceTeacLeaveAdapter.MyViewHolder from a row view and later clears
 * them. The constructor looks each id up inside the source view and stores the result in the
 * matching holder field. unbind drops its own holder reference before nulling the fields, so a
 * second call throws instead of running twice.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ReplaceTeacLeaveAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReplaceTeacLeaveAdapter.MyViewHolder target;

  public ReplaceTeacLeaveAdapter$MyViewHolder_ViewBinding(ReplaceTeacLeaveAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class.
    // The quoted string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_replace_content = Utils.findRequiredViewAsType(source, R.id.tv_replace_content, "field 'tv_replace_content'", TextView.class);
    target.tv_choose_all_teacher = Utils.findRequiredViewAsType(source, R.id.tv_choose_all_teacher, "field 'tv_choose_all_teacher'", TextView.class);
    target.tv_choose_old_teacher = Utils.findRequiredViewAsType(source, R.id.tv_choose_old_teacher, "field 'tv_choose_old_teacher'", TextView.class);
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReplaceTeacLeaveAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_replace_content = null;
    target.tv_choose_all_teacher = null;
    target.tv_choose_old_teacher = null;
    target.iv_next = null;
  }
}
