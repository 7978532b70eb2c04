/*
 * Connects a WifiListAdapter.MyViewHolder to its row. The constructor finds the name, BSSID, state
 * and container views by id and casts each one, and unbind clears them so the holder no longer
 * refers to the row.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class WifiListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WifiListAdapter.MyViewHolder target;

  public WifiListAdapter$MyViewHolder_ViewBinding(WifiListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.wifi_name = Utils.findRequiredViewAsType(source, R.id.wifi_name, "field 'wifi_name'", TextView.class);
    target.wifi_bssid = Utils.findRequiredViewAsType(source, R.id.wifi_bssid, "field 'wifi_bssid'", TextView.class);
    target.wifi_state = Utils.findRequiredViewAsType(source, R.id.wifi_state, "field 'wifi_state'", TextView.class);
    // wifi_rl is the row container, which the adapter both hides and makes clickable.
    target.wifi_rl = Utils.findRequiredViewAsType(source, R.id.wifi_rl, "field 'wifi_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WifiListAdapter.MyViewHolder target = this.target;
    // A second unbind throws IllegalStateException, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifi_name = null;
    target.wifi_bssid = null;
    target.wifi_state = null;
    target.wifi_rl = null;
  }
}
