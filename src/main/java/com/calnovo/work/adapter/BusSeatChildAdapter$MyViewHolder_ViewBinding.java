/*
 * Binds the eight TextView fields of a BusSeatChildAdapter.MyViewHolder to views found under a
 * row's root view, and clears them again. The constructor looks up each view by id and type and
 * stores it in the holder, and unbind sets the same fields back to null. The held target also acts
 * as a once-only flag: after one unbind it is null, so a second call throws IllegalStateException.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class BusSeatChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BusSeatChildAdapter.MyViewHolder target;

  /**
   * Each lookup is required, so Utils.findRequiredViewAsType fails if the id is absent or the view
   * has another type, and its message names the quoted field.
   */
  public BusSeatChildAdapter$MyViewHolder_ViewBinding(BusSeatChildAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_seat_1 = Utils.findRequiredViewAsType(source, R.id.tv_seat_1, "field 'tv_seat_1'", TextView.class);
    target.tv_seat_2 = Utils.findRequiredViewAsType(source, R.id.tv_seat_2, "field 'tv_seat_2'", TextView.class);
    target.tv_seat_3 = Utils.findRequiredViewAsType(source, R.id.tv_seat_3, "field 'tv_seat_3'", TextView.class);
    target.tv_seat_4 = Utils.findRequiredViewAsType(source, R.id.tv_seat_4, "field 'tv_seat_4'", TextView.class);
    target.tv_seat_5 = Utils.findRequiredViewAsType(source, R.id.tv_seat_5, "field 'tv_seat_5'", TextView.class);
    target.tv_seat_6 = Utils.findRequiredViewAsType(source, R.id.tv_seat_6, "field 'tv_seat_6'", TextView.class);
    target.tv_seat_7 = Utils.findRequiredViewAsType(source, R.id.tv_seat_7, "field 'tv_seat_7'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    BusSeatChildAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_seat_1 = null;
    target.tv_seat_2 = null;
    target.tv_seat_3 = null;
    target.tv_seat_4 = null;
    target.tv_seat_5 = null;
    target.tv_seat_6 = null;
    target.tv_seat_7 = null;
    target.tv_num = null;
  }
}
