/*
 * Sets up the process at startup: it initialises xUtils and registers the device with the push
 * service. It keeps a static instance so that code without a Context can reach the same state. The
 * school server base path is read and written through a private SharedPreferences file, and the
 * value falls back to a default. A greenDAO session is opened lazily and then reused. Screens
 * share an activity list and a set of in-memory refresh flags through this object.
 */
package com.calnovo.chat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.zaldevex.greendao.gen.DaoMaster;
import com.zaldevex.greendao.gen.DaoSession;

import org.greenrobot.greendao.database.Database;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存学校服务器地址、数据库会话、打开的页面列表和各列表页的刷新标记
 */
public class DemoApplication extends Application {

    /**
     * Log tag for the push registration callbacks.
     */
    private static final String TAG = "DemoApplication";

    /** 学校服务器地址保存在这个SharedPreferences文件中 */
    public static final String SYSTEM_PATH_SP = "SYSTEM_PATH_SP";
    /**
     * Key inside the SYSTEM_PATH_SP file that holds the stored base path.
     */
    public static final String SYSTEM_PATH = "SYSTEM_PATH";
    /** 登录前（或没保存过）使用的默认地址 */
    public static final String DEFAULT_SYSTEM_PATH = "https://api.portal-service.example";

    /** 数据库文件名 */
    public static final String DB_NAME = "teacher-db";

    /**
     * Assigned in onCreate and null before that; getSystemPath returns the default path while it
     * is null.
     */
    private static DemoApplication instance;

    /**
     * Stays null until the first getDaoSession call, then the same session is returned for the
     * rest of the process.
     */
    private DaoSession mDaoSession;

    /** 退出登录时要一起关闭的页面 */
    public List<Activity> mActivitys = new ArrayList<Activity>();

    /** 当前是否在"我的文件"目录中浏览 */
    public boolean isMyFolder = false;

    //通知列表页是否正在显示
    private boolean isNotifyListShow = false;
    //学生请假列表页是否正在显示
    private boolean isStuLeavaListShow = false;
    //考勤记录页是否正在显示
    private boolean isAttendRecordListShow = false;
    //报修列表页是否正在显示
    private boolean isReportRepair = false;
    //文件列表是否需要刷新
    private boolean isUpdateFileList = false;
    //备课列表是否需要刷新
    private boolean isUpdatePLessonList = false;
    //日程列表是否需要刷新
    private boolean isUpdateSdList = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so getInstance() already returns this application when the initialisation
        // calls below run.
        instance = this;
        //xUtils
        x.Ext.init(this);
        //阿里推送
        initCloudChannel(this);
    }

    public static DemoApplication getInstance() {
        return instance;
    }

    /**
     * 初始化推送通道并注册设备
     */
    private void initCloudChannel(Context applicationContext) {
        // The factory must be initialised before getCloudPushService; registration runs
        // asynchronously, and its result is only logged, so a failure does not stop startup.
        PushServiceFactory.init(applicationContext);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "init cloudchannel success " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * 学校服务器地址（结尾不带"/"），登录时保存；没有保存过时为默认地址
     */
    public static String getSystemPath() {
        // Before onCreate there is no Context to read preferences from, so the default path is
        // used.
        if (instance == null) {
            return DEFAULT_SYSTEM_PATH;
        }
        return instance.getSharedPreferences(SYSTEM_PATH_SP, Context.MODE_PRIVATE)
                .getString(SYSTEM_PATH, DEFAULT_SYSTEM_PATH);
    }

    /**
     * 保存学校服务器地址，结尾的"/"会被去掉
     */
    public static void setSystemPath(String systemPath) {
        String path = systemPath == null ? "" : systemPath.trim();
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        SharedPreferences.Editor editor = instance.getSharedPreferences(SYSTEM_PATH_SP, Context.MODE_PRIVATE).edit();
        // An empty result removes the key rather than storing "", so getSystemPath falls back to
        // DEFAULT_SYSTEM_PATH.
        if (path.length() == 0) {
            editor.remove(SYSTEM_PATH);
        } else {
            editor.putString(SYSTEM_PATH, path);
        }
        // commit writes synchronously; its boolean result is ignored.
        editor.commit();
    }

    /**
     * 数据库会话，第一次使用时打开数据库
     */
    public synchronized DaoSession getDaoSession() {
        // The method is synchronized, so concurrent first calls cannot open two helpers.
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version changes.
        if (mDaoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME);
            Database db = helper.getWritableDb();
            mDaoSession = new DaoMaster(db).newSession();
        }
        return mDaoSession;
    }

    /**
     * These getter/setter pairs only read and write plain fields; nothing is persisted, so every
     * flag is false again in a new process.
     */
    public boolean isNotifyListShow() {
        return isNotifyListShow;
    }

    public void setNotifyListShow(boolean notifyListShow) {
        isNotifyListShow = notifyListShow;
    }

    public boolean isStuLeavaListShow() {
        return isStuLeavaListShow;
    }

    public void setStuLeavaListShow(boolean stuLeavaListShow) {
        isStuLeavaListShow = stuLeavaListShow;
    }

    public boolean isAttendRecordListShow() {
        return isAttendRecordListShow;
    }

    public void setAttendRecordListShow(boolean attendRecordListShow) {
        isAttendRecordListShow = attendRecordListShow;
    }

    public boolean isReportRepair() {
        return isReportRepair;
    }

    public void setReportRepair(boolean reportRepair) {
        isReportRepair = reportRepair;
    }

    public boolean isUpdateFileList() {
        return isUpdateFileList;
    }

    public void setUpdateFileList(boolean updateFileList) {
        isUpdateFileList = updateFileList;
    }

    public boolean isUpdatePLessonList() {
        return isUpdatePLessonList;
    }

    public void setUpdatePLessonList(boolean updatePLessonList) {
        isUpdatePLessonList = updatePLessonList;
    }

    public boolean isUpdateSdList() {
        return isUpdateSdList;
    }

    public void setUpdateSdList(boolean updateSdList) {
        isUpdateSdList = updateSdList;
    }
}
