/*
 * Stand-in for AMap's com.amap.api.maps.AMap, written for this project from the app's calls. It
 * keeps what it is given (markers, circles, polylines, camera, settings, listeners) and answers
 * the way the real map does, later on the main looper:
 * - camera moves apply at once; OnCameraChangeListener then hears onCameraChange and
 *   onCameraChangeFinish with the new position. Zoom is kept within 3..max zoom level.
 * - enabling my-location (from off to on) takes one fix at the position of the Java system
 *   property "standin.location" (see StandInPlaces) and hands it to OnMyLocationChangeListener;
 *   every style type except LOCATION_TYPE_SHOW also moves the camera to it.
 * - the map is loaded (OnMapLoadedListener, once) after MapView.onCreate and attachment.
 * - getMapScreenShot draws the MapView into a bitmap.
 * Besides the real API it has getters for tests: getMapScreenMarkers (every marker on the map),
 * getCircles, getPolylines, getCameraPosition, getMyLocation, isMyLocationDotShown, isMapLoaded,
 * getInfoWindowMarker/getInfoWindowView, and performMarkerClick to act as a tap on a marker.
 */
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    /** Smallest zoom level. */
    public static final float MIN_ZOOM = 3f;

    private static final String KEY_LAT = "com.amap.api.maps.camera.lat";
    private static final String KEY_LNG = "com.amap.api.maps.camera.lng";
    private static final String KEY_ZOOM = "com.amap.api.maps.camera.zoom";

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();

    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    // Before any move the camera looks at Beijing's centre, as the real map does.
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private float maxZoom = 19f;

    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindowView;

    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMyLocationChangeListener myLocationChangeListener;

    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private Location myLocation;
    private boolean myLocationDotShown;

    private boolean created;
    private boolean attached;
    private boolean loadPosted;
    private boolean loaded;
    private boolean destroyed;

    AMap(MapView view) {
        this.view = view;
    }

    // ---- overlays ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options);
        circles.add(circle);
        return circle;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    /** Every marker on the map, in the order added. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Circle> getCircles() {
        return new ArrayList<>(circles);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Takes a Marker, Circle or Polyline off the map (their remove() calls this). */
    public void removeOverlay(Object overlay) {
        if (overlay == infoWindowMarker) {
            hideInfoWindow();
        }
        markers.remove(overlay);
        circles.remove(overlay);
        polylines.remove(overlay);
    }

    /** Removes every marker, circle and polyline, and the my-location dot. */
    public void clear() {
        clear(false);
    }

    /** Removes every marker, circle and polyline; the my-location dot too unless asked to keep it. */
    public void clear(boolean isKeepMyLocationOverlay) {
        hideInfoWindow();
        markers.clear();
        circles.clear();
        polylines.clear();
        if (!isKeepMyLocationOverlay) {
            myLocationDotShown = false;
        }
    }

    // ---- info window ----

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    /**
     * Shows the marker's info window (Marker.showInfoWindow calls this): the adapter's
     * getInfoWindow, else its getInfoContents, else a text of the title and snippet; a marker
     * with neither gets no window. Only one window is shown at a time.
     */
    public void showInfoWindow(Marker marker) {
        if (!markers.contains(marker)) {
            return;
        }
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null && (marker.getTitle() != null || marker.getSnippet() != null)) {
            TextView text = new TextView(view.getContext());
            String title = marker.getTitle() == null ? "" : marker.getTitle();
            text.setText(marker.getSnippet() == null ? title : title + "\n" + marker.getSnippet());
            window = text;
        }
        hideInfoWindow();
        if (window == null) {
            return;
        }
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        view.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        infoWindowMarker = marker;
        infoWindowView = window;
    }

    /** Hides the info window being shown, if any. */
    public void hideInfoWindow() {
        if (infoWindowView != null) {
            view.removeView(infoWindowView);
        }
        infoWindowMarker = null;
        infoWindowView = null;
    }

    /** The marker whose info window is shown, or null. */
    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    /** The info window view being shown (a child of the MapView), or null. */
    public View getInfoWindowView() {
        return infoWindowView;
    }

    /**
     * Acts as a tap on the marker: the OnMarkerClickListener first; unless it returns true, the
     * marker's info window is shown and the camera centres on it. Returns the listener's answer.
     */
    public boolean performMarkerClick(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return true;
        }
        marker.showInfoWindow();
        applyCamera(new CameraUpdate(marker.getPosition(), Float.NaN, null, 0));
        return false;
    }

    // ---- camera ----

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    /** Same as moveCamera: the move completes at once (there is no animation). */
    public void animateCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMaxZoomLevel(float zoom) {
        this.maxZoom = Math.max(MIN_ZOOM, zoom);
        if (camera.zoom > maxZoom) {
            camera = new CameraPosition(camera.target, maxZoom);
        }
    }

    public float getMaxZoomLevel() {
        return maxZoom;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    private void applyCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = Float.isNaN(update.zoom) ? camera.zoom : update.zoom;
        if (update.bounds != null) {
            double north = mercatorY(update.bounds.northeast.latitude);
            double south = mercatorY(update.bounds.southwest.latitude);
            target = new LatLng(Math.toDegrees(Math.atan(Math.sinh((north + south) / 2))),
                    (update.bounds.northeast.longitude + update.bounds.southwest.longitude) / 2);
            int width = view.getWidth() - 2 * update.padding;
            int height = view.getHeight() - 2 * update.padding;
            if (width > 0 && height > 0) {
                // At zoom z the whole world is 256 * 2^z pixels wide (web Mercator tiles).
                double xFraction = (update.bounds.northeast.longitude - update.bounds.southwest.longitude) / 360;
                double yFraction = (north - south) / (2 * Math.PI);
                double zoomX = xFraction > 0 ? log2(width / (256 * xFraction)) : Double.MAX_VALUE;
                double zoomY = yFraction > 0 ? log2(height / (256 * yFraction)) : Double.MAX_VALUE;
                zoom = (float) Math.min(Math.min(zoomX, zoomY), maxZoom);
            }
        }
        zoom = Math.max(MIN_ZOOM, Math.min(maxZoom, zoom));
        camera = new CameraPosition(target, zoom);
        final CameraPosition moved = camera;
        // One onCameraChange per move, with the final position, after the camera is already set.
        // The real map also calls it with the positions in between while an animated move runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(moved);
                    cameraChangeListener.onCameraChangeFinish(moved);
                }
            }
        });
    }

    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- my location ----

    /** Turning it on takes one fix (see the class comment); turning it off hides the dot. */
    public void setMyLocationEnabled(boolean enabled) {
        boolean wasEnabled = myLocationEnabled;
        myLocationEnabled = enabled;
        if (!enabled) {
            myLocationDotShown = false;
        } else if (!wasEnabled) {
            // Only one fix follows each switch from off to on. For its continuous style types, the
            // real map keeps delivering fixes while my-location stays enabled.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (myLocationEnabled) {
                        deliverMyLocation();
                    }
                }
            });
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    private void deliverMyLocation() {
        double[] position = StandInPlaces.deviceLocation();
        Location location = new Location("lbs");
        location.setLatitude(position[0]);
        location.setLongitude(position[1]);
        location.setTime(System.currentTimeMillis());
        myLocation = location;
        myLocationDotShown = myLocationStyle.isMyLocationShowing();
        if (myLocationStyle.getMyLocationType() != MyLocationStyle.LOCATION_TYPE_SHOW) {
            applyCamera(new CameraUpdate(new LatLng(position[0], position[1]), Float.NaN, null, 0));
        }
        if (myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(location);
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /** The last my-location fix, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    /** Whether the my-location dot is on the map (a fix arrived, the style shows it, not cleared). */
    public boolean isMyLocationDotShown() {
        return myLocationDotShown;
    }

    // ---- listeners ----

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationChangeListener = listener;
    }

    // ---- screenshot ----

    /**
     * Draws the MapView into a bitmap and hands it to both listener methods; the bitmap is null
     * while the view has no size, and the status is 1 once the map is loaded, else 0.
     */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(bitmap));
                }
                listener.onMapScreenShot(bitmap);
                listener.onMapScreenShot(bitmap, loaded ? 1 : 0);
            }
        });
    }

    // ---- life cycle (from MapView) ----

    /** Whether OnMapLoadedListener has been called. */
    public boolean isMapLoaded() {
        return loaded;
    }

    void onViewCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            camera = new CameraPosition(new LatLng(savedInstanceState.getDouble(KEY_LAT),
                    savedInstanceState.getDouble(KEY_LNG)), savedInstanceState.getFloat(KEY_ZOOM));
        }
        created = true;
        postLoadedIfReady();
    }

    void onViewAttached() {
        attached = true;
        postLoadedIfReady();
    }

    private void postLoadedIfReady() {
        if (!created || !attached || loadPosted || destroyed) {
            return;
        }
        loadPosted = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (mapLoadedListener != null) {
                    mapLoadedListener.onMapLoaded();
                }
            }
        });
    }

    void saveState(Bundle outState) {
        outState.putDouble(KEY_LAT, camera.target.latitude);
        outState.putDouble(KEY_LNG, camera.target.longitude);
        outState.putFloat(KEY_ZOOM, camera.zoom);
    }

    void onViewDestroyed() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        clear(false);
        myLocationEnabled = false;
    }

    // ---- listener types ----

    public interface InfoWindowAdapter {
        /** The whole window for the marker, or null for getInfoContents. */
        View getInfoWindow(Marker marker);

        /** The content of a default window, or null for the default window. */
        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        /** Returns true when the tap is handled (no info window, no camera move). */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        /** status: 1 when the map had finished loading, else 0. */
        void onMapScreenShot(Bitmap bitmap, int status);
    }
}
