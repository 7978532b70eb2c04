/*
 * Finds the title text, icon image and outer layout of one BusItemAdapter row, stores them in its
 * MyViewHolder, and nulls them on unbind. A lookup throws when its id is missing or has another
 * view type, and a second unbind throws because target is already null.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class BusItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BusItemAdapter.MyViewHolder target;

  public BusItemAdapter$MyViewHolder_ViewBinding(BusItemAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusItemAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_icon = null;
    target.ll_item = null;
  }
}
