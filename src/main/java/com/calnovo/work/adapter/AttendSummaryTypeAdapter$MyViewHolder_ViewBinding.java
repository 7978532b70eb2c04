/*
 * Binds the single name label of an attendance-type row to its holder field, and clears it once in
 * unbind; a second unbind throws.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class AttendSummaryTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AttendSummaryTypeAdapter.MyViewHolder target;

  public AttendSummaryTypeAdapter$MyViewHolder_ViewBinding(
      AttendSummaryTypeAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no TextView with the id name.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendSummaryTypeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
