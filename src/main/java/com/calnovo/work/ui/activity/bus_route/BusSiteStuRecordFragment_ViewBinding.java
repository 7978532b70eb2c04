/*
 * Does the view binding the fragment's annotations ask for. The constructor finds each required
 * view by id in the inflated layout, stores it in the matching fragment field, and routes btn_push
 * clicks through a debouncing listener to onClick. unbind reverses this: it clears the fields,
 * detaches the click listener and rejects a second call.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class BusSiteStuRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private BusSiteStuRecordFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewBtnPush;

  @UiThread
  public BusSiteStuRecordFragment_ViewBinding(final BusSiteStuRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type throws, and the description string names the
    // field in the error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tv_bus_code = Utils.findRequiredViewAsType(source, R.id.tv_bus_code, "field 'tv_bus_code'", TextView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.tv_follow_teac = Utils.findRequiredViewAsType(source, R.id.tv_follow_teac, "field 'tv_follow_teac'", TextView.class);
    target.tv_date_week = Utils.findRequiredViewAsType(source, R.id.tv_date_week, "field 'tv_date_week'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_choose_detail = Utils.findRequiredViewAsType(source, R.id.tv_choose_detail, "field 'tv_choose_detail'", TextView.class);
    // view_bottom is bound as a plain View, so no type check is made.
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    view = Utils.findRequiredView(source, R.id.btn_push, "method 'onClick'");
    viewBtnPush = view;
    // Taps that come too soon after an accepted tap are dropped, so a quick double tap sends the
    // batch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusSiteStuRecordFragment target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tv_bus_code = null;
    target.tv_driver_name = null;
    target.tv_follow_teac = null;
    target.tv_date_week = null;
    target.rl_bottom = null;
    target.tv_choose_detail = null;
    target.view_bottom = null;

    viewBtnPush.setOnClickListener(null);
    viewBtnPush = null;
  }
}
