/*
 * Shows a teacher's attendance check-in screen for one day and submits check-ins to the server.
 * After the location permission check, initView hides the views and starts NetTimeThread, which
 * compares a web server's HTTP Date header with the device clock; only if they agree does it read
 * the connected Wi-Fi BSSID and call getSignInMsg to load the day's shifts, Wi-Fi list and site
 * list. Depending on shiftType, either handleSignInData builds a per-shift list or
 * handleWeekendSignInData drives a single button. Both first try a Wi-Fi match and otherwise run
 * an asynchronous AMap distance search, while a shared one-second Timer refreshes the shown time.
 * Taps go through getDataCreateSignIn to createSignIn, which reloads the screen on success;
 * position updates arrive as EventBus LocationEvents that also reload it.
 */
package com.calnovo.work.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.TeacherSignInAdapter;
import com.calnovo.work.bean.CreateSignIn;
import com.calnovo.work.bean.TeacherSignIn;
import com.calnovo.work.bean.WifiBean;
import com.calnovo.work.bean.WorkLocation;
import com.calnovo.work.bean.eventbus.LocationEvent;
import com.calnovo.work.dialog.OutSideLocationSignInDialog;
import com.calnovo.work.dialog.ShowSignInSuccessDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.teacher_work_attendance.MapSignInRangeActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.WaterCameraActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.utils.WifiSupport;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class TeacherSignInFragment extends BaseFragment {

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.top_bar_rl)
    LinearLayout mTopBarRl;

    @BindView(R.id.sign_in_detail)
    TextView sign_in_detail;
    @BindView(R.id.sign_in_name)
    TextView sign_in_name;
    @BindView(R.id.no_need_attend)
    TextView mNoNeedAttend;

    @BindView(R.id.sign_in_btn_ll)
    LinearLayout sign_in_btn_ll;
    @BindView(R.id.sign_in_btn)
    LinearLayout sign_in_btn;
    @BindView(R.id.date)
    TextView mTopDate;
    @BindView(R.id.time_error_ll)
    LinearLayout mTimeErrorLl;
    @BindView(R.id.time_error_detail)
    TextView mTimeErrorDetail;
    @BindView(R.id.sign_in_time_now)
    TextView sign_in_time_now;
    /**
     * 重新定位
     */
    @BindView(R.id.location_again)
    TextView location_again;
    /**
     * Adapter and backing list of the loaded day's shift records; the list is cleared and refilled
     * on each load, and the adapter is rebuilt around it, so the Timer and distance callbacks must
     * index it through mCurrentSchedulePos.
     */
    TeacherSignInAdapter mSignInAdapter;
    List<TeacherSignIn> mSignInBeanList;
    /**
     * Day being shown, as "yyyy-MM-dd"; it prefixes every shift time to build full timestamps, is
     * set by the date picker, defaults to today in NetTimeThread, and is reset to today after a
     * successful submission.
     */
    private String mCurrentDate;

    /**
     * Shifts that are already signed or whose start window has passed; when it equals the list
     * size, handleSignInData stops MainActivity's location updates.
     */
    private int mNoSignInCount;

    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    //wifi list
    List<WifiBean> mWifiList;
    //地图上的位置的list
    List<WorkLocation> mWorkLocationList;

    /**
     * Modes for the weekend single button, held in mWeekendSignInType; per-shift records use a
     * different signInType code set instead: 0 outside, 1 Wi-Fi, 2 site, 3 not allowed.
     */
    public static final int WIFI_SIGN_IN = 0;
    public static final int LOCATION_SIGN_IN = 1;
    public static final int OUTSIDE_SIGN_IN = 2;
    /**
     * Result of the last range check: -1 none, 0 Wi-Fi matched, 1 site matched; the refresh button
     * skips restarting location when it is 0.
     */
    int mSignInStatus = -1;
    //当前连接的网络的wifi
    String mCurrentConnectWifiMac;

    //当前的位置信息
    double mCurrentLatitude = 0, mCurrentLongitude = 0;
    /**
     * Index in mSignInBeanList of the shift that can be signed now, or -1; the Timer tick and
     * measureDistance's callback write into this record, so it must be valid whenever either runs.
     */
    private int mCurrentSchedulePos;

    /**
     * Values of TeacherSignIn.getAxisType: 1 is a start-of-work record, 2 an end-of-work record.
     */
    public static final int STATR_WORK = 1;//上班类型
    public static final int ENDING_WOEK = 2;//下班类型

    /**
     * One shared loading dialog; each new request replaces it, and getSignInMsg dismisses the old
     * one first so two never stay on screen.
     */
    LoadingDialog mLoadingDialog;
    /**
     * Set on the UI thread by NetTimeThread: true when the device clock is within one minute of
     * the server time.
     */
    public static boolean isTimeTrue;
    /**
     * Replaced on every measurement; its listener captures the list and point passed to that call.
     */
    DistanceSearch distanceSearch;
    //出勤状态，正常，迟到，早退等状态
    public static final int ATTEND_STATE_NORMAL = 1, ATTEND_STATE_LATE = 2, ATTEND_STATE_SEVERE_LATE = 3, ATTEND_STATE_LEAVE_EARLIER = 4, ATTEND_STATE_NO_SIGN_IN = 5;
    public static final String OUTSIDE_LOCATION_RANGE = "未进入考勤范围";

    /**
     * One TimerTask/Timer pair is shared by the per-shift and weekend modes; each start method
     * cancels the previous task and Timer before scheduling, so only one ticker runs.
     */
    TimerTask mTimerTask;
    private Timer mTimer;
    /**
     * Attendance group id from the last loaded response; it is sent with every submission and to
     * the map screen.
     */
    private int mGroupId;

    /**
     * JSON text of the first entry of siteList, passed to MapSignInRangeActivity; it stays null
     * until a response with at least one site arrives.
     */
    private String mJsonLocationStr;
    /**
     * Kept as a field so onActivityResult can hand the photo taken by the camera activity back to
     * the open dialog.
     */
    private OutSideLocationSignInDialog mOutsideDialog;
    ShowSignInSuccessDialog mShowSignInSuccessDialog;

    /**
     * Request code for the watermark camera activity, matched in onActivityResult.
     */
    public static final int RESULTCODE = 111;

    //严重迟到时长
    int mSevereLateness = -1;
    /**
     * Holds the picked day so the date picker reopens on it; it is only changed by the picker.
     */
    Calendar calendar = Calendar.getInstance();

    //是否支持外勤打卡，1是，0否
    private int mCanOutsideSignIn = 1;
    String mCurrentAddress;

    /**
     * Weekend single-button state: the chosen mode, photo path and description from the outside
     * dialog, the position as strings written by a successful distance search, and the matched
     * site or Wi-Fi id; getDataCreateSignIn reads these when called with isWeekend true.
     */
    private int mWeekendSignInType;
    private String mWeekendFilePath;
    private String mWeekendAttendDesc;
    String mWeekendLng;
    String mWeekendLat;
    private int mWeekendSiteId;

    private int mWeekendWiFiId;

    /**
     * Inflates and binds the views, then registers for LocationEvent before loading so a position
     * that arrives during the load is not lost; the registration is undone in onDestroy. The first
     * check passes false, so loading starts directly instead of first requesting a new position.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_sign_in, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        checkPermission(false);
        return view;
    }

    /**
     * 横竖屏切换时
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 检查定位权限，有权限时开始定位或刷新界面
     */
    private void checkPermission(boolean isNeedStartLocation) {
        // With the permission granted, true asks MainActivity for a new position, whose
        // LocationEvent later calls initView, while false reloads at once. Without it, every
        // content view is hidden and a dialog offers the app's system settings page.
        if (checkPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (isNeedStartLocation) {
                ((MainActivity) getActivity()).startLocation();
            } else {
                initView();
            }
        } else {
            mListView.setVisibility(View.GONE);
            mTimeErrorLl.setVisibility(View.GONE);
            mTopBarRl.setVisibility(View.GONE);
            mNoNeedAttend.setVisibility(View.GONE);
            new AlertDialog.Builder(getActivity())
                    .setTitle("无法获取定位")
                    .setMessage("原因：您未开启定位权限，请前往设置权限页面设置允许定位权限。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                // Opens this app's details page in system settings; any failure to
                                // start it is only printed.
                                Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on return only after a positive coordinate pair is known, from a LocationEvent
        // or the MainActivity fallback; both start at 0, so a resume before any position skips the
        // reload.
        if (mCurrentLatitude > 0 && mCurrentLongitude > 0) {
            initView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the per-second refresh while hidden; the next initView or load schedules a new
        // task.
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }

    }

    private void initView() {
        // Everything stays hidden until NetTimeThread's clock check passes and getSignInMsg shows
        // the parts that apply.
        mListView.setVisibility(View.GONE);
        mTimeErrorLl.setVisibility(View.GONE);
        sign_in_btn_ll.setVisibility(View.GONE);
        mNoNeedAttend.setVisibility(View.GONE);

        // Clearing the position and list first keeps the Timer and the distance callback from
        // writing into records of the previous load.
        mCurrentSchedulePos = -1;
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mSignInBeanList != null) {
            mSignInBeanList.clear();
        }

        // The clock check opens a network connection, which Android does not allow on the main
        // thread, so it runs on its own thread and posts its results back.
        Thread thread = new Thread(new NetTimeThread());
        thread.start();

    }

    @OnClick({R.id.refresh, R.id.sign_in_btn, R.id.date, R.id.location_again})
    public void onClick(View view) {
        TeacherSignIn signIn;
        switch (view.getId()) {
            case R.id.date:
                new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                calendar.set(year, month, dayOfMonth);
                                // DatePicker months are 0-based, so 1 is added and both parts are
                                // zero-padded; month 2 and day 5 give "-03-05" after the year.
                                mCurrentDate = year + "-" + ((month + 1 >= 10) ? (month + 1) : ("0" + (month + 1))) + "-" + ((dayOfMonth >= 10) ? dayOfMonth : ("0" + dayOfMonth));
                                mTopDate.setText(mCurrentDate);
                                initView();
                            }
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.refresh:
                if (mTimerTask != null) {
                    mTimerTask.cancel();
                }
                // After a Wi-Fi match a new position is not needed, so only the data is reloaded;
                // in any other state MainActivity is asked to locate again, and its LocationEvent
                // reloads.
                if (mSignInStatus == 0) {
                    checkPermission(false);
                } else {
                    checkPermission(true);
                }
                break;
            case R.id.sign_in_btn:
                // Weekend button: outside mode first needs a photo, and openCamera with null marks
                // the weekend path; other modes submit at once with the stored weekend values.
                if (mWeekendSignInType == OUTSIDE_SIGN_IN) {
                    openCamera(null);
                } else {
                    getDataCreateSignIn(null, true);
                }
                break;
            case R.id.location_again:
                // Builds a record from the current position for the map screen: weekend outside
                // mode uses signInType 0, otherwise type 2 with the first configured site's id
                // when a site exists.
                signIn = new TeacherSignIn();
                signIn.setSiteLng(mCurrentLongitude + "");
                signIn.setSiteLat(mCurrentLatitude + "");
                Intent intent = new Intent(getActivity(), MapSignInRangeActivity.class);
                intent.putExtra("JSON_STR_LOCATION", mJsonLocationStr);
                intent.putExtra("GROUP_ID", mGroupId);
                if (mWeekendSignInType == OUTSIDE_SIGN_IN) {
                    intent.putExtra("IS_WEEKEND", true);
                    signIn.setSignInType(0);
                } else {
                    intent.putExtra("IS_WEEKEND", false);
                    signIn.setSignInType(2);
                    if (mWorkLocationList != null && mWorkLocationList.size() > 0) {
                        signIn.setSiteId(mWorkLocationList.get(0).getSiteId());
                    }
                }
                intent.putExtra("JSON_STR_SIGN_IN_MSG", JSON.toJSONString(signIn));
                startActivity(intent);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        // Stores the new position and address, then reloads so range checks use it.
        Log.d("TTTTT", "=======:" + event.toString());
        if (event != null) {
            mCurrentLatitude = event.getLatitude();
            mCurrentLongitude = event.getLongitude();
            mCurrentAddress = event.getAddress();
            initView();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both the task and the Timer thread and unregisters from EventBus, pairing the
        // registration in onCreateView.
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * 获取打卡的信息
     *
     * @param attendDate
     */
    public void getSignInMsg(final String attendDate) {
        // Loads the attendance setup and shift records for attendDate. The Wi-Fi and site lists
        // are cleared rather than dropped, so if the new response omits one of them, the emptiness
        // check below sees an empty list instead of old entries. Any running ticker is stopped
        // before the request.
        if (mSignInBeanList == null) {
            mSignInBeanList = new ArrayList<>();
        } else {
            mSignInBeanList.clear();
        }
        if (mWifiList != null) {
            mWifiList.clear();
        }
        if (mWorkLocationList != null) {
            mWorkLocationList.clear();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(getActivity(), "正在加载中...");
        mLoadingDialog.show();
        // Response handling: statusCode 1 means success and only the first element of "data" is
        // read; any other code shows statusHint as a toast.
        RequestUtils.getInstance().getSignInMsg(getTeacherId(), attendDate, "", new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("BaseFragment", attendDate + "getSignInMsg=======result:" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String message = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                                mLoadingDialog.dismiss();
                            }
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // A missing isNeedAttend leaves everything hidden; 0 shows only the
                            // "no attendance needed" label.
                            if (!jsonArray.getJSONObject(0).isNull("isNeedAttend")) {
                                if (jsonArray.getJSONObject(0).getInt("isNeedAttend") == 0) {
                                    mNoNeedAttend.setVisibility(View.VISIBLE);
                                } else {

                                    // Each setting is copied only when present, so a missing
                                    // severeLateness or allowLegwork keeps the value from an
                                    // earlier load or the field default.
                                    if (!jsonArray.getJSONObject(0).isNull("severeLateness")) {
                                        mSevereLateness = jsonArray.getJSONObject(0).getInt("severeLateness");
                                    }
                                    if (!jsonArray.getJSONObject(0).isNull("allowLegwork")) {
                                        mCanOutsideSignIn = jsonArray.getJSONObject(0).getInt("allowLegwork");
                                    }
                                    if (!jsonArray.getJSONObject(0).isNull("groupId")) {
                                        mGroupId = jsonArray.getJSONObject(0).getInt("groupId");
                                    }

                                    if (!jsonArray.getJSONObject(0).isNull("wifiList")) {
                                        //WiFi列表
                                        List<WifiBean> wifiList = com.alibaba.fastjson.JSONArray.parseArray(jsonArray.getJSONObject(0).getJSONArray("wifiList").toString(), WifiBean.class);
                                        mWifiList = new ArrayList<>();
                                        mWifiList.addAll(wifiList);
                                    }
                                    if (!jsonArray.getJSONObject(0).isNull("siteList")) {
                                        //地址列表
                                        List<WorkLocation> locationList = com.alibaba.fastjson.JSONArray.parseArray(jsonArray.getJSONObject(0).getJSONArray("siteList").toString(), WorkLocation.class);
                                        mWorkLocationList = new ArrayList<>();
                                        mWorkLocationList.addAll(locationList);

                                        if (mWorkLocationList.size() > 0) {
                                            // Only the first site is kept as JSON for the map
                                            // screen, though all sites take part in the distance
                                            // check.
                                            mJsonLocationStr = jsonArray.getJSONObject(0).getJSONArray("siteList").getJSONObject(0).toString();
                                        }
                                    }
                                    // With neither a Wi-Fi entry nor a site there is no way to
                                    // check range, so a toast is shown and nothing more is
                                    // displayed.
                                    if ((mWifiList == null || mWifiList.size() == 0) && (mWorkLocationList == null || mWorkLocationList.size() == 0)) {
                                        ToastUtil.toLongToast(getContext(), "无设置WiFi与定位，无法考勤");
                                        return;
                                    }

                                    if (!jsonArray.getJSONObject(0).isNull("shiftType")) {
                                        // shiftType 0 is the single-button (weekend) layout; any
                                        // other value is the per-shift list. In both, records are
                                        // added only when recordList is present, otherwise the
                                        // area shown stays empty.
                                        if (jsonArray.getJSONObject(0).getInt("shiftType") == 0) {
                                            sign_in_btn_ll.setVisibility(View.VISIBLE);
                                            mTopBarRl.setVisibility(View.VISIBLE);
                                            if (!jsonArray.getJSONObject(0).isNull("recordList")) {

                                                //班次信息列表
                                                List<TeacherSignIn> teacherSignInList = com.alibaba.fastjson.JSONArray.parseArray(jsonArray.getJSONObject(0).getJSONArray("recordList").toString(), TeacherSignIn.class);
                                                mSignInBeanList.addAll(teacherSignInList);
                                                handleWeekendSignInData();
                                            }

                                        } else {
                                            mListView.setVisibility(View.VISIBLE);
                                            mTopBarRl.setVisibility(View.VISIBLE);
                                            if (!jsonArray.getJSONObject(0).isNull("recordList")) {

                                                //班次信息列表
                                                List<TeacherSignIn> teacherSignInList = com.alibaba.fastjson.JSONArray.parseArray(jsonArray.getJSONObject(0).getJSONArray("recordList").toString(), TeacherSignIn.class);
                                                mSignInBeanList.addAll(teacherSignInList);

                                                handleSignInData();
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        ToastUtil.toShortToast(getActivity(), message);
                        if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                            mLoadingDialog.dismiss();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseFragment", "getSignInMsg-onError===========" + ex.toString());
                // Errors are handed to the shared handler; the loading dialog is closed in
                // onFinished.
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d("BaseFragment", "getSignInMsg-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "getSignInMsg-onFinished===========");
                // onFinished may run after the fragment has left its activity, so it returns early
                // in that case and otherwise dismisses the dialog on the UI thread.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                            mLoadingDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * 打开相机
     *
     * @param signIn
     */
    public void openCamera(TeacherSignIn signIn) {
        // Code 18 ties the request to onRequestPermissionsResult. Only an already granted
        // permission opens the outside dialog at once; after granting through the prompt the user
        // taps again.
        if (!checkPermission(getActivity(), Manifest.permission.CAMERA)) {
            //申请相机权限
            requestPermission(Manifest.permission.CAMERA, 18);
        } else {
            showOutsideSignInDialog(signIn);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to a denial: an empty grantResults, as for a cancelled prompt, shows
        // nothing, and a grant shows nothing either.
        if (requestCode == 18) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("无法拍照或录制")
                        .setMessage("原因：您未开启相机权限，请前往设置权限页面设置允许相机权限。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                try {
                                    Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).show();
            }
        }
    }

    /**
     * 处理打卡数据
     */
    private void handleSignInData() {
        // Walks the shifts in order and picks the first one that can be signed now as
        // mCurrentSchedulePos. A start record stays signable until halfway to the next record's
        // time: 08:00 followed by 12:00 gives (12:00-08:00)/2 = 2 h, so until 10:00. An end record
        // stays signable until its time plus timeInterval minutes: 17:00 with 30 gives 17:30.
        // Records with an attendTime are done. Because times are built from mCurrentDate, a past
        // day has every window closed.
        mNoSignInCount = 0;
        mSignInStatus = -1;
        for (int i = 0; i < mSignInBeanList.size(); i++) {
            if (mSignInBeanList.get(i).getAttendTime() == null) {
                //上班信息
                if (mSignInBeanList.get(i).getAxisType() == STATR_WORK) {
                    long currentScheduleTime = DateTimeUtil.getTimeLong(mCurrentDate + " " + mSignInBeanList.get(i).getNormalTime() + ":00");
                    // Reads the record after i, so a start record is expected to be followed by
                    // another record in the list.
                    long middleTime = (DateTimeUtil.getTimeLong(mCurrentDate + " " + mSignInBeanList.get(i + 1).getNormalTime() + ":00") - currentScheduleTime) / 2;
                    if (DateTimeUtil.getTimeLong(DateTimeUtil.getCurrentDateTime()) < currentScheduleTime + middleTime) {
                        mSignInBeanList.get(i).setSignableStatus(true);
                        mSignInBeanList.get(i).setTimeNow(DateTimeUtil.getCurrentTime());

                        mCurrentSchedulePos = i;

                        //当前WiFi是否考勤WiFi

                        if (mWifiList != null && mWifiList.size() > 0 && mCurrentConnectWifiMac != null) {
                            for (WifiBean wifiBean : mWifiList) {
                                if (mCurrentConnectWifiMac.equals(wifiBean.getWifiMac())) {
                                    mSignInBeanList.get(i).setSignInDetail("已进入Wi-Fi考勤范围：" + wifiBean.getWifiName());
                                    mSignInBeanList.get(i).setSignInType(1);
                                    mSignInBeanList.get(i).setWifiId(wifiBean.getWifiId());
                                    mSignInStatus = 0;

                                    break;
                                }
                            }
                            if (mSignInStatus == 0) {
                                break;
                            }
                        }

                        if (mWorkLocationList != null && mWorkLocationList.size() > 0) {
                            // Without a position from a LocationEvent, the last position stored
                            // statically on MainActivity is used.
                            if (mCurrentLatitude <= 0 || mCurrentLongitude <= 0) {
                                mCurrentLatitude = MainActivity.latitude;
                                mCurrentLongitude = MainActivity.longitude;
                            }
                            // The distance search answers asynchronously and fills in this record
                            // later; the walk stops here, so later records are not evaluated.
                            measureDistance(new LatLonPoint(mCurrentLatitude, mCurrentLongitude), mWorkLocationList);
                            break;
                        } else {
                            // No Wi-Fi match and no sites: type 3 leaves the record untappable,
                            // and the walk goes on to the next record.
                            mSignInBeanList.get(i).setSignInDetail("未进入考勤范围");
                            mSignInBeanList.get(i).setSignInType(3);
                        }
                    }else {
                        //无需打卡的班次
                        mSignInBeanList.get(i).setAttendState(ATTEND_STATE_NO_SIGN_IN);
                        // Only start records whose window has passed are counted here; a passed
                        // end record is marked NO_SIGN_IN without being counted.
                        mNoSignInCount++;
                    }


                } else {
                    //下班信息
                    long currentScheduleTime = DateTimeUtil.getTimeLong(mCurrentDate + " " + mSignInBeanList.get(i).getNormalTime() + ":00");
                    long maxTime = mSignInBeanList.get(i).getTimeInterval() * 60 * 1000;

                    if (DateTimeUtil.getTimeLong(DateTimeUtil.getCurrentDateTime()) < currentScheduleTime + maxTime) {
                        mSignInBeanList.get(i).setSignableStatus(true);
                        mSignInBeanList.get(i).setTimeNow(DateTimeUtil.getCurrentTime());

                        mCurrentSchedulePos = i;

                        //当前WiFi是否考勤WiFi

                        if (mWifiList != null && mCurrentConnectWifiMac != null) {
                            for (WifiBean wifiBean : mWifiList) {
                                if (mCurrentConnectWifiMac.equals(wifiBean.getWifiMac())) {
                                    mSignInBeanList.get(i).setSignInDetail("已进入Wi-Fi考勤范围：" + wifiBean.getWifiName());
                                    mSignInBeanList.get(i).setSignInType(1);
                                    mSignInBeanList.get(i).setWifiId(wifiBean.getWifiId());
                                    mSignInStatus = 0;

                                    break;
                                }
                            }
                            if (mSignInStatus == 0) {
                                break;
                            }
                        }


                        if (mWorkLocationList != null && mWorkLocationList.size() > 0) {
                            if (mCurrentLatitude <= 0 || mCurrentLongitude <= 0) {
                                mCurrentLatitude = MainActivity.latitude;
                                mCurrentLongitude = MainActivity.longitude;
                            }
                            measureDistance(new LatLonPoint(mCurrentLatitude, mCurrentLongitude), mWorkLocationList);
                            break;
                        } else {
                            mSignInBeanList.get(i).setSignInDetail("未进入考勤范围");
                            mSignInBeanList.get(i).setSignInType(3);
                        }
                    }else {
                        //无需打卡的班次
                        mSignInBeanList.get(i).setAttendState(ATTEND_STATE_NO_SIGN_IN);
                    }


                }

            } else {
                mSignInBeanList.get(i).setSignableStatus(false);
                mNoSignInCount++;
            }
        }
        // All records are done or closed, so MainActivity's location updates are stopped.
        if (mNoSignInCount == mSignInBeanList.size()) {
            ((MainActivity) getActivity()).mLocationClient.stopLocation();
        }
        mSignInAdapter = new TeacherSignInAdapter(getActivity(), mSignInBeanList);
        mListView.setAdapter(mSignInAdapter);
        mSignInAdapter.setOnItemSignInClickListener(new TeacherSignInAdapter.OnItemSignInClickListener() {
            @Override
            public void onItemSignInClick(int position, TeacherSignIn signIn) {
                // Tap routing: type 0 opens the photo dialog for an outside check-in, type 3 does
                // nothing, an end record tapped before its time first asks to confirm leaving
                // early, and the rest submit at once.
                if (signIn.getSignInType() == 0) {
                    openCamera(signIn);
                } else if (signIn.getSignInType() != 3) {
                    if (signIn.getAxisType() == 2) {
                        // This check uses today's date, not mCurrentDate, combined with the shift
                        // time.
                        long currentScheduleTime = DateTimeUtil.getTimeLong(DateTimeUtil.getCurrentDate() + " " + signIn.getNormalTime() + ":00");
                        if (System.currentTimeMillis() < currentScheduleTime) {
                            showSignInDialog(signIn);
                        } else {
                            getDataCreateSignIn(signIn, false);
                        }
                    } else {
                        getDataCreateSignIn(signIn, false);
                    }
                }

            }
        });

        //地图上定位
        mSignInAdapter.setViewItemClickListenerl(new ViewItemClickListener() {
            @Override
            public void click(int position, Object item) {
                // Opens the map screen with the tapped record and the first site; without a site
                // JSON a data error toast is shown instead.
                TeacherSignIn signIn = (TeacherSignIn) item;
                String jsonStr = JSON.toJSONString(signIn);
                if (mJsonLocationStr != null) {
                    Intent intent = new Intent(getActivity(), MapSignInRangeActivity.class);
                    intent.putExtra("JSON_STR_SIGN_IN_MSG", jsonStr);
                    intent.putExtra("JSON_STR_LOCATION", mJsonLocationStr);
                    intent.putExtra("GROUP_ID", mGroupId);
                    startActivity(intent);
                } else {
                    ToastDataException(getActivity());
                }

            }
        });
        /**
         * 显示正在打卡班次
         */
        if (mCurrentSchedulePos != -1) {
            // Scrolls to the active shift and starts the per-second update of its time and
            // attendance state.
            mListView.setSelection(mCurrentSchedulePos);
            startSecondTimer();
        }
    }

    /**
     * 处理周末打卡数据
     */
    private void handleWeekendSignInData() {
        // Weekend mode: one button below a list of the day's records. A Wi-Fi match enables the
        // button in WIFI_SIGN_IN mode and returns without showing the relocate link; otherwise the
        // link is shown and, when sites exist, the asynchronous distance search sets the mode and
        // the button state.
        mSignInAdapter = new TeacherSignInAdapter(getActivity(), mSignInBeanList);
        //周末打卡数据
        mSignInAdapter.setWeekendSignIn(true);
        mListView.setVisibility(View.VISIBLE);
        mListView.setAdapter(mSignInAdapter);
        //当前WiFi是否考勤WiFi
        if (mWifiList != null && mCurrentConnectWifiMac != null) {
            for (WifiBean wifiBean : mWifiList) {
                if (mCurrentConnectWifiMac.equals(wifiBean.getWifiMac())) {
                    sign_in_detail.setText("已进入Wi-Fi考勤范围：" + wifiBean.getWifiName());
                    mWeekendWiFiId = wifiBean.getWifiId();
                    sign_in_name.setText("正常打卡");
                    mWeekendSignInType = WIFI_SIGN_IN;
                    //设置按钮可用
                    sign_in_btn.setAlpha(1.0f);
                    sign_in_btn.setClickable(true);
                    if (mSignInBeanList.size() > 0) {
                        // Passing the list size scrolls to the end of the list.
                        mListView.setSelection(mSignInBeanList.size());
                    }
                    startWeekendSecondTimer();
                    return;
                }
            }
        }
        //周末不隐藏当前位置按钮，用于周末外勤打卡.
        location_again.setVisibility(View.VISIBLE);
        if (mWorkLocationList != null && mWorkLocationList.size() > 0) {
            if (mCurrentLatitude <= 0 || mCurrentLongitude <= 0) {
                mCurrentLatitude = MainActivity.latitude;
                mCurrentLongitude = MainActivity.longitude;
            }
            measureWeekendDistance(new LatLonPoint(mCurrentLatitude, mCurrentLongitude), mWorkLocationList);
        }
        if (mSignInBeanList.size() > 0) {
            mListView.setSelection(mSignInBeanList.size());
        }
        startWeekendSecondTimer();
    }


    /**
     * 显示移动打卡弹窗
     */
    private void showOutsideSignInDialog(final TeacherSignIn signIn) {

        //显示移动打卡弹窗
        mOutsideDialog = new OutSideLocationSignInDialog(getContext(), getActivity().getWindowManager());
        // The camera activity returns its photo path through onActivityResult with RESULTCODE,
        // which puts it into this dialog.
        mOutsideDialog.setOnCreatePicListener(new OutSideLocationSignInDialog.OnCreatePicListener() {
            @Override
            public void onCreatePic() {
                Intent intent = new Intent(getContext(), WaterCameraActivity.class);
                intent.putExtra("SIGN_IN_ADDRESS", MainActivity.mCurrentAddress);
                startActivityForResult(intent, RESULTCODE);
            }
        });
        mOutsideDialog.setOnPermitClickListener(new OutSideLocationSignInDialog.OnPermitClickListener() {
            @Override
            public void onPermitClick(String filePath, String txtLocation) {
                // A null record means the weekend button: the photo and text go into the weekend
                // fields. Otherwise they are stored on the record before submitting.
                if (signIn == null) {
                    mWeekendFilePath = filePath;
                    mWeekendAttendDesc = txtLocation;
                    getDataCreateSignIn(null, true);
                } else {
                    signIn.setFilePath(filePath);
                    signIn.setAttendDesc(txtLocation);
                    getDataCreateSignIn(signIn, false);
                }
                Log.d("TTTTTTTTTT", "-----------------------" + filePath + "==" + txtLocation);
                mOutsideDialog.dismiss();

            }

            @Override
            public void onPathError() {
                ToastUtil.toShortToast(getContext(), "请添加外勤打卡图片。");
            }
        });
        mOutsideDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the camera request is used; the path goes into the open
        // outside dialog and its preview is loaded with Glide, with any failure shown as a toast.
        if (resultCode == Activity.RESULT_OK && requestCode == RESULTCODE) {
            String outSidePicPath = data.getStringExtra("path");
            try {
                mOutsideDialog.setPicPath(outSidePicPath);
                Glide.with(this).load(outSidePicPath).apply(new RequestOptions().error(R.drawable.img_placeholder)).into(mOutsideDialog.img_pic);
            } catch (Exception e) {
                ToastUtil.toShortToast(getContext(), "错误：" + e.getMessage());
            }
        }
    }

    /**
     * 显示弹窗
     *
     * @param signIn
     */
    public void showSignInDialog(final TeacherSignIn signIn) {
        // Confirms an early end-of-work check-in; continuing forces the LEAVE_EARLIER state onto
        // the record and submits it, declining only closes the dialog.
        final HintDailog dailog = new HintDailog(getActivity());

        dailog.setContent("现在打卡为早退，还继续打卡吗?");
        dailog.setNeedOutAnim(false);
        dailog.show();
        dailog.setOnNoBtnClickListener("不了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
            }
        });
        dailog.setOnYesBtnClickListener("继续打卡", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn.setAttendState(ATTEND_STATE_LEAVE_EARLIER);
                getDataCreateSignIn(signIn, false);
                dailog.dismiss();

            }
        });
    }

    /**
     * 提交打卡数据
     *
     * @param signIn
     */
    public void getDataCreateSignIn(TeacherSignIn signIn, boolean isWeekend) {
        // Stops the ticker first so the record's shown time stays fixed while the request runs. In
        // list mode the code chosen by the range check picks the fields: 1 sends the Wi-Fi id, 2
        // the site id and position, 0 the position, address, photo and text with the outside flag;
        // type 3 sends nothing. Types 2 and 0 need siteLng and siteLat to hold number strings,
        // which a successful distance search writes.
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (!isWeekend) {
            CreateSignIn creatSignIn = new CreateSignIn();
            creatSignIn.setAxisId(signIn.getAxisId());
            creatSignIn.setAttendDate(DateTimeUtil.getCurrentDate());
            creatSignIn.setAttendTime(signIn.getTimeNow());
            creatSignIn.setAttendType(1);//网络打卡
            creatSignIn.setAttendState(signIn.getAttendState());
            creatSignIn.setExteriorAttend(0);//非外勤
            if (signIn.getSignInType() == 1) {
                //WiFi配置打卡
                creatSignIn.setWifiId(signIn.getWifiId());
                // The third argument is true only for Wi-Fi check-ins and is passed through to the
                // request.
                createSignIn(mGroupId, creatSignIn, true);
            } else if (signIn.getSignInType() == 2) {
                //地址配置打卡
                creatSignIn.setSiteId(signIn.getSiteId());
                creatSignIn.setAttendLng(Double.parseDouble(signIn.getSiteLng()));
                creatSignIn.setAttendLat(Double.parseDouble(signIn.getSiteLat()));
                createSignIn(mGroupId, creatSignIn, false);
            } else if (signIn.getSignInType() == 0) {
                //外勤打卡
                creatSignIn.setAttendLng(Double.parseDouble(signIn.getSiteLng()));
                creatSignIn.setAttendLat(Double.parseDouble(signIn.getSiteLat()));
                creatSignIn.setAddress(MainActivity.mCurrentAddress);
                creatSignIn.setFilePath(signIn.getFilePath());
                creatSignIn.setAttendDesc(signIn.getAttendDesc());
                creatSignIn.setExteriorAttend(1);//外勤
                createSignIn(mGroupId, creatSignIn, false);
            }
        } else {
            //周末数据
            CreateSignIn creatSignIn = new CreateSignIn();
            creatSignIn.setAttendDate(DateTimeUtil.getCurrentDate());
            creatSignIn.setAttendTime(DateTimeUtil.getCurrentTime());
            creatSignIn.setAttendType(1);//网络打卡
            creatSignIn.setAttendState(1);//周末打卡都为正常
            creatSignIn.setExteriorAttend(0);//非外勤
            if (mWeekendSignInType == WIFI_SIGN_IN) {
                //WiFi配置打卡
                creatSignIn.setWifiId(mWeekendWiFiId);
                createSignIn(mGroupId, creatSignIn, true);
            } else if (mWeekendSignInType == LOCATION_SIGN_IN) {
                //地址配置打卡
                creatSignIn.setSiteId(mWeekendSiteId);
                creatSignIn.setAttendLng(Double.parseDouble(mWeekendLng));
                creatSignIn.setAttendLat(Double.parseDouble(mWeekendLat));
                createSignIn(mGroupId, creatSignIn, false);
            } else if (mWeekendSignInType == OUTSIDE_SIGN_IN) {
                //外勤打卡
                creatSignIn.setAttendLng(Double.parseDouble(mWeekendLng));
                creatSignIn.setAttendLat(Double.parseDouble(mWeekendLat));
                creatSignIn.setAddress(MainActivity.mCurrentAddress);
                creatSignIn.setFilePath(mWeekendFilePath);
                creatSignIn.setAttendDesc(mWeekendAttendDesc);
                creatSignIn.setExteriorAttend(1);//外勤
                createSignIn(mGroupId, creatSignIn, false);
            }
        }


    }

    /**
     * Runs only with an active shift. Each tick starts without delay and repeats every 1000 ms on
     * the Timer thread, so the update is posted to the UI thread: it writes the current time into
     * the active record, recomputes its state and refreshes the list.
     */
    private void startSecondTimer() {
        if (mCurrentSchedulePos != -1) {
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mSignInBeanList != null && mSignInBeanList.size() > 0 && mSignInAdapter != null) {
                                //每秒刷新打卡时间
                                mSignInBeanList.get(mCurrentSchedulePos).setTimeNow(DateTimeUtil.getCurrentTime());
                                setAttendState();
                                mSignInAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            };
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimer = new Timer();
            mTimer.schedule(mTimerTask, 0, 1 * 1000);
        }

    }

    /**
     * Weekend ticker: replaces any running task and Timer and only updates the shown clock each
     * second.
     */
    private void startWeekendSecondTimer() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //每秒刷新打卡时间
                        sign_in_time_now.setText(DateTimeUtil.getCurrentTime());
                    }
                });
            }
        };
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.schedule(mTimerTask, 0, 1 * 1000);
    }

    /**
     * 设置考勤的状态
     */
    private void setAttendState() {
        // Start records count as on time through the end of the scheduled minute, because ":59" is
        // appended: 08:30 is normal until 08:30:59. Later is late, and with severeLateness set to
        // 30, anything after 09:00:59 is severe; -1 means never severe. End records are normal
        // from hh:mm:00 on and leave-early before it.
        long normalTimeLong;
        //现在的时间
        long nowTimeLong;
        //严重迟到时间
        long curTimeLong;
        if (mSignInBeanList.get(mCurrentSchedulePos).getAxisType() == STATR_WORK) {
            normalTimeLong = DateTimeUtil.getTimeLong(mCurrentDate + " " + mSignInBeanList.get(mCurrentSchedulePos).getNormalTime() + ":59");
        } else {
            normalTimeLong = DateTimeUtil.getTimeLong(mCurrentDate + " " + mSignInBeanList.get(mCurrentSchedulePos).getNormalTime() + ":00");
        }
        // timeNow is the time-of-day string written by the ticker, joined with mCurrentDate to
        // give a full timestamp.
        nowTimeLong = DateTimeUtil.getTimeLong(mCurrentDate + " " + mSignInBeanList.get(mCurrentSchedulePos).getTimeNow());
        curTimeLong = mSevereLateness * 1000 * 60;
        if (mSignInBeanList.get(mCurrentSchedulePos).getAxisType() == STATR_WORK) {
            if (nowTimeLong <= normalTimeLong) {
                //正常
                mSignInBeanList.get(mCurrentSchedulePos).setAttendState(ATTEND_STATE_NORMAL);
            } else {
                if (mSevereLateness == -1) {
                    //没有严重迟到时间
                    mSignInBeanList.get(mCurrentSchedulePos).setAttendState(ATTEND_STATE_LATE);
                } else {
                    if (nowTimeLong > normalTimeLong + curTimeLong) {
                        //严重迟到
                        mSignInBeanList.get(mCurrentSchedulePos).setAttendState(ATTEND_STATE_SEVERE_LATE);
                    } else {
                        //迟到状态
                        mSignInBeanList.get(mCurrentSchedulePos).setAttendState(ATTEND_STATE_LATE);
                    }
                }
            }
        } else if (mSignInBeanList.get(mCurrentSchedulePos).getAxisType() == ENDING_WOEK) {
            if (nowTimeLong >= normalTimeLong) {
                //正常
                mSignInBeanList.get(mCurrentSchedulePos).setAttendState(ATTEND_STATE_NORMAL);
            } else {
                //早退
                mSignInBeanList.get(mCurrentSchedulePos).setAttendState(ATTEND_STATE_LEAVE_EARLIER);
            }
        }
    }

    /**
     * 测量距离
     */
    public void measureDistance(final LatLonPoint endPoint, final List<WorkLocation> workLocationList) {
        // Asks AMap for straight-line distances from every site to the current point; the results
        // come back in the same order as the sites, so item j belongs to workLocationList entry j.
        // The first site whose distance is below its availableIn turns the active record into a
        // site check-in (type 2, status 1). Otherwise the record becomes outside (0) when allowed,
        // else not allowed (3), and any failed search also gives 3.
        distanceSearch = new DistanceSearch(getActivity());
        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            /**
             * 距离计算结果回调
             *
             * @param distanceResult 计算结果
             * @param i              返回码
             */
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    // Saved as strings because getDataCreateSignIn parses them back into numbers
                    // for the request.
                    mSignInBeanList.get(mCurrentSchedulePos).setSiteLng(endPoint.getLongitude() + "");
                    mSignInBeanList.get(mCurrentSchedulePos).setSiteLat(endPoint.getLatitude() + "");
                    List<DistanceItem> distanceItems = distanceResult.getDistanceResults();
                    for (int j = 0; j < distanceItems.size(); j++) {
                        WorkLocation location = workLocationList.get(j);
                        if (distanceItems.get(j).getDistance() < location.getAvailableIn()) {
                            mSignInBeanList.get(mCurrentSchedulePos).setSignInDetail("已进入考勤范围内：(" + location.getSiteName() + ")" + location.getAddress());
                            mSignInBeanList.get(mCurrentSchedulePos).setSignInType(2);
                            mSignInBeanList.get(mCurrentSchedulePos).setSiteId(location.getSiteId());
                            mSignInStatus = 1;
                            //刷新列表
                            if (mSignInAdapter != null) {
                                mSignInAdapter.notifyDataSetChanged();
                            }
                            return;
                        }

                    }


                    // When no site is in range, the message compares only against the first site:
                    // distance 350 with availableIn 200 gives "exceeds range by 150.0 m".
                    WorkLocation location = workLocationList.get(0);
                    if (mCanOutsideSignIn == 1) {
                        //超出距离
                        if (distanceItems.get(0).getDistance() == 12354335) {
                            mSignInBeanList.get(mCurrentSchedulePos).setSignInDetail("未进入考勤范围");
                        } else if (distanceItems.get(0).getDistance() > location.getAvailableIn()) {
                            float distance = distanceItems.get(0).getDistance() - location.getAvailableIn();
                            mSignInBeanList.get(mCurrentSchedulePos).setSignInDetail("未进入考勤范围(超出考勤范围" + distance + "米)");
                        }
                        mSignInBeanList.get(mCurrentSchedulePos).setSignInType(0);

                        //刷新列表
                        if (mSignInAdapter != null) {
                            mSignInAdapter.notifyDataSetChanged();
                        }
                    } else {
                        mSignInBeanList.get(mCurrentSchedulePos).setSignInDetail("未进入考勤范围");
                        mSignInBeanList.get(mCurrentSchedulePos).setSignInType(3);
                        if (mSignInAdapter != null) {
                            mSignInAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    mSignInBeanList.get(mCurrentSchedulePos).setSignInDetail("未进入考勤范围");
                    mSignInBeanList.get(mCurrentSchedulePos).setSignInType(3);
                    if (mSignInAdapter != null) {
                        mSignInAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();

        List<LatLonPoint> latLonPoints = new ArrayList<>();
        for (WorkLocation workLocation : workLocationList) {
            LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(workLocation.getSiteLat()), Double.parseDouble(workLocation.getSiteLng()));
            latLonPoints.add(latLonPoint);
        }
        distanceQuery.setOrigins(latLonPoints);
        distanceQuery.setDestination(endPoint);
        distanceQuery.setType(DistanceSearch.TYPE_DISTANCE);
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
    }

    /**
     * 测量距离
     */
    public void measureWeekendDistance(final LatLonPoint endPoint, final List<WorkLocation> workLocationList) {
        // Weekend form of measureDistance: the same ordering of results and the same first-match
        // rule, but the result goes into the weekend fields and the button. In range enables
        // LOCATION_SIGN_IN, out of range with outside allowed enables OUTSIDE_SIGN_IN, and
        // otherwise the button is dimmed to 0.5 and made unclickable.
        distanceSearch = new DistanceSearch(getActivity());
        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            /**
             * 距离计算结果回调
             *
             * @param distanceResult 计算结果
             * @param i              返回码
             */
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    mWeekendLng = endPoint.getLongitude() + "";
                    mWeekendLat = endPoint.getLatitude() + "";
                    List<DistanceItem> distanceItems = distanceResult.getDistanceResults();
                    for (int j = 0; j < distanceItems.size(); j++) {
                        WorkLocation location = workLocationList.get(j);
                        if (distanceItems.get(j).getDistance() < location.getAvailableIn()) {
                            sign_in_detail.setText("已进入考勤范围内：(" + location.getSiteName() + ")" + location.getAddress());
                            mWeekendSiteId = location.getSiteId();
                            sign_in_name.setText("正常打卡");
                            mWeekendSignInType = LOCATION_SIGN_IN;
                            //设置按钮可用
                            sign_in_btn.setAlpha(1.0f);
                            sign_in_btn.setClickable(true);
                            return;
                        }

                    }
                    WorkLocation location = workLocationList.get(0);
                    if (mCanOutsideSignIn == 1) {
                        //超出距离
                        if (distanceItems.get(0).getDistance() > location.getAvailableIn()) {
                            float distance = distanceItems.get(0).getDistance() - location.getAvailableIn();
                            sign_in_detail.setText("未进入考勤范围(超出考勤范围" + distance + "米)");
                            sign_in_name.setText("外勤打卡");
                            mWeekendSignInType = OUTSIDE_SIGN_IN;
                            //设置按钮可用
                            sign_in_btn.setAlpha(1.0f);
                            sign_in_btn.setClickable(true);
                        }
                    } else {
                        sign_in_detail.setText("未进入考勤范围");
                        sign_in_name.setText("无法打卡");
                        //设置按钮不可用
                        sign_in_btn.setAlpha(0.5f);
                        sign_in_btn.setClickable(false);
                    }
                } else {
                    sign_in_detail.setText("未进入考勤范围");
                    sign_in_name.setText("无法打卡");
                    //设置按钮不可用
                    sign_in_btn.setAlpha(0.5f);
                    sign_in_btn.setClickable(false);
                }
            }
        });
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();

        List<LatLonPoint> latLonPoints = new ArrayList<>();
        for (WorkLocation workLocation : workLocationList) {
            LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(workLocation.getSiteLat()), Double.parseDouble(workLocation.getSiteLng()));
            latLonPoints.add(latLonPoint);
        }
        distanceQuery.setOrigins(latLonPoints);
        distanceQuery.setDestination(endPoint);
        distanceQuery.setType(DistanceSearch.TYPE_DISTANCE);
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
    }

    /**
     * 提交打卡
     *
     * @param iid
     * @param createSignIn
     * @param isWiFi
     */
    public void createSignIn(int iid, CreateSignIn createSignIn, boolean isWiFi) {
        // Posts one check-in for group iid. The server's statusHint is shown as a toast whatever
        // the result; on statusCode 1 the screen goes back to today and reloads, then success is
        // signalled.
        mLoadingDialog = new LoadingDialog(getActivity(), "正在提交...");
        mLoadingDialog.show();
        RequestUtils.getInstance().createNewsSignIn(getTeacherId(), iid, createSignIn, isWiFi, "", new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                Log.d("BaseFragment", "createNewsSignIn=======result:" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    final int statusCode = jsonObject.getInt("statusCode");
                    final String message = jsonObject.getString("statusHint");
                    ToastUtil.toShortToast(getActivity(), message);
                    if (statusCode == 1) {
                        mLoadingDialog.dismiss();
                        mCurrentDate = DateTimeUtil.getCurrentDate();
                        initView();
                        //提示打卡成功
                        modeIndicater(getContext());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseFragment", "createNewsSignIn-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d("BaseFragment", "createNewsSignIn-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "createNewsSignIn-onFinished===========");
                // Runs after success and after failure, so the submit dialog never stays open.
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 提示打卡成功
     * 判断手机模式
     */
    private void modeIndicater(Context context) {
        // Feedback depends on the ringer mode: normal plays the sound and shows the success
        // dialog, closed after 2000 ms; vibrate shows the same dialog and vibrates for 500 ms;
        // silent gives no feedback.
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = mAudioManager.getRingerMode();
        switch (ringerMode) {
            case AudioManager.RINGER_MODE_NORMAL:

                //普通模式，播放提示音
                playFromRawFile(context);
                mShowSignInSuccessDialog = new ShowSignInSuccessDialog(getActivity(), getActivity().getWindowManager());
                mShowSignInSuccessDialog.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    public void run() {

                        if (mShowSignInSuccessDialog.isShowing()) {
                            mShowSignInSuccessDialog.dismiss();
                        }
                    }
                }, 2000);
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                //震动模式
                //震动

                mShowSignInSuccessDialog = new ShowSignInSuccessDialog(getActivity(), getActivity().getWindowManager());
                mShowSignInSuccessDialog.show();
                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {

                    public void run() {

                        if (mShowSignInSuccessDialog.isShowing()) {
                            mShowSignInSuccessDialog.dismiss();
                        }
                    }
                }, 2000);
                Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(500);
                break;
            default:
                break;
        }
    }

    /**
     * 播放签到音频
     *
     * @param context
     */
    private void playFromRawFile(Context context) {
        // A raw resource lives inside the APK, so the player reads it through a file descriptor
        // with its start offset and length; the descriptor is closed once the source is set. Each
        // call creates a new MediaPlayer, and IO errors are ignored.
        try {
            MediaPlayer mPlayer = new MediaPlayer();
            AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.arrive);
            try {
                mPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                if (!mPlayer.isPlaying()) {
                    mPlayer.prepare();
                    mPlayer.start();
                }

            } catch (IOException e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks the device clock against a web server's HTTP Date header before anything is loaded,
     * so attendance times come from a clock known to be correct.
     */
    class NetTimeThread implements Runnable {

        @Override
        public void run() {
            try {
                URL url = new URL("http://www.baidu.com");
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                // getDate gives 0 when the response has no Date header, which is caught by the
                // check below.
                final long ld = urlConnection.getDate();
                // Without a server time only the error text is set and loading stops.
                if (ld <= 0) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mTimeErrorDetail.setText("网络时间异常，请稍后重试。");
                        }
                    });
                    return;
                }
                Log.d("TEST", DateTimeUtil.getDateFromTimeStamp(ld, "yyyy-MM-dd HH:mm:ss"));
                final long now = System.currentTimeMillis();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A tolerance of 60 000 ms: server 10:00:00 and device 10:00:45 differ by
                        // 45 000 and pass; device 10:01:30 fails, and both times are shown in the
                        // error panel.
                        if (Math.abs(ld - now) < 60 * 1000) {
                            mTimeErrorLl.setVisibility(View.GONE);
                            if (mCurrentDate == null) {
                                mCurrentDate = DateTimeUtil.getCurrentDate();
                            }
                            // The BSSID of the connected access point is the value matched against
                            // each Wi-Fi entry's MAC; it stays null when Wi-Fi is off or not
                            // connected, which turns off the Wi-Fi match.
                            mCurrentConnectWifiMac = null;
                            if (getActivity() != null) {
                                if (WifiSupport.isOpenWifi(getActivity()) && WifiSupport.getConnectedWifiInfo(getActivity()) != null) {
                                    WifiInfo currentWifiInfo = WifiSupport.getConnectedWifiInfo(getActivity());
                                    mCurrentConnectWifiMac = currentWifiInfo.getBSSID();
                                }
                                getSignInMsg(mCurrentDate);
                            }
                            isTimeTrue = true;
                        } else {
                            isTimeTrue = false;
                            mTimeErrorLl.setVisibility(View.VISIBLE);
                            String iTime = DateTimeUtil.getDateFromTimeStamp(ld, "yyyy-MM-dd HH:mm:ss");
                            String nowTime = DateTimeUtil.getDateFromTimeStamp(now, "yyyy-MM-dd HH:mm:ss");
                            mTimeErrorDetail.setText("您的手机时间有误，不是最新时间\n现在最新时间为" + iTime + "\n你的手机时间为" + nowTime);
                        }
                    }
                });
            } catch (Exception e) {
                // A failed connection, such as having no network, is only printed and leaves the
                // views hidden.
                e.printStackTrace();
            }
        }
    }


}
