/*
 * Finds the view with id map under the given root, casts it to MapView and stores it in the
 * fragment's mMapView; unbind drops the target before clearing the field, so a second call throws
 * instead of clearing twice.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.view.View;
import com.amap.api.maps.MapView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

/**
 * Binds the fragment's map view.
 */
public class BusRouteMapFragment_ViewBinding implements Unbinder {
  private BusRouteMapFragment target;

  public BusRouteMapFragment_ViewBinding(final BusRouteMapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    BusRouteMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
