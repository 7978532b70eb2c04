/*
 * Connects the three text views of the class-check record row holder to an inflated row and clears
 * them on unbind; ButterKnife.bind in MyViewHolder's constructor reaches this class.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CheckClassRecordListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CheckClassRecordListAdapter.MyViewHolder target;

  public CheckClassRecordListAdapter$MyViewHolder_ViewBinding(CheckClassRecordListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in source with the given type, or construction throws naming the field.
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_deduct = Utils.findRequiredViewAsType(source, R.id.tv_deduct, "field 'tv_deduct'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckClassRecordListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target goes null first, so a repeated unbind throws.
    this.target = null;

    target.tv_class_name = null;
    target.tv_deduct = null;
    target.tv_content = null;
  }
}
