/*
 * Runs a teacher attendance check-in screen. It reads the sign-in rules and the work site from
 * intent JSON, draws the allowed circle around the site on an AMap map, locates the device, and
 * measures the straight-line distance to the site. That measurement sets mOutOfRange and enables
 * the sign-in button. A tap builds a CreateSignIn either directly or through a photo dialog and a
 * camera activity, and posts it with RequestUtils. On success the screen gives feedback matching
 * the ringer mode and then finishes. mOutOfRange and mCurrentAddress are shared between the
 * location callbacks and the click and submit paths.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.CreateSignIn;
import com.calnovo.work.bean.TeacherSignIn;
import com.calnovo.work.bean.WorkLocation;
import com.calnovo.work.dialog.OutSideLocationSignInDialog;
import com.calnovo.work.dialog.ShowSignInSuccessDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 教师考勤-->地图显示考勤范围。
 */
public class MapSignInRangeActivity extends BaseActivity implements AMap.InfoWindowAdapter {
    /**
     * Intent extra keys read in initView. The caller passes TeacherSignIn JSON, a group id, a
     * weekend flag and WorkLocation JSON under these names.
     */
    public static final String JSON_STR_SIGN_IN_MSG = "JSON_STR_SIGN_IN_MSG";
    public static final String GROUP_ID = "GROUP_ID";
    public static final String IS_WEEKEND = "IS_WEEKEND";
    public static final String JSON_STR_LOCATION = "JSON_STR_LOCATION";
    private AMap aMap;

