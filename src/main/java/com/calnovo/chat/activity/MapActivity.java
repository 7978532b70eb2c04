/*
 * Lets the user pick a place on a map and return it to the caller, or shows one given place
 * read-only. onCreate picks the mode from the intent extras. In pick mode, the first location fix,
 * and every finished camera move, start a search for points of interest within 1500 m of the
 * point. Camera moves first reverse-geocode the point to get its city code. onPoiSearched fills
 * arrayList, and MyHandler refreshes the list. Typing in the search box runs keyword searches
 * instead, and the onSearch flag switches the list between keyword results and nearby results.
 */
package com.calnovo.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.RouteSearch;
import com.jaeger.library.StatusBarUtil;
import com.calnovo.chat.R;
import com.calnovo.chat.domain.MapPoiItem;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.ToastUtil;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.map)
    MapView mMapView;
    private AMap aMap;
    @BindView(R.id.map_fl)
    FrameLayout map_fl;
    /**
     * Set by every searchPoi call; once true, later location fixes only move the camera and no
     * longer start the first nearby search.
     */
    boolean isPoiSearched = false;
    /**
     * True while the keyword search layout is shown; list clicks, row rendering and the back key
     * all branch on it.
     */
    boolean onSearch = false;
    @BindView(R.id.top_bar)
    RelativeLayout mTopBarRl;
    @BindView(R.id.search_tv_rl)
    RelativeLayout mSearchRl;
    @BindView(R.id.search_ed_ll)
    LinearLayout mSearchLl;
    @BindView(R.id.search_input)
    EditText mEdInput;

    @BindView(R.id.clearTextBtn)
    ImageView mClearText;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.sendAddress)
    TextView mTvSend;
    CameraPosition mCurrentCameraPosition;
    Marker marker;

    /**
     * Key/value pairs parsed from the first location fix; only "cityCode" is read, as the city for
     * keyword searches, and it stays null until a fix arrives.
     */
    Map<String, String> currentInfo = new HashMap<String, String>();
    int selectIndex = -1;
    ArrayList<MapPoiItem> arrayList;
    RouteSearch routeSearch;
    /**
     * The place sent back by the send button; set by nearby-list clicks and also by
     * MyAdpter.getView whenever it renders the checked row.
     */
    MapPoiItem mSelectPoItem;
    View mSelectView;
    MyAdpter adapter;
    /**
     * Holds at most one item picked from keyword results, which the next result set pins at the
     * top; MyHandler empties it after each refresh.
     */
    ArrayList<MapPoiItem> mPoiItemList = new ArrayList<>();
    /**
     * Index of the checked row in arrayList, so a click can uncheck it; reset to 0 with each new
     * result set because row 0 is checked then.
     */
    int mChoosePos = 0;
    private MyLocationStyle myLocationStyle;
    String mSelectAddress;
    double mSelectLatitude;
    double mSelectLongitude;
    MyHandler myHandler;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;

    /**
     * These keys are read as input extras for read-only mode and written as result extras by the
     * send button.
     */
    public static final String MAP_LATITUDE = "latitude";
    public static final String MAP_LONGITUDE = "longitude";
    public static final String MAP_ADDRESS = "address";
    public static final String MAP_ADDRESS_DETAIL = "MAP_ADDRESS_DETAIL";
    public static final String IS_CHAT = "IS_CHAT";
    private PoiSearch.Query query;
    private PoiSearch poiSearch;

    private double mCurrentLat;
    private double mCurrentLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_map);
        setStatusBarTextColorBlack(this);//设置黑色状态栏
        // -1 is the default for both coordinates, so a coordinate equal to -1 or a missing address
        // selects pick mode; otherwise the given place is shown read-only.
        if (getIntent().getDoubleExtra(MAP_LATITUDE, -1) == -1 || getIntent().getDoubleExtra(MAP_LONGITUDE, -1) == -1 || getIntent().getStringExtra(MAP_ADDRESS) == null) {
            mLlAddress.setVisibility(View.GONE);

            // Only pick mode creates the list, adapter and handler, so the search callbacks depend
            // on this branch having run.
            initData();
            initListener();
            mMapView.onCreate(savedInstanceState);
            initAMap(false);//初始化AMap对象
        } else {
            // Read-only mode hides the list, search views and send button and only shows the
            // address text under the marker.
            mSelectLatitude = getIntent().getDoubleExtra(MAP_LATITUDE, -1);
            mSelectLongitude = getIntent().getDoubleExtra(MAP_LONGITUDE, -1);
            mSelectAddress = getIntent().getStringExtra(MAP_ADDRESS);
            mMapView.onCreate(savedInstanceState);
            initAMap(true);//初始化AMap对象
            listView.setVisibility(View.GONE);
            mSearchLl.setVisibility(View.GONE);
            mSearchRl.setVisibility(View.GONE);
            mTvSend.setVisibility(View.GONE);
            mLlAddress.setVisibility(View.VISIBLE);
            mTvAddress.setText(mSelectAddress);
        }

        // IS_CHAT defaults to true, so the send button's label changes to a confirm label only
        // when the caller passes false explicitly.
        if (!getIntent().getBooleanExtra(IS_CHAT, true)) {
            mTvSend.setText("确定");
        }
    }

    /**
     * 初始化数据
     */
    void initData() {
        arrayList = new ArrayList<>();
        adapter = new MyAdpter();
        listView.setAdapter(adapter);
        myHandler = new MyHandler();
    }

    /**
     * 点击搜索
     */
    @OnClick(R.id.search_tv_rl)
    public void onSearchTextClick() {
        // Switches to search layout: the map and top bar hide and the search row gets 24dp of top
        // padding, while the status bar takes the background colour.
        mSearchRl.setVisibility(View.GONE);
        mSearchLl.setVisibility(View.VISIBLE);
        mSearchLl.setPadding(0, dp2Px(this, 24), 0, 0);
        map_fl.setVisibility(View.GONE);
        mTopBarRl.setVisibility(View.GONE);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_base), 0);
        onSearch = true;
    }

    /**
     * 点击取消
     */
    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        showTitle();

        // Needs mCurrentCameraPosition, which only a finished camera move sets; the nearby list is
        // rebuilt around the map centre after leaving search.
        latSearchList(mCurrentCameraPosition.target.latitude, mCurrentCameraPosition.target.longitude);
    }

    /**
     * 点击返回
     */
    @OnClick(R.id.image_view_back)
    public void onBackClick() {
        finish();
    }

    /**
     * 清空文字按钮
     */
    @OnClick(R.id.clearTextBtn)
    public void onClearTextClick() {
        mEdInput.setText("");
        mClearText.setVisibility(View.GONE);
    }

    /**
     * 发送按钮
     */
    @OnClick(R.id.sendAddress)
    public void onSendMapAddressClick() {
        // With nothing selected the button does nothing; otherwise the place is written into the
        // launching intent and returned with RESULT_OK, with the title as address and the snippet
        // as detail.
        if (mSelectPoItem != null) {
            Intent intent = getIntent();
            intent.putExtra(MAP_LATITUDE, mSelectPoItem.getLatitude());
            intent.putExtra(MAP_LONGITUDE, mSelectPoItem.getLongitude());
            intent.putExtra(MAP_ADDRESS, mSelectPoItem.getTitle());
            intent.putExtra(MAP_ADDRESS_DETAIL, mSelectPoItem.getSnippet());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void initListener() {
        //editText监听
        mEdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The clear button is shown only while there is text.
                if (charSequence.length() > 0) {
                    mClearText.setVisibility(View.VISIBLE);
                } else {
                    mClearText.setVisibility(View.GONE);
                }
                // Each keystroke, including one that empties the box, starts a new keyword search
                // in the city from the first fix, not bounded to an area.
                searchPoi(charSequence.toString(), 0, currentInfo.get("cityCode"), false, null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A keyword result is pinned in mPoiItemList and the camera moves to it; the
                // camera-move listener then starts a nearby search, and onPoiSearched puts the
                // pinned item first and checked.
                if (onSearch) {//搜索地址列表点击
                    MapPoiItem mapPoiItem = arrayList.get(i);
                    mPoiItemList = new ArrayList<>();
                    mPoiItemList.add(mapPoiItem);

                    //初始化
                    MarkerOptions markerOption = new MarkerOptions();
                    //设置Marker图标，默认是蓝色水滴图标
                    markerOption.icon(BitmapDescriptorFactory.defaultMarker());
                    //设置Marker上方标题文本内容
                    markerOption.title(mapPoiItem.getTitle());
                    //设置Marker坐标位置
                    LatLng latlng = new LatLng(mapPoiItem.getLatitude(), mapPoiItem.getLongitude());
                    // The map is cleared before adding the marker so only this one marker remains.
                    markerOption.position(latlng);
                    //清理屏幕上所有的覆盖物
                    aMap.clear(true);
                    //更换地图中心点
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlng, 17);
                    aMap.addMarker(markerOption);
                    aMap.moveCamera(cameraUpdate);
                    showTitle();
                } else {//附近地址列表点击
                    // Unchecks the old row and checks the clicked one; for example, clicking row 3
                    // while row 0 is checked clears 0, sets 3 and stores 3 in mChoosePos.
                    arrayList.get(mChoosePos).setSelect(false);
                    arrayList.get(i).setSelect(true);
                    mSelectPoItem = arrayList.get(i);
                    adapter.notifyDataSetChanged();
                    mChoosePos = i;
                }
            }
        });
    }

    /**
     * 定义AMap初始化方法
     */
    void initAMap(boolean hasSelectLocation) {
        // The map object is created once and reused on later calls.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // After the map loads, location display is turned on again and the view animates to zoom
        // 18, the same as the max zoom set below.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {//地图加载回调
            @Override
            public void onMapLoaded() {
                aMap.setMyLocationEnabled(true);
                aMap.animateCamera(CameraUpdateFactory.zoomTo(18));//动画效果
                Log.d(TAG, "--------------------------:");
            }
        });

        // 自定义系统定位小蓝点
        myLocationStyle = new MyLocationStyle();
        // 设置定位蓝点的Style
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);//设置定位模式,
        myLocationStyle.radiusFillColor(Color.parseColor("#332B6FD5"));//设置自定义定位蓝点精度圆形区域填充颜色。
        myLocationStyle.strokeColor(Color.parseColor("#2B6FD5"));//设置自定义定位蓝点精度圆形区域边框颜色。
        aMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style

        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(true);            // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setMaxZoomLevel(18f);

        // Only pick mode registers the location and camera listeners, so read-only mode never
        // searches and shows just one fixed marker.
        if (!hasSelectLocation) {
            //可以用来时刻监听定位
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    Log.d(TAG, "===========================:");
                    // Every location update recentres the camera at zoom 17, which in turn fires
                    // onCameraChangeFinish and its nearby search.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17);
                    aMap.moveCamera(cameraUpdate);
                    // Runs only until searchPoi has run once and set isPoiSearched.
                    if (!isPoiSearched) {
                        Log.e(TAG, location.toString());
                        Log.e(TAG, location.getProvider());
                        Log.e(TAG, location.getLatitude() + ":" + location.getLongitude());
                        mCurrentLat = location.getLatitude();
                        mCurrentLng = location.getLongitude();
                        //定位成功回调信息，设置相关消息
                        String[] s = location.toString().split("#");
                        LatLonPoint point = new LatLonPoint(mCurrentLat, mCurrentLng);
                        for (String temp : s) {
                            String[] strings = temp.split("=");
                            if (strings.length >= 2)
                                currentInfo.put(strings[0], strings[1]);
                        }
                        // First nearby search: empty keyword, all listed types, 1500 m around the
                        // fix.
                        searchPoi("", 0, currentInfo.get("cityCode"), true, point);

                    }
                }
            });


            //地图移动监听
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // Runs after every pan or zoom: the single marker is redrawn at the new centre
                    // and the nearby list is rebuilt around it.
                    aMap.getUiSettings().setGestureScaleByMapCenter(true);
                    //初始化
                    MarkerOptions markerOption = new MarkerOptions();
                    //设置Marker图标，默认是蓝色水滴图标
                    markerOption.icon(BitmapDescriptorFactory.defaultMarker());
                    //设置Marker坐标位置
                    LatLng latlng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                    markerOption.position(latlng);
                    //清理屏幕上所有的覆盖物
                    aMap.clear(true);
                    aMap.addMarker(markerOption);

                    // Stored so the cancel button can search around the last centre.
                    mCurrentCameraPosition = cameraPosition;
                    latSearchList(cameraPosition.target.latitude, cameraPosition.target.longitude);
                }
            });
        } else {
            //初始化
            MarkerOptions markerOption = new MarkerOptions();
            //设置Marker图标，默认是蓝色水滴图标
            markerOption.icon(BitmapDescriptorFactory.defaultMarker());
            //设置Marker坐标位置
            LatLng latlng = new LatLng(mSelectLatitude, mSelectLongitude);
            // Read-only mode: one marker at the given coordinates, centred at zoom 17.
            markerOption.position(latlng);
            //更换地图中心点
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlng, 17);
            aMap.moveCamera(cameraUpdate);
            aMap.addMarker(markerOption);
        }

    }

    private void latSearchList(double latitude, double longitude) {
// 获取Geocoder，通过经纬度获取具体信息
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);

        // Reverse-geocodes the point within a 200 m radius, only to get its city code for the
        // nearby search.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200f, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);//设置异步逆地理编码请求
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // Same success code as in onPoiSearched; on success a nearby search runs around
                // the same point in the returned city.
                if (rCode == 1000) {
                    searchPoi("", 0, regeocodeResult.getRegeocodeAddress().getCityCode(), true, new LatLonPoint(latitude, longitude));
                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                        String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While searching, back leaves search mode and is consumed; otherwise it acts as usual and
        // finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onSearch) {
                showTitle();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Every call replaces the query and poiSearch fields and reports to this activity's
     * onPoiSearched.
     */
    void searchPoi(String keyword, int pageNum, String city, boolean local, LatLonPoint point) {
        Log.e(TAG, keyword);
        isPoiSearched = true;
        // Types are joined with '|'; the keyword may be empty, which gives a search by type alone.
        query = new PoiSearch.Query(keyword, "住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|汽车服务|汽车销售", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示城市区号或者城市名
        // Only the requested page, up to 100 items, is fetched; pageNum is always 0 here.
        query.setPageSize(100);// 设置每页最多返回多少条poiItem
        query.setPageNum(pageNum);//设置查询页码
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Local searches are limited to a 1500 m circle around point, so point must not be null
        // when local is true.
        if (local) {
            poiSearch.setBound(new PoiSearch.SearchBound(point, 1500));
        }

        poiSearch.searchPOIAsyn();//异步搜索
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A failed search, or one with no result, leaves the current list as it is.
        if (i != 1000 || poiResult == null || poiResult.getPois() == null) {
            return;
        }
        // Every successful result set resets the checked row to index 0.
        ArrayList<PoiItem> result = poiResult.getPois();
        mChoosePos = 0;
        Log.d(TAG, "----------result.size():" + result.size());
        List<MapPoiItem> resultList = getMapPoiItems(result);
        // With results, a pinned item goes in front, checked; for example, a pinned place plus 20
        // results gives 21 rows with the pinned one first. Without a pinned item, the first result
        // is checked.
        if (resultList.size() > 0) {
            arrayList.clear();
            selectIndex = -1;
            if (mPoiItemList.size() > 0) {
                mPoiItemList.get(0).setSelect(true);
                resultList.add(0, mPoiItemList.get(0));
            } else {
                resultList.get(0).setSelect(true);
            }
            arrayList.addAll(resultList);
            myHandler.sendEmptyMessage(1);
        } else {
            // An empty result empties the list rather than keeping the old rows.
            arrayList.clear();
            myHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Rows come from arrayList and show a check mark on the selected item outside search mode.
     */
    class MyAdpter extends BaseAdapter {
        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return arrayList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Inflates a new row on each call, without reusing the recycled view.
            view = LayoutInflater.from(MapActivity.this).inflate(R.layout.item_map_address, null);
            TextView name = (TextView) view.findViewById(R.id.name);
            TextView sub = (TextView) view.findViewById(R.id.sub);
            ImageView yes = (ImageView) view.findViewById(R.id.yes);
            name.setText(arrayList.get(i).getTitle());
            sub.setText(arrayList.get(i).getSnippet());
            // Keyword results never show a check mark.
            if (onSearch) {
                yes.setVisibility(View.INVISIBLE);
            } else {
                if (arrayList.get(i).isSelect()) {
                    yes.setVisibility(View.VISIBLE);
                    // Drawing the checked row also makes it the item the send button returns.
                    mSelectView = view;
                    mSelectPoItem = arrayList.get(i);
                } else {
                    yes.setVisibility(View.INVISIBLE);
                }
            }


            return view;
        }
    }

    /**
     * Created in onCreate on the main thread, so list updates posted from the search callbacks run
     * there.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Message 1 redraws the list and scrolls to the top when it has rows.
                    adapter.notifyDataSetChanged();
                    if (arrayList.size() > 0)
                        listView.setSelection(0);
                    // Clearing here means a pinned search item is put at the head of only the next
                    // result set.
                    mPoiItemList.clear();
                    break;
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Returns from search mode: shows the map, top bar and search prompt, resets the status bar
     * colour, clears onSearch and hides the keyboard.
     */
    void showTitle() {
        mSearchRl.setVisibility(View.VISIBLE);
        mSearchLl.setVisibility(View.GONE);
        map_fl.setVisibility(View.VISIBLE);
        mTopBarRl.setVisibility(View.VISIBLE);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        onSearch = false;
        closeKeyboard(MapActivity.this);
    }

    public void closeKeyboard(Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard from the window of the view that has focus.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 生成地图快照
     * 调用OnMapScreenShotListener回调接口，将地图快照保存到外部存储的/yct目录下，并提示截屏结果。
     */
    public void getMapShot() {
        // The two-argument callback gets the bitmap and a status value; the one-argument version
        // does nothing.
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {

            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {
/**
 * 保存图片
 */
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");

                // A null bitmap ends the callback with no file and no toast.
                if (null == bitmap) {
                    return;
                }
                try {
                    // The file name carries a timestamp to the second, so two shots in the same
                    // second use the same name.
                    FileOutputStream fos = new FileOutputStream(
                            Environment.getExternalStorageDirectory() + "/yct/test_" + format.format(new Date())
                                    + ".png");
                    // PNG is lossless, so the quality value 50 has no effect; b is false if
                    // encoding failed.
                    boolean b = bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    StringBuffer buffer = new StringBuffer();
                    if (b)
                        buffer.append("截屏成功 ");
                    else {
                        buffer.append("截屏失败 ");
                    }
                    // A nonzero status is reported as a fully rendered map, and zero as one still
                    // showing grid tiles.
                    if (status != 0)
                        buffer.append("地图渲染完成，截屏无网格");
                    else {
                        buffer.append("地图未渲染完成，截屏有网格");
                    }
                    ToastUtil.toShortToast(getApplicationContext(), buffer.toString());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Converts search results to list items, in the same order; each starts unchecked, and the
     * caller checks one.
     */
    public List<MapPoiItem> getMapPoiItems(List<PoiItem> list) {
        List<MapPoiItem> mapPoiItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MapPoiItem item = new MapPoiItem();
            item.setLatitude(list.get(i).getLatLonPoint().getLatitude());
            item.setLongitude(list.get(i).getLatLonPoint().getLongitude());
            item.setTitle(list.get(i).getTitle());
            // Detail text joins province, city, district and the item's own snippet without
            // separators.
            item.setSnippet(list.get(i).getProvinceName() + list.get(i).getCityName() + list.get(i).getAdName() + list.get(i).getSnippet());
            Log.d("TEST", "==============getProvinceName:" + list.get(i).getProvinceName() + "==" + "getCityName:" + list.get(i).getCityName()
                    + "==" + "getAdName:" + list.get(i).getAdName() + "==" + "getSnippet:" + list.get(i).getSnippet());
            item.setSelect(false);
            mapPoiItems.add(item);
        }
        return mapPoiItems;
    }

}
