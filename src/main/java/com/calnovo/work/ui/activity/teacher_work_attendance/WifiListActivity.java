/*
 * Lists nearby Wi-Fi access points from a scan and leaves out those whose BSSID is already in the
 * bound list passed in the intent, then sorts them so the user can pick one to bind to the class.
 * The pick is sent to the server, and on success it goes back to the caller as JSON with result
 * code 101. Location permission must be granted and Wi-Fi must be on before initRecycle builds the
 * adapter, and every refresh path checks mAdapter for null until then. A receiver registered in
 * onResume and unregistered in onPause drives the refreshes: Wi-Fi being enabled builds or
 * refreshes the list, new scan results rebuild it and move the connected network to the top, and
 * connect or disconnect events relabel entries.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.WifiListAdapter;
import com.calnovo.work.bean.WifiBean;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.utils.WifiSupport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 班级考勤-班级mac绑定
 * 局域wifi列表展示
 */

public class WifiListActivity extends BaseActivity {

    /**
     * Assigned by WifiListActivity_ViewBinding from R.id.recycler_view; ButterKnife's required
     * lookup throws if the layout lacks that id.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * When this is -1 the item click handler skips the server call, so tapping a network does
     * nothing.
     */
    int mGroupId;//班级id
    /**
     * Null when the intent has no "EXIST" extra; sortScaResult then keeps every scanned network
     * instead of filtering.
     */
    ArrayList<String> mExistWifiList;//已经绑定的wifi的macArray
    /**
     * The same list instance is handed to the adapter, so updates clear and refill it in place and
     * then notify, rather than replacing it.
     */
    List<WifiBean> mWifiBeanList = new ArrayList<>();
    WifiListAdapter mAdapter;
    //Wifi的广播接收者
    WifiBroadcastReceiver mWifiReceiver;
    /**
     * The state label is the only connected marker: wifiListSet sets this one, and every other
     * path sets the unconnected one.
     */
    public static final String WIFI_STATE_CONNECT = "已连接的Wi-Fi";
    public static final String WIFI_STATE_UNCONNECT = "附近的Wi-Fi";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_wifi_list, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        // Class id shared through preferences under file "SP_GROUPID", key "GROUPID".
        mGroupId = SharedPreferencesUtil.getIntDataFromSP(this, "SP_GROUPID", "GROUPID");

        //从意图中获取已绑定的wifi的mac
        Intent intent = getIntent();
        // Matching uses ArrayList.contains, i.e. exact String.equals against ScanResult.BSSID, so
        // stored MACs must use the same text format as the scan.
        mExistWifiList = intent.getStringArrayListExtra("EXIST");

