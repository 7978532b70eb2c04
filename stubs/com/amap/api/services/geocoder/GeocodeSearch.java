/*
 * Stand-in for AMap's com.amap.api.services.geocoder.GeocodeSearch, written for this project from
 * the app's calls. Reverse geocoding answers with the address of the place nearest to the point,
 * out of the stand-in's place list (StandInPlaces). The answer arrives later on the main looper,
 * so a listener set right after the request still gets it.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

public class GeocodeSearch {

    /** Coordinates in AMap's own system. */
    public static final String AMAP = "autonavi";
    /** Coordinates from GPS. */
    public static final String GPS = "gps";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Looks up the address of query's point and answers onRegeocodeSearched on the main looper. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        final RegeocodeResult result;
        final int code;
        // The query's radius and coordinate type are ignored here, so a GPS point is matched as it
        // stands, while AMap first converts GPS coordinates to its own system.
        if (query == null || query.getPoint() == null) {
            result = null;
            code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            LatLonPoint point = query.getPoint();
            // The nearest listed place answers however far it lies from the point; the search
            // never fails for lack of a nearby address.
            StandInPlaces.Place place = StandInPlaces.nearest(point.getLatitude(), point.getLongitude());
            result = new RegeocodeResult(query, new RegeocodeAddress(StandInPlaces.formatAddress(place),
                    StandInPlaces.PROVINCE, StandInPlaces.CITY, StandInPlaces.DISTRICT, StandInPlaces.CITY_CODE));
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, code);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
