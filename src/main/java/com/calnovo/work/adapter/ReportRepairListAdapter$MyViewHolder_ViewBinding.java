/*
 * Binds the five views of a ReportRepairListAdapter.MyViewHolder from a row view and clears them
 * on unbind. The constructor stores each looked-up view in its holder field. unbind nulls its own
 * reference first, so a repeated call throws rather than clearing twice.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ReportRepairListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReportRepairListAdapter.MyViewHolder target;

  public ReportRepairListAdapter$MyViewHolder_ViewBinding(ReportRepairListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    // recyclerView receives the nested list that shows a report's detail items. Like every lookup
    // here, it throws if the id is absent or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReportRepairListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_user_name = null;
    target.tv_delete = null;
    target.recyclerView = null;
    target.iv_edit = null;
  }
}