        // Only the coarse location permission is checked; when granted but Wi-Fi is off,
        // initRecycle is skipped and the adapter stays null until Wi-Fi is switched on.
        boolean isPermission = checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (isPermission) {//有权限
            //判断wifi是否打开
            boolean openWifi = WifiSupport.isOpenWifi(this);
            if (openWifi) {//has open wifi
                initRecycle();
            }
        } else {//没有权限
            // Request code 27 is the one onRequestPermissionsResult checks for.
            requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION, 27);
        }
    }

    private void initRecycle() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created before sortScaResult fills the list, so the notifyDataSetChanged
        // at the end of that method reaches it.
        mAdapter = new WifiListAdapter(this, mWifiBeanList);
        mRecyclerView.setAdapter(mAdapter);
        sortScaResult();
        mAdapter.setOnItemClickListener(new WifiListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos, WifiBean wifi) {
                //保存后退回wifi绑定界面
                if (mGroupId != -1) {
                    // On success createWifi finishes this activity with the chosen network as its
                    // result.
                    createWifi(mGroupId, wifi);
                }
            }
        });
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 注册wifi广播监听者
        mWifiReceiver = new WifiBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        //wifi状态变化
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        //网络状态变化
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        //网络列表变化
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        registerReceiver(mWifiReceiver, filter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only index 0 is read because only one permission is requested under code 27.
        if (requestCode == 27 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                boolean openWifi = WifiSupport.isOpenWifi(this);
                if (openWifi) {//has open wifi
                    initRecycle();
                } else {
                    // The list stays unbuilt here; a later WIFI_STATE_ENABLED broadcast sees a
                    // null adapter and calls initRecycle.
                    ToastUtil.toShortToast(this, "Wi-Fi未连接。");
                }
            } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //获取权限被拒绝
                new AlertDialog.Builder(this)
                        .setTitle("无法获取")
                        .setMessage("原因：您未开启定位权限，请前往设置权限页面设置允许定位权限。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Opens this app's own details page in system settings, where
                                    // the user can grant location.
                                    Uri uri = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).show();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 注销WiFi广播的接收
        unregisterReceiver(mWifiReceiver);
    }

    /**
     * 将扫描结果转为wifi列表（去除已绑定的）并排序
     */
    public void sortScaResult() {
        // Returned entries are turned into fresh WifiBeans, so any earlier connected label is lost
        // until wifiListSet runs again.
        List<ScanResult> scanResults = WifiSupport.getWifiScanResult(this);
        Log.d(TAG, "===============scanResults.size:" + scanResults.size());
        // Clearing comes before the empty check, so an empty scan also empties the shown list, and
        // the adapter is notified either way.
        mWifiBeanList.clear();
        if (!isNullOrEmpty(scanResults)) {
            for (int i = 0; i < scanResults.size(); i++) {
                // Drops entries with a null or empty SSID or BSSID, such as hidden networks, so
                // every bean has a name and a MAC.
                if (scanResults.get(i).SSID != null && scanResults.get(i).BSSID != null && scanResults.get(i).SSID.length() > 0 && scanResults.get(i).BSSID.length() > 0) {
                    if (null != mExistWifiList) {
                        // An already bound access point is skipped by MAC, so two access points
                        // with the same SSID but different BSSIDs are still listed separately.
                        if (!mExistWifiList.contains(scanResults.get(i).BSSID)) {//去除已绑定的
                            WifiBean wifi = new WifiBean();
                            wifi.setWifiName(scanResults.get(i).SSID);
                            wifi.setWifiMac(scanResults.get(i).BSSID);
                            // The raw scan level is mapped by WifiSupport.getLevel and stored as
                            // its string form.
                            wifi.setLevel(WifiSupport.getLevel(scanResults.get(i).level) + "");
                            wifi.setState(WIFI_STATE_UNCONNECT);
                            mWifiBeanList.add(wifi);
                        }
                    } else {
                        WifiBean wifi = new WifiBean();
                        wifi.setWifiName(scanResults.get(i).SSID);
                        wifi.setWifiMac(scanResults.get(i).BSSID);
                        wifi.setLevel(WifiSupport.getLevel(scanResults.get(i).level) + "");
                        wifi.setState(WIFI_STATE_UNCONNECT);
                        mWifiBeanList.add(wifi);
                    }
                }
            }

            // The order comes from WifiBean's own compareTo.
            Collections.sort(mWifiBeanList);
        }
        if (null != mAdapter)
            mAdapter.notifyDataSetChanged();
    }

    //wifi列表变化  扫描结果发生变化
    public void wifiListChange() {
        //获取最新的wifi列表
        sortScaResult();
        //获取现在链接的wifi
        WifiInfo wifiInfo = WifiSupport.getConnectedWifiInfo(WifiListActivity.this);
        //将该wifi设置为已链接
        if (null != wifiInfo) wifiListSet(wifiInfo.getBSSID());
    }

    //将已连接的wifi置顶
    public void wifiListSet(String bssid) {

        // Example: the sorted list [A, B, C] with C connected copies to tem, drops C, re-sorts [A,
        // B], and inserts C at 0, giving [C, A, B]. With no matching BSSID the list is only
        // re-sorted in place and the adapter is not notified.
        if (!isNullOrEmpty(mWifiBeanList) && bssid != null) {
            Collections.sort(mWifiBeanList);
            List<WifiBean> tem = new ArrayList<>();
            for (int i = 0; i < mWifiBeanList.size(); i++) {
                WifiBean wifi = mWifiBeanList.get(i);
                if (bssid.equals(wifi.getWifiMac())) {
                    //标记为已连接并移到首位
                    wifi.setState(WIFI_STATE_CONNECT);
                    tem.clear();
                    tem.addAll(mWifiBeanList);
                    tem.remove(wifi);
                    Collections.sort(tem);
                    tem.add(0, wifi);
                    mWifiBeanList.clear();
                    mWifiBeanList.addAll(tem);
                    if (null != mAdapter)
                        mAdapter.notifyDataSetChanged();
                    // Only the first entry with a matching BSSID is moved.
                    break;
                }
            }
        }
    }

    public class WifiBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                //获取当前wifi的状态
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                switch (wifiState) {
                    //wifi已经关闭
                    case WifiManager.WIFI_STATE_DISABLED:
                        Log.d(TAG, "已经关闭");
                        ToastUtil.toShortToast(WifiListActivity.this, "WIFI处于关闭状态");
                        break;
                    //wifi已经开启
                    case WifiManager.WIFI_STATE_ENABLED:
                        Log.d(TAG, "已经打开");
                        // A null adapter means the earlier permission path found Wi-Fi off, so the
                        // list is built now.
                        if (null == mAdapter) {
                            initRecycle();
                        } else {
                            sortScaResult();
                        }
                        break;
                }
                //网络状态变化
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                //Android系统在一个网络或与因特网的连接发生变化时会产生这个动作。
                Log.d(TAG, "--NetworkInfo--" + networkInfo.toString());
                // On disconnect the entries stay and are only relabeled as unconnected.
                if (NetworkInfo.State.DISCONNECTED == networkInfo.getState()) {
                    Log.d(TAG, "wifi没连接上");
                    //修改刷新数据源
                    for (int i = 0; i < mWifiBeanList.size(); i++) {
                        WifiBean wifi = mWifiBeanList.get(i);
                        wifi.setState(WIFI_STATE_UNCONNECT);
                    }
                    if (null != mAdapter)
                        mAdapter.notifyDataSetChanged();
                } else if (NetworkInfo.State.CONNECTED == networkInfo.getState()) {
                    Log.d(TAG, "wifi连接上了");
                    WifiInfo wifiInfo = WifiSupport.getConnectedWifiInfo(WifiListActivity.this);
                    Log.d(TAG, "现在的wifiBSSID:" + wifiInfo.getBSSID().toString());
                    // Marks the newly connected network and moves it to the top of the current
                    // list without rescanning.
                    wifiListSet(wifiInfo.getBSSID());
                }
                //网络列表变化
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                Log.d(TAG, "网络列表变化了");
                // Scan results changed, so the list is rebuilt and the connected entry is pinned
                // again.
                wifiListChange();
            }
        }
    }

    //判断列表是否为空
    public static boolean isNullOrEmpty(Collection<?> c) {
        // Treats null and empty alike, so callers need no separate null check.
        return c == null || c.isEmpty();
    }

    //创建wifi
    public void createWifi(final int groupId, final WifiBean wifiBean) {
        // The request sends the teacher id, class id, SSID and BSSID; the list is not changed
        // here, and the outcome arrives in the callback.
        RequestUtils.getInstance().createWorkAttendanceWifi(getTeacherId(), groupId, wifiBean.getWifiName(), wifiBean.getWifiMac(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createWorkAttendanceWifi===========" + result.toString());
                try {
                    JSONObject jo = new JSONObject(result);
                    int statusCode = jo.getInt("statusCode");//状态码
                    String statusHint = jo.getString("statusHint");//状态提示

                    // The server's hint is shown whatever the status code is.
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if (statusCode == 1) {//添加wifi成功
                        // wifiId is set only when "data" exists and its first object has "wifiId".
                        // Otherwise a data-error toast appears, but the bean is still returned
                        // without an id.
                        if (!jo.isNull("data") && !jo.getJSONArray("data").getJSONObject(0).isNull("wifiId")) {
                            int wifiId = jo.getJSONArray("data").getJSONObject(0).getInt("wifiId");
                            wifiBean.setWifiId(wifiId);
                        } else {//后台是异常
                            ToastDataException(getBaseContext());
                        }

                        Intent intent = new Intent();
                        // The bean is serialized with fastjson under "WIFI_RESULT_DATA" for the
                        // caller to read alongside result code 101.
                        intent.putExtra("WIFI_RESULT_DATA", JSON.toJSONString(wifiBean));
                        WifiListActivity.this.setResult(101, intent);
                        WifiListActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors go to BaseActivity's handler, and the activity stays open so the user can
                // pick again.
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "createWorkAttendanceWifi_finish===========");
            }
        });
    }


}
