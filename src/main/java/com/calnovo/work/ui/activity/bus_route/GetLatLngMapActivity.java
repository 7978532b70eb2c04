/*
 * Lets the user pick a point on an AMap map and save it as a site's coordinates. onCreate reads
 * the site id and name from the intent and calls initAMap. The listeners that initAMap installs
 * keep mCurrentLat and mCurrentLng in step with the device's location fixes and with the map
 * center after each camera move. Tapping send passes those values to uploadSiteLatLng. On a
 * success status, uploadSiteLatLng hands them back to the caller as the activity result and closes
 * the screen.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

//获取经纬度
public class GetLatLngMapActivity extends BaseActivity {

    /**
     * 地图控件
     */
    @BindView(R.id.map)
    MapView mMapView;

    @BindView(R.id.top_bar)
    RelativeLayout mTopBarRl;


    @BindView(R.id.tv_lat_long)
    TextView mTvLatLong;//经纬度坐标

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private AMap aMap;

    private MyLocationStyle myLocationStyle;

    CameraPosition mCurrentCameraPosition;
    /**
     * These are the coordinates the send button uploads. Both start at 0.0. Each location fix
     * overwrites them while isPoiSearched is false, and each finished camera move overwrites them
     * too.
     */
    private double mCurrentLat;
    private double mCurrentLng;
    /**
     * Gates whether location fixes may overwrite mCurrentLat and mCurrentLng; while it stays
     * false, each fix does.
     */
    boolean isPoiSearched = false;
    LoadingDialog loadingDialog;
    /**
     * Site whose coordinates are saved; it is -1 when the intent carries no SITE_ID, and then the
     * send button uploads nothing.
     */
    int siteId;
    /**
     * Center used only by the initAMap(true) branch.
     */
    double mSelectLatitude, mSelectLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewAndStatusBar(this, R.layout.activity_get_lat_lng_map);
        setStatusBarTextColorBlack(this);
        // The MapView must get onCreate with the saved state before getMap is used in initAMap;
        // the lifecycle forwards below keep it in step with the activity.
        mMapView.onCreate(savedInstanceState);

        siteId = getIntent().getIntExtra("SITE_ID", -1);
        if (getIntent().getStringExtra("SITE_NAME") != null) {
            mTvTitle.setText(getIntent().getStringExtra("SITE_NAME"));
        }
        // Passing false installs the location and camera listeners, so the picked point follows
        // the map center.
        initAMap(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @OnClick({R.id.back, R.id.sendLatlng})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sendLatlng:
                // Without a site id the tap does nothing; otherwise the last center or fix is
                // sent, e.g. a camera that stops at (31.23, 121.47) uploads exactly those two
                // values.
                if (siteId != -1) {
                    uploadSiteLatLng(siteId, mCurrentLat, mCurrentLng);
                }
                break;
        }
    }

    /**
     * 初始化高德地图
     */
    void initAMap(boolean isSelectSite) {

        // Reuses the map if initAMap runs more than once; the listeners and style below are
        // applied again on each call.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {

                // Once the map has loaded, location display is enabled and the camera zooms to 18,
                // the same cap that setMaxZoomLevel sets below.
                aMap.setMyLocationEnabled(true);
                aMap.animateCamera(CameraUpdateFactory.zoomTo(18));
                Log.d(TAG, "--------------------------:");
            }
        });

        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类

        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        // The first colour is a translucent fill for the accuracy circle (the leading 33 is the
        // alpha byte in ARGB), the second its opaque outline.
        myLocationStyle.radiusFillColor(Color.parseColor("#332B6FD5"));
        myLocationStyle.strokeColor(Color.parseColor("#2B6FD5"));
        aMap.setMyLocationStyle(myLocationStyle);

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位。

        aMap.setMaxZoomLevel(18);
        //是否选择站点
        if (!isSelectSite) {

            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    Log.d(TAG, "===========================:");
                    // Each fix recenters at zoom 17, which also ends in onCameraChangeFinish, so
                    // the marker and text jump to the fix.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17);
                    aMap.moveCamera(cameraUpdate);

                    // The fix is stored directly as well, so coordinates exist even before any
                    // camera move finishes.
                    if (!isPoiSearched) {//判断是否已搜索POI
                        Log.e(TAG, location.toString());
                        Log.e(TAG, location.getProvider());
                        Log.e(TAG, location.getLatitude() + ":" + location.getLongitude());
                        mCurrentLat = location.getLatitude();
                        mCurrentLng = location.getLongitude();
                    }
                }

            });

            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    //让地图缩放按地图中心点缩放
                    aMap.getUiSettings().setGestureScaleByMapCenter(true);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.icon(BitmapDescriptorFactory.defaultMarker());
                    markerOptions.position(new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude));
                    // Passing true keeps the location dot while removing old markers, so exactly
                    // one marker, at the new center, remains.
                    aMap.clear(true);//清掉所有mark,
                    aMap.addMarker(markerOptions);

                    mCurrentCameraPosition = cameraPosition;
                    mCurrentLat = cameraPosition.target.latitude;
                    mCurrentLng = cameraPosition.target.longitude;

                    // Shows the same values the send button will upload.
                    mTvLatLong.setText("经纬度：（" + mCurrentLat + "," + mCurrentLng + ")");
                }
            });
        } else {

            //修改地图中心位置
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker());
            // Centers at zoom 17 on the preset selection with one marker; this branch adds no
            // listeners of its own.
            LatLng latLng = new LatLng(mSelectLatitude, mSelectLongitude);
            markerOptions.position(latLng);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 17);
            aMap.moveCamera(cameraUpdate);
            aMap.addMarker(markerOptions);
        }


    }

    /**
     * 上传站点经纬度信息
     *
     * @param lat 纬度
     * @param lng 经度
     */
    public void uploadSiteLatLng(int siteId, double lat, double lng) {

        // The dialog is shown before the request and dismissed in onFinished, which xUtils runs
        // after success, error or cancellation.
        loadingDialog = new LoadingDialog(GetLatLngMapActivity.this, "正在保存...");
        loadingDialog.show();

        RequestUtils.getInstance().uploadSiteLatlng(siteId, lat, lng, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "uploadSiteLatlng===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // Status 1 returns the uploaded lat and lng under SITE_LAT and SITE_LNG with
                    // RESULT_OK; any other status only toasts statusHint and leaves the screen
                    // open for another try.
                    if (statusCode == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("SITE_LAT", lat);
                        intent.putExtra("SITE_LNG", lng);
                        setResult(RESULT_OK, intent);
                        finish();

                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }

                } catch (JSONException e) {
                    // JSON without statusCode or statusHint, or malformed JSON, is only logged; no
                    // result is set and the activity stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "uploadSiteLatlng-onError===========" + ex.toString());
                // The loading dialog is still closed afterwards, in onFinished.
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "uploadSiteLatlng-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "uploadSiteLatlng-onFinished===========");
                loadingDialog.dismiss();
            }
        });
    }
}
