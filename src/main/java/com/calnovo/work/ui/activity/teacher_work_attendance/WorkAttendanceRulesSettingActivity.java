/*
 * Shows and edits one attendance group's rules, which are loaded from the server: its name,
 * leaders, work cycle, shift times, outside sign-in flag, make-up punch settings, Wi-Fi list and
 * location list. getWorkAttendanceGroupDetail fills the views and the shared fields when the
 * screen is created, and again on onRestart while the static isRefresh flag is set. Wi-Fi entries
 * come back from WifiListActivity and are added locally; Wi-Fi deletes go to the server first and
 * update the local list only on success. Locations are picked in MapActivity, confirmed in a
 * ChooseLocationDialog and then created, updated or deleted on the server, and the local list is
 * changed to match. Every request sends mGroupId, which stays -1 until the detail response
 * supplies a groupId.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MapActivity;
import com.calnovo.chat.customView.SHContextMenu;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.chat.domain.ContextMenuItem;
import com.calnovo.work.adapter.WifiChoosedAdapter;
import com.calnovo.work.adapter.WorkLocationAdapter;
import com.calnovo.work.bean.WifiBean;
import com.calnovo.work.bean.WorkCycle;
import com.calnovo.work.bean.WorkLocation;
import com.calnovo.work.bean.WorkTimeDetail;
import com.calnovo.work.dialog.ChooseLocationDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.CustomDatePicker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Uses members that it does not declare: setContentViewAndStatusBar, getTeacherId,
 * handleException, checkPermission, requestPermission, ToastDataException and TAG. These reach it
 * through BaseActivity.
 */
