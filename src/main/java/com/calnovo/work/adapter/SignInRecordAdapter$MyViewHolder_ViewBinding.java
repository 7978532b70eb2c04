/*
 * Connects a SignInRecordAdapter.MyViewHolder to its sign-in row layout through ButterKnife. The
 * constructor looks up ten views by id under the source view and stores them in the holder, and
 * unbind sets the same ten fields back to null. The lookups are required, so a layout missing any
 * of these ids, or holding a different view type, fails when the holder is built.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class SignInRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SignInRecordAdapter.MyViewHolder target;

  /**
   * Runs when the holder binds itself; all ten fields are filled here, before onBind reads any of
   * them.
   */
  public SignInRecordAdapter$MyViewHolder_ViewBinding(SignInRecordAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.normalTime = Utils.findRequiredViewAsType(source, R.id.normalTime, "field 'normalTime'", TextView.class);
    target.attendTime = Utils.findRequiredViewAsType(source, R.id.attendTime, "field 'attendTime'", TextView.class);
    target.location_ll = Utils.findRequiredViewAsType(source, R.id.location_ll, "field 'location_ll'", LinearLayout.class);
    target.site_address = Utils.findRequiredViewAsType(source, R.id.site_address, "field 'site_address'", TextView.class);
    target.wifi_ll = Utils.findRequiredViewAsType(source, R.id.wifi_ll, "field 'wifi_ll'", LinearLayout.class);
    target.wifi_name = Utils.findRequiredViewAsType(source, R.id.wifi_name, "field 'wifi_name'", TextView.class);
    target.attendState = Utils.findRequiredViewAsType(source, R.id.attendState, "field 'attendState'", TextView.class);
    target.create_revise_sign_in = Utils.findRequiredViewAsType(source, R.id.create_revise_sign_in, "field 'create_revise_sign_in'", TextView.class);
    target.create_revise_sign_in_ll = Utils.findRequiredViewAsType(source, R.id.create_revise_sign_in_ll, "field 'create_revise_sign_in_ll'", LinearLayout.class);
    // The divider is looked up as a plain View with no type check, since the holder only toggles
    // its visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    SignInRecordAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTime = null;
    target.attendTime = null;
    target.location_ll = null;
    target.site_address = null;
    target.wifi_ll = null;
    target.wifi_name = null;
    target.attendState = null;
    target.create_revise_sign_in = null;
    target.create_revise_sign_in_ll = null;
    target.line = null;
  }
}
