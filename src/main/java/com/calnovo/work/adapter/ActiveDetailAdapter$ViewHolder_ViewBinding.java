/*
 * Binds seventeen views of one interaction-detail row to the holder's fields by looking them up
 * under the given root view, and clears them all in unbind. The constructor runs once per holder,
 * and unbind may run once afterwards. Several fields take their value from an id with a different
 * name, so the ids in the layout, not the field names, decide which view each field gets.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ActiveDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActiveDetailAdapter.ViewHolder target;

  public ActiveDetailAdapter$ViewHolder_ViewBinding(ActiveDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view found is not the requested class, so the
    // row layout must contain all seventeen ids with these widget types.
    target.content_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'content_ll'", LinearLayout.class);
    target.iv_headPortrait = Utils.findRequiredViewAsType(source, R.id.iv_headPortrait, "field 'iv_headPortrait'", ImageView.class);
    target.tv_create_name = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tv_create_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The like and comment icons and their counters come from the ids good, comment, good_count
    // and comment_count, not from ids that match the field names.
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.good, "field 'iv_good'", ImageView.class);
    target.iv_comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'iv_comment'", ImageView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'tv_comment_count'", TextView.class);
    target.tv_good_count = Utils.findRequiredViewAsType(source, R.id.good_count, "field 'tv_good_count'", TextView.class);
    target.comment_ll = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'comment_ll'", LinearLayout.class);
    target.good_ll = Utils.findRequiredViewAsType(source, R.id.good_ll, "field 'good_ll'", LinearLayout.class);
    target.rl_choosed_voice = Utils.findRequiredViewAsType(source, R.id.rl_choosed_voice, "field 'rl_choosed_voice'", RelativeLayout.class);
    target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  public void unbind() {
    ActiveDetailAdapter.ViewHolder target = this.target;
    // unbind can run only once; a second call throws because the target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the row's views, so the holder no longer keeps the layout
    // reachable.
    target.content_ll = null;
    target.iv_headPortrait = null;
    target.tv_create_name = null;
    target.tv_content = null;
    target.tv_time = null;
    target.recyclerView = null;
    target.iv_good = null;
    target.iv_comment = null;
    target.iv_pic = null;
    target.tv_comment_count = null;
    target.tv_good_count = null;
    target.comment_ll = null;
    target.good_ll = null;
    target.rl_choosed_voice = null;
    target.iv_voice = null;
    target.tv_length = null;
    target.tv_delete = null;
  }
}
