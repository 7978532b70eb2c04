/*
 * Wires the seven view fields of a MyReviseSignInListAdapter.MyViewHolder to the views in its
 * inflated row, and clears them again later. The constructor finds each id in source through
 * ButterKnife's Utils and keeps the holder, so that unbind can null the same fields once.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class MyReviseSignInListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyReviseSignInListAdapter.MyViewHolder target;

  /**
   * Every lookup is required. If the row lacks an id, or the view there is of another class, Utils
   * throws, and the quoted field name shows which binding failed.
   */
  public MyReviseSignInListAdapter$MyViewHolder_ViewBinding(MyReviseSignInListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.read_status = Utils.findRequiredViewAsType(source, R.id.read_status, "field 'read_status'", ImageView.class);
    target.revise_reason = Utils.findRequiredViewAsType(source, R.id.revise_reason, "field 'revise_reason'", TextView.class);
    target.revise_time = Utils.findRequiredViewAsType(source, R.id.revise_time, "field 'revise_time'", TextView.class);
    target.check_suggestion = Utils.findRequiredViewAsType(source, R.id.check_suggestion, "field 'check_suggestion'", TextView.class);
    target.checker_name = Utils.findRequiredViewAsType(source, R.id.checker_name, "field 'checker_name'", TextView.class);
    target.check_time = Utils.findRequiredViewAsType(source, R.id.check_time, "field 'check_time'", TextView.class);
    target.item_ll = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'item_ll'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyReviseSignInListAdapter.MyViewHolder target = this.target;
    // Clearing the stored target first makes a second unbind throw here instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.read_status = null;
    target.revise_reason = null;
    target.revise_time = null;
    target.check_suggestion = null;
    target.checker_name = null;
    target.check_time = null;
    target.item_ll = null;
  }
}
