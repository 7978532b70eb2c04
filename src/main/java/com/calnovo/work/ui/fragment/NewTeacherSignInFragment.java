/*
 * Runs a teacher's attendance clock-in screen: it shows today's schedule, decides how each entry
 * can be signed, submits the sign-in and shows records for other days. onCreateView registers for
 * location events and checks location permission. initView then resets the today view and starts
 * NetTimeThread, which compares the device clock with a web server's HTTP Date header. Only when
 * the two agree within a minute does it call getSignInMsg and getAttendanceSummary. The schedule
 * goes either to handleSignInData (workday list, mode chosen per entry by Wi-Fi BSSID match or by
 * measureDistance) or to handleWeekendSignInData (one rest-day button whose state lives in the
 * mWeekend* fields). Both paths end in getDataCreateSignIn and createSignIn, which reloads through
 * initView on success. A single mTimerTask ticks once a second for whichever path is active; it is
 * cancelled before every reload, on pause and on destroy.
 */
package com.calnovo.work.ui.fragment;

import android.Manifest;
import android.app.Activity;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.necer.ncalendar.calendar.MonthCalendar;
import com.necer.ncalendar.listener.OnMonthCalendarChangedListener;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.SignInRecordAdapter;
import com.calnovo.work.adapter.TeacherSignInAdapter;
import com.calnovo.work.bean.AttendSummaryType;
import com.calnovo.work.bean.CreateSignIn;
import com.calnovo.work.bean.TeacherSignIn;
import com.calnovo.work.bean.WifiBean;
import com.calnovo.work.bean.WorkLocation;
import com.calnovo.work.bean.eventbus.LocationEvent;
import com.calnovo.work.dialog.OutSideLocationSignInDialog;
import com.calnovo.work.dialog.ShowSignInSuccessDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.teacher_work_attendance.CreateReviseSignInActivity;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Implements the calendar listener, so each day the user picks on mMonthCalendar arrives in
 * onMonthCalendarChanged.
 */
public class NewTeacherSignInFragment extends BaseFragment implements OnMonthCalendarChangedListener {
    //控件
    @BindView(R.id.sign_in_btn_ll)
    LinearLayout sign_in_btn_ll;
    /**
     * Rest-day sign-in button; handleWeekendSignInData and measureWeekendDistance switch its alpha
     * and clickability together to show whether it is enabled.
     */
    @BindView(R.id.sign_in_btn)
    LinearLayout sign_in_btn;
    /**
     * Holds today's schedule for both workdays and rest days; it is hidden at the start of every
     * reload and made visible again only once schedule data arrives.
     */
    @BindView(R.id.list_view)
    ListView mListView;
    /**
     * Error panel shown when the device clock differs from network time; NetTimeThread also writes
     * its text into mTimeErrorDetail.
     */
    @BindView(R.id.time_error_ll)
    LinearLayout mTimeErrorLl;
    @BindView(R.id.time_error_detail)
    TextView mTimeErrorDetail;
    @BindView(R.id.sign_in_detail)
    TextView sign_in_detail;
    /**
     * Month calendar; date strings passed to setPointList come from the summary's comma-separated
     * keyDates.
     */
    @BindView(R.id.month_calendar)
    MonthCalendar mMonthCalendar;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    /**
     * The four summary labels show counts from getAttendanceSummary and are also click targets
     * that mark matching dates on the calendar.
     */
    @BindView(R.id.tv_late)
    TextView mTvLate;
    @BindView(R.id.tv_go_early)
    TextView mTvGoEarly;
    @BindView(R.id.tv_no_go_work)
    TextView mTvNoGoWork;
    @BindView(R.id.tv_no_sign_in)
    TextView mTvNoSignIn;
    /**
     * Record list for a selected past or future day, fed by mSignInRecordList through
     * SignInRecordAdapter.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mSignInRecordRecyclerView;
    /**
     * Shown instead of the record list when a day has no records or is a rest day; its text is set
     * in mTvNoRecord.
     */
    @BindView(R.id.no_record_ll)
    LinearLayout mLLNoRecord;
    @BindView(R.id.no_record)
    TextView mTvNoRecord;
    @BindView(R.id.no_need_attend)
    TextView mNoNeedAttend;
    /**
     * mFlRecord and mFlTodaySignIn are always toggled as a pair: today shows the sign-in panel,
     * any other date shows the record panel.
     */
    @BindView(R.id.fl_record_list)
    FrameLayout mFlRecord;
    @BindView(R.id.fl_today_sign_in)
    FrameLayout mFlTodaySignIn;
    @BindView(R.id.sign_in_name)
    TextView sign_in_name;
    @BindView(R.id.sign_in_time_now)
    TextView sign_in_time_now;
    /**
     * Made visible only on the rest-day path when the connected Wi-Fi matches no configured
     * network.
     */
    @BindView(R.id.location_again)
    TextView location_again;

    //静态变量
    public static final int ATTEND_STATE_NORMAL = 1;
    /**
     * Attendance states 1 to 5 use the same numbering the code writes as literals in
     * setAttendState, handleSignInData and showSignInDialog.
     */
    public static final int ATTEND_STATE_LATE = 2;
    public static final int ATTEND_STATE_SEVERE_LATE = 3;
    public static final int ATTEND_STATE_LEAVE_EARLIER = 4;
    public static final int ATTEND_STATE_NO_SIGN_IN = 5;
    public static final String OUTSIDE_LOCATION_RANGE = "未进入考勤范围";
    public static final String TOAST_NO_SIGN_IN = "一台手机只能用一个账号进行考勤打卡。";
    /**
     * Codes for mSignInStatus and mWeekendSignInType. The per-entry TeacherSignIn signInType uses
     * a different scheme: 1 Wi-Fi, 2 location, 0 outside, 3 cannot sign.
     */
    public static final int LOCATION_SIGN_IN = 1;
    public static final int WIFI_SIGN_IN = 0;
    public static final int OUTSIDE_SIGN_IN = 2;
    /**
     * Static flag written by checkPermission each time it runs, so it reflects the most recent
     * permission check.
     */
    public static boolean isLocationPermissionOpen;
    /**
     * Request code for the camera activity started in showOutsideSignInDialog and matched in
     * onActivityResult.
     */
    public static final int RESULTCODE = 111;
    /**
     * Compared with TeacherSignIn.getAxisType(): 1 marks a start-of-work entry and 2 an
     * end-of-work entry.
     */
    public static final int STATR_WORK = 1;
    public static final int ENDING_WOEK = 2;
    /**
     * Set by NetTimeThread: true when the device clock is within one minute of network time, false
     * otherwise.
     */
    public static boolean isTimeTrue;

    //变量
    String mCurrentAddress;
    /**
     * Date selected on the calendar in yyyy-MM-dd form, taken from the first ten characters of the
     * DateTime string; it is passed as REVISE_DATE when revising a record.
     */
    String mCurrentDate;
    /**
     * Month number from 1 to 12 whose summary is currently loaded; onMonthCalendarChanged compares
     * against it to decide whether the summary must be fetched again.
     */
    int mCurrentMonth;
    /**
     * Today's schedule entries. It is cleared and refilled in place rather than replaced, and the
     * timer, the adapters and the distance callback all index into it.
     */
    List<TeacherSignIn> mSignInBeanList;
    List<WifiBean> mWifiList;
    List<WorkLocation> mWorkLocationList;
    ShowSignInSuccessDialog mShowSignInSuccessDialog;
    DistanceSearch distanceSearch;
    TimerTask mTimerTask;
    private int mGroupId;
    /**
     * Set to -1 at the start of handleSignInData, then to WIFI_SIGN_IN or LOCATION_SIGN_IN once a
     * mode is found. A refresh reads 0 (Wi-Fi) as meaning no new location fix is needed.
     */
    int mSignInStatus = -1;
    /**
     * Severe-lateness threshold in minutes past the normal time; -1 means the response gave none,
     * so every late sign-in counts as ordinary lateness.
     */
    int mSevereLateness = -1;
    boolean mIsAllowRevise = false;  //是否允许补签
    TeacherSignInAdapter mSignInAdapter;
    /**
     * Index of the entry that can be signed now, or -1 when none can. startSecondTimer,
     * setAttendState and measureDistance all read it.
     */
    private int mCurrentSchedulePos;   //当前打卡项目
    Calendar c = Calendar.getInstance();
    /**
     * Today's date string from DateTimeUtil.getCurrentDate(), refreshed only when network time
     * checks out or after a successful sign-in.
     */
    String mToday;  //今天的日期
    /**
     * Counts entries already signed, plus start-of-work entries whose window has passed; when it
     * reaches the list size, location updates are stopped.
     */
    private int mNoSignInCount;
    /**
     * BSSID of the connected access point, or null when Wi-Fi is off or not connected; it is
     * compared with each WifiBean's wifiMac.
     */
    String mCurrentConnectWifiMac;
    private int mCanOutsideSignIn = 1;  //是否允许外勤打卡 1 允许，0 不允许
    LoadingDialog mLoadingDialog;
    SignInRecordAdapter mSignInRecordAdapter;
    /**
     * Shared record list handed once to SignInRecordAdapter, so it is cleared and refilled in
     * place and the adapter then notified.
     */
    ArrayList<TeacherSignIn> mSignInRecordList;
    /**
     * JSON text of the first site in siteList only; when no site exists it stays at its previous
     * value, and null blocks the map screen from the workday list.
     */
    private String mJsonLocationStr;

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Kept in a field so onActivityResult can put the captured photo into the dialog that opened
     * the camera.
     */
    private OutSideLocationSignInDialog mOutsideDialog;

    //保存当前位置
    double mCurrentLatitude = 0, mCurrentLongitude = 0;

