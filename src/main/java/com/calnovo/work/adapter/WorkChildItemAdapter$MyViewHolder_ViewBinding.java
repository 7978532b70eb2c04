/*
 * Looks up the title text, icon image and unread-count text in a child item's row view, stores
 * them on the holder's fields, and clears those fields again on unbind.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class WorkChildItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, which is how a later
   * second unbind call is detected.
   */
  private WorkChildItemAdapter.MyViewHolder target;

  public WorkChildItemAdapter$MyViewHolder_ViewBinding(WorkChildItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // If a view is missing or has another type, construction fails with an error whose message
    // includes the description string naming the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_unread_count = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tv_unread_count'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkChildItemAdapter.MyViewHolder target = this.target;
    // unbind works only once: a repeat call throws here instead of clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_icon = null;
    target.tv_unread_count = null;
  }
}
