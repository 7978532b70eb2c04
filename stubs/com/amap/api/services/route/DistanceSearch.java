/*
 * Stand-in for AMap's com.amap.api.services.route.DistanceSearch, written for this project from
 * the app's calls. Measures the great-circle (haversine) distance in metres from each origin to the
 * destination, one DistanceItem per origin in the origins' order; the driving type is measured the
 * same way, as there is no road data. The answer arrives later on the main looper, like the real
 * search's.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {

    /** Straight-line distance. */
    public static final int TYPE_DISTANCE = 0;
    /** Driving distance (measured as straight-line distance here). */
    public static final int TYPE_DRIVING_DISTANCE = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    /** Measures the query's distances and answers onDistanceSearched on the main looper. */
    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        final DistanceResult result;
        final int code;
        LatLonPoint dest = query.getDestination();
        List<LatLonPoint> origins = query.getOrigins();
        if (dest == null || origins == null || origins.isEmpty()) {
            result = null;
            code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            List<DistanceItem> items = new ArrayList<>();
            for (int i = 0; i < origins.size(); i++) {
                LatLonPoint origin = origins.get(i);
                float d = (float) StandInPlaces.distance(origin.getLatitude(), origin.getLongitude(),
                        dest.getLatitude(), dest.getLongitude());
                items.add(new DistanceItem(i + 1, d));
            }
            result = new DistanceResult(query, items);
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDistanceSearched(result, code);
                }
            }
        });
    }

    /** Origins, one destination and the kind of distance. */
    public static class DistanceQuery {
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;
        private int type = TYPE_DRIVING_DISTANCE;

        public DistanceQuery() {
        }

        public List<LatLonPoint> getOrigins() {
            return origins;
        }

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public LatLonPoint getDestination() {
            return destination;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int errorCode);
    }
}
