/*
 * Binds a row's name text and picture into ChooseUserLoginAdapter.MyViewHolder by layout ID,
 * throwing if either view is missing or of another type. unbind nulls both fields and the target,
 * and calling it twice throws IllegalStateException.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ChooseUserLoginAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChooseUserLoginAdapter.MyViewHolder target;

  public ChooseUserLoginAdapter$MyViewHolder_ViewBinding(ChooseUserLoginAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseUserLoginAdapter.MyViewHolder target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.img_pic = null;
  }
}
