/*
 * Binds a department-member row's name label and avatar image into a
 * DepartmentMemberAdapter.MyViewHolder, and nulls both again in unbind(), which may run only once.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.ShapeImageView;

public class DepartmentMemberAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DepartmentMemberAdapter.MyViewHolder target;

  public DepartmentMemberAdapter$MyViewHolder_ViewBinding(DepartmentMemberAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Field names differ from the ids: name comes from name_member and ic from headPortrait. A
    // missing id or a wrong view type throws with a message naming the field.
    target.name = Utils.findRequiredViewAsType(source, R.id.name_member, "field 'name'", TextView.class);
    target.ic = Utils.findRequiredViewAsType(source, R.id.headPortrait, "field 'ic'", ShapeImageView.class);
  }

  @Override
  public void unbind() {
    DepartmentMemberAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.ic = null;
  }
}
