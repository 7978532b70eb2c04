/*
 * Stand-in for AMap's com.amap.api.services.route.DrivePath, written for this project from the
 * app's calls: one planned driving path, made of steps.
 */
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {

    private final List<DriveStep> steps;
    private final float distance;
    private final long duration;

    DrivePath(List<DriveStep> steps, float distance, long duration) {
        this.steps = steps;
        this.distance = distance;
        this.duration = duration;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    /** Length in metres. */
    public float getDistance() {
        return distance;
    }

    /** Driving time in seconds. */
    public long getDuration() {
        return duration;
    }
}
