/*
 * Shared base for the app's screens: it makes the status bar transparent on creation, and its
 * setContentView variants inflate a layout, bind views with ButterKnife, colour the status bar and
 * can adjust the content for a navigation bar. It reports resume and pause to the analytics agent,
 * and reads the logged-in teacher's details from TeacherInfoPreferences by numeric index. Its
 * permission checks pass automatically below API 23. Request failures become toasts, and a fetched
 * public key is placed on the caller's event and posted on the default EventBus. getResources is
 * overridden to reset the configuration to defaults on every call, and logout clears stored state,
 * finishes the activities the application tracks and opens the login screen.
 */
package com.calnovo.work.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.LoginActivity;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.work.bean.PublicKey;
import com.calnovo.work.bean.eventbus.BasePublicKeyEvent;
import com.calnovo.work.utils.AndroidWorkaround;
import com.calnovo.work.utils.Constants;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

public class BaseActivity extends AppCompatActivity {

    /**
     * Built from the runtime class, so each subclass logs under its own name.
     */
    public final String TAG = getClass().getName().toString();

    public static int trueHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //开启沉浸式状态栏
        StatusBarUtil.setTransparent(this);
    }

    /**
     * 设置布局及状态栏颜色
     *
     * @param context
     * @param contentView
     */
    public void setContentViewAndStatusBar(Activity context, int contentView) {
        // Dark status-bar icons are requested first, and the request only takes effect on API 23+.
        // That matches the white bar set below; older versions cannot draw dark icons, so they get
        // the main_top_bg colour instead.
        setStatusBarTextColorBlack(context);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setBackgroundDrawableResource(R.color.black);
        }
        // setContentView must come before ButterKnife.bind, because binding looks up views in the
        // inflated layout.
        setContentView(contentView);
        // 初始化ButterKnife
        ButterKnife.bind(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(context, getResources().getColor(R.color.white), 0);
        } else {
            StatusBarUtil.setColor(context, getResources().getColor(R.color.main_top_bg), 0);
        }

        //处理底部栏位置
        handleSystemBottom(context);
    }

    /**
     * 设置布局及状态栏
     *
     * @param context
     * @param contentView
     */
    public void setContentViewAndStatusBarNoHandleBottom(Activity context, int contentView) {
        // Same steps as the two-argument setContentViewAndStatusBar, minus handleSystemBottom, so
        // the content view is left as laid out even when a navigation bar is present.
        setStatusBarTextColorBlack(context);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setBackgroundDrawableResource(R.color.black);
        }
        setContentView(contentView);
        // 初始化ButterKnife
        ButterKnife.bind(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(context, getResources().getColor(R.color.white), 0);
        } else {
            StatusBarUtil.setColor(context, getResources().getColor(R.color.main_top_bg), 0);
        }
    }

    /**
     * 处理底部栏位置
     *
     * @param context
     */
    public void handleSystemBottom(Context context) {
        //判断当前设备是否有虚拟按键
        boolean have = AndroidWorkaround.checkDeviceHasNavigationBar(context);
        // Only a device that reports a virtual navigation bar gets its root content view adjusted;
        // android.R.id.content exists only after setContentView, so this must run after the layout
        // is set.
        if (have) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
    }

    /**
     * Same check as the one-argument form, but isHandle is forwarded to
     * AndroidWorkaround.assistActivity, which decides what it means.
     */
    public void handleSystemBottom(Context context, boolean isHandle) {
        //判断当前设备是否有虚拟按键
        boolean have = AndroidWorkaround.checkDeviceHasNavigationBar(context);
        if (have) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content), isHandle);
        }
    }

    /**
     * 设置布局及状态栏颜色
     *
     * @param context
     * @param contentView
     */
    public void setContentViewAndStatusBar(Activity context, int contentView, int color) {
        // Like the two-argument form, except the given colour resource is used for the status bar
        // on API 23+; older versions still get main_top_bg.
        setStatusBarTextColorBlack(context);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setBackgroundDrawableResource(R.color.black);
        }
        setContentView(contentView);
        // 初始化ButterKnife
        ButterKnife.bind(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(context, getResources().getColor(color), 0);
        } else {
            StatusBarUtil.setColor(context, getResources().getColor(R.color.main_top_bg), 0);
        }
        //处理底部栏位置
        handleSystemBottom(context);
    }


    /**
     * Adds isHandle, which is passed on to handleSystemBottom(Context, boolean) after the layout
     * and status bar are set.
     */
    public void setContentViewAndStatusBar(Activity context, int contentView, int color, boolean isHandle) {
        setStatusBarTextColorBlack(context);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setBackgroundDrawableResource(R.color.black);
        }
        setContentView(contentView);
        // 初始化ButterKnife
        ButterKnife.bind(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(context, getResources().getColor(color), 0);
        } else {
            StatusBarUtil.setColor(context, getResources().getColor(R.color.main_top_bg), 0);
        }
        //处理底部栏位置
        handleSystemBottom(context, isHandle);
    }

    public void setStatusBarTextColorBlack(Activity context) {
        // setSystemUiVisibility replaces the whole flag set, so any earlier flags on the decor
        // view are dropped apart from these two; LAYOUT_FULLSCREEN lets content draw under the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //将状态栏的字体颜色设置成黑色
            context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 获取userid
     *
     * @return
     */
    public int getParentSystemUserId() {
        // getData returns an Object for a numeric index, and the getters here use 1 user id, 2
        // teacher id, 4 mobile, 5 name, 6 picture and 7 user key. The (int) cast unboxes, so a
        // stored value that is null or not an Integer throws.
        return (int) TeacherInfoPreferences.getData(this, 1);
    }

    /**
     * 获取老师id
     *
     * @return
     */
    public int getTeacherId() {
        return (int) TeacherInfoPreferences.getData(this, 2);
    }

    /**
     * 获取当前登录的老师的头像
     *
     * @return
     */
    public String getTeacherPic() {
        return (String) TeacherInfoPreferences.getData(this, 6);
    }

    /**
     * 获取老师id
     *
     * @return
     */
    public String getTeacherIdStr() {
        // Concatenation turns the int into text, e.g. 42 becomes "42".
        return getTeacherId() + "";
    }

    /**
     * 获取用户的key
     *
     * @return
     */
    public String getLoginUserKey() {
        return (String) TeacherInfoPreferences.getData(this, 7);
    }

    public String getCurrentUserKey() {
        // Returns the empty string without reading storage.
        return "";
    }

    /**
     * 获取当前老师的名字
     *
     * @return
     */
    public String getTeacherName() {
        return (String) TeacherInfoPreferences.getData(this, 5);
    }

    /**
     * 获取当前登录的手机号
     *
     * @return
     */
    public String getUserMobile() {
        return (String) TeacherInfoPreferences.getData(this, 4);
    }

    public String getTeacherIdea() {
        return "";
    }


    /**
     * 请求异常
     */
    public void requestErrorToast() {
        ToastUtil.toShortToast(this, "数据异常，请稍后重试！");
    }

    /**
     * 获取string
     *
     * @return
     */
    public String getResourcesStr(int resID) {
        return getResources().getString(resID);
    }

    /**
     * 去除null
     *
     * @param text
     * @return
     */
    public String stringIsNull(String text) {
        // Null becomes "", and any other string is returned unchanged.
        return text == null ? "" : text;
    }

    public void registerEventBus(Context context) {
        // The argument is the subscriber object itself. Greenrobot EventBus throws if it is
        // registered twice or has no @Subscribe methods, so each call should be paired with
        // unRegisterEventBus.
        EventBus.getDefault().register(context); //注册
    }

    public void unRegisterEventBus(Context context) {
        EventBus.getDefault().unregister(context); //反注册
    }


    /**
     * dp转换成px
     */
    public int dp2Px(Context context, int dp) {
        // Scales by the physical horizontal dpi instead of the density bucket, e.g. 10 dp with
        // xdpi 320 gives round(10 * 2.0) = 20 px. px2dp divides by density, so a round trip only
        // returns the same value when xdpi/160 equals density.
        return Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / 160.0F));
    }

    /**
     * px转换成dp
     * @param context
     * @param px
     * @return
     */
    public static int px2dp(Context context, float px) {
        // Rounds to the nearest dp, e.g. 31 px at density 3.0 gives round(10.33) = 10.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * 异常处理
     *
     * @param throwable
     */
    public void handleException(Throwable throwable) {
        // xUtils HttpException, ConnectException and SocketTimeoutException count as network
        // trouble; any other throwable gets the server-busy message. The throwable is logged in
        // both cases.
        if ((throwable instanceof HttpException) || (throwable instanceof ConnectException) ||
                (throwable instanceof SocketTimeoutException)) {
            ToastUtil.toShortToast(this, "网络异常，请稍后重试！");
        } else {
            ToastUtil.toShortToast(this, "服务器繁忙，请稍后重试。");
        }
        Log.d("handleException", "异常：" + throwable.toString());
    }

    /**
     * 获取textview的值
     *
     * @param textView
     * @return
     */
    public String textViewIsNull(TextView textView) {
        return textView == null ? "" : stringIsNull(textView.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The agent's onResume and onPause must stay paired for session statistics, so subclasses
        // that override these must call super.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 返回
     *
     * @param view
     */
    public void back(View view) {
        // The View parameter fits an android:onClick handler declared in layout XML.
        finish();
    }

    /**
     * 检查是否有这个权限
     *
     * @param permission
     * @return
     */
    public boolean isGranted(String permission) {
        // Below API 23 permissions are granted at install time, so true is returned without a
        // runtime check.
        return !isMarshmallow() || isGranted_(permission);
    }

    /**
     * 是否有这个权限
     *
     * @param permission
     * @return
     */
    public boolean isGranted_(String permission) {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断当前版本是否大于等于6.0
     *
     * @return
     */
    public boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 检查是否有这个权限如果没有请求这个权限
     *
     * @param permission
     * @param requestCode
     */
    public void requestPermission(String permission, int requestCode) {
        if (!isGranted(permission)) {
            // The result arrives in onRequestPermissionsResult with the same requestCode; nothing
            // is requested if the permission is already held.
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * 检查权限列表
     *
     * @param permissions
     * @param requestCode
     */
    public void requestPermissionList(String[] permissions, int requestCode) {
        // Only missing permissions are collected, e.g. {CAMERA, RECORD_AUDIO} with CAMERA held
        // requests only RECORD_AUDIO. If all are held, no dialog is shown and no result callback
        // arrives.
        List<String> permissionList = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {
            if (!isGranted(permissions[i])) {
                permissionList.add(permissions[i]);
            }
        }
        //如果没有权限去请求权限
        if (permissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), requestCode);
        }
    }

    /**
     * 查看是否有权限
     *
     * @param context
     * @param permission 传权限名称
     * @return 有权限返回true,无权限返回false;
     */
    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取设备的分辨率
     */
    protected void getDeviceDensity(Activity activity) {
        // Writes into static Constants fields, so the size is shared app-wide and reflects the
        // orientation at the moment of the call.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Constants.EXACT_SCREEN_HEIGHT = dm.heightPixels;
        Constants.EXACT_SCREEN_WIDTH = dm.widthPixels;
    }

    /**
     * 参数异常
     */
    protected void ToastDataException(Context context) {
        ToastUtil.ToastDataException(context);
    }

    /**
     * 功能开发中
     *
     * @param context
     */
    protected void ToastInDevelopment(Context context) {
        ToastUtil.ToastInDevelopment(context);
    }

    /**
     * 禁止app随着系统的字体变化而变化
     *
     * @return
     */
    @Override
    public Resources getResources() {
        // A fresh Configuration after setToDefaults carries a font scale of 1.0. Applying it on
        // each call, including the getColor and getString calls in this class, keeps text from
        // following the system font size, and other configuration fields are reset to defaults
        // too.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Clears the stored permission data and marks the user logged out before finishing every
     * activity in the application's list. startActivity still works afterwards, because a finished
     * activity is only destroyed later.
     */
    public void logout() {
        //退出后清空存储对象
        SharedPreferencesUtil.clearSPData(getBaseContext(), "TEACHER_PERMISSION");
        TeacherInfoPreferences.saveLoginState(getBaseContext(), false);
        List<Activity> list = DemoApplication.getInstance().mActivitys;
        for (Activity activity : list) {
            activity.finish();
        }
        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
        startActivity(intent);
    }

    /**
     * 获取公钥
     */
    public void getPublicKey(final Context context, String userKey, final BasePublicKeyEvent event) {
        // The success handler expects JSON with statusCode, statusHint and a data array, where
        // statusCode 1 means success. Only the first array element is parsed by fastjson into
        // PublicKey, set on the caller's event and posted. A missing field or an empty array
        // throws JSONException, which is only printed, so no toast is shown and no event is sent.
        RequestUtils.getInstance().getPublicKey(userKey,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d(TAG, "getPublicKey_result====" + result);
                        try {
                            JSONObject json = new JSONObject(result);
                            int statusCode = json.getInt("statusCode");
                            String statusHint = json.getString("statusHint");
                            if (statusCode == 1) {
                                if (!json.isNull("data")) {
                                    JSONArray array = json.getJSONArray("data");
                                    JSONObject object = array.getJSONObject(0);
                                    PublicKey publicKey = JSON.parseObject(object.toString(), PublicKey.class);
                                    event.setPublicKey(publicKey);
                                    EventBus.getDefault().post(event);
                                } else {
                                    ToastDataException(context);
                                }
                            } else {
                                // Any status other than 1 shows the server's own hint text.
                                ToastUtil.toShortToast(getBaseContext(), statusHint);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        // Failed requests go through handleException for a network or server-busy
                        // toast.
                        handleException(throwable);
                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
}
