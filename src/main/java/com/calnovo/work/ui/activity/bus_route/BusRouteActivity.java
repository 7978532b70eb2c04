/*
 * Shows school bus routes on an AMap map, lets the user pick one, and opens a stop's boarding
 * record. On start the map is set up and the route list is fetched. A successful response fills
 * two parallel lists and opens a chooser dialog. Picking a route fetches its stops, drops those
 * with a zero coordinate, clears the map and sends the stops to asynchronous drive-route searches,
 * each given at most 18 stops. Each search result draws a route overlay and a numbered marker per
 * stop, and stores the stop bean in mSiteMap under the marker id, which the marker click handler
 * reads together with mBusId.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.BusRouteMsg;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.DrivingRouteOverlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Implements the info window adapter so the map asks this activity for marker info windows.
 */
public class BusRouteActivity extends BaseActivity implements AMap.InfoWindowAdapter {
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_choose_route)
    TextView mTvChooseRoute;
    /**
     * Taken from mMapView in initAMap, which onCreate calls. Every map call in this class goes
     * through it, including the lifecycle methods below.
     */
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * Bus id of the route whose stop request last got a response. It is sent with each marker
     * click.
     */
    int mBusId;
    /**
     * Keyed by marker id, so each stop marker keeps its own bean. The marker
     * click handler looks stops up here by marker id.
     */
    Map<String, BusRouteMsg.SiteListBean> mSiteMap = new HashMap<>();
    List<LatLonPoint> passedByPoints;
    List<LatLonPoint> passedByPoints2;
    RouteSearch routeSearch;
    RouteSearch routeSearch2;

    /**
     * Holds the last successful drive result. When a route is split into two searches, this keeps
     * whichever one returns later.
     */
    DriveRouteResult mDriveRouteResult;
    /**
     * Parallel to mBusRouteMsgList: entry i is the dialog label for route i, so the dialog's click
     * index picks the matching route.
     */
    List<String> mRouteNameList;
    List<BusRouteMsg> mBusRouteMsgList;
    CameraPosition mCurrentCameraPosition;
    /**
     * A new dialog is created for each stop request and dismissed when that request finishes.
     */
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_bus_route);
        // The MapView must get the activity's lifecycle calls, starting with this one, before
        // initAMap calls getMap.
        mMapView.onCreate(savedInstanceState);
        initAMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Location display is switched on here and off in onPause, so it runs only while the
        // screen is in the foreground.
        aMap.setMyLocationEnabled(true);
    }

    @Override
    protected void onPause() {
        // Location is turned off before the map is paused, the reverse of the order in onResume.
        aMap.setMyLocationEnabled(false);
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    void initAMap() {
        // The map is fetched only once; later calls reuse it.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                aMap.setMyLocationEnabled(true);
                // Zoom 18 equals the maximum zoom set below, so once the map loads the camera
                // moves to the closest view allowed.
                aMap.animateCamera(CameraUpdateFactory.zoomTo(18));
                Log.d(TAG, "--------------------------:");
            }
        });

        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.radiusFillColor(Color.parseColor("#332B6FD5"));
        myLocationStyle.strokeColor(Color.parseColor("#2B6FD5"));
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setMaxZoomLevel(18);
        // Sets this activity as the map's info window adapter; both of its adapter methods return
        // null.
        aMap.setInfoWindowAdapter(this);
        // Tapping any marker opens the boarding record screen for the current bus and the tapped
        // stop's index, its label number (see setRouteToMap).
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //跳到学生上下车记录界面
                Intent intent = new Intent(BusRouteActivity.this, BusSiteStuRecordActivity.class);
                intent.putExtra("BUS_ID", mBusId);
                // Every marker on this map is a stop marker, put in mSiteMap under its id.
                intent.putExtra("SITE_INDEX", mSiteMap.get(marker.getId()).getIndex());
                startActivity(intent);
                // Returning false leaves the click unconsumed, so the map's default marker
                // handling still runs after the record screen is started.
                return false;
            }
        });
        // Starts the data chain: first the route list, then the chooser dialog, then the stops of
        // the picked route.
        getBusStationName();
    }

    //设置站点
    private void addMarkersToMap(LatLng latLng, String name) {
        // Adds a draggable marker with the stock stop icon and opens its info window straight
        // away.
        aMap.addMarker(new MarkerOptions().
                icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_through))
                .position(latLng)
                .title(name)
                .draggable(true)).showInfoWindow();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        Log.d("YYYYYY", "8888888888888888888888888888888888888888");
        // Returns null here, and getInfoContents returns null too, so the map falls back to its
        // own default info window.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * 自定义View并且绑定数据方法
     *
     * @param marker
     * @param view
     */
    public void render(Marker marker, View view) {
        //根据id更改的属性  
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        // A marker with no title hides the whole view rather than showing an empty label.
        if (title != null) {
            titleUi.setText(title);
            view.setVisibility(View.VISIBLE);
        } else {
            titleUi.setText("");
            view.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.tv_choose_route})
    public void onClick(View view) {
        // Both bound views call this method. The view id decides whether to close the screen or
        // reopen the route chooser.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_choose_route:
                showChooseRouteDialog();
                break;
        }
    }

    public void getOneBusStationMsg(final int busId) {
        mLoadingDialog = new LoadingDialog(this, "正在加载中...");
        mLoadingDialog.show();

        RequestUtils.getInstance().getOneBusStationMsg(busId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultStr) {
                Log.d(TAG, "getOneBusStationMsg=======result:" + resultStr.toString());
                // mBusId is updated on any response for this bus, including one whose status code
                // is not 1.
                mBusId = busId;
                List<BusRouteMsg.SiteListBean> mList;
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    int result = jsonObject.getInt("statusCode");
                    String resultMsg = jsonObject.getString("statusHint");
                    // A statusCode of 1 is the only success case. Any other code shows statusHint
                    // as a toast.
                    if (result == 1) {
                        //不为空
                        if (!jsonObject.isNull("data")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            mList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each stop is parsed on its own with fastjson, from the text of
                                // the org.json element.
                                BusRouteMsg.SiteListBean siteMsg = com.alibaba.fastjson.JSONObject.parseObject(jsonArray.getJSONObject(i).toString(), BusRouteMsg.SiteListBean.class);
                                //不加入坐标为0的点
                                if (siteMsg.getSiteLat() != 0 && siteMsg.getSiteLng() != 0) {
                                    mList.add(siteMsg);
                                }
                            }
                            // This runs even when filtering left the list empty; setDataToMap then
                            // clears the map and shows the data toast.
                            setDataToMap(mList);
                        } else {//为空
                            ToastDataException(getBaseContext());
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), resultMsg);
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged; the loading dialog still closes in
                    // onFinished.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getOneBusStationMsg-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getOneBusStationMsg-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getOneBusStationMsg-onFinished===========");
                // onFinished runs after success, error or cancel, so the dialog closes on every
                // outcome.
                mLoadingDialog.dismiss();
            }
        });
    }

    public void getBusStationName() {
        // Both lists are rebuilt from scratch on each call, which keeps their indexes aligned.
        mBusRouteMsgList = new ArrayList<>();
        mRouteNameList = new ArrayList<>();

        RequestUtils.getInstance().getAllBusStationName(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultStr) {
                Log.d(TAG, "getAllBusStationName=======result:" + resultStr.toString());
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    int result = jsonObject.getInt("statusCode");
                    String resultMsg = jsonObject.getString("statusHint");
                    if (result == 1) {
                        //不为空
                        if (!jsonObject.isNull("data")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<BusRouteMsg> list = com.alibaba.fastjson.JSONArray.parseArray(jsonArray.toString(), BusRouteMsg.class);
                            mBusRouteMsgList.addAll(list);
                            for (BusRouteMsg busRouteMsg : mBusRouteMsgList) {
                                // For busNo 3 the label is 3号线, then two tabs, then the direction
                                // text. The same format is used for the title in the dialog.
                                mRouteNameList.add(busRouteMsg.getBusNo() + "号线\t\t" + busRouteMsg.getDirection());
                            }
                            // The chooser opens on its own once the route list arrives.
                            showChooseRouteDialog();
                        } else {//为空
                            ToastDataException(getBaseContext());
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), resultMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getAllBusStationName-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getAllBusStationName-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getAllBusStationName-onFinished===========");
            }
        });

    }

    private void showChooseRouteDialog() {
        // Both lists exist from onCreate onward, so tapping the chooser before the request returns
        // shows a dialog with no items.
        String[] items = mRouteNameList.toArray(new String[mRouteNameList.size()]);
        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        listDialog.setTitle("选择校车路线");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // which 下标从0开始
                mTvTitle.setText(mBusRouteMsgList.get(which).getBusNo()
                        + "号线\t\t" + mBusRouteMsgList.get(which).getDirection());
                // The title changes at once, but the map changes only after the stop request
                // succeeds.
                getOneBusStationMsg(mBusRouteMsgList.get(which).getBusId());
            }
        });
        listDialog.show();
    }

    public void setDataToMap(List<BusRouteMsg.SiteListBean> mBeans) {
        // Clears all markers and overlays from the previous route before drawing the new one.
        // mSiteMap is not cleared, so entries from earlier routes stay in it.
        aMap.clear();
        // An empty list draws nothing and shows the data toast. Lists of up to 18 stops go into
        // one search; lists of 19 to 35 stops are split at index 18.
        if (mBeans.size() == 0) {
            ToastDataException(this);
        } else if (mBeans.size() > 0 && mBeans.size() <= 18) {
            List<LatLonPoint> passedByPoints = getPointList(mBeans);
            // Both flags are true, so the first stop gets the start icon, the last gets the end
            // icon, and labels start at (1).
            setRouteToMap(mBeans, passedByPoints, true, true, 0);
        } else if (mBeans.size() < 36) {
            List<LatLonPoint> passedByPoints1 = getPointList(mBeans.subList(0, 18));
            setRouteToMap(mBeans.subList(0, 18), passedByPoints1, true, false, 0);
            List<LatLonPoint> passedByPoints2 = getPointList(mBeans.subList(18, mBeans.size()));
            setRouteToMap(mBeans.subList(18, mBeans.size()), passedByPoints2, false, true, 18);
        }
    }

    /**
     * 计算并显示路线
     */
    private void setRouteToMap(List<BusRouteMsg.SiteListBean> mBeans, List<LatLonPoint> passedByPoints, boolean isStart, boolean isEnd, int FixStartIndex) {
        // A new RouteSearch is made on each call, so the two searches of a split route run
        // independently, each with its own listener and stop list.
        RouteSearch routeSearch = new RouteSearch(this);

        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                passedByPoints.get(0), passedByPoints.get(passedByPoints.size() - 1));// 经第一个顶点开始，依次经过中间的点，最后到达终点。
        final RouteSearch.DriveRouteQuery query2 = new RouteSearch.DriveRouteQuery(fromAndTo, 13, passedByPoints, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        routeSearch.calculateDriveRouteAsyn(query2);// 异步路径规划驾车模式查询

        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                // Only result code 1000 is treated as success. Another code, or a null result or
                // path list, shows the data toast; an empty path list draws nothing.
                if (i == 1000) {
                    if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                        if (driveRouteResult.getPaths().size() > 0) {
                            mDriveRouteResult = driveRouteResult;
                            // Only the first returned path is drawn.
                            final DrivePath drivePath = mDriveRouteResult.getPaths()
                                    .get(0);
                            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                                    getBaseContext(), aMap, drivePath,
                                    mDriveRouteResult.getStartPos(),
                                    mDriveRouteResult.getTargetPos(), null);
                            // The overlay's own start, end and node markers are switched off,
                            // because numbered stop markers are added below.
                            drivingRouteOverlay.setShowStartMarker(false);//不显示起点marker
                            drivingRouteOverlay.setShowEndMarker(false);//不显示终点marker
                            drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                            drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                            drivingRouteOverlay.removeFromMap();
                            drivingRouteOverlay.addToMap();
                            // Each overlay zooms to its own span, so with a split route the view
                            // ends on whichever search returned last.
                            drivingRouteOverlay.zoomToSpan();

                            // Indexes of passedByPoints and mBeans line up, because getPointList
                            // built the points from the same list in the same order.
                            for (int index = 0; index < passedByPoints.size(); index++) {
                                View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_map_marker, null);
                                TextView tvStationName = view.findViewById(R.id.tv_station_name);
                                ImageView ivNormal = view.findViewById(R.id.iv_station_normal);
                                ImageView ivStartEnd = view.findViewById(R.id.iv_station_start_end);
                                // With a single stop both checks pass, and the end icon, which is
                                // set second, is the one that shows.
                                if (index == 0 && isStart) {
                                    ivNormal.setVisibility(View.GONE);
                                    ivStartEnd.setVisibility(View.VISIBLE);
                                    ivStartEnd.setImageResource(R.drawable.ic_start);
                                }
                                if (index == (passedByPoints.size() - 1) && isEnd) {
                                    ivNormal.setVisibility(View.GONE);
                                    ivStartEnd.setVisibility(View.VISIBLE);
                                    ivStartEnd.setImageResource(R.drawable.ic_end);
                                }
                                // The label is the stop's position in the whole route: index 2 in
                                // the second segment gives 2 + 18 + 1, shown as (21).
                                tvStationName.setText("(" + (index + FixStartIndex + 1) + ")" + stringIsNull(mBeans.get(index).getSiteName()));
                                Marker marker = aMap.addMarker(new MarkerOptions()
                                        .icon(BitmapDescriptorFactory.fromView(view))
                                        .position(new LatLng(passedByPoints.get(index).getLatitude(),
                                                passedByPoints.get(index).getLongitude()))
                                        .title(stringIsNull(mBeans.get(index).getSiteName()))
                                        .draggable(true));
                                // The info window is hidden; the stop name is drawn into the
                                // marker's own image instead.
                                marker.hideInfoWindow();
                                BusRouteMsg.SiteListBean bean = mBeans.get(index);
                                // The bean is given the label number, which is sent as SITE_INDEX.
                                bean.setIndex(index + FixStartIndex + 1);
                                // Each marker has its own id, so each stop's bean gets its own key
                                // for the click handler.
                                mSiteMap.put(marker.getId(), bean);
                            }
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), "站点数据异常。");
                    }
                } else {
                    ToastUtil.toShortToast(getBaseContext(), "站点数据异常。");
                }
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }
        });
    }

    /**
     * 获取点集
     *
     * @param mBeans
     * @return
     */
    private List<LatLonPoint> getPointList(List<BusRouteMsg.SiteListBean> mBeans) {
        // Builds one LatLonPoint per bean, latitude first, in list order. An empty list gives an
        // empty result.
        List<LatLonPoint> passedByPoints = new ArrayList<>();
        for (int i = 0; i < mBeans.size(); i++) {
            passedByPoints.add(new LatLonPoint(mBeans.get(i).getSiteLat(), mBeans.get(i).getSiteLng()));
        }
        return passedByPoints;
    }
}
