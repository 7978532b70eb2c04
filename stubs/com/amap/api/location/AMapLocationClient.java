/*
 * Stand-in for AMap's com.amap.api.location.AMapLocationClient, written for this project from the
 * app's calls. There is no location device: each startLocation() reports one fix, later on the
 * main looper, at the position in the Java system property "standin.location"
 * ("latitude,longitude", default 22.543099,114.057868), with the address of the nearest place of
 * the stand-in's list (the same lookup GeocodeSearch makes). A once-location client stops after
 * its fix; otherwise it stays started but reports nothing more until the next startLocation()
 * (there is no timer). stopLocation() drops a fix not yet delivered.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StandInPlaces;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    /** Counts starts and stops, so a fix posted before a stop or a later start is dropped. */
    private int session;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    /** Starts locating; one fix follows on the main looper. */
    public void startLocation() {
        started = true;
        final int mySession = ++session;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started || session != mySession) {
                    return;
                }
                if (option.isOnceLocation()) {
                    started = false;
                }
                if (listener != null) {
                    listener.onLocationChanged(makeFix());
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
        session++;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation makeFix() {
        double[] position = StandInPlaces.deviceLocation();
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(position[0]);
        location.setLongitude(position[1]);
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            StandInPlaces.Place place = StandInPlaces.nearest(position[0], position[1]);
            location.setAddress(StandInPlaces.formatAddress(place));
            location.setProvince(StandInPlaces.PROVINCE);
            location.setCity(StandInPlaces.CITY);
            location.setDistrict(StandInPlaces.DISTRICT);
            location.setCityCode(StandInPlaces.CITY_CODE);
            location.setAdCode(StandInPlaces.AD_CODE);
            location.setPoiName(place.name);
        }
        return location;
    }
}
