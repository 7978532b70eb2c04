/*
 * Binds the sign-in range screen's map, address, time and status views into the activity's fields.
 * Clicks on four views (the sign-in button area, back, re-locate and help) go to the activity's
 * single onClick. Views that get listeners are stored here so unbind can detach them. unbind
 * clears the activity's fields and then those listeners, and it throws if it is called again.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.calnovo.chat.R;

public class MapSignInRangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it serves as the flag that bindings are still live.
   */
  private MapSignInRangeActivity target;

  private View signInBtnLlView;

  private View backView;

  private View locationAgainView;

  private View helpView;

  public MapSignInRangeActivity_ViewBinding(MapSignInRangeActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MapSignInRangeActivity_ViewBinding(final MapSignInRangeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the layout lacks the id or the
    // view has another type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mTvAddressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'mTvAddressTitle'", TextView.class);
    target.mTvAddressStatus = Utils.findRequiredViewAsType(source, R.id.address_status, "field 'mTvAddressStatus'", TextView.class);
    target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'mTvAddressName'", TextView.class);
    target.mTvNowTime = Utils.findRequiredViewAsType(source, R.id.now_time, "field 'mTvNowTime'", TextView.class);
    // The sign-in area is both a field and a click target. It is looked up once, cast for the
    // field, and kept in signInBtnLlView for unbind.
    view = Utils.findRequiredView(source, R.id.sign_in_btn_ll, "field 'mLLSignInBtn' and method 'onClick'");
    target.mLLSignInBtn = Utils.castView(view, R.id.sign_in_btn_ll, "field 'mLLSignInBtn'", LinearLayout.class);
    signInBtnLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSignInStatus = Utils.findRequiredViewAsType(source, R.id.sign_in_status, "field 'mTvSignInStatus'", TextView.class);
    // Back, re-locate and help have no fields and are looked up only to attach listeners. All of
    // them go to the same onClick, which must branch on the view id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_again, "method 'onClick'");
    locationAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'onClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapSignInRangeActivity target = this.target;
    // A second unbind call fails fast here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTvAddressTitle = null;
    target.mTvAddressStatus = null;
    target.mTvAddressName = null;
    target.mTvNowTime = null;
    target.mLLSignInBtn = null;
    target.mTvSignInStatus = null;

    // Detaching the listeners drops the views' references to the anonymous classes that capture
    // the activity.
    signInBtnLlView.setOnClickListener(null);
    signInBtnLlView = null;
    backView.setOnClickListener(null);
    backView = null;
    locationAgainView.setOnClickListener(null);
    locationAgainView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
