/*
 * Connects a WeekWorkDateItemAdapter.MyViewHolder to its row view. The constructor finds each
 * required child by id, casts it to the field's type and assigns it, and unbind sets the same
 * fields back to null.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class WeekWorkDateItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WeekWorkDateItemAdapter.MyViewHolder target;

  public WeekWorkDateItemAdapter$MyViewHolder_ViewBinding(WeekWorkDateItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id; the quoted name only labels that
    // error.
    target.tv_date_week = Utils.findRequiredViewAsType(source, R.id.tv_date_week, "field 'tv_date_week'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_executorName = Utils.findRequiredViewAsType(source, R.id.tv_executorName, "field 'tv_executorName'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    WeekWorkDateItemAdapter.MyViewHolder target = this.target;
    // A second unbind is rejected with IllegalStateException, because the first one already
    // cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date_week = null;
    target.tv_content = null;
    target.tv_executorName = null;
    target.tv_date = null;
    target.cl_item = null;
  }
}
