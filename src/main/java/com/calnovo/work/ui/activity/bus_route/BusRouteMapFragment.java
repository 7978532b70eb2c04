/*
 * Draws one bus line on a map and marks where the bus is. getOneBusStationMsg fetches the line's
 * sites, keeps those with nonzero coordinates and numbers them. setDataToMap then clears the map,
 * places a marker for each site and requests a driving route through them, and only after that
 * does getBusLocation add the bus marker. mSiteMap links each site marker back to its site, so a
 * tap can open the coordinate picker for bus administrators or the boarding record screen for
 * others. Saving coordinates triggers a reload with mBusId and mBusNo, so both must be set before
 * a site is tapped.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.calnovo.chat.R;
import com.calnovo.work.bean.BusRouteMsg;
import com.calnovo.work.ui.fragment.BaseFragment;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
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
 * 校车路线页：在地图上画出所选线路的站点和行车路线，并标出校车当前的位置。
 * 点站点：校车管理员去设置该站点的坐标，其他老师看该站点的接送记录。
 */
public class BusRouteMapFragment extends BaseFragment {

    /**
     * Request code for the coordinate picker. onActivityResult reloads only for this code together
     * with RESULT_OK.
     */
    public static final int REQUEST_SITE_LATLNG = 1001;

    @BindView(R.id.map)
    MapView mMapView;

