/*
 * Finds the five views of one bus return message row, stores them in a
 * BusComeBackMsgAdapter.MyViewHolder, and nulls them again on unbind. Each lookup throws if its id
 * is missing or has another view type.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class BusComeBackMsgAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BusComeBackMsgAdapter.MyViewHolder target;

  public BusComeBackMsgAdapter$MyViewHolder_ViewBinding(BusComeBackMsgAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_bus_num = Utils.findRequiredViewAsType(source, R.id.tv_bus_num, "field 'tv_bus_num'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
    target.tv_follow_teac = Utils.findRequiredViewAsType(source, R.id.tv_follow_teac, "field 'tv_follow_teac'", TextView.class);
  }

  @Override
  public void unbind() {
    BusComeBackMsgAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail the null check above
    // and throw.
    this.target = null;

    target.tv_bus_num = null;
    target.tv_content = null;
    target.tv_time = null;
    target.cl_item = null;
    target.tv_follow_teac = null;
  }
}
