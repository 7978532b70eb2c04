/*
 * Binds the single schedule_content view of a ScheduleListAdapter.MyViewHolder and clears it on
 * unbind. Calling unbind a second time throws, because the holder reference is nulled first.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ScheduleListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ScheduleListAdapter.MyViewHolder target;

  public ScheduleListAdapter$MyViewHolder_ViewBinding(ScheduleListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.schedule_content = Utils.findRequiredViewAsType(source, R.id.schedule_content, "field 'schedule_content'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schedule_content = null;
  }
}
