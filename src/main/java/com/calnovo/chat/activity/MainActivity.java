/*
 * Hosts five tab fragments, showing one and hiding the rest. Each fragment is created the first
 * time its tab is selected and is found again by tag after recreation. On creation the activity
 * registers with EventBus, builds a one-shot location client, asks for location permission and
 * checks for app updates. It also fetches the teacher's permissions into SharedPreferences and the
 * lesson-prep groups into the Group table. Location results update static fields and are broadcast
 * as LocationEvent. EventBus handlers keep a notice count in SharedPreferences and interaction
 * unread counts in a table, and onResume redraws both badges. The activity adds itself to
 * DemoApplication.mActivitys and removes itself in onDestroy.
 */
package com.calnovo.chat.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.Group;
import com.calnovo.work.bean.InteractionUnread;
import com.calnovo.work.bean.Schedule;
import com.calnovo.work.bean.eventbus.ActiveEvent;
import com.calnovo.work.bean.eventbus.InteractionEvent;
import com.calnovo.work.bean.eventbus.LocationEvent;
import com.calnovo.work.bean.eventbus.MainActivityNotifyClearEvent;
import com.calnovo.work.bean.eventbus.NotifyEvent;
import com.calnovo.work.bean.eventbus.NotifyListEvent;
import com.calnovo.work.bean.eventbus.ScheduleRemindEvent;
import com.calnovo.work.bean.eventbus.StuParentTalkEvent;
import com.calnovo.work.bean.eventbus.UpdatePicEvent;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.activity.stuparent_interaction.InteractionActivity;
import com.calnovo.work.ui.activity.teacher_schedule.CalendarActivity;
import com.calnovo.work.ui.fragment.MeFragment;
import com.calnovo.work.ui.fragment.NewTeacherSignInFragment;
import com.calnovo.work.ui.fragment.NotifyFragment;
import com.calnovo.work.ui.fragment.WorkFragment;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.UpdateChecker;
import com.zaldevex.greendao.gen.GroupDao;
import com.zaldevex.greendao.gen.InteractionUnreadDao;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 主页：底部五个标签（工作、通知、签到、我的、管理），各标签的Fragment第一次选中时添加，之后只做显示/隐藏。
 * 同时负责：定位（签到页使用）、拉取老师权限存入SP "TEACHER_PERMISSION"、自动检查更新、通知标签的未读角标。
 */
public class MainActivity extends BaseActivity {

    /**
     * 标签序号，也是MainActivityNotifyClearEvent的key：要清除哪个标签上的角标（目前只有通知标签有角标）
     */
    public static final int TAB_WORK = 0;
    public static final int TAB_NOTIFY = 1;
    public static final int TAB_SIGN_IN = 2;
    public static final int TAB_ME = 3;
    /**
     * The values double as indexes into mTabs and FRAGMENT_TAGS, so their order must match both
     * arrays.
     */
    public static final int TAB_MANAGE = 4;

    /**
     * 新通知数保存的SP（通知列表打开时会清空它）
     */
    public static final String NEW_NOTIF_COUNT_SP = "NEW_NOTIF_COUNT_SP";
    /**
     * Key inside NEW_NOTIF_COUNT_SP; the count is stored as an int.
     */
    public static final String NEW_NOTIF_COUNT = "NEW_NOTIF_COUNT";

    /**
     * Matched in onRequestPermissionsResult to start locating after a grant.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 100;
    /**
     * Bundle key used to restore the selected tab after recreation.
     */
    private static final String STATE_CURRENT_TAB = "STATE_CURRENT_TAB";
    /**
     * Indexed by the tab constants; the same tag adds a fragment and finds it again after
     * recreation.
     */
    private static final String[] FRAGMENT_TAGS = {"TAB_WORK", "TAB_NOTIFY", "TAB_SIGN_IN", "TAB_ME", "TAB_MANAGE"};

    //最近一次定位结果
    public static double latitude, longitude;
    /**
     * Static, so other screens can read the last successful fix; the values stay until a later fix
     * succeeds, and they are 0.0 and null before the first one.
     */
    public static String mCurrentAddress;
    //上传头像后置为true，回到主页时刷新"我的"页头像
    public static boolean isRefreshHead;

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    TextView mTvTabWork;
    TextView mTvTabNotify;
    TextView mTvTabSignIn;
    TextView mTvTabMe;
    TextView mTvTabManage;
    TextView mTvNotifyBadge;
    /**
     * Same order as the tab constants; selectTab relies on index i meaning tab i.
     */
    TextView[] mTabs;

