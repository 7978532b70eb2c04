/*
 * Provides shared behaviour for the app's fragments. It saves whether the fragment was hidden in
 * onSaveInstanceState and, when the fragment is recreated, replays that state with a hide or show
 * transaction in onCreate. It turns request failures into short toast messages and reads the
 * signed-in teacher's stored values through TeacherInfoPreferences. It also wraps runtime
 * permission checks and requests, converts between dp and pixels, and records the screen size in
 * static fields of Constants for other code to read.
 */
package com.calnovo.work.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.work.utils.Constants;
import com.calnovo.work.utils.ToastUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.xutils.ex.HttpException;

public class BaseFragment extends Fragment {
    /**
     * Because this uses BaseFragment.class rather than getClass(), every subclass that logs with
     * TAG logs under the base class name.
     */
    public final String TAG = BaseFragment.class.getSimpleName();
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment receives a saved bundle. On a first creation nothing is shown
        // or hidden here, so the fragment keeps its default visibility.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);

            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    /**
     * 异常处理
     */
    public void handleException(Throwable ex) {
        // Connection failures, timeouts and xUtils HTTP errors get the network message. Any other
        // throwable passed in gets the server-busy message.
        if (ex instanceof HttpException ||
                ex instanceof ConnectException ||
                ex instanceof SocketTimeoutException) {
            ToastUtil.toShortToast(getContext(), "网络异常，请稍后重试！");
        } else {
            ToastUtil.toShortToast(getContext(), "服务器繁忙，请稍后重试。");
        }
        Log.d("handleException", "异常：" + ex.toString());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate, so a fragment that was hidden before recreation is hidden again
        // afterwards.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }


    /**
     * 获取当前老师ID
     */
    public int getTeacherId() {
        // The stored value is cast to int, so it must be an Integer. A null or a value of another
        // type fails with an exception at this cast.
        return ((int) TeacherInfoPreferences.getData(getContext(), 2));
    }

    public String getTeacherIdStr() {
        return getTeacherId() + "";
    }

    /**
     * 获取老师名字
     */
    public String getTeacherName() {
        return (String) TeacherInfoPreferences.getData(getContext(), 5);
    }

    /**
     * 获取老师账号
     */
    public String getTeacherAccount() {
        return (String) TeacherInfoPreferences.getData(getContext(), 4);
    }

    /**
     * 获取老师头像
     */
    public String getTeacherPic() {
        return (String) TeacherInfoPreferences.getData(getContext(), 6);
    }

    /**
     * 老师意见，目前总是返回空字符串
     */
    public String getTeacherIdea() {
        return "";
    }


    /**
     * 6.0权限判断
     */
    public boolean isGranted(String permission) {
        // Below API 23 permissions are granted at install time, so the check is skipped and true
        // is returned.
        return !isMarshmallow() || (isGranted_(permission));
    }

    /**
     * 6.0权限判断之核心判断判断
     */
    public boolean isGranted_(String permission) {
        return ActivityCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 判断是否为6.0（23）及以上
     */
    public boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * 发送权请求
     *
     * @param permission 权限的String 常量
     * @param requestCode 请求码
     */
    public void requestPermission(String permission, final int requestCode) {
        // Asks only when the permission is not yet granted. The outcome arrives in
        // onRequestPermissionsResult with the same requestCode, so callers match on that code
        // there.
        if (!isGranted(permission)) {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    /**
     * 判断系统是否给予权限
     */
    public static boolean checkPermission(Context context, String permission) {
        // A static variant that takes any Context and has no API-level shortcut, so it always asks
        // the system.
        return (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dp2Px(Context context, int dp) {
        // Scales by logical density, matching px2dp: at density 2.0, 10 dp gives
        // round(10 * 2.0) = 20 px.
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * scale);
    }


    /**
     * 像素转化为dp
     */
    public static int px2dp(Context context,float pxValue) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The inverse of dp2Px: 30 px at density 3.0 gives round(30 / 3.0) = 10 dp.
        return Math.round(pxValue / displayMetrics.density);
    }

    /**
     * 数据异常时提示
     */
    protected void ToastDataException(Context activity) {
        ToastUtil.toShortToast(activity, "数据异常。");
    }

    /**
     * 功能尚未开放时提示
     */
    protected void ToastInDevelopment(Context activity) {
        ToastUtil.toShortToast(activity, "本功能尚未开放，敬请期待。");
    }

    /**
     * 获取屏幕尺寸
     */
    protected void getDeviceDensity(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Writes into shared static fields so other code can read the size without its own
        // display. They keep their earlier values until some fragment calls this method.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Constants.EXACT_SCREEN_HEIGHT = dm.heightPixels;
        Constants.EXACT_SCREEN_WIDTH = dm.widthPixels;
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
