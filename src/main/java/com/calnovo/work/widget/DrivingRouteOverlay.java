/*
 * Builds and tracks the AMap overlay objects for one driving route. addToMap joins the start
 * point, each step's polyline points in order, and the end point into one polyline. It also adds
 * node, through-point, start and end markers, and fills routePoints for zoomToSpan. Every Marker
 * and Polyline it creates is kept in markers or polylines, so removeFromMap removes exactly those.
 */
package com.calnovo.work.widget;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.calnovo.chat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上画一条驾车路线：起点、终点、途经点的标记，每一段路口（节点）的标记，以及整条路线的折线。
 * addToMap() 画上去，removeFromMap() 去掉，zoomToSpan() 把镜头移到能看见整条路线。
 */
public class DrivingRouteOverlay {

    /** 路线的颜色 */
    private static final int ROUTE_COLOR = Color.rgb(0x53, 0x7E, 0xDC);
    /** zoomToSpan 时地图四边留出的像素 */
    private static final int SPAN_PADDING = 50;

    private AMap mAMap;
    private DrivePath drivePath;
    private LatLng startPoint;
    private LatLng endPoint;
    /**
     * Through points get markers and count toward zoomToSpan, but they are not part of the drawn
     * line.
     */
    private List<LatLonPoint> throughPointList;

    private boolean showStartMarker = true;
    private boolean showEndMarker = true;
    private boolean nodeIconVisible = true;
    private boolean isColorfulline = true;
    /**
     * Line width in pixels: 6dp at the current density.
     */
    private float mWidth;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    /** 路线经过的全部点，zoomToSpan 用 */
    private final List<LatLng> routePoints = new ArrayList<>();

    /**
     * @param throughPointList 途经点，可为 null
     */
    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        mAMap = amap;
        this.drivePath = path;
        // A null start or end becomes a null LatLng; the line, markers and bounds then skip it.
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.throughPointList = throughPointList;
        mWidth = 6 * context.getResources().getDisplayMetrics().density;
    }

    public void setShowStartMarker(boolean show) {
        showStartMarker = show;
    }

    public void setShowEndMarker(boolean show) {
        showEndMarker = show;
    }

    /**
     * 是否显示每一段路起点（路口）的标记
     */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /**
     * 是否按路况给路线分段着色。需要每段路的路况数据；现在的路线数据里没有路况，整条线用同一种颜色。
     */
    public void setIsColorfulline(boolean iscolorfulline) {
        this.isColorfulline = iscolorfulline;
    }

    /**
     * 把路线画到地图上
     */
    public void addToMap() {
        // Cleared first so calling addToMap again does not pile up points for zoomToSpan.
        routePoints.clear();
        List<LatLng> line = new ArrayList<>();
        if (startPoint != null) {
            line.add(startPoint);
        }
        // With no path or no steps, the line holds only the start and end points.
        List<DriveStep> steps = drivePath == null ? null : drivePath.getSteps();
        if (steps != null) {
            for (DriveStep step : steps) {
                List<LatLonPoint> points = step.getPolyline();
                if (points == null || points.isEmpty()) {
                    continue;
                }
                // One centered marker on the first point of each non-empty step.
                if (nodeIconVisible) {
                    addMarker(new MarkerOptions()
                            .position(toLatLng(points.get(0)))
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.driving_route_overlay_node)));
                }
                for (LatLonPoint point : points) {
                    line.add(toLatLng(point));
                }
            }
        }
        if (endPoint != null) {
            line.add(endPoint);
        }
        routePoints.addAll(line);
        // A polyline needs at least two points, so a route with a single known point draws no
        // line.
        if (line.size() >= 2) {
            polylines.add(mAMap.addPolyline(new PolylineOptions().addAll(line).width(mWidth).color(ROUTE_COLOR)));
        }

        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                LatLng latLng = toLatLng(point);
                routePoints.add(latLng);
                addMarker(new MarkerOptions()
                        .position(latLng)
                        .title("途经点")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.driving_route_overlay_through)));
            }
        }
        // Start and end markers are added after the through-point markers.
        if (showStartMarker && startPoint != null) {
            addMarker(new MarkerOptions()
                    .position(startPoint)
                    .title("起点")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_start)));
        }
        if (showEndMarker && endPoint != null) {
            addMarker(new MarkerOptions()
                    .position(endPoint)
                    .title("终点")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_end)));
        }
    }

    /**
     * 去掉这条路线画在地图上的标记和折线
     */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
    }

    /**
     * 移动镜头，使整条路线都在地图内
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        int count = 0;
        // Start and end are included directly, so zoomToSpan still works before addToMap has
        // filled routePoints.
        if (startPoint != null) {
            builder.include(startPoint);
            count++;
        }
        if (endPoint != null) {
            builder.include(endPoint);
            count++;
        }
        for (LatLng point : routePoints) {
            builder.include(point);
            count++;
        }
        // With no known point there are no bounds to build, so the camera stays where it is.
        if (count == 0) {
            return;
        }
        // SPAN_PADDING keeps 50 pixels between the route's bounds and each map edge.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SPAN_PADDING));
    }

    private void addMarker(MarkerOptions options) {
        // The returned Marker is kept so removeFromMap can remove it later.
        markers.add(mAMap.addMarker(options));
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }
}
