/*
 * Finds the single nested RecyclerView in a BusSeatAdapter row, stores it in MyViewHolder, and
 * clears it on unbind. A second unbind throws because target is already null.
 */
package com.calnovo.work.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class BusSeatAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BusSeatAdapter.MyViewHolder target;

  public BusSeatAdapter$MyViewHolder_ViewBinding(BusSeatAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusSeatAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
