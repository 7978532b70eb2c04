/*
 * Fills a SelectTeacherSearchAdapter.MyViewHolder's name, avatar and avatar-cover fields from its
 * row layout by id. unbind nulls the stored holder and those fields, and a second unbind throws
 * IllegalStateException.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class SelectTeacherSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectTeacherSearchAdapter.MyViewHolder target;

  public SelectTeacherSearchAdapter$MyViewHolder_ViewBinding(
      SelectTeacherSearchAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.headPortrait, "field 'headPortrait'", ImageView.class);
    // The cover is looked up with findRequiredView and no type check, because the holder field is
    // a plain View.
    target.v_cover_headPortrait = Utils.findRequiredView(source, R.id.v_cover_headPortrait, "field 'v_cover_headPortrait'");
  }

  @Override
  public void unbind() {
    SelectTeacherSearchAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.headPortrait = null;
    target.v_cover_headPortrait = null;
  }
}
