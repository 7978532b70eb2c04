/*
 * Stand-in for AMap's com.amap.api.maps.CameraUpdate, written for this project from the app's
 * calls: a camera change made by CameraUpdateFactory, applied by AMap.moveCamera/animateCamera.
 * A null target or NaN zoom keeps the current one; bounds ask for the box to fill the view.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
