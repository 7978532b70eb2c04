/*
 * Binds and releases the five child views of a HealthCardAdapter.MyViewHolder, looking each one up
 * by id in the row view. The constructor fills the holder's fields from the source view. unbind()
 * nulls them again and can run only once.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class HealthCardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HealthCardAdapter.MyViewHolder target;

  public HealthCardAdapter$MyViewHolder_ViewBinding(HealthCardAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted field name is used
    // only in the error message when the lookup fails.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_body_normal = Utils.findRequiredViewAsType(source, R.id.iv_body_normal, "field 'iv_body_normal'", ImageView.class);
    target.iv_go_ncp_place = Utils.findRequiredViewAsType(source, R.id.iv_go_ncp_place, "field 'iv_go_ncp_place'", ImageView.class);
    target.iv_meet_ncp_people = Utils.findRequiredViewAsType(source, R.id.iv_meet_ncp_people, "field 'iv_meet_ncp_people'", ImageView.class);
    target.tv_ncp_remark = Utils.findRequiredViewAsType(source, R.id.tv_ncp_remark, "field 'tv_ncp_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthCardAdapter.MyViewHolder target = this.target;
    // A second unbind() throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_body_normal = null;
    target.iv_go_ncp_place = null;
    target.iv_meet_ncp_people = null;
    target.tv_ncp_remark = null;
  }
}
