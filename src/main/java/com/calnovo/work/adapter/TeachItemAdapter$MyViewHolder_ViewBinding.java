/*
 * Looks up the name, img and open_status views in a TeachItemAdapter.MyViewHolder row and stores
 * them in the holder. unbind nulls all three and throws on a second call, since the first call
 * clears target.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class TeachItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TeachItemAdapter.MyViewHolder target;

  public TeachItemAdapter$MyViewHolder_ViewBinding(TeachItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // img must be an ImageView and the other two must be TextViews, or building the holder fails.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.open_status = Utils.findRequiredViewAsType(source, R.id.open_status, "field 'open_status'", TextView.class);
  }

  @Override
  public void unbind() {
    TeachItemAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.img = null;
    target.open_status = null;
  }
}
