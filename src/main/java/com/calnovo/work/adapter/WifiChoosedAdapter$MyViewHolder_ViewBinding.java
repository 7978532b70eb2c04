/*
 * Connects a WifiChoosedAdapter.MyViewHolder to its row. The constructor finds the name, BSSID and
 * delete views by id and casts each to its field type, and unbind nulls them again.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class WifiChoosedAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WifiChoosedAdapter.MyViewHolder target;

  public WifiChoosedAdapter$MyViewHolder_ViewBinding(WifiChoosedAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.wifi_name = Utils.findRequiredViewAsType(source, R.id.wifi_name, "field 'wifi_name'", TextView.class);
    target.wifi_bssid = Utils.findRequiredViewAsType(source, R.id.wifi_bssid, "field 'wifi_bssid'", TextView.class);
    // The img_delete field is read from the delete id.
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'img_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    WifiChoosedAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifi_name = null;
    target.wifi_bssid = null;
    target.img_delete = null;
  }
}
