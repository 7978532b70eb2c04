/*
 * Fills and clears the five TextView fields and the nested RecyclerView of a
 * StopLunchRecordListAdapter row holder. ButterKnife.bind in the holder's constructor creates this
 * binder, so all six fields are set before onBind reads them.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class StopLunchRecordListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StopLunchRecordListAdapter.MyViewHolder target;

  public StopLunchRecordListAdapter$MyViewHolder_ViewBinding(
      StopLunchRecordListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.tv_breakfast_count = Utils.findRequiredViewAsType(source, R.id.tv_breakfast_count, "field 'tv_breakfast_count'", TextView.class);
    target.tv_lunch_count = Utils.findRequiredViewAsType(source, R.id.tv_lunch_count, "field 'tv_lunch_count'", TextView.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
    // The nested list is looked up under R.id.recycler_view but stored in the field recyclerView.
    // A missing view, or one that is not a RecyclerView, throws here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StopLunchRecordListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a second unbind fail at the null check instead of running twice.
    this.target = null;

    target.tv_date = null;
    target.tv_explain = null;
    target.tv_breakfast_count = null;
    target.tv_lunch_count = null;
    target.tv_point = null;
    target.recyclerView = null;
  }
}
