/*
 * Fills the four view fields of a TeacherAdapter.MyViewHolder from its row by id. unbind clears
 * them and throws if the bindings were already cleared.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class TeacherAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TeacherAdapter.MyViewHolder target;

  public TeacherAdapter$MyViewHolder_ViewBinding(TeacherAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Two fields take views whose ids differ from their names: name comes from name_member and ic
    // comes from headPortrait. A change to a layout id must be matched both here and in the
    // holder's @BindView annotations.
    target.name = Utils.findRequiredViewAsType(source, R.id.name_member, "field 'name'", TextView.class);
    target.ic = Utils.findRequiredViewAsType(source, R.id.headPortrait, "field 'ic'", ImageView.class);
    target.tv_department_name = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tv_department_name'", TextView.class);
    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeacherAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.ic = null;
    target.tv_department_name = null;
    target.iv_call = null;
  }
}
