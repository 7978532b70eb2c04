/*
 * Connects the six view fields of the bus-station row holder to the views inside an inflated row,
 * and lets them be released again. ButterKnife.bind in the holder's constructor reaches this
 * class, whose constructor fills the fields; unbind later drops them.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class BusSiteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusSiteListAdapter.ViewHolder target;

  public BusSiteListAdapter$ViewHolder_ViewBinding(BusSiteListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given class; a missing view or a wrong
    // type fails at once with a message naming the field.
    target.img_spread = Utils.findRequiredViewAsType(source, R.id.img_spread, "field 'img_spread'", ImageView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
    target.tv_bus_site_name = Utils.findRequiredViewAsType(source, R.id.tv_bus_site_name, "field 'tv_bus_site_name'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rl_spread = Utils.findRequiredViewAsType(source, R.id.rl_spread, "field 'rl_spread'", RelativeLayout.class);
    target.checkbox_rl = Utils.findRequiredViewAsType(source, R.id.checkbox_rl, "field 'checkbox_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BusSiteListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    this.target = null;

    target.img_spread = null;
    target.checkbox = null;
    target.tv_bus_site_name = null;
    target.recycler_view = null;
    target.rl_spread = null;
    target.checkbox_rl = null;
  }
}
