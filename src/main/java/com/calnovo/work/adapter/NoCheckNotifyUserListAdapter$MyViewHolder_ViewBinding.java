/*
 * Wires the four view fields of a NoCheckNotifyUserListAdapter.MyViewHolder to the views in its
 * row, and clears them in unbind. Each lookup is required, so a row that lacks one of these ids,
 * or holds another view type there, makes construction throw.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class NoCheckNotifyUserListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NoCheckNotifyUserListAdapter.MyViewHolder target;

  public NoCheckNotifyUserListAdapter$MyViewHolder_ViewBinding(
      NoCheckNotifyUserListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.stu_parent_name = Utils.findRequiredViewAsType(source, R.id.stu_parent_name, "field 'stu_parent_name'", TextView.class);
    // phone and chat are bound as ImageView, so the layout must use ImageView or a subclass for
    // those ids.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", ImageView.class);
    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.headPortrait, "field 'headPortrait'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoCheckNotifyUserListAdapter.MyViewHolder target = this.target;
    // unbind works once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stu_parent_name = null;
    target.phone = null;
    target.chat = null;
    target.headPortrait = null;
  }
}