    WorkFragment mWorkFragment;
    NotifyFragment mNotifyFragment;
    NewTeacherSignInFragment mSignInFragment;
    MeFragment mMeFragment;
    ManagFragment mManagFragment;

    /**
     * -1 means no tab is selected yet, so the first selectTab call is never skipped.
     */
    int mCurrentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_main);
        //退出登录时会关闭列表里的所有页面
        DemoApplication.getInstance().mActivitys.add(this);
        // Subscribers stay active from here until onDestroy.
        EventBus.getDefault().register(this);
        initView(savedInstanceState);
        initLocation();
        //签到需要定位权限，已有权限时直接定位
        requestPermissionList(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        // When permission is already granted, locating starts now; otherwise it starts from
        // onRequestPermissionsResult after a grant.
        if (hasLocationPermission()) {
            startLocation();
        }
        getTeacherPermission();
        getSubjectGroups();
        new UpdateChecker(this, UpdateChecker.AutoUpdate).updataApp();
    }

    private void initView(Bundle savedInstanceState) {
        mTvTabWork = (TextView) findViewById(R.id.tv_tab_work);
        mTvTabNotify = (TextView) findViewById(R.id.tv_tab_notify);
        mTvTabSignIn = (TextView) findViewById(R.id.tv_tab_sign_in);
        mTvTabMe = (TextView) findViewById(R.id.tv_tab_me);
        mTvTabManage = (TextView) findViewById(R.id.tv_tab_manage);
        mTvNotifyBadge = (TextView) findViewById(R.id.tv_notify_badge);
        mTabs = new TextView[]{mTvTabWork, mTvTabNotify, mTvTabSignIn, mTvTabMe, mTvTabManage};
        for (int i = 0; i < mTabs.length; i++) {
            // A final copy per loop pass, so each listener selects its own tab.
            final int tab = i;
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTab(tab);
                }
            });
        }

        int tab = TAB_WORK;
        if (savedInstanceState != null) {
            //页面重建时找回已添加的Fragment，避免重复添加
            FragmentManager fm = getSupportFragmentManager();
            mWorkFragment = (WorkFragment) fm.findFragmentByTag(FRAGMENT_TAGS[TAB_WORK]);
            mNotifyFragment = (NotifyFragment) fm.findFragmentByTag(FRAGMENT_TAGS[TAB_NOTIFY]);
            mSignInFragment = (NewTeacherSignInFragment) fm.findFragmentByTag(FRAGMENT_TAGS[TAB_SIGN_IN]);
            mMeFragment = (MeFragment) fm.findFragmentByTag(FRAGMENT_TAGS[TAB_ME]);
            mManagFragment = (ManagFragment) fm.findFragmentByTag(FRAGMENT_TAGS[TAB_MANAGE]);
            tab = savedInstanceState.getInt(STATE_CURRENT_TAB, TAB_WORK);
        }
        selectTab(tab);
        initInteraction();
    }

    /**
     * 切换标签：第一次选中时添加该标签的Fragment，其余的隐藏
     */
    public void selectTab(int tab) {
        // Tapping the current tab does nothing.
        if (tab == mCurrentTab) {
            return;
        }
        // Computed before createTabFragment assigns the field, because it decides between add and
        // show.
        boolean isNew = getTabFragment(tab) == null;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Every other fragment that already exists is hidden in the same transaction.
        for (int i = 0; i < mTabs.length; i++) {
            Fragment fragment = getTabFragment(i);
            if (i != tab && fragment != null) {
                ft.hide(fragment);
            }
        }
        if (isNew) {
            ft.add(R.id.fl_main_content, createTabFragment(tab), FRAGMENT_TAGS[tab]);
        } else {
            ft.show(getTabFragment(tab));
        }
        // commitNow applies the transaction synchronously, so the fragment is attached before
        // mCurrentTab changes.
        ft.commitNow();
        mCurrentTab = tab;
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == tab);
            mTabs[i].setTextColor(getResources().getColor(i == tab ? R.color.main_top_bg : R.color.color_9));
        }

        switch (tab) {
            case TAB_NOTIFY:
                //打开通知列表即看过新通知
                clearNotifyBadge();
                // A newly added fragment loads itself; only an existing one is told to refresh.
                if (!isNew) {
                    mNotifyFragment.updateView(false);
                }
                break;
            case TAB_SIGN_IN:
                //重新进入签到页时重新定位，定位结果到达后签到页刷新
                if (!isNew && hasLocationPermission()) {
                    startLocation();
                }
                break;
            default:
                break;
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * Returns null both for a tab not yet created and for an index outside the constants.
     */
    private Fragment getTabFragment(int tab) {
        switch (tab) {
            case TAB_WORK:
                return mWorkFragment;
            case TAB_NOTIFY:
                return mNotifyFragment;
            case TAB_SIGN_IN:
                return mSignInFragment;
            case TAB_ME:
                return mMeFragment;
            case TAB_MANAGE:
                return mManagFragment;
            default:
                return null;
        }
    }

    /**
     * Creates the fragment and stores it in its field, so getTabFragment finds it afterwards; any
     * unmatched index falls to the WorkFragment branch.
     */
    private Fragment createTabFragment(int tab) {
        switch (tab) {
            case TAB_NOTIFY:
                return mNotifyFragment = new NotifyFragment();
            case TAB_SIGN_IN:
                return mSignInFragment = new NewTeacherSignInFragment();
            case TAB_ME:
                return mMeFragment = new MeFragment();
            case TAB_MANAGE:
                return mManagFragment = new ManagFragment();
            case TAB_WORK:
            default:
                return mWorkFragment = new WorkFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is consumed once, so the head picture reloads a single time per upload.
        if (isRefreshHead) {
            updateHeadPic();
            isRefreshHead = false;
        }
        // Both badges are redrawn on resume because other screens change the counts while this one
        // is in the background.
        updateInteractionBadge();
        updateNotifyBadge();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CURRENT_TAB, mCurrentTab);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity; onDestroy on the client
        // frees the location client.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        DemoApplication.getInstance().mActivitys.remove(this);
    }

    /**
     * "我的"页已创建时重新加载头像（未创建的话创建时自然加载最新头像）
     */
    private void updateHeadPic() {
        // getView is null before the fragment's view exists or after it is destroyed, so the
        // update is skipped then.
        if (mMeFragment != null && mMeFragment.getView() != null) {
            mMeFragment.updateHeadPic();
        }
    }

    //-------------------------------------------------- 定位

    private boolean hasLocationPermission() {
        // Either fine or coarse permission is enough to locate.
        return checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                || checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 初始化定位客户端（签到页会直接调用mLocationClient.stopLocation()，所以总是先建好）
     */
    private void initLocation() {
        // The client is built with the application context rather than this activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation == null) {
                    return;
                }
                // An error code of 0 means success; anything else is only logged, and the previous
                // static values stay.
                if (aMapLocation.getErrorCode() == 0) {
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    mCurrentAddress = aMapLocation.getAddress();
                    //通知签到页
                    EventBus.getDefault().post(new LocationEvent(latitude, longitude, mCurrentAddress));
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        });
        mLocationOption = new AMapLocationClientOption();
        //高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        //每次开启定位只定位一次，签到页每次刷新都会重新开启
        mLocationOption.setOnceLocation(true);
        // Each request returns one result and then stops, so startLocation must be called again to
        // get a new fix.
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * 开始定位，结果更新latitude、longitude、mCurrentAddress并发送LocationEvent
     */
    public void startLocation() {
        // Creates the client if it does not exist yet.
        if (mLocationClient == null) {
            initLocation();
        }
        //正在定位时先停止，保证重新得到一次定位结果
        if (mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
        mLocationClient.startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // One granted permission of the two requested is enough to start locating.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    startLocation();
                    break;
                }
            }
        }
    }

    //-------------------------------------------------- 老师权限

    /**
     * 获取老师的职务权限，data[0]的每个字段按原类型存入SP "TEACHER_PERMISSION"（字段名为key），
     * 保存后重建工作台
     */
    private void getTeacherPermission() {
        RequestUtils.getInstance().getTeacherPermissionMsg(getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getTeacherPermissionMsg===========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    // Only status 1 with data present and at least one element replaces the stored
                    // permissions; otherwise the old values stay.
                    if (statusCode == 1 && !jsonObject.isNull("data")) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        if (data.length() > 0) {
                            saveTeacherPermission(data.getJSONObject(0));
                            // Only an existing work fragment is told to rebuild its items.
                            if (mWorkFragment != null) {
                                mWorkFragment.updateWorkItems();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getTeacherPermissionMsg-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getTeacherPermissionMsg-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getTeacherPermissionMsg-onFinished===========");
            }
        });
    }

    /**
     * 先清空旧权限再写入：整数存int，字符串存String（其余类型：长整数存long，布尔存boolean，空值不存）
     */
    private void saveTeacherPermission(JSONObject permission) throws JSONException {
        // The file is cleared first, so keys missing from the new response do not survive from the
        // previous teacher.
        SharedPreferencesUtil.clearSPData(this, "TEACHER_PERMISSION");
        Iterator<String> keys = permission.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // org.json values come back as Integer, Long, Double, Boolean, String, nested objects
            // or arrays, or NULL; only the four handled types are stored, e.g.
            // {"a":1,"b":"x","c":1.5} stores a as int and b as String and drops c.
            Object value = permission.get(key);
            if (value instanceof Integer) {
                SharedPreferencesUtil.setDataToSP(this, "TEACHER_PERMISSION", key, value, SharedPreferencesUtil.SP_INT);
            } else if (value instanceof String) {
                SharedPreferencesUtil.setDataToSP(this, "TEACHER_PERMISSION", key, value, SharedPreferencesUtil.SP_STRING);
            } else if (value instanceof Long) {
                SharedPreferencesUtil.setDataToSP(this, "TEACHER_PERMISSION", key, value, SharedPreferencesUtil.SP_LONG);
            } else if (value instanceof Boolean) {
                SharedPreferencesUtil.setDataToSP(this, "TEACHER_PERMISSION", key, value, SharedPreferencesUtil.SP_BOOLEAN);
            }
        }
    }

    //-------------------------------------------------- 备课分组

    /**
     * 获取老师所在的集体备课分组（年级、学科、是否组长），整表替换本地Group表，备课页面按它判断组长
     */
    private void getSubjectGroups() {
        RequestUtils.getInstance().getSubjectList(getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getSubjectList===========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("statusCode") == 1 && !jsonObject.isNull("data")) {
                        // The old rows are deleted and the new list is inserted as two separate
                        // steps.
                        GroupDao groupDao = DemoApplication.getInstance().getDaoSession().getGroupDao();
                        groupDao.deleteAll();
                        groupDao.insertInTx(JSON.parseArray(jsonObject.getJSONArray("data").toString(), Group.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged, and the existing Group table is kept.
                Log.d(TAG, "getSubjectList-onError===========" + ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 日程提醒推送（5003）：取回推送的日程存为当前日程，点推送打开的ScheduleDetailActivity显示的就是它
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScheduleRemindEvent(final ScheduleRemindEvent event) {
        // Fetches every schedule and keeps only those whose calendar id equals the event key, e.g.
        // key 12 saves the schedule with calendarId 12; if nothing matches, nothing is saved.
        RequestUtils.getInstance().getAllSchedule(getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getAllSchedule===========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("statusCode") == 1 && !jsonObject.isNull("data")) {
                        for (Schedule schedule : JSON.parseArray(jsonObject.getJSONArray("data").toString(), Schedule.class)) {
                            if (schedule.getCalendarId() == event.getKey()) {
                                CalendarActivity.keepLocal(getBaseContext(), schedule);
                                SharedPreferencesUtil.setScheduleDataToSp(getBaseContext(), schedule);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getAllSchedule-onError===========" + ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //-------------------------------------------------- 通知角标

    private int getNewNotifyCount() {
        // Clamps to at least 0, so a stored negative value never shows as a badge.
        return Math.max(0, SharedPreferencesUtil.getIntDataFromSP(this, NEW_NOTIF_COUNT_SP, NEW_NOTIF_COUNT));
    }

    private void setNewNotifyCount(int count) {
        // Writes the new count and redraws the badge in one step.
        SharedPreferencesUtil.setDataToSP(this, NEW_NOTIF_COUNT_SP, NEW_NOTIF_COUNT, count, SharedPreferencesUtil.SP_INT);
        updateNotifyBadge();
    }

    private void clearNotifyBadge() {
        // Clears the whole NEW_NOTIF_COUNT_SP file, which holds only this count.
        SharedPreferencesUtil.clearSPData(this, NEW_NOTIF_COUNT_SP);
        updateNotifyBadge();
    }

    /**
     * 通知标签上显示新通知数，为0时隐藏
     */
    private void updateNotifyBadge() {
        int count = getNewNotifyCount();
        if (count > 0) {
            mTvNotifyBadge.setText(count + "");
            mTvNotifyBadge.setVisibility(View.VISIBLE);
        } else {
            mTvNotifyBadge.setVisibility(View.GONE);
        }
    }

    /**
     * key为1：推送来了新通知，正在看通知列表时刷新列表，否则通知标签角标加一；
     * key为0：在详情页读了一条通知，角标减一
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyEvent event) {
        // While the notice tab is showing, the list is refreshed instead of the badge being
        // counted, because that tab already clears the badge.
        if (event.getKey() == 1) {
            if (mCurrentTab == TAB_NOTIFY) {
                EventBus.getDefault().post(new NotifyListEvent(1));
            } else {
                setNewNotifyCount(getNewNotifyCount() + 1);
            }
        } else if (event.getKey() == 0) {
            // Floors at zero, e.g. a count of 1 becomes 0 and stays 0 on further reads.
            setNewNotifyCount(Math.max(0, getNewNotifyCount() - 1));
        }
    }

    /**
     * 清除key所指标签上的角标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainActivityNotifyClearEvent(MainActivityNotifyClearEvent event) {
        // Only the notice tab has a badge, so other keys are ignored.
        if (event.getKey() == TAB_NOTIFY) {
            clearNotifyBadge();
        }
    }

    /**
     * 头像上传后刷新"我的"页头像
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePicEvent(UpdatePicEvent event) {
        updateHeadPic();
    }

    //-------------------------------------------------- 家校互动

    TextView mTvInteractionBadge;

    /**
     * 标签栏上的"家校"入口打开家校互动首页
     */
    private void initInteraction() {
        mTvInteractionBadge = (TextView) findViewById(R.id.tv_interaction_badge);
        findViewById(R.id.tv_tab_interaction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, InteractionActivity.class));
            }
        });
        updateInteractionBadge();
    }

    /**
     * "家校"入口上显示本地记下的未读总数，为0时隐藏
     */
    private void updateInteractionBadge() {
        int count = 0;
        // Sums the counts of every stored row, e.g. rows with 2 and 3 show "5".
        for (InteractionUnread unread : DemoApplication.getInstance().getDaoSession().getInteractionUnreadDao().loadAll()) {
            count += unread.getCount();
        }
        if (count > 0) {
            mTvInteractionBadge.setText(count + "");
            mTvInteractionBadge.setVisibility(View.VISIBLE);
        } else {
            mTvInteractionBadge.setVisibility(View.GONE);
        }
    }

    /**
     * 家校互动推送（key为互动id）：正在看这条互动时让详情页重新加载，否则它的未读数加一
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onInteractionEvent(InteractionEvent event) {
        int key = event.getKey();
        // Compares the key with the interaction id kept in INTERACTION_SP, which is treated here
        // as the interaction currently open.
        if (key == SharedPreferencesUtil.getIntDataFromSP(this, "INTERACTION_SP", "CURRENT_INTERACTION_ID")) {
            EventBus.getDefault().post(new StuParentTalkEvent(key));
            EventBus.getDefault().post(new ActiveEvent(key));
        } else {
            InteractionUnreadDao unreadDao = DemoApplication.getInstance().getDaoSession().getInteractionUnreadDao();
            List<InteractionUnread> list = unreadDao.queryBuilder()
                    .where(InteractionUnreadDao.Properties.ResearchId.eq(key)).list();
            if (list != null && list.size() > 0) {
                InteractionUnread unread = list.get(0);
                unread.setCount(unread.getCount() + 1);
                unreadDao.update(unread);
            } else {
                unreadDao.insert(new InteractionUnread(null, key, 1));
            }
        }
        // Runs in both branches, so the badge always matches the table.
        updateInteractionBadge();
    }
}
