/*
 * Fills the ten view fields of InteractionListAdapter.ViewHolder with views looked up by id inside
 * one inflated item layout, and clears them again on unbind. The constructor does every lookup at
 * once and keeps the holder as its target. unbind releases all the references and can succeed only
 * once, because the first call drops the target. A lookup throws an exception naming the field if
 * its id is absent from the layout or the view has another type.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.CanDoBlankGridView;

public class InteractionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind has run, which is how a second unbind call is detected and rejected.
   */
  private InteractionListAdapter.ViewHolder target;

  @UiThread
  public InteractionListAdapter$ViewHolder_ViewBinding(InteractionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.tv_teac_name = Utils.findRequiredViewAsType(source, R.id.tv_teac_name, "field 'tv_teac_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.can_do_gridview = Utils.findRequiredViewAsType(source, R.id.can_do_gridview, "field 'can_do_gridview'", CanDoBlankGridView.class);
    target.img_teac_pic = Utils.findRequiredViewAsType(source, R.id.img_teac_pic, "field 'img_teac_pic'", ImageView.class);
    target.new_msg_count = Utils.findRequiredViewAsType(source, R.id.new_msg_count, "field 'new_msg_count'", TextView.class);
    target.item_talk_list_rl = Utils.findRequiredViewAsType(source, R.id.item_talk_list_rl, "field 'item_talk_list_rl'", RelativeLayout.class);
    target.comment_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'comment_count'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.ll_comment_count = Utils.findRequiredViewAsType(source, R.id.ll_comment_count, "field 'll_comment_count'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractionListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means the check above throws on any later call, even if clearing
    // the fields below stopped partway.
    this.target = null;

    // Nulling every field lets the holder stop holding the row's views once bindings are released.
    target.tv_teac_name = null;
    target.tv_content = null;
    target.tv_time = null;
    target.can_do_gridview = null;
    target.img_teac_pic = null;
    target.new_msg_count = null;
    target.item_talk_list_rl = null;
    target.comment_count = null;
    target.tv_type = null;
    target.ll_comment_count = null;
  }
}
