/*
 * Binds the name, time and icon views of a check-in member row to
 * CheckInMemberAdapter.MyViewHolder fields by resource ID, each lookup requiring the view to exist
 * with the stated class.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CheckInMemberAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CheckInMemberAdapter.MyViewHolder target;

  public CheckInMemberAdapter$MyViewHolder_ViewBinding(CheckInMemberAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckInMemberAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.iv_icon = null;
  }
}