    private UiSettings mUiSettings;//定义一个UiSettings对象
    //显示地图需要的变量
    private MyLocationStyle myLocationStyle;
    /**
     * Site point parsed from WorkLocation strings. It is drawn as the centre marker and circle,
     * and mWorkLocation is passed again to measureDistance.
     */
    private LatLng mCenterLatLng;
    private WorkLocation mWorkLocation;
    /**
     * Used as the circle radius in metres. measureDistance compares against
     * workLocation.getAvailableIn(), which is the same value.
     */
    private int mDistance;//可考勤范围
    /**
     * Inflated once and reused for every marker's info window.
     */
    View infoWindow = null;
    /**
     * Address from the last successful location result, null until then. It is passed to the
     * camera screen and sent with weekday field-work sign-ins.
     */
    String mCurrentAddress;
    /**
     * Created lazily by the first locationAgain call and restarted on later calls instead of being
     * rebuilt.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    @BindView(R.id.sign_in_btn_ll)
    LinearLayout mLLSignInBtn;
    @BindView(R.id.sign_in_status)
    TextView mTvSignInStatus;
    @BindView(R.id.now_time)
    TextView mTvNowTime;
    @BindView(R.id.address_status)
    TextView mTvAddressStatus;//地址状态
    @BindView(R.id.address_title)
    TextView mTvAddressTitle;//地址状态：
    @BindView(R.id.address_name)
    TextView mTvAddressName;//地址：
    @BindView(R.id.map)
    MapView mMapView;
    /**
     * Shared by the locating and submitting steps; each step replaces it with a new dialog.
     */
    LoadingDialog mLoadingDialog;
    /**
     * Refreshes the clock text and is cancelled in onDestroy.
     */
    private TimerTask mTimerTask;
    private TeacherSignIn mTeacherSignIn;
    private Marker marker;
    private MarkerOptions markerOption;
    /**
     * Stays -1 when the extra is missing, and the sign-in tap then stops with a data error toast.
     */
    private int mGroupId;
    boolean isWeekEnd;
    ShowSignInSuccessDialog mShowSignInSuccessDialog;
    DistanceSearch distanceSearch;
    private OutSideLocationSignInDialog mOutsideDialog;
    /**
     * Starts false, but the button is not clickable until a distance result has set this flag.
     */
    private boolean mOutOfRange;//最近一次测距结果是否在考勤范围外
    /**
     * Ties the camera activity's result back to onActivityResult.
     */
    private int REQUESTCODE = 111;
    /**
     * Read once when the activity object is built and sent with every submission.
     */
    String mAndroidID = Settings.Secure.getString(DemoApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    /**
     * The user's position marker. It is removed before a new one is added, so only one is on the
     * map.
     */
    private Marker mMakerMe;
    private MarkerOptions mMakerOptionsMe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_map_sign_in_range, R.color.top_bar_bg);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        // Must run before initAMap, because initAMap draws the circle from mCenterLatLng and
        // mDistance set here.
        initView();
        //初始化地图
        initAMap();

    }

    private void initView() {

        // The button stays dimmed and inert until measureDistance gets a successful result.
        mLLSignInBtn.setAlpha(0.5f);
        mLLSignInBtn.setClickable(false);
        mTvNowTime.setText(DateTimeUtil.getCurrentTime());
        startSecondTimer();
        Intent mIntent = getIntent();
        isWeekEnd = mIntent.getBooleanExtra(IS_WEEKEND, false);
        // mTeacherSignIn drives which branch the sign-in button takes and supplies axis, state and
        // site fields to the request.
        mTeacherSignIn = JSON.parseObject(mIntent.getStringExtra(JSON_STR_SIGN_IN_MSG), TeacherSignIn.class);
        mWorkLocation = JSON.parseObject(mIntent.getStringExtra(JSON_STR_LOCATION), WorkLocation.class);
        mGroupId = mIntent.getIntExtra(GROUP_ID, -1);
        //设置可考勤中心点
        mCenterLatLng = new LatLng(Double.parseDouble(mWorkLocation.getSiteLat()), Double.parseDouble(mWorkLocation.getSiteLng()));
        mDistance = mWorkLocation.getAvailableIn();
    }

    @OnClick({R.id.back, R.id.location_again, R.id.help, R.id.sign_in_btn_ll})
    public void onClick(View view) {
        // Clicks are routed by view id; only the sign-in button has extra checks.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.location_again://重新定位
                this.locationAgain();
                break;
            case R.id.help://求助
                Intent intent1 = new Intent(MapSignInRangeActivity.this, SignInHelpActivity.class);
                startActivity(intent1);
                break;
            case R.id.sign_in_btn_ll:
                if (mGroupId == -1) {
                    ToastDataException(this);
                    return;
                }
                // Type 0 (field work), and type 2 outside the range, need a photo, so the camera
                // permission is checked before the dialog opens. Type 3 is ignored on this screen.
                if (mTeacherSignIn.getSignInType() == 0 || (mTeacherSignIn.getSignInType() == 2 && mOutOfRange)) {//外勤
                    openCamera(mTeacherSignIn);//打开摄像头
                } else if (mTeacherSignIn.getSignInType() == 3) {
                    //此类型在本页面不处理
                } else {
                    // For axis type 2, today's date is joined with the normal time. For example,
                    // with normal time 17:30 a tap at 17:10 is earlier and opens the early-leave
                    // prompt, while a tap at 17:30 or later submits directly.
                    if (mTeacherSignIn.getAxisType() == 2) {
                        //未到打卡时间，提示早退
                        Long aLong = DateTimeUtil.getTimeLong(DateTimeUtil.getCurrentDate() + " " + mTeacherSignIn.getNormalTime() + ":00");
                        if (System.currentTimeMillis() < aLong) {//早退
                            showSignInDialog();
                            return;
                        } else {//发送打卡请求
                            getDataCreateSignIn(mTeacherSignIn);
                        }
                    } else {
                        // Other axis types submit without any time check.
                        getDataCreateSignIn(mTeacherSignIn);
                    }
                }
                break;
        }
    }

    //打开摄像头  android 版本在 6 以上都要动态申请权限
    public void openCamera(TeacherSignIn signIn) {
        //判断权限
        if (checkPermission(this, Manifest.permission.CAMERA)) {
            showOutsideSignInDialog(signIn);
        } else {
            requestPermission(Manifest.permission.CAMERA, 18);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a denial of request 18 is handled, by offering the app's settings page; a grant
        // falls through with no action.
        if ((requestCode == 18) && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this).setTitle("无法拍照或录制").setMessage("原因：您未开启相机权限，请前往设置权限页面设置允许相机权限。").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //跳转到 设置页面
                    try {
                        // The package URI opens this app's details page in system settings; a
                        // failure is only printed.
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(settingsIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).show();
        }
    }

    //相机，拍照
    private void showOutsideSignInDialog(TeacherSignIn signIn) {
        // A new dialog is built on each call. It is kept in the field so onActivityResult can put
        // the taken photo into it.
        mOutsideDialog = new OutSideLocationSignInDialog(this, getWindowManager());
        mOutsideDialog.setOnCreatePicListener(new OutSideLocationSignInDialog.OnCreatePicListener() {
            @Override
            public void onCreatePic() {
                // Passes the current address to WaterCameraActivity; the photo path comes back
                // through onActivityResult under REQUESTCODE.
                Intent intent = new Intent(MapSignInRangeActivity.this, WaterCameraActivity.class);
                intent.putExtra("SIGN_IN_ADDRESS", mCurrentAddress);
                startActivityForResult(intent, REQUESTCODE);
            }
        });
        mOutsideDialog.setOnPermitClickListener(new OutSideLocationSignInDialog.OnPermitClickListener() {
            @Override
            public void onPermitClick(String path, String memo) {//点击提交
                // The photo path and memo are written onto the passed object, which from onClick
                // is mTeacherSignIn, before it is submitted.
                signIn.setFilePath(path);
                signIn.setAttendDesc(memo);
                Log.d("TTTTTTTTTT", "-----------------------" + path + "==" + memo);
                getDataCreateSignIn(signIn);//发送外勤打卡请求
                mOutsideDialog.dismiss();
            }

            @Override
            public void onPathError() {//图片路径错误
                // Called when the dialog has no photo path; no request is sent.
                ToastUtil.toShortToast(MapSignInRangeActivity.this, "请添加外勤打卡图片。");
            }
        });
        mOutsideDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK with the camera request code. It reads the "path" extra, stores
        // it in the open dialog, and previews it with Glide, showing a placeholder if the load
        // fails.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUESTCODE) {
                String filePath3 = data.getStringExtra("path");
                try {
                    mOutsideDialog.setPicPath(filePath3);
                    Glide.with(this).load(filePath3)
                            .apply(new RequestOptions().error(R.drawable.img_placeholder))
                            .into(mOutsideDialog.img_pic);
                } catch (Exception e) {
                    // Any exception while filling the dialog is shown to the user as a toast.
                    ToastUtil.toShortToast(MapSignInRangeActivity.this, "错误：" + e.getMessage());
                }
            }
        }
    }

    /**
     * Confirms an early-leave sign-in. Only the confirm button submits, and it always uses
     * mTeacherSignIn.
     */
    public void showSignInDialog() {
        final HintDailog dialog = new HintDailog(this);
        dialog.setContent("现在打卡为早退，还继续打卡吗?");
        dialog.setNeedOutAnim(false);
        dialog.show();
        dialog.setOnNoBtnClickListener("不了", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnYesBtnClickListener("继续打卡", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDataCreateSignIn(mTeacherSignIn);
                dialog.dismiss();
            }
        });
    }

    //根据打卡类型 上传打卡信息  公共方法
    public void getDataCreateSignIn(TeacherSignIn signIn) {
        // Weekday branch. The request carries axis id, attend state and site id, and its
        // coordinates are the site's from TeacherSignIn, not the device position.
        if (!isWeekEnd) {//工作日打卡
            CreateSignIn createSignIn = new CreateSignIn();
            createSignIn.setAxisId(mTeacherSignIn.getAxisId());
            createSignIn.setAttendDate(DateTimeUtil.getCurrentDate());//考勤日期
            createSignIn.setAttendTime(DateTimeUtil.getCurrentTime());//考勤时间
            createSignIn.setAttendType(1);//考勤类型
            createSignIn.setAttendState(mTeacherSignIn.getAttendState());//正常迟到早退
            createSignIn.setSiteId(mTeacherSignIn.getSiteId());//签到地址id
            createSignIn.setAttendLng(Double.parseDouble(signIn.getSiteLng()));//考勤经度
            createSignIn.setAttendLat(Double.parseDouble(signIn.getSiteLat()));//考勤纬度
            createSignIn.setExteriorAttend(0);//是否是外勤位置打卡 普通打卡默认 0，否
            // Chooses the case. Type 2 inside the range is a fixed-site sign-in. Type 0, or type 2
            // with mOutOfRange true, is field work with address, photo and memo. Any other type
            // builds the request but sends nothing.
            if (signIn.getSignInType() == 2 && !mOutOfRange) {//固定位置
                createSignIn.setSiteId(signIn.getSiteId());
                createSignIn(mGroupId, createSignIn);//打卡、
            } else if (signIn.getSignInType() == 0 || signIn.getSignInType() == 2) {//外勤
                createSignIn.setAddress(mCurrentAddress);
                createSignIn.setFilePath(signIn.getFilePath());//外勤图片路径
                createSignIn.setAttendDesc(signIn.getAttendDesc());
                createSignIn.setExteriorAttend(1);//是否是外勤位置打卡 外勤打卡 1，是
                createSignIn.setAddress(mCurrentAddress);
                createSignIn(mGroupId, createSignIn);//打卡、
            }
        } else {//休息日打卡
            // Weekend branch. There is no axis id, the state is fixed at 1, and the site id is set
            // only for a fixed-site sign-in.
            CreateSignIn createSignIn = new CreateSignIn();
            createSignIn.setAttendDate(DateTimeUtil.getCurrentDate());//考勤日期
            createSignIn.setAttendTime(DateTimeUtil.getCurrentTime());//考勤时间
            createSignIn.setAttendType(1);//考勤类型
            createSignIn.setAttendState(1);//正常迟到早退
            createSignIn.setExteriorAttend(0);//是否是外勤位置打卡 普通打卡默认 0，否

            if (signIn.getSignInType() == 2 && !mOutOfRange) {//固定位置
                createSignIn.setSiteId(signIn.getSiteId());//签到地址id
                createSignIn.setAttendLng(Double.parseDouble(signIn.getSiteLng()));//考勤经度
                createSignIn.setAttendLat(Double.parseDouble(signIn.getSiteLat()));//考勤纬度
                createSignIn(mGroupId, createSignIn);//打卡、
            } else if (signIn.getSignInType() == 0 || signIn.getSignInType() == 2) {//外勤
                createSignIn.setAttendLng(Double.parseDouble(signIn.getSiteLng()));//考勤经度
                createSignIn.setAttendLat(Double.parseDouble(signIn.getSiteLat()));//考勤纬度
                // Weekend field work takes its address from MainActivity's static field, not from
                // this screen's location result.
                createSignIn.setAddress(MainActivity.mCurrentAddress);
                createSignIn.setFilePath(signIn.getFilePath());//外勤图片路径
                createSignIn.setAttendDesc(signIn.getAttendDesc());//传外勤备注
                createSignIn.setExteriorAttend(1);//是否是外勤位置打卡 外勤打卡 1，是
                createSignIn(mGroupId, createSignIn);//打卡、
            }
        }
    }

    /**
     * Gets the map once, configures it, draws the site and circle, and then starts locating.
     */
    void initAMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Zooms to 18 once the map has loaded, which is also the maximum level set below.
                aMap.animateCamera(CameraUpdateFactory.zoomTo(18));
            }
        });
        // Info windows are built by getInfoWindow and render in this class.
        aMap.setInfoWindowAdapter(this);
        mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        mUiSettings.setZoomControlsEnabled(false);
        //隐藏了定位图标，设置不显示定位蓝点
        myLocationStyle = new MyLocationStyle();
        // The built-in position dot is hidden, so the user's place is shown only by mMakerMe.
        myLocationStyle.showMyLocation(false);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMaxZoomLevel(18f);//设置最大缩放级别为18

        addCenterMarkersToMap(mCenterLatLng);

        locationAgain();

    }

    /**
     * 重新定位
     */
    public void locationAgain() {
        // Dismisses any earlier dialog before showing a new one, so repeated taps do not stack
        // dialogs.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(this, "定位中...");
        mLoadingDialog.show();
        // The first call creates the client with its listener and options; later calls go to the
        // else branch and restart it.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            // 设置定位回调监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // The dialog closes on every callback, whether or not the location succeeded.
                    mLoadingDialog.dismiss();
                    if (aMapLocation != null) {
                        Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode());
                        if (aMapLocation.getErrorCode() == 0) {
                            // Stops after the first good result. Although the client is in
                            // continuous mode, each locationAgain call yields one position.
                            mLocationClient.stopLocation();//停止定位
                            //移动地图到当前位置
                            final CameraUpdate update = CameraUpdateFactory
                                    .newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 18f);
                            aMap.moveCamera(update);
                            mTvAddressName.setText(aMapLocation.getAddress());
                            mCurrentAddress = aMapLocation.getAddress();
                            // The distance result, not this callback, enables the button and sets
                            // the range status.
                            measureDistance(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), mWorkLocation);
                        } else {
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                        }
                    }
                }
            });
