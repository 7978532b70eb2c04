/*
 * Stand-in for AMap's com.amap.api.maps.MapsInitializer, written for this project: keeps the
 * application context the map classes need (BitmapDescriptorFactory.fromResource reads drawables
 * with it). Every MapView sets it when it is made.
 */
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    private static Context context;

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        MapsInitializer.context = app != null ? app : context;
    }

    /** The context given to initialize, or null before any MapView was made. */
    public static Context getContext() {
        return context;
    }
}
