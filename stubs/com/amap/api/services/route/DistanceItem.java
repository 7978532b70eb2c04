/*
 * Stand-in for AMap's com.amap.api.services.route.DistanceItem, written for this project from the
 * app's calls: the distance from one origin to the destination.
 */
package com.amap.api.services.route;

public class DistanceItem {

    private final int originId;
    private final float distance;

    DistanceItem(int originId, float distance) {
        this.originId = originId;
        this.distance = distance;
    }

    /** 1-based position of the origin in the query's origins. */
    public int getOriginId() {
        return originId;
    }

    /** Distance in metres. */
    public float getDistance() {
        return distance;
    }
}
