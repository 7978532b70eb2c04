/*
 * Stand-in for AMap's com.amap.api.maps.model.Marker, written for this project from the app's
 * calls: a marker on an AMap, made from a copy of its MarkerOptions. remove() and the info window
 * calls go to the map that made it.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {

    private static int count;

    private final AMap map;
    private final MarkerOptions options;
    private final String id;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options.copy();
        this.id = "Marker" + (++count);
    }

    /** An id that no other marker of this run has. */
    public String getId() {
        return id;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public boolean isDraggable() {
        return options.isDraggable();
    }

    /** Takes the marker (and its info window) off the map. */
    public void remove() {
        map.removeOverlay(this);
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        if (isInfoWindowShown()) {
            map.hideInfoWindow();
        }
    }

    public boolean isInfoWindowShown() {
        return map.getInfoWindowMarker() == this;
    }
}
