/*
 * Stand-in for AMap's com.amap.api.location.AMapLocationListener, written for this project from
 * the app's calls: receives each fix of an AMapLocationClient on the main looper.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
