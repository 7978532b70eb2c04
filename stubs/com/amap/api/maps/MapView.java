/*
 * Stand-in for AMap's com.amap.api.maps.MapView, written for this project from the app's calls.
 * A plain FrameLayout (no native map drawing) owning one AMap. The map counts as loaded, and
 * calls OnMapLoadedListener once, after onCreate has been called and the view is attached to a
 * window. An info window being shown is a child view of this layout.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MapsInitializer.initialize(context);
    }

    /** The view's map, the same one on every call. */
    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /** Restores the camera saved by onSaveInstanceState, if the bundle holds one. */
    public void onCreate(Bundle savedInstanceState) {
        getMap().onViewCreated(savedInstanceState);
    }

    public void onResume() {
        // Nothing is drawn natively, so there is nothing to resume.
    }

    public void onPause() {
        // Nothing is drawn natively, so there is nothing to pause.
    }

    /** Drops everything on the map; pending callbacks are not delivered. */
    public void onDestroy() {
        getMap().onViewDestroyed();
    }

    /** Saves the camera, to be restored by onCreate. */
    public void onSaveInstanceState(Bundle outState) {
        getMap().saveState(outState);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getMap().onViewAttached();
    }
}
