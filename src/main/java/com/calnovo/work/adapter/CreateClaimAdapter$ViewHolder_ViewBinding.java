/*
 * Binds a claim row's name label, count field, decrease and increase icons and stock label into a
 * CreateClaimAdapter.ViewHolder, and clears them in unbind(). The field 'name' comes from the view
 * id tv_name, while every other field matches its id.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CreateClaimAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateClaimAdapter.ViewHolder target;

  public CreateClaimAdapter$ViewHolder_ViewBinding(CreateClaimAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view has
    // another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.iv_decrease = Utils.findRequiredViewAsType(source, R.id.iv_decrease, "field 'iv_decrease'", ImageView.class);
    target.iv_increase = Utils.findRequiredViewAsType(source, R.id.iv_increase, "field 'iv_increase'", ImageView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateClaimAdapter.ViewHolder target = this.target;
    // unbind() nulls target on its first call, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.et_count = null;
    target.iv_decrease = null;
    target.iv_increase = null;
    target.tv_quantity = null;
  }
}
