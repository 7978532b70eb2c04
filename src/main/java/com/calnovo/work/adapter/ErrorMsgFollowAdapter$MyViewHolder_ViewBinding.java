/*
 * Looks up the name and content text views of an ErrorMsgFollowAdapter row by id and stores them
 * on the holder. unbind clears both fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ErrorMsgFollowAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ErrorMsgFollowAdapter.MyViewHolder target;

  public ErrorMsgFollowAdapter$MyViewHolder_ViewBinding(ErrorMsgFollowAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_teac_name = Utils.findRequiredViewAsType(source, R.id.tv_teac_name, "field 'tv_teac_name'", TextView.class);
    target.tv_follow_content = Utils.findRequiredViewAsType(source, R.id.tv_follow_content, "field 'tv_follow_content'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorMsgFollowAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_teac_name = null;
    target.tv_follow_content = null;
  }
}
