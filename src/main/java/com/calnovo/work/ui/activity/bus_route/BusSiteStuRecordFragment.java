/*
 * Shows one bus's stations and student records for the current date. The user can select records
 * and confirm them as escorted in one batch, call or copy a parent's number, and send an anomaly
 * note on a record. getBusStudentRecord resets the list and selection and loads the data; on
 * success it fills the header and stores outlineId, busNo and escortType, then setDataToView
 * builds a fresh adapter. The adapter callbacks add records to mDataMap and remove them, and
 * handleBottomView shows the confirm bar while that map is non-empty. Pressing btn_push sends
 * copies of the selected records through handleBusStudentRecord, which clears the selection and
 * reloads on success. busId must be set before a load.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.BusSiteListAdapter;
import com.calnovo.work.bean.BusStation;
import com.calnovo.work.dialog.CallOndutyTeacherDialog;
import com.calnovo.work.dialog.EditTextBottomDialog;
import com.calnovo.work.ui.fragment.BaseFragment;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class BusSiteStuRecordFragment extends BaseFragment {

    public static final String SITE_INDEX = "SITE_INDEX";
    public static final String BUS_NO = "BUS_NO";
    public static final String OUT_LINE_ID = "OUT_LINE_ID";
    public static final String BUS_ID = "BUS_ID";
    /**
     * The value -1 means no bus has been given; initView then shows a data error toast instead of
     * loading.
     */
    public int busId = -1;
    /**
     * Taken from the last successful load and sent with each batch; it keeps its earlier value, or
     * 0, when a response omits it.
     */
    private int outlineId;
    private int busNo;
    /**
     * Chooses the bottom bar wording: 1 gives the pickup confirmation text, any other value gives
     * the delivery text.
     */
    private int escortType;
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
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_choose_detail)
    TextView tv_choose_detail;
    @BindView(R.id.view_bottom)
    View view_bottom;
    /**
     * Shared by the load and by the warning request; each of them replaces it with a new dialog.
     */
    LoadingDialog mLoadingDialog;
    /**
     * Kept so a second tap can dismiss a dialog that is still showing before it builds a new one.
     */
    CallOndutyTeacherDialog dialog;
    EditTextBottomDialog editTextDialog;
    /**
     * Rebuilt by setDataToView on every load that returns a siteList.
     */
    BusSiteListAdapter mAdapter;
    /**
     * The same list instance is cleared and refilled on each load, so the adapter's reference to
     * it stays valid.
     */
    List<BusStation> mBusStationList;
    /**
     * Records chosen for the batch, keyed by recordId so that selecting a record twice keeps one
     * entry. The values are the same objects held in mBusStationList, and the map is replaced with
     * an empty one at the start of each load.
     */
    HashMap<Integer, BusStation.RecordListBean> mDataMap;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_site_stu_record, container, false);
        ButterKnife.bind(this,view);
        return view;
    }


    /**
     * Loads today's records for busId, or shows the data error toast when no bus is set.
     */
    private void initView() {
        if (busId != -1) {
            getBusStudentRecord(busId, DateTimeUtil.getCurrentDate());
        } else {
            ToastDataException(getContext());
        }
    }

    @OnClick({R.id.btn_push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_push:
                // An empty selection sends nothing.
                if (mDataMap.size() > 0){
                    List<BusStation.RecordListBean> childSelectRecordList = new ArrayList<>();
                    Iterator<Map.Entry<Integer, BusStation.RecordListBean>> recordId = mDataMap.entrySet().iterator();
                    while (recordId.hasNext()) {
                        Map.Entry<Integer, BusStation.RecordListBean> entry = recordId.next();
                        // The fastjson round trip produces a new bean that holds only the
                        // properties fastjson serializes, so the setters below don't change the
                        // selected object.
                        BusStation.RecordListBean recordListBean = JSONArray.parseObject(JSONArray.toJSONString(entry.getValue()), BusStation.RecordListBean.class);
                        // Every record in the batch is marked escorted and its content is cleared
                        // before it is turned into JSON. This is done on a copy, so the shared list
                        // objects keep their state until the reload after the server confirms.
                        recordListBean.setIsEscort(1);
                        recordListBean.setContent(null);
                        childSelectRecordList.add(recordListBean);
                    }
                    // For example, three selected records become a JSON array of three objects,
                    // each with isEscort 1 and content null. Their order follows HashMap
                    // iteration, not list order.
                    handleBusStudentRecord(busId, outlineId, JSONArray.toJSONString(childSelectRecordList));
                }
                break;
        }
    }


    /**
     * Hides the confirm bar, shows a loading dialog, empties the list and the selection, then
     * requests the records for the given bus and date.
     */
    public void getBusStudentRecord(int busId, String date) {
        // The bound views can be null when this runs before binding or after unbind, so they are
        // checked here.
        if (rl_bottom != null) {
            rl_bottom.setVisibility(View.GONE);
        }
        if (view_bottom != null) {
            view_bottom.setVisibility(View.GONE);
        }
        mLoadingDialog = new LoadingDialog(getContext(), "加载中...");
        mLoadingDialog.show();
        if (mBusStationList == null) {
            mBusStationList = new ArrayList<>();
        } else {
            mBusStationList.clear();
            // Notifying right away removes the stale rows while the request is still running.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        // A new map drops every earlier selection, because the records are about to be replaced.
        mDataMap = new HashMap<>();
        RequestUtils.getInstance().getBusStudentRecord(busId, date, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("BaseFragment", "getBusStudentRecord===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // Status 1 means success; any other status shows statusHint as a toast.
                    if (statusCode == 1) {
                        // A null data field leaves the list empty and the header unchanged;
                        // onFinished still dismisses the loading dialog.
                        if (jsonObject.isNull("data")) {
                            return;
                        }
                        org.json.JSONArray dataArray = jsonObject.getJSONArray("data");
                        // Only the first element of data is read. An empty array throws a
                        // JSONException here, which is caught below, so no fields are updated.
                        JSONObject dataJSONObject = dataArray.getJSONObject(0);
                        if (!dataJSONObject.isNull("siteList")) {
                            String siteList = dataJSONObject.getJSONArray("siteList").toString();
                            // The sites are parsed with fastjson into BusStation objects and
                            // appended to the shared list before a new adapter is attached.
                            List<BusStation> busStationList = JSONArray.parseArray(siteList, BusStation.class);
                            mBusStationList.addAll(busStationList);
                            setDataToView();
                        }
                        // Each header value is applied only when present; otherwise the field or
                        // text from an earlier load stays.
                        if (!dataJSONObject.isNull("outlineId")) {
                            outlineId = dataJSONObject.getInt("outlineId");
                        }
                        if (!dataJSONObject.isNull("busNo")) {
                            busNo = dataJSONObject.getInt("busNo");
                        }
                        if (!dataJSONObject.isNull("busCode")) {
                            tv_bus_code.setText("车牌：" + dataJSONObject.getString("busCode"));
                        }
                        if (!dataJSONObject.isNull("driverName")) {
                            tv_driver_name.setText("司机：" + dataJSONObject.getString("driverName"));
                        }
                        if (!dataJSONObject.isNull("followNames")) {
                            tv_follow_teac.setText("跟车：" + dataJSONObject.getString("followNames"));
                        }
                        // The date line needs both escortDate and weekNo; the week number is
                        // turned into text by DateTimeUtil.getWeekStr.
                        if (!dataJSONObject.isNull("escortDate") && !dataJSONObject.isNull("weekNo")) {
                            tv_date_week.setText(dataJSONObject.getString("escortDate") + "\t" + DateTimeUtil.getWeekStr(dataJSONObject.getInt("weekNo")));
                        }
                        if (!dataJSONObject.isNull("escortType")) {
                            escortType = dataJSONObject.getInt("escortType");
                        }
                    } else {
                        ToastUtil.toShortToast(getContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseFragment", "getBusStudentRecord-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d("BaseFragment", "getBusStudentRecord-onCancelled===========" + cex.toString());

            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "getBusStudentRecord-onFinished===========");
                // Runs after success, error or cancel, so the loading dialog shown above is closed
                // in every case.
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Builds a new adapter over mBusStationList whose listener keeps mDataMap and the bottom bar
     * in step with taps on rows.
     */
    private void setDataToView() {
        mAdapter = new BusSiteListAdapter(getContext());
        mAdapter.setData(mBusStationList);
        mAdapter.setOnChooseAllClickListener(new BusSiteListAdapter.OnChooseAllOrOPenClickListener() {
            @Override
            public void onChooseAllClick(int position, BusStation data) {
                // Toggles the whole station. Selecting marks every record, but it only adds
                // records whose isEscort is not 1. For example, a station with 4 records, one of
                // them already escorted, shows 4 ticks and adds 3 entries to the map. Deselecting
                // unticks and removes all of them.
                data.setChildSelect(!data.isChildSelect());
                if (data.isChildSelect()) {
                    List<BusStation.RecordListBean> childSelectRecordList = data.getRecordList();
                    for (BusStation.RecordListBean recordListBean : childSelectRecordList) {
                        recordListBean.setSelect(true);
                        if (recordListBean.getIsEscort() != 1) {
                            mDataMap.put(recordListBean.getRecordId(), recordListBean);
                        }
                    }
                } else {
                    List<BusStation.RecordListBean> childSelectRecordList = data.getRecordList();
                    for (BusStation.RecordListBean recordListBean : childSelectRecordList) {
                        recordListBean.setSelect(false);
                        if (mDataMap.get(recordListBean.getRecordId()) != null) {
                            mDataMap.remove(recordListBean.getRecordId());
                        }
                    }
                }
                handleBottomView();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onChooseChildClick(BusStation.RecordListBean data) {
                if (data.isSelect()) {
                    if (mDataMap.get(data.getRecordId()) == null) {
                        mDataMap.put(data.getRecordId(), data);
                    }
                } else {
                    if (mDataMap.get(data.getRecordId()) != null) {
                        mDataMap.remove(data.getRecordId());
                    }
                }
                handleBottomView();
            }

            @Override
            public void onOpenRecyclerViewClick(int position, BusStation data) {
                // Expands or collapses the station's record list.
                data.setOpening(!data.isOpening());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCallClick(BusStation.RecordListBean data) {
                showCallDialog(data);
            }

            @Override
            public void onWarnClick(BusStation data, BusStation.RecordListBean dataRecord) {
                // Only the record is used; the station argument is ignored.
                showEditDialog(dataRecord);
            }
        });
        listView.setAdapter(mAdapter);
    }

    /**
     * siteIndex counts from 1, so siteIndex 3 scrolls to list row 2. listView must already be
     * bound.
     */
    public void setListViewIndex(int siteIndex) {
        listView.setSelection(siteIndex - 1);
    }




    /**
     * Replaces any call dialog still showing with one for this record's parent, which shows the
     * student's name, mobile number and portrait.
     */
    private void showCallDialog(BusStation.RecordListBean data) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CallOndutyTeacherDialog(getContext(), getActivity().getWindowManager(), data.getStudentName() + "家长电话", data.getStudentMobile(), data.getHeadPortrait());
        dialog.setDialogCallback(new CallOndutyTeacherDialog.DialogCallback() {
            @Override
            public void onCall(String mobile) {
                requestCallPhone(mobile);
                // Calling closes the dialog; copying leaves it open.
                dialog.dismiss();
            }

            @Override
            public void onCopy(String mobile) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The number is used as both the clip label and the clip text.
                ClipData plainText = ClipData.newPlainText(mobile, mobile);
                clipboard.setPrimaryClip(plainText);
                ToastUtil.toShortToast(getContext(), "电话号码已复制");
            }
        });
        dialog.show();
    }

    /**
     * Opens a text dialog; pushing its text sends an anomaly report with status 2 for this record.
     */
    private void showEditDialog(BusStation.RecordListBean recordListBean) {
        if (editTextDialog != null && editTextDialog.isShowing()) {
            editTextDialog.dismiss();
        }
        editTextDialog = new EditTextBottomDialog(getContext(),"学生异常情况反馈",getActivity().getWindowManager());
        editTextDialog.setDialogCallback(new EditTextBottomDialog.DialogCallback() {
            @Override
            public void onPush(String info) {
                pushStudentWarn(recordListBean, recordListBean.getRecordId(), 2, info);
            }
        });
        editTextDialog.show();
    }

    /**
     * ACTION_CALL places the call directly and needs CALL_PHONE. Without it, the permission is
     * requested with code 10000. A later grant does not place the call, so the user has to tap
     * again.
     */
    public void requestCallPhone(String phone_number) {
        boolean b = checkPermission(getContext(), Manifest.permission.CALL_PHONE);
        if (b) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone_number));
            // Starts the call activity in a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            requestPermission(Manifest.permission.CALL_PHONE, 10000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 10000 is the code used by requestCallPhone; any other code goes to the superclass.
        if (requestCode == 10000) {
            // One permission was requested; an empty grantResults, as from a cancelled request, is
            // ignored.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // 未授权时引导用户前往设置页面开启电话权限
                new AlertDialog.Builder(getContext())
                        .setTitle("无法拨打电话")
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
                                    String pkg = "package:" + getActivity().getPackageName(); // 获取应用包名，用户返回应用
                                    Uri uri = Uri.parse(pkg);
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            uri);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Shows the confirm bar with the selection count while mDataMap is non-empty. For example, 3
     * selected records with escortType 1 give the pickup text with 3 in it. An empty map hides the
     * bar.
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
     * Sends the batch with the teacher id from BaseFragment. No loading dialog is shown for this
     * request, and onFinished only logs.
     */
    public void handleBusStudentRecord(int busId, int outlineId, String busStudentRecord) {
        Log.d("BaseFragment", "handleBusStudentRecord===========" + outlineId + "----" + busStudentRecord);
        RequestUtils.getInstance().handleBusStudentRecord(getTeacherId(), busId, outlineId, busStudentRecord, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("BaseFragment", "handleBusStudentRecord===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // statusHint is shown for every status, not only for failures.
                    ToastUtil.toShortToast(getContext(), statusHint);
                    if (statusCode == 1) {
                        mDataMap.clear();
                        handleBottomView();
                        // The reload fetches the server's updated escort flags and rebuilds the
                        // adapter, which resets the ticks on the rows.
                        getBusStudentRecord(busId, DateTimeUtil.getCurrentDate());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseFragment", "handleBusStudentRecord-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d("BaseFragment", "handleBusStudentRecord-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "handleBusStudentRecord-onFinished===========");
            }
        });
    }

    /**
     * Dismisses any loading dialog still showing before it shows its own. On success it updates
     * the record in place and does not reload. outlineId appears only in the log.
     */
    public void pushStudentWarn(BusStation.RecordListBean dataRecord,int recordId, int status, String info) {
        if (mLoadingDialog != null && !mLoadingDialog.isDismiss()){
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(getContext(), "提交中");
        mLoadingDialog.show();
        Log.d("BaseFragment", "pushStudentWarn===========" + outlineId + "----" + info);
        RequestUtils.getInstance().pushStudentWarn(getTeacherId(),recordId,status,info, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("BaseFragment", "pushStudentWarn===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1){
                        // Shows the submitted note on the row without another fetch.
                        dataRecord.setContent(info);
                        mAdapter.notifyDataSetChanged();
                    }else {
                        ToastUtil.toShortToast(getContext(),statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseFragment", "pushStudentWarn-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d("BaseFragment", "pushStudentWarn-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "pushStudentWarn-onFinished===========");
                // Checked again because the dialog may already have been closed or replaced by the
                // time the request ends.
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()){
                    mLoadingDialog.dismiss();
                }
            }
        });
    }
}
