/*
 * Implements ButterKnife's Unbinder for TeacherSignInAdapter.ViewHolder. The constructor finds
 * each of the holder's thirteen row views in the source view by resource id and stores them in the
 * holder's fields. unbind clears those same fields. The binding keeps its target until unbind
 * runs, and calling unbind a second time fails.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class TeacherSignInAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set in the constructor and set to null by unbind, and that null is
   * how a repeated unbind is detected.
   */
  private TeacherSignInAdapter.ViewHolder target;

  public TeacherSignInAdapter$ViewHolder_ViewBinding(TeacherSignInAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: if an id is missing or the found view is not of the requested
    // class, Utils throws, and the quoted field description names the field in the error message.
    target.normalTime = Utils.findRequiredViewAsType(source, R.id.normalTime, "field 'normalTime'", TextView.class);
    target.attendTime_ll = Utils.findRequiredViewAsType(source, R.id.attendTime_ll, "field 'attendTime_ll'", LinearLayout.class);
    target.attendTime = Utils.findRequiredViewAsType(source, R.id.attendTime, "field 'attendTime'", TextView.class);
    target.location_ll = Utils.findRequiredViewAsType(source, R.id.location_ll, "field 'location_ll'", LinearLayout.class);
    target.site_address = Utils.findRequiredViewAsType(source, R.id.site_address, "field 'site_address'", TextView.class);
    target.wifi_ll = Utils.findRequiredViewAsType(source, R.id.wifi_ll, "field 'wifi_ll'", LinearLayout.class);
    target.wifi_name = Utils.findRequiredViewAsType(source, R.id.wifi_name, "field 'wifi_name'", TextView.class);
    target.sign_in_btn_ll = Utils.findRequiredViewAsType(source, R.id.sign_in_btn_ll, "field 'sign_in_btn_ll'", LinearLayout.class);
    target.sign_in_btn = Utils.findRequiredViewAsType(source, R.id.sign_in_btn, "field 'sign_in_btn'", LinearLayout.class);
    target.sign_in_name = Utils.findRequiredViewAsType(source, R.id.sign_in_name, "field 'sign_in_name'", TextView.class);
    target.sign_in_time_now = Utils.findRequiredViewAsType(source, R.id.sign_in_time_now, "field 'sign_in_time_now'", TextView.class);
    target.sign_in_detail = Utils.findRequiredViewAsType(source, R.id.sign_in_detail, "field 'sign_in_detail'", TextView.class);
    target.location_again = Utils.findRequiredViewAsType(source, R.id.location_again, "field 'location_again'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherSignInAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call hits the
    // exception above instead of running a second time.
    this.target = null;

    // Releases the holder's references to every bound row view, one field per lookup made in the
    // constructor.
    target.normalTime = null;
    target.attendTime_ll = null;
    target.attendTime = null;
    target.location_ll = null;
    target.site_address = null;
    target.wifi_ll = null;
    target.wifi_name = null;
    target.sign_in_btn_ll = null;
    target.sign_in_btn = null;
    target.sign_in_name = null;
    target.sign_in_time_now = null;
    target.sign_in_detail = null;
    target.location_again = null;
  }
}
