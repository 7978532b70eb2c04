/*
 * Binds and releases the two views of a WorkTempletAdapter.MyViewHolder. The constructor finds the
 * grid and the name text by id and casts each one to its type, and unbind sets them back to null.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.chat.customView.MyGridView;

public class WorkTempletAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WorkTempletAdapter.MyViewHolder target;

  public WorkTempletAdapter$MyViewHolder_ViewBinding(WorkTempletAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.myGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'myGridView'", MyGridView.class);
    target.teacher_name = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacher_name'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkTempletAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myGridView = null;
    target.teacher_name = null;
  }
}
