/*
 * Stand-in for AMap's com.amap.api.services.route.RouteSearch, written for this project from the
 * app's calls. With no road data, a driving route runs in straight lines from the start through
 * the query's pass-by points, in order, to the end (points equal to the one before are skipped):
 * one DriveStep per line, distances by the haversine formula and durations at a fixed
 * DRIVE_SPEED. The mode and the avoid areas/road are kept but not used. The answer arrives later
 * on the main looper, like the real search's.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    /** Speed used for route durations, in metres per second (36 km/h). */
    public static final float DRIVE_SPEED = 10f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /** Plans the query's route and answers onDriveRouteSearched on the main looper. */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final DriveRouteResult result;
        final int code;
        FromAndTo fromAndTo = query.getFromAndTo();
        if (fromAndTo == null || fromAndTo.getFrom() == null || fromAndTo.getTo() == null) {
            result = null;
            code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            List<LatLonPoint> points = new ArrayList<>();
            points.add(fromAndTo.getFrom());
            if (query.getPassedByPoints() != null) {
                for (LatLonPoint p : query.getPassedByPoints()) {
                    if (!p.equals(points.get(points.size() - 1))) {
                        points.add(p);
                    }
                }
            }
            if (!fromAndTo.getTo().equals(points.get(points.size() - 1))) {
                points.add(fromAndTo.getTo());
            }
            List<DriveStep> steps = new ArrayList<>();
            float total = 0;
            for (int i = 1; i < points.size(); i++) {
                LatLonPoint a = points.get(i - 1);
                LatLonPoint b = points.get(i);
                float d = (float) StandInPlaces.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
                List<LatLonPoint> line = new ArrayList<>();
                line.add(a);
                line.add(b);
                steps.add(new DriveStep(line, d, d / DRIVE_SPEED));
                total += d;
            }
            DrivePath path = new DrivePath(steps, total, Math.round(total / DRIVE_SPEED));
            // This always gives exactly one path, whatever the mode, while AMap's multi-route
            // modes can return several.
            result = new DriveRouteResult(query, fromAndTo.getFrom(), fromAndTo.getTo(),
                    Collections.singletonList(path));
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(result, code);
                }
            }
        });
    }

    /** Start and end of a route. */
    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    /** A driving route request: ends, mode, pass-by points, areas and a road to avoid. */
    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }

        public List<List<LatLonPoint>> getAvoidpolygons() {
            return avoidPolygons;
        }

        public String getAvoidRoad() {
            return avoidRoad;
        }
    }

    /** Answers for each kind of route; this stand-in only plans driving routes. */
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }
}
