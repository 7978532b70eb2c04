/*
 * Fills the name, answer text and avatar fields of a ChooseItemUserListAdapter.MyViewHolder by id
 * from its row, and clears them on unbind.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ChooseItemUserListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChooseItemUserListAdapter.MyViewHolder target;

  @UiThread
  public ChooseItemUserListAdapter$MyViewHolder_ViewBinding(ChooseItemUserListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws IllegalStateException naming the quoted
    // field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_headPortrait = Utils.findRequiredViewAsType(source, R.id.iv_headPortrait, "field 'iv_headPortrait'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseItemUserListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a second unbind throws instead of running again.
    this.target = null;

    target.tv_name = null;
    target.tv_content = null;
    target.iv_headPortrait = null;
  }
}
