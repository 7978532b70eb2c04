/*
 * Binds a SelectDepartmenTeacherAdapter.MyViewHolder's name, avatar and checkbox views and nulls
 * them on unbind. Each lookup throws when its id is missing or has the wrong type. A second unbind
 * also throws.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class SelectDepartmenTeacherAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectDepartmenTeacherAdapter.MyViewHolder target;

  public SelectDepartmenTeacherAdapter$MyViewHolder_ViewBinding(
      SelectDepartmenTeacherAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name_member, "field 'name'", TextView.class);
    // ic comes from the headPortrait id, and checkBox is an ImageView whose picture shows the
    // selection state.
    target.ic = Utils.findRequiredViewAsType(source, R.id.headPortrait, "field 'ic'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectDepartmenTeacherAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.ic = null;
    target.checkBox = null;
  }
}
