/*
 * Fills and clears the name and attend_status TextViews of a StuAttendDetailAdapter row holder;
 * ButterKnife.bind in the holder's constructor creates this binder.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class StuAttendDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StuAttendDetailAdapter.MyViewHolder target;

  public StuAttendDetailAdapter$MyViewHolder_ViewBinding(StuAttendDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Like name above, this throws at holder creation if the layout lacks the id or holds a
    // different view type.
    target.attend_status = Utils.findRequiredViewAsType(source, R.id.attend_status, "field 'attend_status'", TextView.class);
  }

  @Override
  public void unbind() {
    StuAttendDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.attend_status = null;
  }
}
