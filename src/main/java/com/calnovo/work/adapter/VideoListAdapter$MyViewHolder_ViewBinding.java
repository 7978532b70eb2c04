/*
 * Connects five row views of a VideoListAdapter.MyViewHolder to the holder's fields by id: title,
 * cover, creation time, play count and clickable container. unbind drops the holder reference and
 * nulls each field, so the row views are no longer held through it. A second unbind throws an
 * IllegalStateException.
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

public class VideoListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.MyViewHolder target;

  @UiThread
  public VideoListAdapter$MyViewHolder_ViewBinding(VideoListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws here, naming the field in the message.
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_play_count = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tv_play_count'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_create_time = null;
    target.tv_play_count = null;
    target.tv_title = null;
    target.iv_cover = null;
    target.rl_item = null;
  }
}