    //考勤状态分类
    AttendSummaryType mTypeLate;
    /**
     * The four summary buckets are filled by getAttendanceSummary according to keyId and read by
     * the label clicks; each stays null until a summary includes that keyId.
     */
    AttendSummaryType mTypeGoEarly;
    AttendSummaryType mTypeNoGoWork;
    AttendSummaryType mTypeNoGoSignIn;

    /**
     * Photo path and description for a rest-day outside sign-in, stored by the outside dialog just
     * before getDataCreateSignIn(null, true) reads them.
     */
    private String mWeekendFilePath, mWeekendAttendDesc;
    /**
     * Current coordinates as strings, set only by a successful rest-day distance search; they are
     * parsed with Double.parseDouble when a rest-day sign-in is submitted.
     */
    String mWeekendLng, mWeekendLat;
    private int mWeekendWiFiId, mWeekendSiteId, mWeekendSignInType; //周末打卡的WiFi id、地点id和打卡方式（0 WiFi，1 定位，2 外勤）

    /**
     * 设备的Android标识
     */
    String mAndroidID = Settings.Secure.getString(
            DemoApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);

    /**
     * Inflates and binds the views, registers with EventBus, then checks permission without asking
     * for a new location, which loads the screen at once if permission is already granted.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_teacher_sign_in, container, false);
        // Binding must happen before checkPermission, because both branches of that check touch
        // the bound views.
        ButterKnife.bind(this, view);
        //1.注册EventBus
        EventBus.getDefault().register(this);
        // Registration comes first so that a LocationEvent posted after a later
        // checkPermission(true) reaches onLocationEvent.
        checkPermission(false);
        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * @description: 判断有无位置权限，点击 刷新 的时候，一个需要 重新获取位置，一个不需要
     */
    private void checkPermission(boolean isGetLocation) {
        // With permission, true asks MainActivity for a new fix, and the reload then happens in
        // onLocationEvent; false reloads at once with the coordinates already stored.
        if (checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (isGetLocation) {
                //开启定位
                ((MainActivity) getActivity()).startLocation();
            } else {
                initView();
            }
            // The flag is set only after startLocation or initView has been started.
            isLocationPermissionOpen = true;
        } else {
            // Without permission nothing is loaded: the schedule views are hidden and the only way
            // forward is the dialog pointing to the settings page.
            mListView.setVisibility(View.GONE);
            mTimeErrorLl.setVisibility(View.GONE);
            mNoNeedAttend.setVisibility(View.GONE);
            isLocationPermissionOpen = false;
            new AlertDialog.Builder(getActivity())
                    .setTitle("无法获取定位")
                    .setMessage("原因：您未开启定位权限，请前往设置权限页面设置允许定位权限。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int i) {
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

    /**
     * Reloads only after onLocationEvent has stored a positive latitude and longitude, so a resume
     * before any fix leaves the screen as onCreateView left it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Both coordinates start at 0, so this stays false until the first location event.
        if (mCurrentLatitude > 0 && mCurrentLongitude > 0) {
            initView();
        }
    }

    /**
     * Stops the per-second ticking; it starts again only through a reload that finds a signable
     * entry or a rest-day schedule.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
    }

    /**
     * @description: 初始化所有控件
     */
    private void initView() {
        // The date interval limits how far the calendar can be scrolled.
        if (mMonthCalendar != null) {
            mMonthCalendar.setDateInterval("2017-01-01", "2090-12-31");
        }
        // The layout manager is set again on every reload; the record adapter itself is created
        // only once in handleSignRecordData.
        mSignInRecordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //初始化日历
        mMonthCalendar.setOnMonthCalendarChangedListener(this);
        mTvDate.setText(DateTimeUtil.getDateStr(DateTimeUtil.getCurrentDate()));
        // Calendar.MONTH counts from zero, so March (2) becomes 3 for the label and for month
        // comparisons.
        mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        mTvMonth.setText(mCurrentMonth + "月：");
        mListView.setVisibility(View.GONE);
        mTimeErrorLl.setVisibility(View.GONE);
        sign_in_btn_ll.setVisibility(View.GONE);
        mNoNeedAttend.setVisibility(View.GONE);
        // Resetting the position before reloading makes measureDistance's bounds guard drop
        // callbacks from an earlier load until handleSignInData chooses a new entry.
        mCurrentSchedulePos = -1;
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        // Clearing here empties the schedule before the new response arrives; getSignInMsg clears
        // it again before filling it.
        if (mSignInBeanList != null) {
            mSignInBeanList.clear();
        }
        // The network-time check blocks on a URL connection, so it runs on its own thread; all
        // later loading continues from its runOnUiThread block.
        new Thread(new NetTimeThread()).start();
    }

    /**
     * 网络时间获取
     */
    class NetTimeThread implements Runnable {
        /**
         * URLConnection.getDate() returns the response's Date header in milliseconds, or 0 when
         * the header is missing; the connection is used only for that header.
         */
        public void run() {
            try {
                URL url = new URL("https://www.baidu.com");
                URLConnection uc = url.openConnection();//生成连接对象
                uc.connect();
                //发出连接
                final long netTime = uc.getDate();//读取网站日期时间
                // A missing or non-positive date stops here with an error text and loads nothing.
                if (netTime <= 0) {
                    mTimeErrorDetail.setText("网络时间异常，请稍后重试。");
                    return;
                }
                Log.d("TEST", DateTimeUtil.getDateFromTimeStamp(netTime, "yyyy-MM-dd HH:mm:ss"));
                // The device time is captured on the worker thread right after the response, so
                // the comparison uses both clocks at close to the same moment.
                final long now = System.currentTimeMillis();
                getActivity().runOnUiThread(new Runnable() {
                    // Example: server 10:00:00 and device 10:00:45 differ by 45000 ms, which is
                    // under 60000, so loading goes on; a device at 10:01:30 differs by 90000 ms
                    // and gets the error panel.
                    public void run() {
                        //手机时间与网络时间相差一分钟以内才允许考勤
                        if (Math.abs(netTime - now) < 60000) {
                            mTimeErrorLl.setVisibility(View.GONE);
                            mToday = DateTimeUtil.getCurrentDate();
                            mCurrentDate = DateTimeUtil.getCurrentDate();
                            mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                            // Reset first, so a BSSID from an earlier load is not reused when
                            // Wi-Fi is now off or disconnected.
                            mCurrentConnectWifiMac = null;
                            // The fragment may have been detached while the network call ran, so
                            // every step that needs the activity is skipped in that case.
                            if (getActivity() != null) {
                                if (WifiSupport.isOpenWifi(getActivity())) {
                                    if (WifiSupport.getConnectedWifiInfo(getActivity()) != null) {
                                        WifiInfo mConnectedWifiInfo = WifiSupport.getConnectedWifiInfo(getActivity());
                                        mCurrentConnectWifiMac = mConnectedWifiInfo.getBSSID();
                                    }
                                }
                                // The schedule request and the summary request are independent and
                                // run in parallel; neither waits for the other.
                                getSignInMsg(mToday, mAndroidID);
                                getAttendanceSummary(mToday);
                            }
                            isTimeTrue = true;
                        } else {
                            // On a clock mismatch neither request is sent, so the schedule list
                            // stays hidden from initView and the user sees only the error text.
                            isTimeTrue = false;
                            mTimeErrorLl.setVisibility(View.VISIBLE);
                            String netTimeStr = DateTimeUtil.getDateFromTimeStamp(netTime, "yyyy-MM-dd HH:mm:ss");
                            String nowTimeStr = DateTimeUtil.getDateFromTimeStamp(now, "yyyy-MM-dd HH:mm:ss");
                            mTimeErrorDetail.setText("您的手机时间有误，不是最新时间\n现在最新时间为" + netTimeStr
                                    + "\n你的手机时间为" + nowTimeStr);
                        }
                    }
                });
            } catch (Exception e) {
                // Any network or parsing failure is only printed; the screen keeps the hidden
                // state set by initView.
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.sign_in_btn, R.id.tv_late, R.id.tv_go_early, R.id.tv_no_go_work, R.id.tv_no_sign_in, R.id.tv_back_today, R.id.refresh, R.id.location_again})
    public void onClick(View view) {
        // Each summary label marks its dates on the calendar and loads the record of the first
        // listed date; if the count is zero or the dates are missing, the points are cleared.
        switch (view.getId()) {
            // The refresh stops the ticking first, because both branches below lead to a reload
            // that starts a new timer.
            case R.id.refresh:
                if (mTimerTask != null) {
                    mTimerTask.cancel();
                }
                // A value of 0 (WIFI_SIGN_IN) means a Wi-Fi match was found and location is not
                // needed, so the reload uses stored data; any other value asks for a new location
                // fix first.
                if (mSignInStatus == 0) {
                    checkPermission(false);
                } else {
                    checkPermission(true);
                }
                break;
            case R.id.tv_late:
                // keyCount is parsed with Integer.parseInt, so a non-numeric count throws before
                // anything is marked.
                if (mTypeLate != null && Integer.parseInt(mTypeLate.getKeyCount()) > 0
                        && mTypeLate.getKeyDates() != null) {
                    mMonthCalendar.setShowCircle(true);
                    // Example: keyDates "d1,d2" marks both dates on the calendar and loads the
                    // record of d1.
                    List<String> mLateList = Arrays.asList(mTypeLate.getKeyDates().split(","));
                    mMonthCalendar.setPointList(mLateList);
                    getSignInRecord(mLateList.get(0));
                } else {
                    mMonthCalendar.setPointList(new ArrayList<>());
                }
                if (mMonthCalendar != null) {
                    mMonthCalendar.toToday();
                }
                break;
            // The early-leave label follows the late label's pattern but jumps the calendar to
            // today before marking.
            case R.id.tv_go_early:
                if (mMonthCalendar != null) {
                    mMonthCalendar.toToday();
                }
                if (mTypeGoEarly != null && Integer.parseInt(mTypeGoEarly.getKeyCount()) > 0
                        && mTypeGoEarly.getKeyDates() != null) {
                    mMonthCalendar.setShowCircle(true);
                    List<String> mGoEarlyList = Arrays.asList(mTypeGoEarly.getKeyDates().split(","));
                    mMonthCalendar.setPointList(mGoEarlyList);
                    getSignInRecord(mGoEarlyList.get(0));
                } else {
                    mMonthCalendar.setPointList(new ArrayList<>());
                }
                break;
            // Missing-sign-in label; same pattern using the keyId 5 bucket.
            case R.id.tv_no_sign_in:
                if (mMonthCalendar != null) {
                    mMonthCalendar.toToday();
                }
                if (mTypeNoGoSignIn != null && Integer.parseInt(mTypeNoGoSignIn.getKeyCount()) > 0
                        && mTypeNoGoSignIn.getKeyDates() != null) {
                    mMonthCalendar.setShowCircle(true);
                    List<String> mNoGoSignInList = Arrays.asList(mTypeNoGoSignIn.getKeyDates().split(","));
                    mMonthCalendar.setPointList(mNoGoSignInList);
                    getSignInRecord(mNoGoSignInList.get(0));
                } else {
                    mMonthCalendar.setPointList(new ArrayList<>());
                }
                break;
            // Absence label; same pattern using the keyId 4 bucket.
            case R.id.tv_no_go_work:
                if (mMonthCalendar != null) {
                    mMonthCalendar.toToday();
                }
                if (mTypeNoGoWork != null && Integer.parseInt(mTypeNoGoWork.getKeyCount()) > 0
                        && mTypeNoGoWork.getKeyDates() != null) {
                    mMonthCalendar.setShowCircle(true);
                    List<String> mNoGoWorkList = Arrays.asList(mTypeNoGoWork.getKeyDates().split(","));
                    mMonthCalendar.setPointList(mNoGoWorkList);
                    getSignInRecord(mNoGoWorkList.get(0));
                } else {
                    mMonthCalendar.setPointList(new ArrayList<>());
                }
                break;
            // Only moves the calendar; any reloading comes from onMonthCalendarChanged when the
            // day changes.
            case R.id.tv_back_today:
                if (mMonthCalendar != null) {
                    mMonthCalendar.toToday();
                }
                break;
            // The rest-day button only becomes clickable once handleWeekendSignInData or
            // measureWeekendDistance has chosen a mode.
            case R.id.sign_in_btn:
                // Outside sign-in goes through the photo dialog with a null bean, so the dialog
                // fills the mWeekend* photo fields before submitting; Wi-Fi and location submit
                // directly.
                if (mWeekendSignInType == OUTSIDE_SIGN_IN) {
                    openCamera(null);
                } else {
                    getDataCreateSignIn(null, true);
                }
                break;
            case R.id.location_again:
                // The map screen receives the current position packed into a TeacherSignIn,
                // together with the first site's JSON and the group id.
                TeacherSignIn signIn = new TeacherSignIn();
                signIn.setSiteLng(mCurrentLongitude + "");
                signIn.setSiteLat(mCurrentLatitude + "");
                Intent intent = new Intent(getActivity(), MapSignInRangeActivity.class);
                intent.putExtra("JSON_STR_LOCATION", mJsonLocationStr);
                intent.putExtra("GROUP_ID", mGroupId);
                if (mWeekendSignInType == OUTSIDE_SIGN_IN) {
                    intent.putExtra("IS_WEEKEND", true);
                    // On a rest day with outside sign-in the map receives type 0. Otherwise it
                    // receives type 2 and, when a site is configured, the first site's id.
                    signIn.setSignInType(0);
                } else {
                    intent.putExtra("IS_WEEKEND", false);
                    signIn.setSignInType(2);
                    if (mWorkLocationList != null && mWorkLocationList.size() > 0) {
                        signIn.setSiteId(mWorkLocationList.get(0).getSiteId());
                    }
                }
                // The bean is serialized with fastjson, so the map activity receives plain JSON
                // text rather than a Parcelable.
                String signInData = JSON.toJSONString(signIn);
                intent.putExtra("JSON_STR_SIGN_IN_MSG", signInData);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 接收定位结果，刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent mLocationEvent) {
        Log.d("TTTTT", "=======:" + mLocationEvent.toString());
        // Runs on the main thread. It stores the fix, then rebuilds the whole screen; this is
        // where a refresh made through checkPermission(true) ends up.
        if (mLocationEvent != null) {
            mCurrentLatitude = mLocationEvent.getLatitude();
            mCurrentLongitude = mLocationEvent.getLongitude();
            mCurrentAddress = mLocationEvent.getAddress();
            initView();
        }
    }

    /**
     * Cancels the ticking and balances the EventBus registration made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        // Unregistering stops location events from reaching this instance once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the schedule for a date and device id, then routes data[0] to the workday or rest-day
     * handler. It clears the old lists, stops ticking and shows a loading dialog until onFinished.
     */
    public void getSignInMsg(final String attendDate, String androidID) {
        // The list is reused rather than replaced because adapters and callbacks hold or index the
        // same instance.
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
        // Any loading dialog still showing is closed first, so repeated reloads do not stack
        // dialogs.
        if (mLoadingDialog != null && (!mLoadingDialog.isDismiss())) {
            mLoadingDialog.dismiss();
        }
        // Shown until onFinished dismisses it, whether the request succeeds or fails.
        mLoadingDialog = new LoadingDialog(getActivity(), "正在加载中...");
        mLoadingDialog.show();
        RequestUtils.getInstance().getSignInMsg(getTeacherId(), attendDate, androidID, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d("BaseFragment", attendDate + "getSignInMsg=======result:" + s.toString());
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // statusCode 1 means success; any other code shows statusHint as a toast and
                    // loads nothing.
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            if (mLoadingDialog != null && (!mLoadingDialog.isDismiss())) {
                                mLoadingDialog.dismiss();
                            }
                            JSONArray jsonArray1 = jsonObject.getJSONArray("data");
                            // Only the first element of data is read. Each optional field keeps
                            // its previous value when it is null in the response.
                            if (!jsonArray1.getJSONObject(0).isNull("allowRevise")) {
                                if (jsonArray1.getJSONObject(0).getInt("allowRevise") == 1) {
                                    mIsAllowRevise = true;
                                } else {
                                    mIsAllowRevise = false;
                                }
                            }
                            // isNeedAttend 0 shows only the no-attendance hint; no lists are
                            // parsed and no sign-in controls appear.
                            if (!jsonArray1.getJSONObject(0).isNull("isNeedAttend")) {
                                if (jsonArray1.getJSONObject(0).getInt("isNeedAttend") == 0) {
                                    mNoNeedAttend.setVisibility(View.VISIBLE);
                                } else {
                                    // severeLateness, allowLegwork and groupId are read only when
                                    // present, so values from an earlier load survive a response
                                    // without them.
                                    if (!jsonArray1.getJSONObject(0).isNull("severeLateness")) {
                                        mSevereLateness = jsonArray1.getJSONObject(0).getInt("severeLateness");
                                    }
                                    if (!jsonArray1.getJSONObject(0).isNull("allowLegwork")) {
                                        mCanOutsideSignIn = jsonArray1.getJSONObject(0).getInt("allowLegwork");  //0不允许，1允许
                                    }
                                    if (!jsonArray1.getJSONObject(0).isNull("groupId")) {
                                        mGroupId = jsonArray1.getJSONObject(0).getInt("groupId");
                                    }
                                    //第一步：获取系统录入的地址数据
                                    if (!jsonArray1.getJSONObject(0).isNull("wifiList")) {
                                        //获取wifi列表
                                        List<WifiBean> wifiList = com.alibaba.fastjson.JSONArray.parseArray(jsonArray1.getJSONObject(0).getJSONArray("wifiList").toString(), WifiBean.class);
                                        // A new list replaces the one cleared at the start; the
                                        // clear still matters when the response has no wifiList.
                                        mWifiList = new ArrayList<>();
                                        mWifiList.addAll(wifiList);
                                    }
                                    if (!jsonArray1.getJSONObject(0).isNull("siteList")) {
                                        //获取考勤地点列表
                                        List<WorkLocation> workLocationList = com.alibaba.fastjson.JSONArray.parseArray(jsonArray1.getJSONObject(0).getJSONArray("siteList").toString(), WorkLocation.class);
                                        mWorkLocationList = new ArrayList<>();
                                        mWorkLocationList.addAll(workLocationList);
                                        // Only the first site's JSON is kept for the map screen,
                                        // even when several sites exist.
                                        if (mWorkLocationList.size() > 0) {
                                            JSONObject jsonObject1 = jsonArray1.getJSONObject(0).getJSONArray("siteList").getJSONObject(0);
                                            mJsonLocationStr = jsonObject1.toString();
                                        }
                                    }
                                    // With neither networks nor sites nothing can be signed, so
                                    // the method stops before any schedule view is made visible.
                                    if ((mWifiList == null || mWifiList.size() == 0) &&
                                            (mWorkLocationList == null || mWorkLocationList.size() == 0)) {
                                        ToastUtil.toLongToast(getContext(), "无设置WiFi与定位，无法考勤");
                                        return;
                                    }
                                    // shiftType 0 is a rest day and uses the single-button panel;
                                    // any other value uses the per-entry list. A missing shiftType
                                    // shows neither.
                                    if (!jsonArray1.getJSONObject(0).isNull("shiftType")) {
                                        if (jsonArray1.getJSONObject(0).getInt("shiftType") == 0) { //休息
                                            sign_in_btn_ll.setVisibility(View.VISIBLE);
                                            // On a rest day without recordList the button panel
                                            // becomes visible, but handleWeekendSignInData does
                                            // not run, so the button keeps its previous state.
                                            if (!jsonArray1.getJSONObject(0).isNull("recordList")) {
                                                //将接口获取的时间表信息保存到List中
                                                List<TeacherSignIn> signInList = com.alibaba.fastjson.JSONArray.parseArray(jsonArray1.getJSONObject(0).getJSONArray("recordList").toString(), TeacherSignIn.class);
                                                mSignInBeanList.addAll(signInList);
                                                handleWeekendSignInData();
                                            }
                                        } else {
                                            // The list is made visible before recordList is
                                            // checked, so a workday without records shows an empty
                                            // list.
                                            mListView.setVisibility(View.VISIBLE);
                                            if (!jsonArray1.getJSONObject(0).isNull("recordList")) {
                                                //将接口获取的时间表信息保存到List中
                                                List<TeacherSignIn> signInList = com.alibaba.fastjson.JSONArray.parseArray(jsonArray1.getJSONObject(0).getJSONArray("recordList").toString(), TeacherSignIn.class);
                                                mSignInBeanList.addAll(signInList);
                                                handleSignInData();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Failure path: the server's hint is shown and the loading dialog closed;
                        // nothing else is reset.
                        ToastUtil.toShortToast(getActivity(), statusHint);
                        if (mLoadingDialog != null && (!mLoadingDialog.isDismiss())) {
                            mLoadingDialog.dismiss();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d("BaseFragment", "getSignInMsg-onError===========" + throwable.toString());
                handleException(throwable);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                Log.d("BaseFragment", "getSignInMsg-onCancelled===========" + e.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "getSignInMsg-onFinished===========");
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialog != null && (!mLoadingDialog.isDismiss())) {
                            mLoadingDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * @description: 判断有无相机权限
     */
    public void openCamera(TeacherSignIn signIn) {
        // Without camera permission only the request is made, with code 18; after it is granted
        // the user must tap again, because onRequestPermissionsResult only handles denial.
        if (!checkPermission(getActivity(), Manifest.permission.CAMERA)) {
            requestPermission(Manifest.permission.CAMERA, 18);
        } else {
            showOutsideSignInDialog(signIn);
        }
    }

    /**
     * Only a denial for request code 18 is handled, with a dialog leading to the settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults[0] assumes the request was made for exactly one permission, which is true
        // of the camera request code 18; a cancelled request gives no result.
        if (requestCode == 18 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // 未授予相机权限，提示前往设置页面开启
            new AlertDialog.Builder(getActivity())
                    .setTitle("无法拍照或录制")
                    .setMessage("原因：您未开启相机权限，请前往设置权限页面设置允许相机权限。")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int i) {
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

    /**
     * @description: 处理当天的打卡时间表，找出当前可打卡的项目并判断打卡方式
     */
    private void handleSignInData() {
        // Both counters are reset so this pass recounts from scratch; measureDistance may set
        // mSignInStatus again later.
        mNoSignInCount = 0;
        mSignInStatus = -1;
        // Walks the schedule in order. The first unsigned entry still inside its window becomes
        // current, and the loop breaks once a Wi-Fi match or a distance search settles its mode.
        for (int i = 0; i < mSignInBeanList.size(); i++) {
            // A null attendTime means the entry has not been signed yet.
            if (mSignInBeanList.get(i).getAttendTime() == null) {
                // Start-of-work window: open until halfway to the next entry's normal time.
                // Example: 08:00 and next 17:00 gives 4.5 h, so it is signable until 12:30; at
                // 13:00 the entry gets state 5.
                if (mSignInBeanList.get(i).getAxisType() == STATR_WORK) { //上班
                    String startWork = mToday + " " + mSignInBeanList.get(i).getNormalTime() + ":00";
                    long startTime = DateTimeUtil.getTimeLong(startWork);
                    // Reads the entry after i, so a start-of-work entry is expected to be followed
                    // by its end-of-work entry.
                    String endWork = mToday + " " + mSignInBeanList.get(i + 1).getNormalTime() + ":00";
                    long endTimeStaWork = DateTimeUtil.getTimeLong(endWork);
                    long halfInterval = (endTimeStaWork - startTime) / 2;
                    String current = DateTimeUtil.getCurrentDateTime();
                    long currentTime = DateTimeUtil.getTimeLong(current);
                    if (currentTime < startTime + halfInterval) {
                        mSignInBeanList.get(i).setSignableStatus(true);
                        mSignInBeanList.get(i).setTimeNow(DateTimeUtil.getCurrentTime());
                        // The entry keeps its signable flag and the current time, which the timer
                        // then refreshes every second.
                        mCurrentSchedulePos = i;
                        //wifi打卡
                        if (mWifiList != null && mWifiList.size() > 0 && mCurrentConnectWifiMac != null) {
                            // The first configured network whose wifiMac equals the connected
                            // BSSID wins; it gives signInType 1 and the network's wifiId.
                            for (WifiBean mWifi : mWifiList) {
                                if (mCurrentConnectWifiMac.equals(mWifi.getWifiMac())) {
                                    mSignInBeanList.get(i).setSignInDetail("已进入Wi-Fi考勤范围：" + mWifi.getWifiName());
                                    mSignInBeanList.get(i).setSignInType(1);
                                    mSignInBeanList.get(i).setWifiId(mWifi.getWifiId());
                                    mSignInStatus = WIFI_SIGN_IN;
                                    break;
                                }
                            }
                            // mSignInStatus is reset at the start of this method, so only a Wi-Fi
                            // match found above takes this branch.
                            if (mSignInStatus == WIFI_SIGN_IN) {
                                break;
                            }
                        }
                        //地理位置打卡
                        if (mWorkLocationList != null && mWorkLocationList.size() > 0) {
                            // When this fragment has no positive fix yet, MainActivity's static
                            // coordinates are used instead.
                            if (mCurrentLatitude <= 0 || mCurrentLongitude <= 0) {
                                mCurrentLatitude = MainActivity.latitude;
                                mCurrentLongitude = MainActivity.longitude;
                            }
                            // The distance search is asynchronous; break ends the loop, so this
                            // entry's final detail and signInType come from the measureDistance
                            // callback.
                            measureDistance(new LatLonPoint(mCurrentLatitude, mCurrentLongitude), mWorkLocationList);
                            break;
                        } else {
                            // With no sites and no Wi-Fi match the entry cannot be signed (type
                            // 3). There is no break, so a later entry may also be marked signable
                            // and take over mCurrentSchedulePos.
                            mSignInBeanList.get(i).setSignInDetail(OUTSIDE_LOCATION_RANGE);
                            mSignInBeanList.get(i).setSignInType(3);
                        }
                    } else {
                        // Window passed without a sign-in: marked missing (5) and counted toward
                        // stopping location.
                        mSignInBeanList.get(i).setAttendState(5);
                        mNoSignInCount++;
                    }
                } else {
                    // End-of-work window: open until normal time plus timeInterval minutes.
                    // Example: 17:00 with timeInterval 120 stays signable until 19:00.
                    String startWork = mToday + " " + mSignInBeanList.get(i).getNormalTime() + ":00";
                    long startTime = DateTimeUtil.getTimeLong(startWork);
                    long timeInterval = mSignInBeanList.get(i).getTimeInterval() * 60 * 1000;
                    String current = DateTimeUtil.getCurrentDateTime();
                    long currentTime = DateTimeUtil.getTimeLong(current);
                    // Before normal time the entry is still signable, and the tap handler then
                    // warns about leaving early.
                    if (currentTime < startTime + timeInterval) {
                        mSignInBeanList.get(i).setSignableStatus(true);
                        mSignInBeanList.get(i).setTimeNow(DateTimeUtil.getCurrentTime());
                        mCurrentSchedulePos = i;
                        //wifi打卡
                        if (mWifiList != null && mCurrentConnectWifiMac != null) {
                            // Same Wi-Fi matching as the start branch; an empty list simply runs
                            // zero times.
                            for (WifiBean wifiBean : mWifiList) {
                                if (mCurrentConnectWifiMac.equals(wifiBean.getWifiMac())) {
                                    mSignInBeanList.get(i).setSignInDetail("已进入Wi-Fi考勤范围：" + wifiBean.getWifiName());
                                    mSignInBeanList.get(i).setSignInType(1);
                                    mSignInBeanList.get(i).setWifiId(wifiBean.getWifiId());
                                    mSignInStatus = WIFI_SIGN_IN;
                                    break;
                                }
                            }
                            if (mSignInStatus == WIFI_SIGN_IN) {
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
                            mSignInBeanList.get(i).setSignInDetail(OUTSIDE_LOCATION_RANGE);
                            mSignInBeanList.get(i).setSignInType(3);
                        }
                    } else {
                        mSignInBeanList.get(i).setAttendState(5);
                    }
                }
            } else {
                // Already-signed entries cannot be tapped again and count toward stopping location
                // updates.
                mSignInBeanList.get(i).setSignableStatus(false);
                mNoSignInCount++;
            }
        }
        // When every entry has been counted there is nothing left to locate for, so MainActivity's
        // location client is stopped.
        if (mNoSignInCount == mSignInBeanList.size()) {
            ((MainActivity) getActivity()).mLocationClient.stopLocation();
        }
        // A new adapter is built on each pass over the same list instance.
        mSignInAdapter = new TeacherSignInAdapter(getActivity(), mSignInBeanList);
        mListView.setAdapter(mSignInAdapter);
        mSignInAdapter.setOnItemSignInClickListener(new TeacherSignInAdapter.OnItemSignInClickListener() {
            @Override
            public void onItemSignInClick(int itemPosition, TeacherSignIn bean) {
                // operateCount other than 0 blocks the tap and shows the one-account-per-phone
                // toast.
                if (bean.getOperateCount() == 0) {
                    // signInType 0 opens the camera flow and 3 ignores the tap; 1 and 2 are
                    // submitted, with a warning first for early end-of-work sign-ins.
                    if (bean.getSignInType() == 0) { //外勤打卡
                        openCamera(bean);
                    } else if (bean.getSignInType() != 3) { //wifi或地理位置打卡
                        // Example: normal time 17:30 tapped at 17:10 opens the early-leave dialog;
                        // a tap at 17:30 or later submits directly.
                        if (bean.getAxisType() == ENDING_WOEK) {
                            String startWork = DateTimeUtil.getCurrentDate() + " " + bean.getNormalTime() + ":00";
                            long startTime = DateTimeUtil.getTimeLong(startWork);
                            if (System.currentTimeMillis() < startTime) {
                                showSignInDialog(bean);
                            } else {
                                getDataCreateSignIn(bean, false);
                            }
                        } else { //打上班卡
                            getDataCreateSignIn(bean, false);
                        }
                    }
                } else {
                    ToastUtil.toShortToast(getContext(), TOAST_NO_SIGN_IN);
                }
            }
        });

        // Map button on an entry; it opens only for entries with operateCount 0 and only when a
        // site's JSON was stored.
        mSignInAdapter.setViewItemClickListenerl(new ViewItemClickListener() {
            @Override
            public void click(int con, Object obj) {
                TeacherSignIn bean = (TeacherSignIn) obj;
                if (bean.getOperateCount() == 0) {
                    String signInData = JSON.toJSONString(bean);
                    // mJsonLocationStr is null when no siteList has been seen yet, in which case a
                    // data error toast is shown instead.
                    if (mJsonLocationStr != null) {
                        Intent intent = new Intent(getActivity(), MapSignInRangeActivity.class);
                        intent.putExtra("JSON_STR_SIGN_IN_MSG", signInData);
                        intent.putExtra("JSON_STR_LOCATION", mJsonLocationStr);
                        intent.putExtra("GROUP_ID", mGroupId);
                        startActivity(intent);
                    } else {
                        ToastDataException(getActivity());
                    }
                }
            }
        });
        // Scrolling and ticking happen only when an entry was picked; otherwise no timer runs.
        if (mCurrentSchedulePos != -1) {
            mListView.setSelection(mCurrentSchedulePos);
            startSecondTimer();
        }
    }

    private void handleWeekendSignInData() {
        // The weekend flag changes how the adapter shows these entries; the entries themselves are
        // only history here.
        mSignInAdapter = new TeacherSignInAdapter(getActivity(), mSignInBeanList);
        mSignInAdapter.setWeekendSignIn(true);
        mListView.setVisibility(View.VISIBLE);
        mListView.setAdapter(mSignInAdapter);
        //wifi打卡
        if (mWifiList != null && mCurrentConnectWifiMac != null) {
            // A Wi-Fi match enables the button at once and returns, so no distance search runs.
            for (WifiBean mWifi : mWifiList) {
                if (mCurrentConnectWifiMac.equals(mWifi.getWifiMac())) {
                    sign_in_detail.setText("已进入Wi-Fi考勤范围：" + mWifi.getWifiName());
                    mWeekendWiFiId = mWifi.getWifiId();
                    sign_in_name.setText("正常打卡");
                    mWeekendSignInType = WIFI_SIGN_IN;
                    sign_in_btn.setAlpha(1f);
                    sign_in_btn.setClickable(true);
                    if (mSignInBeanList.size() > 0) {
                        // Selecting position size scrolls the list to its end, where the latest
                        // records are.
                        mListView.setSelection(mSignInBeanList.size());
                    }
                    startWeekendSecondTimer();
                    return;
                }
            }
        }
        // Default state before the asynchronous distance result: the button is disabled and the
        // retry-location link shown; measureWeekendDistance may enable it later.
        location_again.setVisibility(View.VISIBLE);
        sign_in_detail.setText(OUTSIDE_LOCATION_RANGE);
        sign_in_name.setText("无法打卡");
        // -1 matches no branch in getDataCreateSignIn, so a tap submits nothing until a mode is
        // found.
        mWeekendSignInType = -1;
        sign_in_btn.setAlpha(0.5f);
        sign_in_btn.setClickable(false);
        //地理位置打卡
        if (mWorkLocationList != null && mWorkLocationList.size() > 0) {
            // Same fallback to MainActivity's static coordinates as on workdays.
            if (mCurrentLatitude <= 0 || mCurrentLongitude <= 0) {
                mCurrentLatitude = MainActivity.latitude;
                mCurrentLongitude = MainActivity.longitude;
            }
            measureWeekendDistance(new LatLonPoint(mCurrentLatitude, mCurrentLongitude), mWorkLocationList);
        }
        if (mSignInBeanList.size() > 0) {
            mListView.setSelection(mSignInBeanList.size());
        }
        // Unlike startSecondTimer, this timer updates only the clock text and recomputes no state.
        startWeekendSecondTimer();
    }

    /**
     * @description: 外勤打卡弹窗
     */
    private void showOutsideSignInDialog(final TeacherSignIn bean) {
        // A new dialog is created each time and kept in mOutsideDialog for the camera result.
        mOutsideDialog = new OutSideLocationSignInDialog(getContext(), getActivity().getWindowManager());
        mOutsideDialog.setOnCreatePicListener(new OutSideLocationSignInDialog.OnCreatePicListener() {
            @Override
            public void onCreatePic() {
                // The camera activity receives MainActivity's current address; its result returns
                // to onActivityResult with RESULTCODE.
                Intent intent = new Intent(getContext(), WaterCameraActivity.class);
                intent.putExtra("SIGN_IN_ADDRESS", MainActivity.mCurrentAddress);
                startActivityForResult(intent, RESULTCODE);
            }
        });
        mOutsideDialog.setOnPermitClickListener(new OutSideLocationSignInDialog.OnPermitClickListener() {
            @Override
            public void onPermitClick(String imgPath, String attendanceDesc) {
                // A null bean means the rest-day flow: photo and description go into fields
                // because there is no entry to hold them.
                if (bean == null) {
                    mWeekendFilePath = imgPath;
                    mWeekendAttendDesc = attendanceDesc;
                    getDataCreateSignIn(null, true);
                } else {
                    bean.setFilePath(imgPath);
                    bean.setAttendDesc(attendanceDesc);
                    getDataCreateSignIn(bean, false);
                }
                Log.d("TTTTTTTTTT", "-----------------------" + imgPath + "==" + attendanceDesc);
                mOutsideDialog.dismiss();
            }

            @Override
            public void onPathError() {
                // Called when the user confirms without a photo; nothing is submitted.
                ToastUtil.toShortToast(getContext(), "请添加外勤打卡图片。");
            }
        });
        mOutsideDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the camera request is used; data is read without a null
        // check.
        if (resultCode == Activity.RESULT_OK && requestCode == RESULTCODE) {
            //拍照返回的图片路径
            String path = data.getStringExtra("path");
            try {
                // The path is stored in the dialog for submission, then loaded into its image
                // view, with a placeholder image if loading fails; any exception becomes a toast.
                mOutsideDialog.setPicPath(path);
                Glide.with(this).load(path)
                        .apply((new RequestOptions().error(R.drawable.img_placeholder))).into(mOutsideDialog.img_pic);
            } catch (Exception e) {
                ToastUtil.toShortToast(getContext(), "错误：" + e.getMessage());
            }
        }
    }

    /**
     * @param bean
     * @description: 提前到下班，提示对话框
     */
    public void showSignInDialog(final TeacherSignIn bean) {
        // Confirmation dialog for an early end-of-work sign-in; declining only closes it.
        final HintDailog dialog = new HintDailog(getActivity());
        dialog.setContent("现在打卡为早退，还继续打卡吗?");
        dialog.setNeedOutAnim(false);
        dialog.show();
        dialog.setOnNoBtnClickListener("不了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnYesBtnClickListener("继续打卡", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the early-leave state explicitly so the submission carries state 4 even
                // though the timer is stopped during submit.
                bean.setAttendState(4);
                getDataCreateSignIn(bean, false);
                dialog.dismiss();
            }
        });
    }


    // 组装CreateSignIn参数并提交打卡
    public void getDataCreateSignIn(TeacherSignIn bean, boolean isWeekendAttend) {
        // mGroupId comes from getSignInMsg and stays 0 until a response includes groupId; without
        // it nothing is sent.
        if (mGroupId > 0) {
            // Stopping the timer freezes the entry's timeNow and state at the moment of
            // submission.
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
            // Workday submission takes time and state from the entry, values the per-second timer
            // keeps up to date.
            if (!isWeekendAttend) {
                CreateSignIn signInData = new CreateSignIn();
                signInData.setAxisId(bean.getAxisId());
                signInData.setAttendDate(DateTimeUtil.getCurrentDate());
                signInData.setAttendTime(bean.getTimeNow());
                signInData.setAttendType(STATR_WORK);
                signInData.setAttendState(bean.getAttendState());
                signInData.setExteriorAttend(0);
                // signInType decides the payload: 1 sends wifiId with the Wi-Fi flag; 2 sends site
                // and coordinates; 0 sends coordinates, address, photo and description with
                // exteriorAttend 1. Type 3 sends nothing.
                if (bean.getSignInType() == 1) { //wifi打卡
                    signInData.setWifiId(bean.getWifiId());
                    createSignIn(mGroupId, signInData, true);
                } else if (bean.getSignInType() == 2) { //地理位置打卡
                    // siteLng and siteLat are the current position written by measureDistance, not
                    // the site's own coordinates.
                    signInData.setSiteId(bean.getSiteId());
                    signInData.setAttendLng(Double.parseDouble(bean.getSiteLng()));
                    signInData.setAttendLat(Double.parseDouble(bean.getSiteLat()));
                    createSignIn(mGroupId, signInData, false);
                } else if (bean.getSignInType() == 0) { //外勤打卡
                    signInData.setAttendLng(Double.parseDouble(bean.getSiteLng()));
                    signInData.setAttendLat(Double.parseDouble(bean.getSiteLat()));
                    signInData.setAddress(MainActivity.mCurrentAddress);
                    signInData.setFilePath(bean.getFilePath());
                    signInData.setAttendDesc(bean.getAttendDesc());
                    signInData.setExteriorAttend(1);
                    createSignIn(mGroupId, signInData, false);
                }
            } else {
                // Rest-day submission uses the current time and always normal state 1; the mode
                // comes from mWeekendSignInType.
                CreateSignIn signInData = new CreateSignIn();
                signInData.setAttendDate(DateTimeUtil.getCurrentDate());
                signInData.setAttendTime(DateTimeUtil.getCurrentTime());
                signInData.setAttendType(STATR_WORK);
                signInData.setAttendState(1);
                signInData.setExteriorAttend(0);
                // A value of -1, or any other unmatched value, sends nothing.
                if (mWeekendSignInType == WIFI_SIGN_IN) { //wifi打卡
                    signInData.setWifiId(mWeekendWiFiId);
                    createSignIn(mGroupId, signInData, true);
                } else if (mWeekendSignInType == LOCATION_SIGN_IN) {
                    signInData.setSiteId(mWeekendSiteId);
                    signInData.setAttendLng(Double.parseDouble(mWeekendLng));
                    signInData.setAttendLat(Double.parseDouble(mWeekendLat));
                    createSignIn(mGroupId, signInData, false);
                } else if (mWeekendSignInType == OUTSIDE_SIGN_IN) {
                    signInData.setAttendLng(Double.parseDouble(mWeekendLng));
                    signInData.setAttendLat(Double.parseDouble(mWeekendLat));
                    signInData.setAddress(MainActivity.mCurrentAddress);
                    signInData.setFilePath(mWeekendFilePath);
                    signInData.setAttendDesc(mWeekendAttendDesc);
                    signInData.setExteriorAttend(1);
                    createSignIn(mGroupId, signInData, false);
                }
            }
        } else {
            ToastUtil.toShortToast(getContext(), "考勤数据异常，请重试！");
        }
    }

    /**
     * @description: 每秒刷新一次时间
     */
    private void startSecondTimer() {
        // Runs only when handleSignInData found a current entry; any earlier task is cancelled
        // first, so only one tick loop updates the list.
        if (mCurrentSchedulePos != -1) {
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
            // Each tick hops to the UI thread, refreshes the entry's time, recomputes its state
            // and redraws the list.
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            // The guard skips ticks while the list is being reloaded or is empty.
                            if (!(mSignInBeanList == null || mSignInBeanList.size() <= 0 || mSignInAdapter == null)) {
                                mSignInBeanList.get(mCurrentSchedulePos).setTimeNow(DateTimeUtil.getCurrentTime());
                                setAttendState();
                                mSignInAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            };
            // A new Timer is created each time; cancelling mTimerTask stops its ticks. First run
            // is immediate, then every 1000 ms.
            new Timer().schedule(mTimerTask, 0, 1000);
        }
    }

    /**
     * @description: 每秒刷新一次时间
     */
    private void startWeekendSecondTimer() {
        // Cancelling first keeps a single task running when handleWeekendSignInData is called
        // again.
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        sign_in_time_now.setText(DateTimeUtil.getCurrentTime());
                    }
                });
            }
        };
        new Timer().schedule(mTimerTask, 0, 1000);
    }

    /**
     * @description: 判断考勤状态
     */
    private void setAttendState() {
        // Recomputes the current entry's attendance state from the device clock against its normal
        // time; the timer calls it every second.
        long normalTimeLong;
        if (mSignInBeanList.get(mCurrentSchedulePos).getAxisType() == 1) { //上班
            // Start-of-work uses second 59, so the whole minute counts as on time: normal 08:00
            // gives a deadline of 08:00:59, and 08:01:00 is late.
            String normalTime = mToday + " " + mSignInBeanList.get(mCurrentSchedulePos).getNormalTime() + ":59";
            normalTimeLong = DateTimeUtil.getTimeLong(normalTime);
        } else {
            // End-of-work uses second 00, so signing exactly at the normal minute counts as
            // normal.
            String normalTime = mToday + " " + mSignInBeanList.get(mCurrentSchedulePos).getNormalTime() + ":00";
            normalTimeLong = DateTimeUtil.getTimeLong(normalTime);
        }
        long currentTimeLong = System.currentTimeMillis();
        // One minute in milliseconds; mSevereLateness is therefore in minutes. Example: 30 with
        // normal 08:00 is late through 08:30:59 and severe from 08:31:00.
        long tenMinuteTime = 1 * 1000 * 60;
        long severLateTime = mSevereLateness * tenMinuteTime;
        // Axis types other than 1 and 2 leave the state unchanged.
        if (mSignInBeanList.get(mCurrentSchedulePos).getAxisType() == 1) {
            if (currentTimeLong <= normalTimeLong) {
                mSignInBeanList.get(mCurrentSchedulePos).setAttendState(1);  //正常
            } else {
                if (mSevereLateness == -1) {
                    mSignInBeanList.get(mCurrentSchedulePos).setAttendState(2);  //迟到
                } else {
                    if (currentTimeLong > normalTimeLong + severLateTime) {
                        mSignInBeanList.get(mCurrentSchedulePos).setAttendState(3);  //严重迟到
                    } else {
                        mSignInBeanList.get(mCurrentSchedulePos).setAttendState(2);  //迟到
                    }
                }
            }
        } else if (mSignInBeanList.get(mCurrentSchedulePos).getAxisType() == 2) {
            // Signing at or after normal time gives 1; before it gives early leave, 4.
            if (currentTimeLong >= normalTimeLong) {
                mSignInBeanList.get(mCurrentSchedulePos).setAttendState(1);  //正常
            } else {
                mSignInBeanList.get(mCurrentSchedulePos).setAttendState(4);  //早退
            }
        }
    }

    /**
     * 计算当前位置到各考勤地点的距离，判断当前打卡项目的打卡方式
     */
    public void measureDistance(final LatLonPoint mEndLatlng, final List<WorkLocation> mWorkLocationList) {
        // A new search object is created each call. The listener reads the fields as they are when
        // the result arrives, not as they were at the call.
        distanceSearch = new DistanceSearch(getActivity());
        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
                // The result arrives asynchronously; if a reload has since reset the position or
                // shrunk the list, the result is dropped.
                if (mCurrentSchedulePos < 0 || mCurrentSchedulePos >= mSignInBeanList.size()) {
                    return;
                }
                // 1000 is the only code treated as a successful search; anything else marks the
                // entry unsignable (type 3).
                if (errorCode == 1000) {
                    // The current position is stored on the entry as strings, and
                    // getDataCreateSignIn later parses it back into doubles.
                    mSignInBeanList.get(mCurrentSchedulePos).setSiteLng(mEndLatlng.getLongitude() + "");
                    mSignInBeanList.get(mCurrentSchedulePos).setSiteLat(mEndLatlng.getLatitude() + "");
                    List<DistanceItem> mDistanceItems = distanceResult.getDistanceResults();
                    // Result i is paired with site i because the origins were added in list order;
                    // the first site whose distance is under its availableIn radius wins.
                    for (int i = 0; i < mDistanceItems.size(); i++) {
                        WorkLocation mLocation = mWorkLocationList.get(i);
                        // availableIn is compared with the distance in the same unit, metres, as
                        // the overshoot text shows.
                        if (mDistanceItems.get(i).getDistance() < mLocation.getAvailableIn()) {
                            mSignInBeanList.get(mCurrentSchedulePos).setSignInDetail("已进入考勤范围内：(" + mLocation.getSiteName() + ")" + mLocation.getAddress());
                            mSignInBeanList.get(mCurrentSchedulePos).setSignInType(2);
                            mSignInBeanList.get(mCurrentSchedulePos).setSiteId(mLocation.getSiteId());
                            mSignInStatus = LOCATION_SIGN_IN;
                            if (mSignInAdapter != null) {
                                mSignInAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                    }
                    // No site matched, so the overshoot is measured against the first site only.
                    // Example: distance 850 with radius 300 shows 550.0 metres, since float
                    // concatenation keeps the decimal.
                    WorkLocation mLocation = mWorkLocationList.get(0);
                    //外勤打卡
                    if (mCanOutsideSignIn == 1) {
                        // One exact distance value gets the plain out-of-range text without an
                        // overshoot figure; a distance equal to the radius changes no detail text.
                        if (mDistanceItems.get(0).getDistance() == 12354335f) {
                            mSignInBeanList.get(mCurrentSchedulePos).setSignInDetail(OUTSIDE_LOCATION_RANGE);
                        } else if (mDistanceItems.get(0).getDistance() > mLocation.getAvailableIn()) {
                            float success = mDistanceItems.get(0).getDistance() - mLocation.getAvailableIn();
                            mSignInBeanList.get(mCurrentSchedulePos).setSignInDetail(OUTSIDE_LOCATION_RANGE + "(超出考勤范围" + success + "米)");
                        }
                        // With outside sign-in allowed, the entry becomes type 0 whatever detail
                        // text was set.
                        mSignInBeanList.get(mCurrentSchedulePos).setSignInType(0);
                        if (mSignInAdapter != null) {
                            mSignInAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Outside sign-in not allowed: the entry cannot be signed (type 3).
                        mSignInBeanList.get(mCurrentSchedulePos).setSignInDetail(OUTSIDE_LOCATION_RANGE);
                        mSignInBeanList.get(mCurrentSchedulePos).setSignInType(3);
                        if (mSignInAdapter != null) {
                            mSignInAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A failed search is treated like being out of range with no outside option.
                    mSignInBeanList.get(mCurrentSchedulePos).setSignInDetail(OUTSIDE_LOCATION_RANGE);
                    mSignInBeanList.get(mCurrentSchedulePos).setSignInType(3);
                    if (mSignInAdapter != null) {
                        mSignInAdapter.notifyDataSetChanged();
                    }
                }
            }

        });
        // The sites are the origins and the current position is the single destination, so the
        // search returns one distance per site.
        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        List<LatLonPoint> mLatlngs = new ArrayList<>();
        for (WorkLocation data : mWorkLocationList) {
            // LatLonPoint takes latitude first; each site's coordinates are parsed from strings
            // here.
            mLatlngs.add(new LatLonPoint(Double.parseDouble(data.getSiteLat()), Double.parseDouble(data.getSiteLng())));
        }
        query.setOrigins(mLatlngs);
        query.setDestination(mEndLatlng);
        query.setType(0);
        distanceSearch.calculateRouteDistanceAsyn(query);
    }

    /**
     * 计算当前位置到各考勤地点的距离，判断休息日的打卡方式
     */
    public void measureWeekendDistance(final LatLonPoint mEndLatlng, final List<WorkLocation> mWorkLocationList) {
        // Rest-day version: the result goes into the button views and mWeekend* fields instead of
        // a list entry.
        distanceSearch = new DistanceSearch(getActivity());
        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
                // There is no position guard here, because the result writes only to views and
                // rest-day fields.
                if (errorCode == 1000) {
                    // The coordinates are stored only on success; a later location or outside
                    // submission parses them.
                    mWeekendLng = mEndLatlng.getLongitude() + "";
                    mWeekendLat = mEndLatlng.getLatitude() + "";
                    List<DistanceItem> mDistanceItems = distanceResult.getDistanceResults();
                    for (int i = 0; i < mDistanceItems.size(); i++) {
                        WorkLocation mLocation = mWorkLocationList.get(i);
                        // Same site pairing as on workdays; a match enables a normal location
                        // sign-in with that site's id.
                        if (mDistanceItems.get(i).getDistance() < mLocation.getAvailableIn()) {
                            sign_in_detail.setText("已进入考勤范围内：(" + mLocation.getSiteName() + ")" + mLocation.getAddress());
                            mWeekendSiteId = mLocation.getSiteId();
                            sign_in_name.setText("正常打卡");
                            mWeekendSignInType = LOCATION_SIGN_IN;
                            sign_in_btn.setAlpha(1f);
                            sign_in_btn.setClickable(true);
                            return;
                        }
                    }
                    // As on workdays, only the first site is used for the overshoot.
                    WorkLocation mLocation = mWorkLocationList.get(0);
                    //外勤打卡
                    if (mCanOutsideSignIn == 1) {
                        // Only this path enables the outside mode. With outside allowed but the
                        // distance not over the radius, the button stays disabled from
                        // handleWeekendSignInData.
                        if (mDistanceItems.get(0).getDistance() > mLocation.getAvailableIn()) {
                            float success = mDistanceItems.get(0).getDistance() - mLocation.getAvailableIn();
                            sign_in_detail.setText(OUTSIDE_LOCATION_RANGE + "(超出考勤范围" + success + "米)");
                            sign_in_name.setText("外勤打卡");
                            mWeekendSignInType = OUTSIDE_SIGN_IN;
                            sign_in_btn.setAlpha(1f);
                            sign_in_btn.setClickable(true);
                        }
                    } else {
                        // Outside sign-in not allowed and no site in range: the button stays
                        // disabled.
                        sign_in_detail.setText(OUTSIDE_LOCATION_RANGE);
                        sign_in_name.setText("无法打卡");
                        sign_in_btn.setAlpha(0.5f);
                        sign_in_btn.setClickable(false);
                    }
                } else {
                    // A failed search leaves the rest-day button disabled.
                    sign_in_detail.setText(OUTSIDE_LOCATION_RANGE);
                    sign_in_name.setText("无法打卡");
                    sign_in_btn.setAlpha(0.5f);
                    sign_in_btn.setClickable(false);
                }
            }

        });
        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        List<LatLonPoint> mLatlngs = new ArrayList<>();
        for (WorkLocation data : mWorkLocationList) {
            mLatlngs.add(new LatLonPoint(Double.parseDouble(data.getSiteLat()), Double.parseDouble(data.getSiteLng())));
        }
        query.setOrigins(mLatlngs);
        query.setDestination(mEndLatlng);
        query.setType(0);
        distanceSearch.calculateRouteDistanceAsyn(query);
    }

    /**
     * @param time
     * @description: 日历状态改变回调
     */
    @Override
    public void onMonthCalendarChanged(DateTime time) {
        // Month and day come straight from DateTime, so they are not zero-padded.
        mTvDate.setText(time.getYear() + "年" + time.getMonthOfYear() + "月" + time.getDayOfMonth() + "日");
        // DateTime.toString() starts with yyyy-MM-dd, so the first ten characters can be compared
        // with mToday as strings.
        mCurrentDate = time.toString().substring(0, 10);
        // Today shows the live sign-in panel and clears the marked points; the summary is fetched
        // again only when the month differs from the loaded one.
        if (mCurrentDate.equals(mToday)) {
            mFlRecord.setVisibility(View.GONE);
            mFlTodaySignIn.setVisibility(View.VISIBLE);
            mMonthCalendar.setPointList(new ArrayList<>());
            // Example: browsing another month and coming back to today refetches the summary for
            // today's month.
            if (mCurrentMonth != time.getMonthOfYear()) {
                getAttendanceSummary(mCurrentDate);
                mCurrentMonth = time.getMonthOfYear();
                mTvMonth.setText(mCurrentMonth + "月：");
            }
        } else {
            // For another day, the same month loads only that day's record; a different month
            // reloads the summary, and its callback also shows that day's records.
            mFlRecord.setVisibility(View.VISIBLE);
            mFlTodaySignIn.setVisibility(View.GONE);
            //同月的只请求当天记录，不用重新请求汇总数据
            if (mCurrentMonth == time.getMonthOfYear()) {
                // Within the loaded month the summary is still valid, so only the record request
                // is sent.
                getSignInRecord(mCurrentDate);
            } else {
                // Points from the old month are cleared before the new summary arrives.
                mMonthCalendar.setPointList(new ArrayList<>());
                getAttendanceSummary(mCurrentDate);
                mCurrentMonth = time.getMonthOfYear();
                mTvMonth.setText(mCurrentMonth + "月：");
            }
        }
    }

    /**
     * @param id 哪个组 ， sign考勤的各个参数
     * @description 服务器进行考勤
     */
    public void createSignIn(int id, CreateSignIn sign, boolean isWifiSign) {
        // A new loading dialog replaces the field; onFinished closes whichever dialog the field
        // then holds.
        mLoadingDialog = new LoadingDialog(getActivity(), "正在提交...");
        mLoadingDialog.show();
        RequestUtils.getInstance().createNewsSignIn(getTeacherId(), id, sign, isWifiSign, mAndroidID, new Callback.CommonCallback<String>() {
            public void onSuccess(String s) {
                Log.d("BaseFragment", "createNewsSignIn=======result:" + s.toString());
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("statusCode");
                    String msg = jsonObject.getString("statusHint");
                    // The server's hint is shown for every response, whether it succeeded or
                    // failed.
                    ToastUtil.toShortToast(getActivity(), msg);
                    // Success reloads today's screen from scratch, which rechecks time, schedule
                    // and summary, then plays the feedback. On failure the timer stays stopped.
                    if (code == 1) {
                        mLoadingDialog.dismiss();
                        mToday = DateTimeUtil.getCurrentDate();
                        initView();
                        // Runs only after a successful sign-in, using the device's ringer mode.
                        modeIndicater(getContext());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public void onError(Throwable throwable, boolean b) {
                Log.d("BaseFragment", "createNewsSignIn-onError===========" + throwable.toString());
                handleException(throwable);
            }

            public void onCancelled(Callback.CancelledException e) {
                Log.d("BaseFragment", "createNewsSignIn-onCancelled===========" + e.toString());
            }

            public void onFinished() {
                Log.d("BaseFragment", "createNewsSignIn-onFinished===========");
                // Runs after every outcome, so the dialog closes even on error or cancel.
                if (mLoadingDialog != null && (!mLoadingDialog.isDismiss())) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Feedback follows the ringer mode: vibrate mode shows the success dialog and vibrates 500 ms,
     * normal mode plays a sound and shows it, and silent mode gives no feedback.
     */
    private void modeIndicater(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();  //获取当前的模式
        switch (ringerMode) {
            case AudioManager.RINGER_MODE_VIBRATE:   //震动模式
                mShowSignInSuccessDialog = new ShowSignInSuccessDialog(getActivity(), getActivity().getWindowManager());
                mShowSignInSuccessDialog.show();
                // The dialog closes itself after 2000 ms unless it has already been dismissed.
                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mShowSignInSuccessDialog.isShowing()) {
                            mShowSignInSuccessDialog.dismiss();
                        }
                    }
                }, 2000);
                //让手机振动500毫秒
                Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrator.vibrate(long) runs one pulse of the given length in milliseconds.
                vibrator.vibrate(500);
                break;
            case AudioManager.RINGER_MODE_NORMAL:  //声音震动打开的情况下
                // The sound starts before the dialog is shown; playback failures are swallowed
                // inside playFromRawFile.
                playFromRawFile(context);
                mShowSignInSuccessDialog = new ShowSignInSuccessDialog(getActivity(), getActivity().getWindowManager());
                mShowSignInSuccessDialog.show();
                Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mShowSignInSuccessDialog.isShowing()) {
                            mShowSignInSuccessDialog.dismiss();
                        }
                    }
                }, 2000);
                break;
        }
    }

    /**
     * Plays the raw sound through a new MediaPlayer each call; prepare() loads it synchronously
     * and then playback starts.
     */
    private void playFromRawFile(Context context) {
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.arrive);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                // A freshly created player is never playing, so this check always passes.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                }
            } catch (IOException e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取考勤模块的考勤各状态总汇
     */
    public void getAttendanceSummary(final String date) {
        // The shared record list is emptied first, so this response's records replace any shown
        // before.
        if (mSignInRecordList == null) {
            mSignInRecordList = new ArrayList<>();
        } else {
            mSignInRecordList.clear();
        }
        // Fetches the month's counts for the given date and, when that date is not today, also
        // that day's records.
        RequestUtils.getInstance().getAttendanceSummary(getTeacherId(), date, new Callback.CommonCallback<String>() {
            public void onSuccess(String s) {
                Log.d("BaseFragment", date + "getAttendanceSummary=======result:" + s.toString());
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // statusCode 1 is success; otherwise only the hint toast appears.
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // keyId 2 is late, 3 early leave, 4 absence and 5 missing sign-in;
                            // other ids are ignored.
                            if (!jsonArray.getJSONObject(0).isNull("censusList")) {
                                List<AttendSummaryType> mSummaryTypeList = com.alibaba.fastjson.JSONArray.parseArray(jsonArray.getJSONObject(0).getJSONArray("censusList").toString(), AttendSummaryType.class);
                                for (AttendSummaryType mType : mSummaryTypeList) {
                                    if (mType.getKeyId() == 2) {
                                        mTvLate.setText("迟到  " + mType.getKeyCount());
                                        mTypeLate = mType;
                                    } else if (mType.getKeyId() == 3) {
                                        mTvGoEarly.setText("早退  " + mType.getKeyCount());
                                        mTypeGoEarly = mType;
                                    } else if (mType.getKeyId() == 4) {
                                        mTvNoGoWork.setText("旷工  " + mType.getKeyCount());
                                        mTypeNoGoWork = mType;
                                    } else if (mType.getKeyId() == 5) {
                                        mTvNoSignIn.setText("缺卡  " + mType.getKeyCount());
                                        mTypeNoGoSignIn = mType;
                                    }
                                }
                            } else {
                                // Without censusList the labels show 0, but the mType* buckets
                                // keep their earlier values.
                                mTvLate.setText("迟到  0");
                                mTvGoEarly.setText("早退  0");
                                mTvNoGoWork.setText("旷工  0");
                                mTvNoSignIn.setText("缺卡  0");
                            }
                            // For a day other than today the same response also carries that day's
                            // records, so no separate record request is needed.
                            if (!date.equals(mToday)) {
                                mFlTodaySignIn.setVisibility(View.GONE);
                                mFlRecord.setVisibility(View.VISIBLE);
                                // A non-empty recordList fills the shared list and refreshes the
                                // adapter; an empty one shows the no-record text.
                                if (!jsonArray.getJSONObject(0).isNull("recordList")) {
                                    List<TeacherSignIn> mSignInList = com.alibaba.fastjson.JSONArray.parseArray(jsonArray.getJSONObject(0).getJSONArray("recordList").toString(), TeacherSignIn.class);
                                    if (mSignInList != null && mSignInList.size() > 0) {
                                        mLLNoRecord.setVisibility(View.GONE);
                                        mSignInRecordRecyclerView.setVisibility(View.VISIBLE);
                                        mSignInRecordList.addAll(mSignInList);
                                        handleSignRecordData();
                                    } else {
                                        mLLNoRecord.setVisibility(View.VISIBLE);
                                        mTvNoRecord.setText("当天没有打卡记录");
                                    }
                                } else if (!jsonArray.getJSONObject(0).isNull("shiftType")) {
                                    // No recordList: shiftType 0 shows the rest-day text, because
                                    // the list was emptied at the start.
                                    if (jsonArray.getJSONObject(0).getInt("shiftType") == 0) {
                                        if (mSignInRecordList.size() == 0) {
                                            mTvNoRecord.setText("当天休息");
                                            mLLNoRecord.setVisibility(View.VISIBLE);
                                        } else {
                                            mLLNoRecord.setVisibility(View.GONE);
                                        }
                                    } else {
                                        mLLNoRecord.setVisibility(View.GONE);
                                    }
                                } else {
                                    mLLNoRecord.setVisibility(View.VISIBLE);
                                    mTvNoRecord.setText("当天没有打卡记录");
                                }
                            } else {
                                // For today the live panel stays in front and records are not
                                // shown.
                                mFlTodaySignIn.setVisibility(View.VISIBLE);
                                mFlRecord.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        ToastUtil.toShortToast(getContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public void onError(Throwable throwable, boolean b) {
                Log.d("BaseFragment", "getAttendanceSummary-onError===========" + throwable.toString());
                handleException(throwable);
            }

            public void onCancelled(Callback.CancelledException e) {
                Log.d("BaseFragment", "getAttendanceSummary-onCancelled===========" + e.toString());
            }

            public void onFinished() {
                Log.d("BaseFragment", "getAttendanceSummary-onFinished===========");
            }
        });
    }

    /**
     * Creates the record adapter once, around the shared list; later calls only update the revise
     * flag and redraw, because the list is changed in place.
     */
    private void handleSignRecordData() {
        // The first call also wires the revise tap, which opens CreateReviseSignInActivity for the
        // tapped record.
        if (mSignInRecordAdapter == null) {
            mSignInRecordAdapter = new SignInRecordAdapter();
            mSignInRecordAdapter.setAllowRevise(mIsAllowRevise);
            mSignInRecordAdapter.setDatas(mSignInRecordList);
            mSignInRecordRecyclerView.setAdapter(mSignInRecordAdapter);
            mSignInRecordAdapter.setViewItemClickListener(new ViewItemClickListener() {
                @Override
                public void click(int con, Object obj) {
                    // The revise screen receives the record's normal time and id plus the date
                    // selected on the calendar.
                    TeacherSignIn mSignIn = (TeacherSignIn) obj;
                    Intent intent = new Intent(getActivity(), CreateReviseSignInActivity.class);
                    intent.putExtra("REVISE_TIME", mSignIn.getNormalTime());
                    intent.putExtra("REVISE_DATE", mCurrentDate);
                    intent.putExtra("RECORD_ID", mSignIn.getRecordId());
                    startActivity(intent);
                }
            });
        } else {
            // The revise flag may have changed with the latest response, so it is passed again
            // before redrawing.
            mSignInRecordAdapter.setAllowRevise(mIsAllowRevise);
            mSignInRecordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取某天的考勤记录
     */
    public void getSignInRecord(String date) {
        // Loads one day's records for the record panel; both views are hidden until the response
        // decides which one to show.
        if (mSignInRecordList == null) {
            mSignInRecordList = new ArrayList<>();
        } else {
            mSignInRecordList.clear();
        }
        // Hiding both views avoids showing the previous day's records while the request runs.
        mSignInRecordRecyclerView.setVisibility(View.GONE);
        mLLNoRecord.setVisibility(View.GONE);
        RequestUtils.getInstance().getSignInRecord(getTeacherId(), date, new Callback.CommonCallback<String>() {
            public void onSuccess(String s) {
                Log.d("BaseFragment", date + "getSignInRecord=======result:" + s.toString());
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            JSONArray jsonArray1 = jsonObject.getJSONArray("data");
                            // The revise permission is updated from this response before the
                            // adapter is refreshed.
                            if (!jsonArray1.getJSONObject(0).isNull("allowRevise")) {
                                if (jsonArray1.getJSONObject(0).getInt("allowRevise") == 1) {
                                    mIsAllowRevise = true;
                                } else {
                                    mIsAllowRevise = false;
                                }
                            }
                            // A non-empty recordList replaces the shared list's contents and
                            // refreshes the adapter.
                            if (!jsonArray1.getJSONObject(0).isNull("recordList")) {
                                List<TeacherSignIn> mSignInList = com.alibaba.fastjson.JSONArray.parseArray(jsonArray1.getJSONObject(0).getJSONArray("recordList").toString(), TeacherSignIn.class);
                                if (mSignInList != null && mSignInList.size() > 0) {
                                    mSignInRecordRecyclerView.setVisibility(View.VISIBLE);
                                    mLLNoRecord.setVisibility(View.GONE);
                                    // A second clear, so the list holds only this response's
                                    // records even if another response filled it in the meantime.
                                    if (mSignInRecordList != null) {
                                        mSignInRecordList.clear();
                                    }
                                    mSignInRecordList.addAll(mSignInList);
                                    handleSignRecordData();
                                } else {
                                    mLLNoRecord.setVisibility(View.VISIBLE);
                                    mTvNoRecord.setText("当天没有打卡记录");
                                }
                            } else if (!jsonArray1.getJSONObject(0).isNull("shiftType")) {
                                // No records: shiftType 0 shows the rest-day text; any other shift
                                // hides the hint and leaves the list hidden.
                                if (jsonArray1.getJSONObject(0).getInt("shiftType") == 0) {
                                    mTvNoRecord.setText("当天休息");
                                    mLLNoRecord.setVisibility(View.VISIBLE);
                                } else {
                                    mLLNoRecord.setVisibility(View.GONE);
                                }
                            } else {
                                // Neither records nor shiftType: shown as a day without records.
                                mLLNoRecord.setVisibility(View.VISIBLE);
                                mTvNoRecord.setText("当天没有打卡记录");
                            }
                        }
                    } else {
                        ToastUtil.toShortToast(getContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public void onError(Throwable throwable, boolean b) {
                Log.d("BaseFragment", "getSignInRecord-onError===========" + throwable.toString());
                handleException(throwable);
            }

            public void onCancelled(Callback.CancelledException e) {
                Log.d("BaseFragment", "getSignInRecord-onCancelled===========" + e.toString());
            }

            public void onFinished() {
                Log.d("BaseFragment", "getSignInRecord-onFinished===========");
            }
        });
    }
}
