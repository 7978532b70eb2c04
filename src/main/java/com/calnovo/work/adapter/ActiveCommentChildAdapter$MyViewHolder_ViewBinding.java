/*
 * Binds the four views of one reply row to the holder's fields by looking up each id under the
 * given root view, and clears them again in unbind. The constructor fills the fields; unbind may
 * run once afterwards.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ActiveCommentChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ActiveCommentChildAdapter.MyViewHolder target;

  public ActiveCommentChildAdapter$MyViewHolder_ViewBinding(ActiveCommentChildAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or is not the
    // requested widget type, so a layout change that drops or retypes one of these ids fails when
    // the holder is created.
    target.img_teac_pic = Utils.findRequiredViewAsType(source, R.id.img_teac_pic, "field 'img_teac_pic'", ImageView.class);
    target.tv_teac_name = Utils.findRequiredViewAsType(source, R.id.tv_teac_name, "field 'tv_teac_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ActiveCommentChildAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views reachable after unbinding.
    target.img_teac_pic = null;
    target.tv_teac_name = null;
    target.tv_content = null;
    target.tv_time = null;
  }
}
