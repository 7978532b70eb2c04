/*
 * Connects a WeekWorkListAdapter.MyViewHolder to its row by finding each required view by id and
 * casting it, and clears both fields on unbind; a second unbind throws.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class WeekWorkListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WeekWorkListAdapter.MyViewHolder target;

  public WeekWorkListAdapter$MyViewHolder_ViewBinding(WeekWorkListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.weekNum = Utils.findRequiredViewAsType(source, R.id.weekNum, "field 'weekNum'", TextView.class);
    // The weekDate field is read from the week_work_date id, not from an id with its own name.
    target.weekDate = Utils.findRequiredViewAsType(source, R.id.week_work_date, "field 'weekDate'", TextView.class);
  }

  @Override
  public void unbind() {
    WeekWorkListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekNum = null;
    target.weekDate = null;
  }
}
