/*
 * Finds the edit frame and the title and content text views in a cycle row and assigns them to the
 * holder. On unbind it nulls them and drops the holder, so the views are no longer referenced
 * through this object.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class WorkCycleListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WorkCycleListAdapter.MyViewHolder target;

  public WorkCycleListAdapter$MyViewHolder_ViewBinding(WorkCycleListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.exit_fl = Utils.findRequiredViewAsType(source, R.id.exit_fl, "field 'exit_fl'", FrameLayout.class);
    target.detail_title = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detail_title'", TextView.class);
    target.detail_content = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detail_content'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkCycleListAdapter.MyViewHolder target = this.target;
    // unbind is single-use: once target is null, a repeat call throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exit_fl = null;
    target.detail_title = null;
    target.detail_content = null;
  }
}
