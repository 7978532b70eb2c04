/*
 * Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle, written for this project from the
 * app's calls: how AMap shows the device position (the "blue dot") once my-location is enabled.
 */
package com.amap.api.maps.model;

import android.graphics.Color;

public class MyLocationStyle {

    /** Locate once and show the dot; the camera stays where it is. */
    public static final int LOCATION_TYPE_SHOW = 0;
    /** Locate once and move the camera to the dot. */
    public static final int LOCATION_TYPE_LOCATE = 1;
    /** Keep locating and keep the camera on the dot. */
    public static final int LOCATION_TYPE_FOLLOW = 2;
    /** As FOLLOW, turning the map with the device. */
    public static final int LOCATION_TYPE_MAP_ROTATE = 3;
    /** As FOLLOW, turning the dot with the device (the default). */
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 4;

    private int myLocationType = LOCATION_TYPE_LOCATION_ROTATE;
    private int radiusFillColor = Color.argb(100, 0, 0, 180);
    private int strokeColor = Color.argb(255, 0, 0, 220);
    private boolean showMyLocation = true;

    public MyLocationStyle() {
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    /** Fill colour of the accuracy circle. */
    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    /** Edge colour of the accuracy circle. */
    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    /** Whether the dot is drawn (locating goes on either way). */
    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }
}
