/*
 * Stand-in for AMap's com.amap.api.maps.model.Circle, written for this project from the app's
 * calls: a circle on an AMap.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Circle {

    /**
     * These values are fixed when the circle is made; unlike AMap's Circle, this stub has no
     * setters to change them afterwards.
     */
    private final AMap map;
    private final LatLng center;
    private final double radius;
    private final int strokeColor;
    private final int fillColor;
    private final float strokeWidth;

    public Circle(AMap map, CircleOptions options) {
        this.map = map;
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
        this.strokeWidth = options.getStrokeWidth();
    }

    public LatLng getCenter() {
        return center;
    }

    /** Radius in metres. */
    public double getRadius() {
        return radius;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
