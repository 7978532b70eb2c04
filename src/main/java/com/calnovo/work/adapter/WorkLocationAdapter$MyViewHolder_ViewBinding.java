/*
 * Finds a location row's site name, address, range text and edit icon and stores them on the
 * holder. Construction fails with a message naming the field if any of the four views is missing
 * or has another type. unbind nulls the holder reference and the four fields.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class WorkLocationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WorkLocationAdapter.MyViewHolder target;

  public WorkLocationAdapter$MyViewHolder_ViewBinding(WorkLocationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.address_detail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'address_detail'", TextView.class);
    target.metre = Utils.findRequiredViewAsType(source, R.id.metre, "field 'metre'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkLocationAdapter.MyViewHolder target = this.target;
    // A repeat unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.address_detail = null;
    target.metre = null;
    target.edit = null;
  }
}