//初始化定位参数
            mLocationOption = new AMapLocationClientOption();
//设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置是否返回地址信息（默认返回地址信息）
            mLocationOption.setNeedAddress(true);
//设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(false);
//设置是否强制刷新WIFI，默认为强制刷新
            mLocationOption.setWifiScan(true);
//设置是否允许模拟位置,默认为false，不允许模拟位置
            mLocationOption.setMockEnable(false);
            mLocationOption.setOnceLocationLatest(true);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(60000);
            //启动定位
            mLocationClient.startLocation();

        } else {
            // A running client is stopped and started again to force a new position request.
            if (mLocationClient.isStarted()) {
                mLocationClient.stopLocation();
            }
            //启动定位
            mLocationClient.startLocation();
        }
    }


    //定位成功后更新ui
    private void addMarkersToMap(LatLng latlng, String name) {
        // Removes the previous position marker before adding the new one.
        if (mMakerMe != null) {
            mMakerMe.remove();
        }
        mMakerOptionsMe = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_me))
                .position(latlng).title(name).draggable(true);
        mMakerMe = aMap.addMarker(mMakerOptionsMe);
        // Showing the info window makes AMap call getInfoWindow, which renders the marker title.
        mMakerMe.showInfoWindow();//显示标记窗口
    }

    //中间可考勤位置
    private void addCenterMarkersToMap(LatLng latlng) {
        // The centre marker has no title, so render hides its info window view.
        markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_attendance))
                .position(latlng).draggable(false);
        aMap.addMarker(markerOption);
        // The circle radius is mDistance in metres; for example, availableIn 200 draws a 200 m
        // circle.
        aMap.addCircle(new CircleOptions()//画圈
                .center(latlng)
                .radius(mDistance)
                .strokeColor(Color.argb(255, 53, 149, 252))
                .fillColor(Color.argb(50, 70, 141, 228))
                .strokeWidth(5));
        // Applies to every marker on the map.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override//当点击自定义标记的时候执行该方法
            public boolean onMarkerClick(Marker marker) {
                // Returning true consumes marker taps, so the map's default tap handling does not
                // run.
                return true;//返回true表示点击事件已被完全处理
            }
        });
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive each lifecycle call from the activity to manage its own state.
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
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Stops the clock updates so the timer no longer posts to a destroyed activity.
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        // Stops any location requests still running.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The view is inflated on first use and reused; render updates it for each marker.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(this).inflate(R.layout.custom_info_window, null);
        }

        // render may hide the view when the marker has no title.
        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns null; since getInfoWindow always returns a view, that view is what AMap shows.
        return null;
    }

    /**
     * 自定义View并且绑定数据方法
     *
     * @param marker 点击的Marker对象
     * @param view   View对象
     */
    public void render(Marker marker, View view) {

        // A null title hides the window view and clears the text.
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        if (title != null) {
            titleUi.setText(title);
            view.setVisibility(View.VISIBLE);

        } else {

            titleUi.setText("");
            view.setVisibility(View.GONE);
        }
    }

    private void startSecondTimer() {
        // The task runs on the Timer's thread, so the text change is posted to the UI thread.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvNowTime.setText(DateTimeUtil.getCurrentTime());
                    }
                });
            }
        };
        Timer timer = new Timer();
        // Both the first run and the repeat interval are 500 ms, so the displayed seconds never
        // lag by more than about half a second.
        long delay = 500;
        long intevalPeriod = 500;
        timer.schedule(mTimerTask, delay, intevalPeriod);
    }

    public void measureDistance(LatLonPoint latLng, WorkLocation workLocation) {
        // A new DistanceSearch is created for every successful location result.
        distanceSearch = new DistanceSearch(this);
        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
                // Only result code 1000 is handled; any other code leaves the button and status
                // texts unchanged.
                if (errorCode == 1000) {//搜索成功
                    // The comparison is strict. With availableIn 200, a distance of 150 counts as
                    // in range, while exactly 200 counts as out of range and leads to field work.
                    if (distanceResult.getDistanceResults().get(0).getDistance() < workLocation.getAvailableIn()) {//正常
                        mOutOfRange = false;
                        mLLSignInBtn.setAlpha(1);
                        mLLSignInBtn.setClickable(true);
                        mTvSignInStatus.setText("可打卡");
                        mTvAddressStatus.setText("正常");
                        mTvAddressTitle.setText("我的位置(在考勤范围内)");
                        addMarkersToMap(new LatLng(latLng.getLatitude(), latLng.getLongitude()), "已进入考勤范围");
                    } else {//外勤
                        // Out of range still enables the button, and the tap then goes to the
                        // photo flow for types 0 and 2.
                        mOutOfRange = true;
                        mLLSignInBtn.setAlpha(1);
                        mLLSignInBtn.setClickable(true);
                        mTvSignInStatus.setText("外勤打卡");
                        mTvAddressStatus.setText("异常");
                        mTvAddressTitle.setText("我的位置(在考勤范围外)");
                        addMarkersToMap(new LatLng(latLng.getLatitude(), latLng.getLongitude()), "不在考勤范围内");
                    }
                }
            }
        });
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        List<LatLonPoint> list = new ArrayList<LatLonPoint>();
        // The site is the single origin and the device position is the destination, so get(0) in
        // the callback reads this pair's distance.
        list.add(new LatLonPoint(Double.parseDouble(workLocation.getSiteLat()), Double.parseDouble(workLocation.getSiteLng())));
        distanceQuery.setOrigins(list);//来源
        distanceQuery.setDestination(latLng);//目的地
        distanceQuery.setType(0);//测量距离的方法 0 直线距离，1 驾车导航距离
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);//发送距离测量请求
    }


    /**
     * 提交打卡信息
     */
    public void createSignIn(int groupId, CreateSignIn createSignIn) {
        // A new loading dialog is shown for each submission and is closed in onSuccess or
        // onFinished.
        mLoadingDialog = new LoadingDialog(this, "正在提交...");
        mLoadingDialog.show();
        // Sends the teacher id, group id, request body and the device's Android ID.
        RequestUtils.getInstance().createNewsSignIn(getTeacherId(), groupId, createSignIn, false, mAndroidID, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createNewsSignIn=======result:" + result.toString());
                try {
                    // Expects statusCode and statusHint in the response. The hint is always
                    // toasted, and only statusCode 1 triggers feedback and finishing. A missing
                    // key throws JSONException, which is only printed.
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if (statusCode == 1) {//成功
                        mLoadingDialog.dismiss();
                        //设置声音模式提醒
                        modeIndicater(getBaseContext());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createNewsSignIn-onError===========" + ex.toString());
                // Error handling is left to the base activity's handleException.
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "createNewsSignIn-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "createNewsSignIn-onFinished===========");
                // Closes the dialog on every outcome, including errors and non-1 status codes.
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 声音提醒模式
     *
     * @param context 上下文
     */
    private void modeIndicater(Context context) {
        // Feedback depends on the ringer mode. Silent and vibrate modes show the success dialog,
        // vibrate for 500 ms and finish after 1 second; normal mode plays a sound and finishes
        // after 2 seconds. Any other mode does nothing, and the screen stays open.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                //静音模式
                mShowSignInSuccessDialog = new ShowSignInSuccessDialog(this, getWindowManager());
                mShowSignInSuccessDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The screen finishes only if the dialog is still showing; if the user
                        // dismissed it earlier, the screen stays open.
                        if (mShowSignInSuccessDialog.isShowing()) {
                            mShowSignInSuccessDialog.dismiss();
                            finish();
                        }
                    }
                }, 1000);
                Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                vibrator.vibrate(500);
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                //震动模式
                mShowSignInSuccessDialog = new ShowSignInSuccessDialog(this, getWindowManager());
                mShowSignInSuccessDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mShowSignInSuccessDialog.isShowing()) {
                            mShowSignInSuccessDialog.dismiss();
                            finish();
                        }
                    }
                }, 1000);
                Vibrator vibrator1 = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                vibrator1.vibrate(500);
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                //普通模式
                this.playFromRawFile(context);
                mShowSignInSuccessDialog = new ShowSignInSuccessDialog(this, getWindowManager());
                mShowSignInSuccessDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mShowSignInSuccessDialog.isShowing()) {
                            mShowSignInSuccessDialog.dismiss();
                            finish();
                        }
                    }
                }, 2000);
                break;
            default:
                break;
        }
    }

    /**
     * 播放声音
     *
     * @param context 上下文
     */
    private void playFromRawFile(Context context) {

        try {
            // Plays the raw arrive resource. The descriptor is closed after setDataSource, and
            // prepare blocks until the player is ready.
            MediaPlayer mMediaPlayer = new MediaPlayer();
            AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.arrive);
            try {
                mMediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                if (!mMediaPlayer.isPlaying()) {
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                }
            } catch (IOException e) {
            }
        } catch (Exception e) {
            // An IOException from the player is ignored silently, and any other failure is
            // printed, so a missing sound never blocks the success dialog.
            e.printStackTrace();
        }
    }
}
