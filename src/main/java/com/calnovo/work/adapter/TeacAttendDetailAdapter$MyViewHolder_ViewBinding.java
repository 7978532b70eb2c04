/*
 * Connects the name and attend_status text views of a TeacAttendDetailAdapter.MyViewHolder to the
 * views of its row. unbind clears them again and may be called only once.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class TeacAttendDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TeacAttendDetailAdapter.MyViewHolder target;

  public TeacAttendDetailAdapter$MyViewHolder_ViewBinding(TeacAttendDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row as TextViews, or the lookup throws while the holder is being
    // built.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.attend_status = Utils.findRequiredViewAsType(source, R.id.attend_status, "field 'attend_status'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacAttendDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.attend_status = null;
  }
}
