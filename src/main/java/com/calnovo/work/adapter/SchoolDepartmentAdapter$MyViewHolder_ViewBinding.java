/*
 * Binds a SchoolDepartmentAdapter.MyViewHolder's name and first_str views from a row view and
 * nulls both on unbind. A repeated unbind throws because the holder reference is cleared first.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class SchoolDepartmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SchoolDepartmentAdapter.MyViewHolder target;

  public SchoolDepartmentAdapter$MyViewHolder_ViewBinding(SchoolDepartmentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The name field comes from the name_department id; a missing id or a non-TextView throws.
    target.name = Utils.findRequiredViewAsType(source, R.id.name_department, "field 'name'", TextView.class);
    target.first_str = Utils.findRequiredViewAsType(source, R.id.first_str, "field 'first_str'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolDepartmentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.first_str = null;
  }
}
