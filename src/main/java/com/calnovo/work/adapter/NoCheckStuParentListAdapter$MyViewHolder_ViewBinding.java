/*
 * Wires a NoCheckStuParentListAdapter.MyViewHolder to the views inside its row layout and later
 * detaches them. The constructor fills the holder's four view fields from the source view, and
 * unbind clears them once.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class NoCheckStuParentListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NoCheckStuParentListAdapter.MyViewHolder target;

  public NoCheckStuParentListAdapter$MyViewHolder_ViewBinding(
      NoCheckStuParentListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is not of the stated class;
    // the quoted field name goes into that error message.
    target.stu_parent_name = Utils.findRequiredViewAsType(source, R.id.stu_parent_name, "field 'stu_parent_name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", ImageView.class);
    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.headPortrait, "field 'headPortrait'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoCheckStuParentListAdapter.MyViewHolder target = this.target;
    // A second unbind call ends here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stu_parent_name = null;
    target.phone = null;
    target.chat = null;
    target.headPortrait = null;
  }
}
