/*
 * Shows one bus's stations with their student records for the current date and lets a teacher
 * confirm selected students in one batch. initView reads the bus id and station index from the
 * intent and calls getBusStudentRecord, whose response fills the header views, the station list
 * and outlineId before setDataToView builds the adapter. Adapter callbacks edit the record beans
 * in place and keep mDataMap and the bottom bar in step through handleBottomView. The push button
 * sends copies of the selected records with isEscort set to 1 through handleBusStudentRecord,
 * which clears the selection and reloads on success. Per-student dialogs dial or copy the
 * student's number, or post a feedback text through pushStudentWarn.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.BusSiteListAdapter;
import com.calnovo.work.bean.BusStation;
import com.calnovo.work.bean.BusStation.RecordListBean;
import com.calnovo.work.dialog.CallOndutyTeacherDialog;
import com.calnovo.work.dialog.EditTextBottomDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 学生爬车记录列表
 */
public class BusSiteStuRecordActivity extends BaseActivity {
    /**
     * These view fields are assigned by BusSiteStuRecordActivity_ViewBinding's constructor and set
     * back to null by its unbind, so they are only usable in between.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_bus_code)
    TextView tv_bus_code;
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;
    @BindView(R.id.tv_follow_teac)
    TextView tv_follow_teac;
    @BindView(R.id.tv_date_week)
    TextView tv_date_week;
    /**
     * rl_bottom and view_bottom together form the confirm bar; handleBottomView shows both while
     * any record is selected and hides both otherwise.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_choose_detail)
    TextView tv_choose_detail;
    @BindView(R.id.view_bottom)
    View view_bottom;

    /**
     * Station rows handed to the adapter; the same list object is cleared and refilled on each
     * load rather than replaced.
     */
    List<BusStation> mBusStationList;
    /**
     * Records picked for confirmation, keyed by recordId, so a student picked through both the
     * station toggle and its own checkbox counts once; every load starts a fresh map, so a reload
     * drops the selection.
     */
    HashMap<Integer, RecordListBean> mDataMap;
    BusSiteListAdapter mAdapter;
    /**
     * Shared by the page load and the feedback submit; pushStudentWarn closes a showing one before
     * replacing the reference.
     */
    LoadingDialog mLoadingDialog;
    EditTextBottomDialog editTextDialog;
    /**
     * Kept so a new call dialog can close a previous one that is still showing.
     */
    CallOndutyTeacherDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run after the layout is set, because the load it starts writes into the
        // bound views.
        setContentViewAndStatusBar(this, R.layout.activity_bus_site_stu_record);
        initView();
    }

    /**
     * busId comes from the intent; outlineId and busNo come from the load response, and outlineId
     * keeps Java's default 0 until a response carries it.
     */
    private int busId, siteIndex;
    /**
     * Read from the response; 1 selects the "(接)" title suffix and the "已接到" bar wording, and any
     * other value, including the default 0, selects the "(送)" and "安全送达" wording.
     */
    private int escortType;
    private int outlineId, busNo;

    private void initView() {
        // -1 marks a missing extra; in that case nothing is loaded and ToastDataException is
        // called instead.
        busId = getIntent().getIntExtra(BusSiteStuRecordActivity.BUS_ID, -1);
        if (busId != -1) {
            // siteIndex defaults to -1 when absent and is only used to scroll the list once the
            // adapter is set.
            siteIndex = getIntent().getIntExtra(BusSiteStuRecordActivity.SITE_INDEX, -1);
            getBusStudentRecord(busId, DateTimeUtil.getCurrentDate());
        } else {
            ToastDataException(BusSiteStuRecordActivity.this);
        }
    }

    @OnClick({R.id.back, R.id.btn_push})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.btn_push:
                // With nothing selected the button does nothing, so no empty batch is sent.
                if (mDataMap.size() > 0) {
                    List<RecordListBean> mDataList = new ArrayList<>();
                    for (Map.Entry<Integer, RecordListBean> entry : mDataMap.entrySet()) {
                        // The fastjson round trip yields a new RecordListBean built from the same
                        // serialized fields.
                        RecordListBean mRecordListBean = JSONArray.parseObject(JSONArray.toJSONString(entry.getValue()), RecordListBean.class);
                        // This changes a copy, so the shared bean keeps its state until the reload
                        // after the server confirms.
                        mRecordListBean.setIsEscort(1);
                        mDataList.add(mRecordListBean);
                    }
                    // The whole batch goes as one JSON array string; with two records selected it
                    // holds two objects, each with isEscort 1.
                    handleBusStudentRecord(busId, outlineId, JSONArray.toJSONString(mDataList));
                }
                break;
        }
    }

    /**
     * 获取学生爬车信息
     *
     * @param busId      巴士ID
     * @param escortDate 日期
     */
    public void getBusStudentRecord(int busId, String escortDate) {
        // A new loading dialog is made on every call, including the reload after a confirmation.
        mLoadingDialog = new LoadingDialog(this, "加载中...");
        mLoadingDialog.show();
        if (mBusStationList == null) {
            mBusStationList = new ArrayList<>();
        } else {
            // The list is cleared and the current adapter notified before the request, so stale
            // stations leave the screen while loading.
            mBusStationList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        // Replaced rather than cleared, so the selection count restarts at zero for the new data.
        mDataMap = new HashMap<>();
        RequestUtils.getInstance().getBusStudentRecord(busId, escortDate, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getBusStudentRecord===========" + result.toString());
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");

                    // Only statusCode 1 leads to parsing the data; any other code just shows
                    // statusHint as a toast.
                    if (statusCode == 1) {
                        if (!json.isNull("data")) {
                            org.json.JSONArray array = json.getJSONArray("data");
                            // Only the first element of data is read; an empty array makes
                            // getJSONObject throw JSONException, which the catch below logs,
                            // leaving the list empty.
                            JSONObject jsonObject = array.getJSONObject(0);
                            if (!jsonObject.isNull("siteList")) {
                                List<BusStation> mStudentList = JSONArray.parseArray(jsonObject.getJSONArray("siteList").toString(), BusStation.class);
                                mBusStationList.addAll(mStudentList);
                                // setDataToView builds a new adapter each time, so every
                                // successful load replaces the previous adapter and its listeners.
                                setDataToView();
                            }
                            // Stored because handleBusStudentRecord sends it with each
                            // confirmation batch.
                            if (!jsonObject.isNull("outlineId")) {
                                outlineId = jsonObject.getInt("outlineId");
                            }
                            if (!jsonObject.isNull("busNo")) {
                                busNo = jsonObject.getInt("busNo");
                                // The title is set here first so the escortType branch below can
                                // append to it; with busNo 3 and escortType 1 it reads "3号线(接)".
                                tv_title.setText(busNo + "号线");
                            }
                            if (!jsonObject.isNull("busCode")) {
                                tv_bus_code.setText("车牌号码：" + jsonObject.getString("busCode"));
                            }
                            if (!jsonObject.isNull("driverName")) {
                                tv_driver_name.setText("司机：" + jsonObject.getString("driverName"));
                            }
                            if (!jsonObject.isNull("followNames")) {
                                tv_follow_teac.setText("跟车老师：" + jsonObject.getString("followNames"));
                            }
                            if (!jsonObject.isNull("escortDate") && !jsonObject.isNull("weekNo")) {
                                // weekNo is turned into text by DateTimeUtil.getWeekStr and joined
                                // to the date with a tab.
                                tv_date_week.setText(jsonObject.getString("escortDate") + "\t" + DateTimeUtil.getWeekStr(jsonObject.getInt("weekNo")));
                            }
                            if (!jsonObject.isNull("escortType")) {
                                escortType = jsonObject.getInt("escortType");
                                if (escortType == 1) {
                                    tv_title.setText(tv_title.getText() + "(接)");
                                } else {
                                    tv_title.setText(tv_title.getText() + "(送)");
                                }
                            }
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged; the loading dialog still closes in
                    // onFinished.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getBusStudentRecord-onError===========" + ex.toString());
                // handleException is inherited and handles network errors for every request in
                // this class.
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "getBusStudentRecord-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getBusStudentRecord-onFinished===========");
                // onFinished runs after success, error or cancel, so the dialog shown above is
                // always closed.
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Creates the adapter over mBusStationList and wires its callbacks, which change the beans in
     * place and keep mDataMap and the bottom bar matching them.
     */
    private void setDataToView() {
        mAdapter = new BusSiteListAdapter(this);
        mAdapter.setData(mBusStationList);
        mAdapter.setOnChooseAllClickListener(new BusSiteListAdapter.OnChooseAllOrOPenClickListener() {
            @Override
            public void onChooseAllClick(int position, BusStation mBusStation) {
                // The station flag is flipped first and then copied to each student, so one tap
                // selects or clears the whole station.
                mBusStation.setChildSelect(!mBusStation.isChildSelect());
                if (mBusStation.isChildSelect()) {
                    for (RecordListBean mStudent : mBusStation.getRecordList()) {
                        mStudent.setSelect(true);
                        // Students already escorted are marked selected but kept out of mDataMap;
                        // for a station of three with one escorted, the bar reads 已选择2人.
                        if (mStudent.getIsEscort() != 1) {
                            mDataMap.put(mStudent.getRecordId(), mStudent);
                        }
                    }
                } else {
                    // Clearing a station removes each of its students from the map, including ones
                    // picked one by one.
                    for (RecordListBean mStudent : mBusStation.getRecordList()) {
                        mStudent.setSelect(false);
                        if (mDataMap.get(mStudent.getRecordId()) != null) {
                            mDataMap.remove(mStudent.getRecordId());
                        }
                    }
                }
                handleBottomView();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onChooseChildClick(RecordListBean mStudent) {
                // Reads the bean's current select flag and makes the map agree with it; the escort
                // flag is not checked on this path.
                if (mStudent.isSelect()) {
                    if (mDataMap.get(mStudent.getRecordId()) == null) {
                        mDataMap.put(mStudent.getRecordId(), mStudent);
                    }
                } else {
                    if (mDataMap.get(mStudent.getRecordId()) != null) {
                        mDataMap.remove(mStudent.getRecordId());
                    }
                }
                handleBottomView();
            }

            @Override
            public void onOpenRecyclerViewClick(int position, BusStation mBusStation) {
                // Only expands or collapses the station's row; selection and the map are
                // untouched.
                mBusStation.setOpening(!mBusStation.isOpening());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCallClick(RecordListBean mStudent) {
                showCallDialog(mStudent);
            }

            @Override
            public void onWarnClick(BusStation mBusStation, RecordListBean mStudent) {
                // Feedback is tied to the record passed in, which pushStudentWarn updates after a
                // successful submit.
                showEditDialog(mStudent);
            }
        });
        listView.setAdapter(mAdapter);
        // siteIndex is taken as one-based: a value of 3 selects position 2, the third station row.
        listView.setSelection(siteIndex - 1);
    }

    private void showCallDialog(RecordListBean mStudent) {
        // Closing a showing dialog before building the next keeps only one call dialog on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The dialog's title, number and portrait all come from the student record.
        dialog = new CallOndutyTeacherDialog(this, getWindowManager(), mStudent.getStudentName() + "家长电话", mStudent.getStudentMobile(), mStudent.getHeadPortrait());
        dialog.setDialogCallback(new CallOndutyTeacherDialog.DialogCallback() {
            @Override
            public void onCall(String phone) {
                // The dialog closes after the attempt even when a permission request is shown
                // instead of a call.
                requestCallPhone(phone);
                dialog.dismiss();
            }

            @Override
            public void onCopy(String phone) {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The number serves as both label and text of the clip; the dialog stays open
                // after copying.
                ClipData myClip = ClipData.newPlainText(phone, phone);
                myClipboard.setPrimaryClip(myClip);
                ToastUtil.toShortToast(getBaseContext(), "电话号码已复制");
            }
        });
        dialog.show();
    }

    private void showEditDialog(RecordListBean mStudent) {
        if (editTextDialog != null && editTextDialog.isShowing()) {
            editTextDialog.dismiss();
        }
        editTextDialog = new EditTextBottomDialog(this, "学生异常情况反馈", getWindowManager());
        editTextDialog.setDialogCallback(new EditTextBottomDialog.DialogCallback() {
            @Override
            public void onPush(String warnContent) {
                // The record id is passed as studentId and the record's isEscort value as
                // warnType.
                pushStudentWarn(mStudent, mStudent.getRecordId(), mStudent.getIsEscort(), warnContent);
            }
        });
        editTextDialog.show();
    }

    /**
     * 请求拨打电话
     */
    public void requestCallPhone(String phone) {
        // checkPermission and requestPermission are inherited; without the permission the request
        // uses code 10000, and no call is placed, so after granting the user must tap call again.
        if (checkPermission(getBaseContext(), Manifest.permission.CALL_PHONE)) {
            //如果有接电话权限，则直接拨打电话
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            requestPermission(Manifest.permission.CALL_PHONE, 10000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 10000, the one requestCallPhone uses, is handled here and returns without
        // calling super; other codes go to the superclass.
        switch (requestCode) {
            case 10000:
                // Taken as a whole, this condition reduces to "not granted". An empty grantResults
                // array, which can occur if the request is interrupted, shows no dialog.
                if (grantResults.length > 0 && (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[0] != PackageManager.PERMISSION_DENIED)
                        && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //拒绝权限
                    new AlertDialog.Builder(BusSiteStuRecordActivity.this).
                            setTitle("无法拨打电话")
                            .setMessage("原因：您未开启电话权限，请前往设置权限页面设置允许电话权限。")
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
                                        // The positive button opens this app's details page in
                                        // system settings so the permission can be switched on; a
                                        // failure to start it is only logged.
                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .show();
                }
                return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Intent extra keys; initView reads BUS_ID and SITE_INDEX.
     */
    public static final String BUS_ID = "BUS_ID";
    public static final String BUS_NO = "BUS_NO";
    public static final String OUT_LINE_ID = "OUT_LINE_ID";
    public static final String SITE_INDEX = "SITE_INDEX";

    /**
     * Called after each selection change and after a confirmed batch; with two entries and
     * escortType 1 the text reads "已选择2人，请确认都已接到。".
     */
    private void handleBottomView() {
        if (mDataMap.size() > 0) {
            rl_bottom.setVisibility(View.VISIBLE);
            view_bottom.setVisibility(View.VISIBLE);
            if (escortType == 1) {
                tv_choose_detail.setText("已选择" + mDataMap.size() + "人，请确认都已接到。");
            } else {
                tv_choose_detail.setText("已选择" + mDataMap.size() + "人，请确认都已安全送达。");
            }
        } else {
            rl_bottom.setVisibility(View.GONE);
            view_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * 巴士学生爬车信息处理
     *
     * @param busId 巴士ID
     */
    public void handleBusStudentRecord(int busId, int outlineId, String recordDataStr) {
        // No loading dialog is shown for this request; getTeacherId is inherited and sent with the
        // batch.
        Log.d(TAG, "handleBusStudentRecord===========" + outlineId + "----" + recordDataStr);
        // On success, the selection is cleared and the list is reloaded, so escorted flags come
        // from the server again. On failure, the beans keep their state.
        RequestUtils.getInstance().handleBusStudentRecord(getTeacherId(), busId, outlineId, recordDataStr, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "handleBusStudentRecord===========" + result.toString());
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");
                    // statusHint is toasted on every parsed reply, whether or not it reports
                    // success.
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if (statusCode == 1) {
                        mDataMap.clear();
                        handleBottomView();
                        // The reload uses the current date again, not the escortDate from the
                        // earlier response.
                        getBusStudentRecord(busId, DateTimeUtil.getCurrentDate());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "handleBusStudentRecord-onError===========" + ex.toString());
                // On error the selection and bar stay as they were, so the same batch can be
                // pushed again.
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "handleBusStudentRecord-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "handleBusStudentRecord-onFinished===========");
            }
        });
    }

    /**
     * 推送学生预警信息
     *
     * @param message 预警信息内容
     */
    public void pushStudentWarn(RecordListBean mEntity, int studentId, int warnType, String message) {
        // A dialog still showing is closed before the reference is replaced, so it cannot be left
        // on screen without a handle.
        if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(BusSiteStuRecordActivity.this, "提交中");
        mLoadingDialog.show();
        Log.d(TAG, "pushStudentWarn===========" + outlineId + "----" + message);
        // studentId and warnType arrive from showEditDialog as the record id and its isEscort
        // value.
        RequestUtils.getInstance().pushStudentWarn(getTeacherId(), studentId, warnType, message, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "pushStudentWarn===========" + result.toString());
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");
                    if (statusCode == 1) {
                        // On success only the in-memory bean receives the message and the list is
                        // redrawn; no reload is made.
                        mEntity.setContent(message);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "pushStudentWarn-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "pushStudentWarn-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "pushStudentWarn-onFinished===========");
                // Guarded again because the dialog may already have been closed by another path.
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }
}
