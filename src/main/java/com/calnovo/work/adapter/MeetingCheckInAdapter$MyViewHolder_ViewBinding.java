/*
 * Fills the seven view fields of MeetingCheckInAdapter.MyViewHolder from one inflated meeting row,
 * and clears them on unbind. The lookups run once in the constructor, and any missing or mistyped
 * view makes it throw with the field's name. unbind works only once, because it drops the stored
 * target before clearing the fields.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class MeetingCheckInAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MeetingCheckInAdapter.MyViewHolder target;

  @UiThread
  public MeetingCheckInAdapter$MyViewHolder_ViewBinding(MeetingCheckInAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_meeting_name = Utils.findRequiredViewAsType(source, R.id.tv_meeting_name, "field 'tv_meeting_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // The field v_line is looked up under the id iv_me, matching the BindView annotation on the
    // holder, so renaming either side alone breaks the lookup.
    target.v_line = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'v_line'", ImageView.class);
    target.tv_check_in_time = Utils.findRequiredViewAsType(source, R.id.tv_check_in_time, "field 'tv_check_in_time'", TextView.class);
    target.tv_check_in_finish = Utils.findRequiredViewAsType(source, R.id.tv_check_in_finish, "field 'tv_check_in_finish'", TextView.class);
    target.iv_check_in = Utils.findRequiredViewAsType(source, R.id.iv_check_in, "field 'iv_check_in'", ImageView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingCheckInAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here makes a second unbind hit the exception above.
    this.target = null;

    target.tv_meeting_name = null;
    target.tv_date = null;
    target.v_line = null;
    target.tv_check_in_time = null;
    target.tv_check_in_finish = null;
    target.iv_check_in = null;
    target.rl_item = null;
  }
}