public class WorkAttendanceRulesSettingActivity extends BaseActivity {
    /**
     * These are ButterKnife-bound views. initView uses the two RecyclerViews right after
     * setContentViewAndStatusBar, so binding must already have happened by then.
     */
    @BindView(R.id.tv_outside_sign_in)
    TextView mTvOutsideSignIn;
    /**
     * This row lists the users allowed to make up punches. It is visible only when the detail
     * response has a non-zero allowRevise.
     */
    @BindView(R.id.check_revise_teacs_ll)
    LinearLayout mLLTeacNames;
    /**
     * Serves as the anchor view for the popup menu that sHContextMenuInit shows.
     */
    @BindView(R.id.templet)
    ImageView mTvTemplet;
    @BindView(R.id.work_cycle)
    TextView mTvCycle;
    @BindView(R.id.work_attendance_name)
    TextView mTvWAName;
    @BindView(R.id.work_attendance_leader)
    TextView mTvLeaderName;
    @BindView(R.id.work_attendance_check_revise_teac)
    TextView mTvCheckReviseTeacNames;
    @BindView(R.id.work_attendance_time)
    TextView mTvTime;
    @BindView(R.id.work_attendance_revise_state)
    TextView mTvReviseContent;
    @BindView(R.id.wifi_recycler_view)
    RecyclerView mWifiRecyclerView;
    @BindView(R.id.location_recycler_view)
    RecyclerView mLocationRecyclerView;
    /**
     * Hidden once a location is loaded, created or updated, and made visible again after any
     * successful location delete.
     */
    @BindView(R.id.create_location)
    TextView mTvCreateLocation;
    /**
     * Holds the raw cycleList and shiftList JSON arrays from the detail response, passed on as
     * extras to the template and schedule screens. Both stay null until a response carries them,
     * and the popup menu refuses to open either screen while either is null.
     */
    String mCycleJson;
    String mShiftJson;
    /**
     * Holds the leader ids from principalIds. onActivityResult can replace it, and it is forwarded
     * to the group edit screen only together with non-empty leader text.
     */
    private String mIds;
    /**
     * Holds the ids of users allowed to make up punches, copied from reviseUserIds only when
     * allowRevise is non-zero.
     */
    private String mReviseIds;
    /**
     * Each request code is paired with the result code the child screen must set. onActivityResult
     * acts on a Wi-Fi or detail result only when both numbers match.
     */
    public final static int WIFI_REQUEST_CODE = 100;
    public final static int WIFI_RESULT_CODE = 101;
    public final static int WORK_ATTENDANCE_DETAIL_REQUEST_CODE = 102;
    public final static int WORK_ATTENDANCE_DETAIL_RESULT_CODE = 103;
    /**
     * Intent extra keys, shared with the child screens. EXIST carries the MAC addresses already in
     * the Wi-Fi list.
     */
    public final static String EXIST = "EXIST";
    public final static String WIFI_RESULT_DATA = "WIFI_RESULT_DATA";
    public final static String TEMPLET_SHIFT = "TEMPLET_SHIFT";
    public final static String TEMPLET_CYCLE = "TEMPLET_CYCLE";
    public final static String WORK_ATTENDANCE_LEADERS_ID = "WORK_ATTENDANCE_LEADERS_ID";
    public final static String WORK_ATTENDANCE_LEADERS_NAME = "WORK_ATTENDANCE_LEADERS_NAME";
    public final static String WORK_ATTENDANCE_NAME = "WORK_ATTENDANCE_NAME";
    /**
     * One shared loading dialog. Each request replaces this reference with a new dialog, and that
     * request's onFinished dismisses whichever dialog the field holds at that moment.
     */
    LoadingDialog mLoadingDailog;
    /**
     * The adapters receive these same list instances. Code here therefore changes the lists in
     * place (add, remove, set, clear plus addAll) and then calls notifyDataSetChanged, never
     * swapping in a new list.
     */
    List<WifiBean> mWifiBeanList = new ArrayList<>();
    WifiChoosedAdapter mWifiAdapter;
    WorkLocationAdapter mWorkLocationAdapter;
    List<WorkLocation> mWorkLocationList = new ArrayList<>();
    CustomDatePicker customDatePicker;
    ChooseLocationDialog mChooseLocationDialog;
    /**
     * Holds the make-up count as a string, built from the integer reviseMostCount, because it is
     * forwarded as a string extra.
     */
    private String mMaxCount;
    private boolean mIsPermitRevise;
    private String mReviseNames;
    /**
     * Set to -1 until the detail response provides groupId. Requests made before then send -1.
     */
    private int mGroupId=-1;
    /**
     * Static, so it can be set without a reference to this activity. onRestart reloads the detail
     * only while it is true, then resets it.
     */
    public static boolean isRefresh;
    /**
     * Holds the allowLegwork value from the server. It defaults to 0 before loading, and only 1
     * and 0 change the label text.
     */
    int mCurrentAllowLegwork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_work_attendance_rules_setting, R.color.top_bar_bg);
        // Views are bound by this point, so initView can use them.
        initView();
    }

    /**
     * Starts the asynchronous detail request first and then builds the adapters. The request's
     * callback is expected to run after this method returns, since onSuccess calls
     * notifyDataSetChanged on both adapters.
     */
    private void initView() {
        getWorkAttendanceGroupDetail();
        mWifiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mWifiAdapter = new WifiChoosedAdapter(this, mWifiBeanList);
        mWifiRecyclerView.setAdapter(mWifiAdapter);
        mWifiAdapter.setOnItemDeleteClickListener(new WifiChoosedAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemClick(int postion, WifiBean wifiBean) {
                // Passes the tapped position along so that a confirmed server delete can remove
                // the same index from mWifiBeanList.
                showWifiDeleteDialog(postion, wifiBean);
            }
        });
        mLocationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mWorkLocationAdapter = new WorkLocationAdapter(this, mWorkLocationList);
        mLocationRecyclerView.setAdapter(mWorkLocationAdapter);
        mWorkLocationAdapter.setOnItemEditClickListener(new WorkLocationAdapter.OnItemEditClickListener() {
            @Override
            public void onItemEditClick(int postion, WorkLocation workLocation) {
                // The position is captured here and later used by the update (set) or delete
                // (remove) on mWorkLocationList.
                showLocationEditDialog(postion, workLocation);
            }
        });

        // The date picker is built once here and reused by every tap on create_model.
        initDatePicker();
    }

    /**
     * Creates a new dialog in edit mode (false) on each call and stores it in
     * mChooseLocationDialog, so the request callbacks can dismiss it after a successful update or
     * delete.
     */
    private void showLocationEditDialog(int pos, WorkLocation workLocation) {
        mChooseLocationDialog = new ChooseLocationDialog(this, getWindowManager(), workLocation, false);
        mChooseLocationDialog.setOnUpdateLocationListener(new ChooseLocationDialog.OnUpdateLocationListener() {
            @Override
            public void onUpdate(WorkLocation location) {
                // Sends isCreateNew as false together with the list position, so a successful
                // response replaces that entry instead of appending one.
                createOrUpdateWorkLocation(mGroupId, location, false, pos);
            }

            @Override
            public void onDelete(WorkLocation location) {
                // Asks for confirmation first. The edit dialog stays open until the server reports
                // success for the delete.
                showWorkLocationDeleteDialog(pos, location);
            }
        });
        mChooseLocationDialog.show();

    }

    /**
     * Nothing is deleted unless the yes button is pressed, and the position captured when the row
     * was tapped is the one removed after success.
     */
    private void showWifiDeleteDialog(int postion, WifiBean wifiBean) {
        HintDailog hintDialog = new HintDailog(this);
        hintDialog.setContent("确认删除该Wi-Fi?");
        hintDialog.setNeedOutAnim(false);
        hintDialog.show();
        hintDialog.setOnNoBtnClickListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        });
        hintDialog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
                // The Wi-Fi id identifies the entry on the server, and postion identifies it in
                // the local list.
                deleteWorkAttendanceWifi(mGroupId, wifiBean.getWifiId(), postion);
            }
        });
    }

    /**
     * Mirrors showWifiDeleteDialog, but for a location, keyed by its siteId.
     */
    private void showWorkLocationDeleteDialog(int pos, WorkLocation workLocation) {
        HintDailog hintDialog = new HintDailog(this);
        hintDialog.setContent("确认删除该地点?");
        hintDialog.setNeedOutAnim(false);
        hintDialog.show();
        hintDialog.setOnNoBtnClickListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        });
        hintDialog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
                deleteWorkLocation(mGroupId, workLocation.getSiteId(), pos);
            }
        });
    }


    /**
     * Dispatches every bound click. The Wi-Fi, map and group-detail screens are started for a
     * result, and the cycle and schedule screens are started without one.
     */
    @OnClick({R.id.back, R.id.templet, R.id.create_model, R.id.work_cycle_title, R.id.work_attendance_time_title, R.id.create_new_wifi, R.id.create_location, R.id.work_attendance_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.templet:
                sHContextMenuInit();
                break;
            case R.id.create_model:
                // The picker opens at today's date, and the chosen value reaches createSchedule
                // through the handler set in initDatePicker.
                customDatePicker.show(DateTimeUtil.getCurrentDate());
                break;
            case R.id.work_cycle_title:
                startActivity(new Intent(this, WorkCycleListActivity.class));
                break;
            case R.id.work_attendance_time_title:
                startActivity(new Intent(this, WorkAttendanceDayScheduleListActivity.class));
                break;
            case R.id.create_new_wifi:
                // Collects the MAC addresses already listed and skips null ones. For example,
                // three entries with one null MAC produce a two-item list. The extra is attached
                // only when that list is non-empty.
                Intent intent = new Intent(this, WifiListActivity.class);
                ArrayList<String> existWifiMacs = new ArrayList<>();
                for (int i = 0; i < mWifiBeanList.size(); i++) {
                    String wifiMacs = mWifiBeanList.get(i).getWifiMac();
                    if (wifiMacs != null) {
                        existWifiMacs.add(wifiMacs);
                    }
                }
                if(existWifiMacs.size()>0){
                    intent.putStringArrayListExtra(EXIST, existWifiMacs);
                }
                startActivityForResult(intent, WIFI_REQUEST_CODE);
                break;
            case R.id.create_location:
                // Opens the map only when coarse location permission is already granted. Otherwise
                // it requests the permission with code 27 and opens nothing, so the user has to
                // tap again.
                if (checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    Intent intent1 = new Intent(this, MapActivity.class);
                    intent1.putExtra("IS_CHAT", false);
                    // Request code 4 must match the literal 4 checked in onActivityResult.
                    startActivityForResult(intent1, 4);
                } else requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION, 27);
                break;
            case R.id.work_attendance_detail:
                // Passes the current group id, which is -1 if the detail has not loaded. Leader
                // ids and names are sent only together, and only when both are set. The make-up
                // fields are sent only when make-up punches are allowed.
                Intent intent2 = new Intent(this, CreateWorkAttendanceGroupActivity.class);
                intent2.putExtra("UPDATE_GROUP",mGroupId);
                String leaderNames = mTvLeaderName.getText().toString();
                if(mIds!=null && leaderNames!=null && leaderNames.length()>0){
                    intent2.putExtra(WORK_ATTENDANCE_LEADERS_ID,mIds);
                    intent2.putExtra(WORK_ATTENDANCE_LEADERS_NAME,leaderNames);
                }
                if(mTvWAName.getText().toString().length()>0){
                    intent2.putExtra(WORK_ATTENDANCE_NAME,mTvWAName.getText().toString());
                }
                intent2.putExtra("IS_OUTSIDE_SIGN_IN",mCurrentAllowLegwork);
                intent2.putExtra("IS_PERMIT_REVISE",mIsPermitRevise);
                if(mIsPermitRevise){
                    intent2.putExtra("REVISE_TEAC_NAMES",mReviseNames);
                    intent2.putExtra("REVISE_TEAC_IDS",mReviseIds);
                    intent2.putExtra("REVISE_MAX_COUNT",mMaxCount);
                }
                startActivityForResult(intent2,WORK_ATTENDANCE_DETAIL_REQUEST_CODE);
                break;
        }
    }

    /**
     * The selectable range runs from the current moment, formatted as yyyy-MM-dd HH:mm, up to the
     * fixed end string. The handler keeps the first seven characters, the yyyy-MM part, and sends
     * that month to createSchedule.
     */
    private void initDatePicker() {
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                createSchedule(mGroupId, time.substring(0, 7));
            }
        }, DateTimeUtil.getDateFromTimeStamp(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"), "2050-12-31 23:59");
        customDatePicker.showSpecificTime(false, true); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * Asks the server to generate the schedule for the given month and shows the server's hint
     * text.
     */
    private void createSchedule(int groupId, String month) {
        mLoadingDailog = new LoadingDialog(this, "正在生成...");
        mLoadingDailog.show();
        RequestUtils.getInstance().createSchedule(getTeacherId(), groupId, month, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createSchedule==========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The value is discarded, but getInt still throws JSONException when
                    // statusCode is missing, and that skips the toast.
                    jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createSchedule-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "createSchedule-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                mLoadingDailog.dismiss();
                Log.d(TAG, "createSchedule-onFinished===========");
            }
        });
    }

    /**
     * Builds a two-item menu anchored on mTvTemplet. Position 0 opens the template screen and
     * position 1 opens the schedule screen, both with the cycle and shift JSON as extras.
     */
    private void sHContextMenuInit() {
        List<ContextMenuItem> menuItems = new ArrayList<>();
        ContextMenuItem contextMenuItem = new ContextMenuItem("考勤模板表", true, "#999999");
        ContextMenuItem item = new ContextMenuItem("考勤排班表", true, "#999999");
        menuItems.add(contextMenuItem);
        menuItems.add(item);
        SHContextMenu contextMenu = new SHContextMenu(this);
        contextMenu.setItemList(menuItems);
        contextMenu.showMenu(mTvTemplet);
        contextMenu.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
            @Override
            public void onItemSelect(int pos) {
                switch (pos) {
                    case 0:
                        // Both JSON strings must be present. If either has not been loaded, only a
                        // data error toast is shown.
                        if (mShiftJson != null && mCycleJson != null) {
                            Intent intent = new Intent(WorkAttendanceRulesSettingActivity.this, WorkAttendanceTempletActivity.class);
                            intent.putExtra(TEMPLET_SHIFT, mShiftJson);
                            intent.putExtra(TEMPLET_CYCLE, mCycleJson);
                            startActivity(intent);
                        } else {
                            ToastDataException(getBaseContext());
                        }
                        break;
                    case 1:
                        if (mShiftJson != null && mCycleJson != null) {
                            Intent intent1 = new Intent(WorkAttendanceRulesSettingActivity.this, WorkTimeSchduleActivity.class);
                            intent1.putExtra(TEMPLET_SHIFT, mShiftJson);
                            intent1.putExtra(TEMPLET_CYCLE, mCycleJson);
                            startActivity(intent1);
                        } else {
                            ToastDataException(getBaseContext());
                        }
                        break;
                }
            }
        });
    }

    /**
     * Handles three results: a chosen Wi-Fi, an edited group, and a picked map location.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Wi-Fi is added only to the local list and adapter, with no request made here. The
        // added entry's MAC also lands in EXIST the next time the Wi-Fi screen is opened.
        if (requestCode == WIFI_REQUEST_CODE && resultCode == WIFI_RESULT_CODE) {
            if (data != null) {
                String wifiResultData = data.getStringExtra(WIFI_RESULT_DATA);
                WifiBean wifiBean = JSON.parseObject(wifiResultData, WifiBean.class);
                mWifiBeanList.add(wifiBean);
                mWifiAdapter.notifyDataSetChanged();

            }
        } else if (requestCode == WORK_ATTENDANCE_DETAIL_REQUEST_CODE && resultCode == WORK_ATTENDANCE_DETAIL_RESULT_CODE) {
            if(data.getStringExtra(WORK_ATTENDANCE_NAME)!=null){
                mTvWAName.setText(data.getStringExtra(WORK_ATTENDANCE_NAME));
            }
            if(data.getStringExtra(WORK_ATTENDANCE_LEADERS_NAME)!=null){
                mTvLeaderName.setText(data.getStringExtra(WORK_ATTENDANCE_LEADERS_NAME));
            }
            if(data.getStringExtra(WORK_ATTENDANCE_LEADERS_ID)!=null){
                mIds=data.getStringExtra(WORK_ATTENDANCE_LEADERS_ID);
            }
        } else if (requestCode == 4 && data != null) {
            final String lat = data.getDoubleExtra("latitude", 0) + "";
            final String lng = data.getDoubleExtra("longitude", 0) + "";
            final String address = data.getStringExtra("address");
            String addressDetail = data.getStringExtra("MAP_ADDRESS_DETAIL");
            // A null or empty address means the map returned no usable place, so a toast is shown
            // and no dialog opens.
            if (address != null && !address.equals("")) {
                // Builds an unsaved location with the fixed value 100 as its last constructor
                // argument. It gets a siteId only after the server creates it.
                WorkLocation location = new WorkLocation(address, addressDetail, lng, lat, 100);
                // Opens the dialog in create mode (true). Position -1 is passed because a
                // successful create appends to the list rather than replacing an entry.
                mChooseLocationDialog = new ChooseLocationDialog(this, getWindowManager(), location, true);
                mChooseLocationDialog.setOnCreateLocationListener(new ChooseLocationDialog.OnCreateLocationListener() {
                    @Override
                    public void onNewCreate(WorkLocation workLocation) {
                        createOrUpdateWorkLocation(mGroupId, workLocation, true, -1);

                    }
                });
                mChooseLocationDialog.show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.unable_to_get_loaction), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reloads only when isRefresh was set while the screen was stopped. Clearing it afterwards
     * stops later restarts from reloading again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(isRefresh){
            getWorkAttendanceGroupDetail();
            isRefresh=false;
        }
    }

    /**
     * The server's hint is shown for every parsed response, but the local entry is removed only
     * when statusCode is 1.
     */
    private void deleteWorkAttendanceWifi(int groupId, int wifiId, int pos) {
        mLoadingDailog = new LoadingDialog(this, "正在删除...");
        mLoadingDailog.show();
        RequestUtils.getInstance().deleteWorkAttendanceWifi(getTeacherId(), groupId, wifiId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "deleteWorkAttendanceWifi_result==========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if (statusCode == 1) {
                        // remove(int) drops the entry by index, so pos must still point at the
                        // same item as when the dialog was opened.
                        mWifiBeanList.remove(pos);
                        mWifiAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "deleteWorkAttendanceWifi-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "deleteWorkAttendanceWifi-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                mLoadingDailog.dismiss();
                Log.d(TAG, "deleteWorkAttendanceWifi-onFinished===========");
            }
        });
    }

    /**
     * Only reachable from the edit dialog, so mChooseLocationDialog holds that dialog. It is
     * dismissed only on success and stays open after a failure.
     */
    private void deleteWorkLocation(int groupId, int siteId, int pos) {
        mLoadingDailog = new LoadingDialog(this, "正在删除...");
        mLoadingDailog.show();
        RequestUtils.getInstance().deleteWorkAttendancePlace(getTeacherId(), groupId, siteId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "deleteWorkAttendancePlace==========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if (statusCode == 1) {
                        if(mChooseLocationDialog.isShowing()){
                            mChooseLocationDialog.dismiss();
                        }
                        mWorkLocationList.remove(pos);
                        mWorkLocationAdapter.notifyDataSetChanged();
                        mTvCreateLocation.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "deleteWorkAttendancePlace-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "deleteWorkAttendancePlace-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                mLoadingDailog.dismiss();
                Log.d(TAG, "deleteWorkAttendancePlace-onFinished===========");
            }
        });
    }

    /**
     * Fetches the group for the current teacher and applies only the first element of the data
     * array.
     */
    private void getWorkAttendanceGroupDetail() {
        mLoadingDailog = new LoadingDialog(this, "正在加载...");
        mLoadingDailog.show();
        RequestUtils.getInstance().getWorkAttendanceGroupDetail(getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getWorkAttendanceGroupDetail==========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // Anything other than statusCode 1 shows just the server's hint and leaves
                    // every view and field untouched.
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            // An empty data array makes getJSONObject(0) throw. The catch below
                            // then logs it and nothing is applied.
                            JSONObject data = jsonObject.getJSONArray("data").getJSONObject(0);
                            if (!data.isNull("cycleList")) {
                                // The raw array is stored even when it is empty. The label is
                                // built only from the first cycle: its name, then the seven day
                                // shift names from Monday to Sunday joined by dashes, then an
                                // ellipsis.
                                mCycleJson = data.getJSONArray("cycleList").toString();
                                if (data.getJSONArray("cycleList").length() > 0) {
                                    WorkCycle workCycle = JSON.parseObject(data.getJSONArray("cycleList").getJSONObject(0).toString(), WorkCycle.class);
                                    mTvCycle.setText(workCycle.getCycleName() + "\t\t" + workCycle.getMonShiftName() + "-" + workCycle.getTueShiftName() + "-" + workCycle.getWedShiftName() + "-" + workCycle.getThurShiftName() + "-" + workCycle.getFriShiftName()
                                            + "-" + workCycle.getSatShiftName() + "-" + workCycle.getSunShiftName() + "\t\t...");
                                }
                            }
                            if (!data.isNull("shiftList")) {
                                mShiftJson = data.getJSONArray("shiftList").toString();
                                if (data.getJSONArray("shiftList").length() > 0) {
                                    // This parsed list is used only for its size. Each element is
                                    // parsed again below so the loop can stop at the first entry
                                    // whose shiftType is not 0.
                                    List<WorkTimeDetail> workTimeDetails = JSONArray.parseArray(data.getJSONArray("shiftList").toString(), WorkTimeDetail.class);
                                    // first shift whose type is not 0
                                    WorkTimeDetail workTimeDetail = null;
                                    if (workTimeDetails != null && workTimeDetails.size() > 0) {
                                        for (int i = 0; i < workTimeDetails.size(); i++) {
                                            WorkTimeDetail detail = JSON.parseObject(data.getJSONArray("shiftList").getJSONObject(i).toString(), WorkTimeDetail.class);
                                            if (detail.getShiftType() != 0) {
                                                workTimeDetail = detail;
                                                break;
                                            }
                                        }
                                    }
                                    // With no non-zero shift, the time label is cleared.
                                    if (workTimeDetail != null) {
                                        String normalTimes = "";
                                        // An axis of type 1 starts a segment and one of type 2
                                        // appends "-end". Each time keeps its first five
                                        // characters, so 08:30:00 becomes 08:30. For example,
                                        // types 1,2,1,2 with 08:30, 12:00, 14:00, 17:30 give
                                        // "08:30-12:00", a double tab, then "14:00-17:30". The
                                        // j==0 test looks at the index, not at the first type 1
                                        // entry.
                                        for (int j = 0; j < workTimeDetail.getAxisList().size(); j++) {
                                            if (workTimeDetail.getAxisList().get(j).getAxisType() == 1) {
                                                if (j == 0)
                                                    normalTimes += workTimeDetail.getAxisList().get(j).getNormalTime().substring(0, 5);
                                                else
                                                    normalTimes += "\t\t" + workTimeDetail.getAxisList().get(j).getNormalTime().substring(0, 5);
                                            } else if (workTimeDetail.getAxisList().get(j).getAxisType() == 2) {
                                                normalTimes += "-" + workTimeDetail.getAxisList().get(j).getNormalTime().substring(0, 5);
                                            }
                                        }
                                        mTvTime.setText(workTimeDetail.getShiftName() + "\t\t" + normalTimes + "\t\t...");
                                    } else {
                                        mTvTime.setText("");
                                    }
                                }
                            }
                            if (!data.isNull("groupName")) {
                                // The cast expects groupName to be a JSON string.
                                mTvWAName.setText((CharSequence) data.get("groupName"));
                            }
                            if (!data.isNull("allowLegwork")) {
                                // The cast expects an integer. Values other than 1 and 0 are
                                // stored but leave the label as it was.
                                mCurrentAllowLegwork = (Integer) data.get("allowLegwork");
                                if(mCurrentAllowLegwork==1){
                                    mTvOutsideSignIn.setText("允许外勤打卡");
                                }else if(mCurrentAllowLegwork==0){
                                    mTvOutsideSignIn.setText("不允许外勤打卡");
                                }
                            }

                            // When allowRevise is non-zero, reviseMostCount, reviseUserNames and
                            // reviseUserIds must all be present. A missing one throws
                            // JSONException and skips everything after it, including leaders,
                            // groupId, Wi-Fi and sites.
                            if (!data.isNull("allowRevise")) {
                                if (data.getInt("allowRevise") == 0) {
                                    mTvReviseContent.setText("不允许补卡");
                                    mLLTeacNames.setVisibility(View.GONE);
                                    mIsPermitRevise = false;
                                } else {
                                    mLLTeacNames.setVisibility(View.VISIBLE);
                                    mTvReviseContent.setText("允许补卡(每人每月最多可补卡" + data.getInt("reviseMostCount") + "次)");
                                    mTvCheckReviseTeacNames.setText(data.getString("reviseUserNames"));
                                    mIsPermitRevise = true;
                                    // Concatenating with an empty string leaves the id string as
                                    // it is.
                                    mReviseIds = "" + data.getString("reviseUserIds");
                                    mMaxCount = "" + data.getInt("reviseMostCount");
                                    mReviseNames = data.getString("reviseUserNames");
                                }
                            }
                            if (!data.isNull("principalNames")) {
                                mTvLeaderName.setText((CharSequence) data.get("principalNames"));
                            }
                            //设置负责人id
                            if (!data.isNull("principalIds")) {
                                mIds = data.getString("principalIds");
                            }
                            //设置groupId
                            if (!data.isNull("groupId")) {
                                // The group id is written to shared preferences under these keys
                                // and also kept in mGroupId for the requests on this screen.
                                SharedPreferencesUtil.setDataToSP(getBaseContext(), "SP_GROUPID", "GROUPID", data.getInt("groupId"), 0);
                                mGroupId = data.getInt("groupId");
                            }
                            // The lists are replaced only when the server returns a non-empty
                            // array. An empty or missing wifiList or siteList keeps whatever is
                            // already shown, and the create button's visibility stays the same.
                            if (!data.isNull("wifiList")) {
                                List<WifiBean> wifiBeanList = JSONArray.parseArray(data.getJSONArray("wifiList").toString(), WifiBean.class);
                                if (wifiBeanList != null && wifiBeanList.size() > 0) {
                                    mWifiBeanList.clear();
                                    mWifiBeanList.addAll(wifiBeanList);
                                    mWifiAdapter.notifyDataSetChanged();
                                }
                            }
                            if (!data.isNull("siteList")) {
                                List<WorkLocation> workLocations = JSONArray.parseArray(data.getJSONArray("siteList").toString(), WorkLocation.class);
                                if (workLocations != null && workLocations.size() > 0) {
                                    mWorkLocationList.clear();
                                    mWorkLocationList.addAll(workLocations);
                                    mWorkLocationAdapter.notifyDataSetChanged();
                                    mTvCreateLocation.setVisibility(View.GONE);
                                }
                            }
                        }

                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }


                } catch (JSONException e) {
                    // A parse failure anywhere leaves the fields set before it in place and skips
                    // the rest.
                    e.printStackTrace();
                    Log.d(TAG, "getWorkAttendanceGroupDetail-JSONException===========" + e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getWorkAttendanceGroupDetail-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getWorkAttendanceGroupDetail-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                mLoadingDailog.dismiss();
                Log.d(TAG, "getWorkAttendanceGroupDetail-onFinished===========");
            }
        });
    }

    /**
     * Shared by create and edit. On success it dismisses the dialog and either appends the new
     * location or replaces the one at pos. Any other status shows the hint and leaves the dialog
     * open.
     */
    private void createOrUpdateWorkLocation(int groupId, WorkLocation location, boolean isCreateNew, int pos) {
        mLoadingDailog = new LoadingDialog(this, "正在加载...");
        mLoadingDailog.show();
        RequestUtils.getInstance().createOrUpdateWorkAttendancePlace(getTeacherId(), groupId, location, isCreateNew, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createOrUpdateWorkAttendancePlace==========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        if(mChooseLocationDialog.isShowing()){
                            mChooseLocationDialog.dismiss();
                        }
                        if (isCreateNew) {
                            // A create counts only if the response has data with a siteId.
                            // Otherwise a data error toast is shown and nothing is added, even
                            // though statusCode was 1.
                            if (jsonObject.isNull("data") || jsonObject.getJSONArray("data").getJSONObject(0).isNull("siteId")) {
                                ToastDataException(getBaseContext());
                            } else {
                                int siteId = jsonObject.getJSONArray("data").getJSONObject(0).getInt("siteId");
                                // Stores the server-assigned siteId, which later delete requests
                                // use through getSiteId.
                                location.setSiteId(siteId);
                                mWorkLocationList.add(location);
                                mWorkLocationAdapter.notifyDataSetChanged();
                                mTvCreateLocation.setVisibility(View.GONE);
                            }
                        } else {
                            // Replaces the entry at the position captured when the edit dialog
                            // opened. The location passed in from the dialog becomes the list's
                            // element.
                            mWorkLocationList.set(pos,location);
                            mWorkLocationAdapter.notifyDataSetChanged();
                            mTvCreateLocation.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createOrUpdateWorkAttendancePlace-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "createOrUpdateWorkAttendancePlace-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                mLoadingDailog.dismiss();
                Log.d(TAG, "createOrUpdateWorkAttendancePlace-onFinished===========");
            }
        });
    }

}