    AMap aMap;
    //当前线路id，BusRouteAndRecordActivity 返回时用它重新加载
    public int mBusId;
    /**
     * Bus number of the loaded line, kept for the reload after coordinates are saved and for the
     * bus marker's title.
     */
    String mBusNo;
    //站点标记对应的站点
    Map<Marker, BusRouteMsg.SiteListBean> mSiteMap = new HashMap<>();
    //校车位置标记
    Marker mBusMarker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_route_map, container, false);
        ButterKnife.bind(this, view);
        // The map view must get the create call with the saved state before its map is used. The
        // resume, pause and destroy overrides below forward the other lifecycle steps it needs.
        mMapView.onCreate(savedInstanceState);
        initAMap();
        return view;
    }

    private void initAMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.setMaxZoomLevel(18);
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                BusRouteMsg.SiteListBean site = mSiteMap.get(marker);
                //校车位置标记不是站点
                if (site == null) {
                    return false;
                }
                // The stored administrator flag is read on each tap, and only the value 1 opens
                // the coordinate picker.
                if (SharedPreferencesUtil.getIntDataFromSP(getContext(), "TEACHER_PERMISSION", "IsSchoolBusAdmin") == 1) {
                    //校车管理员：设置站点坐标
                    Intent intent = new Intent(getActivity(), GetLatLngMapActivity.class);
                    intent.putExtra("SITE_ID", site.getSiteId());
                    intent.putExtra("SITE_NAME", site.getSiteName());
                    startActivityForResult(intent, REQUEST_SITE_LATLNG);
                } else {
                    //跳到学生上下车记录界面
                    Intent intent = new Intent(getActivity(), BusSiteStuRecordActivity.class);
                    intent.putExtra(BusSiteStuRecordActivity.BUS_ID, mBusId);
                    // Sends the site's 1-based position in the filtered list, not its id.
                    intent.putExtra(BusSiteStuRecordActivity.SITE_INDEX, site.getIndex());
                    startActivity(intent);
                }
                // Returning false leaves the map's default tap handling, such as showing the
                // marker title, in place for every marker.
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //站点坐标已保存，重新加载路线
        if (requestCode == REQUEST_SITE_LATLNG && resultCode == Activity.RESULT_OK) {
            // Reloads the whole line so the moved site's marker and the route are redrawn.
            getOneBusStationMsg(mBusId, mBusNo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the map together with the view, matching the create call made in onCreateView.
        mMapView.onDestroy();
    }

    /**
     * 获取一条线路的站点并画到地图上，然后取校车位置
     *
     * @param busId 线路id
     * @param busNo 校车编号
     */
    public void getOneBusStationMsg(final int busId, final String busNo) {
        // Only the bus number is stored here; this call does not change mBusId.
        mBusNo = busNo;
        RequestUtils.getInstance().getOneBusStationMsg(busId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultStr) {
                Log.d("BaseFragment", "getOneBusStationMsg=======result:" + resultStr);
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    int result = jsonObject.getInt("statusCode");
                    String resultMsg = jsonObject.getString("statusHint");
                    if (result == 1) {
                        // A null data field counts as a data error, while a status other than 1
                        // shows the server's hint.
                        if (!jsonObject.isNull("data")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<BusRouteMsg.SiteListBean> list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                BusRouteMsg.SiteListBean siteMsg = com.alibaba.fastjson.JSONObject.parseObject(jsonArray.getJSONObject(i).toString(), BusRouteMsg.SiteListBean.class);
                                //不加入坐标为0的点
                                if (siteMsg.getSiteLat() != 0 && siteMsg.getSiteLng() != 0) {
                                    // Sites with a zero latitude or longitude are dropped and the
                                    // rest are numbered in order. For sites A, B (latitude 0) and
                                    // C, A gets index 1 and C gets index 2.
                                    siteMsg.setIndex(list.size() + 1);
                                    list.add(siteMsg);
                                }
                            }
                            // The map is redrawn before the bus position is requested, because
                            // setDataToMap clears every overlay and would otherwise remove the bus
                            // marker.
                            setDataToMap(list);
                            getBusLocation(busNo);
                        } else {
                            ToastDataException(getContext());
                        }
                    } else {
                        ToastUtil.toShortToast(getContext(), resultMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseFragment", "getOneBusStationMsg-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d("BaseFragment", "getOneBusStationMsg-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "getOneBusStationMsg-onFinished===========");
            }
        });
    }

    /**
     * 画站点标记和经过全部站点的行车路线
     */
    private void setDataToMap(List<BusRouteMsg.SiteListBean> sites) {
        // Nothing is drawn if the map was never obtained.
        if (aMap == null) {
            return;
        }
        // clear() removes every marker and overlay, including the bus marker, so the marker map
        // and mBusMarker are reset to match.
        aMap.clear();
        mSiteMap.clear();
        mBusMarker = null;
        // An empty list leaves a blank map and shows the data error.
        if (sites.size() == 0) {
            ToastDataException(getContext());
            return;
        }
        List<LatLonPoint> points = new ArrayList<>();
        for (BusRouteMsg.SiteListBean site : sites) {
            points.add(new LatLonPoint(site.getSiteLat(), site.getSiteLng()));
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_through))
                    .position(new LatLng(site.getSiteLat(), site.getSiteLng()))
                    .title("(" + site.getIndex() + ")" + stringIsNull(site.getSiteName())));
            mSiteMap.put(marker, site);
        }
        // A route needs a start and an end, so a single site gets only its marker.
        if (points.size() < 2) {
            return;
        }
        RouteSearch routeSearch = new RouteSearch(getContext());
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                // A route is drawn only when the code is 1000 and at least one path came back;
                // otherwise a site data hint is shown.
                if (i == 1000 && driveRouteResult != null && driveRouteResult.getPaths() != null
                        && driveRouteResult.getPaths().size() > 0 && aMap != null) {
                    DrivingRouteOverlay overlay = new DrivingRouteOverlay(getContext(), aMap,
                            driveRouteResult.getPaths().get(0), driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    // The overlay's own start, end and node markers are hidden so that only the
                    // numbered site markers appear along the route.
                    overlay.setShowStartMarker(false);
                    overlay.setShowEndMarker(false);
                    overlay.setNodeIconVisibility(false);
                    overlay.addToMap();
                    // Moves the camera so the drawn route fits on screen.
                    overlay.zoomToSpan();
                } else {
                    ToastUtil.toShortToast(getContext(), "站点数据异常。");
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
            }
        });
        // The route runs from the first site to the last, with the full site list passed as
        // waypoints so the path goes through the sites.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(points.get(0), points.get(points.size() - 1));
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 13, points, null, ""));
    }

    /**
     * 获取校车当前位置并标在地图上
     */
    public void getBusLocation(String busNo) {
        //还没选路线时没有校车编号
        if (busNo == null || !busNo.matches("\\d+")) {
            // Only all-digit bus numbers reach Integer.parseInt below: "12" is sent as 12, while
            // "12A" skips the request.
            return;
        }
        RequestUtils.getInstance().getBusLocation(Integer.parseInt(busNo), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultStr) {
                Log.d("BaseFragment", "getBusLocation=======result:" + resultStr);
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    // A status other than 1, or a null data field, shows the server's hint. An
                    // empty data array adds no marker.
                    if (jsonObject.getInt("statusCode") == 1 && !jsonObject.isNull("data")) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        if (data.length() > 0 && aMap != null) {
                            // Only the first entry of data is used as the position.
                            JSONObject position = data.getJSONObject(0);
                            LatLng latLng = new LatLng(position.getDouble("lat"), position.getDouble("lng"));
                            // The previous bus marker is removed first, so repeated calls leave a
                            // single bus marker.
                            if (mBusMarker != null) {
                                mBusMarker.remove();
                            }
                            // The title uses mBusNo, the number saved by the last station load.
                            mBusMarker = aMap.addMarker(new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bus_route))
                                    .position(latLng)
                                    .title(mBusNo + "号校车"));
                        }
                    } else {
                        ToastUtil.toShortToast(getContext(), jsonObject.getString("statusHint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseFragment", "getBusLocation-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d("BaseFragment", "getBusLocation-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "getBusLocation-onFinished===========");
            }
        });
    }

    /**
     * Maps null to an empty string so a missing site name prints nothing.
     */
    private String stringIsNull(String text) {
        return text == null ? "" : text;
    }
}
