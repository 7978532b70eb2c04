/*
 * Resolves a work group row's two divider lines, its type-name container and text, and its nested
 * RecyclerView, and assigns them to the holder. The two lines are taken as plain views with no
 * type check, while the other three are cast to their declared widget types. unbind clears the
 * holder reference and all five fields.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class WorkItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WorkItemAdapter.MyViewHolder target;

  public WorkItemAdapter$MyViewHolder_ViewBinding(WorkItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.v_line_small = Utils.findRequiredView(source, R.id.v_line_small, "field 'v_line_small'");
    target.v_line_big = Utils.findRequiredView(source, R.id.v_line_big, "field 'v_line_big'");
    target.ll_type_nam = Utils.findRequiredViewAsType(source, R.id.ll_type_nam, "field 'll_type_nam'", LinearLayout.class);
    target.tv_work_type_name = Utils.findRequiredViewAsType(source, R.id.tv_work_type_name, "field 'tv_work_type_name'", TextView.class);
    target.child_recyclerview = Utils.findRequiredViewAsType(source, R.id.child_recyclerview, "field 'child_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkItemAdapter.MyViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_line_small = null;
    target.v_line_big = null;
    target.ll_type_nam = null;
    target.tv_work_type_name = null;
    target.child_recyclerview = null;
  }
}
