/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.MPPointF, written for this app
 * from its calls: a point (x, y), used as an offset in dp.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
