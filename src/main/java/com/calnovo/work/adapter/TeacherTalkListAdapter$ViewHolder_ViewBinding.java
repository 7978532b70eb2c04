/*
 * Wires the row views of a TeacherTalkListAdapter.ViewHolder to its fields and later releases
 * them. The constructor looks up each of nine views by id under the given source view and stores
 * it on the holder. unbind clears the holder reference and all nine fields, and it may be called
 * only once.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.CanDoBlankGridView;

public class TeacherTalkListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which marks the bindings as cleared.
   */
  private TeacherTalkListAdapter.ViewHolder target;

  @UiThread
  public TeacherTalkListAdapter$ViewHolder_ViewBinding(TeacherTalkListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent under
    // source or the view found has another type, so a layout change fails here rather than at
    // first use.
    target.tv_teac_name = Utils.findRequiredViewAsType(source, R.id.tv_teac_name, "field 'tv_teac_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.can_do_gridview = Utils.findRequiredViewAsType(source, R.id.can_do_gridview, "field 'can_do_gridview'", CanDoBlankGridView.class);
    target.img_teac_pic = Utils.findRequiredViewAsType(source, R.id.img_teac_pic, "field 'img_teac_pic'", ImageView.class);
    target.new_msg_count = Utils.findRequiredViewAsType(source, R.id.new_msg_count, "field 'new_msg_count'", TextView.class);
    target.item_talk_list_rl = Utils.findRequiredViewAsType(source, R.id.item_talk_list_rl, "field 'item_talk_list_rl'", RelativeLayout.class);
    target.comment_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'comment_count'", TextView.class);
    target.tv_teach_content = Utils.findRequiredViewAsType(source, R.id.tv_teach_content, "field 'tv_teach_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherTalkListAdapter.ViewHolder target = this.target;
    // A second call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_teac_name = null;
    target.tv_content = null;
    target.tv_time = null;
    target.can_do_gridview = null;
    target.img_teac_pic = null;
    target.new_msg_count = null;
    target.item_talk_list_rl = null;
    target.comment_count = null;
    target.tv_teach_content = null;
  }
}
