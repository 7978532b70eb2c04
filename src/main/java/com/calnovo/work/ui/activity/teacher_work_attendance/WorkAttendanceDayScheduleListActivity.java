/*
 * Shows the current group's attendance shifts in a list and opens the shift detail screen, either
 * with no extra to create a shift or with one shift as JSON to edit it. onCreate ties the adapter
 * to mShiftList and loads once through getShiftList, which replaces the list contents in place and
 * notifies the adapter. The static isNeedRefresh flag carries word back from the detail screen: on
 * return, onRestart clears it, marks the rules-setting screen for refresh and reloads.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.WorkAttendanceDayScheduleAdapter;
import com.calnovo.work.bean.WorkTimeDetail;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 班次列表：新建或点选一个班次进入编辑
 */
public class WorkAttendanceDayScheduleListActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * 详情页保存或删除成功后置为true，回到本页时重新加载
     */
    public static boolean isNeedRefresh;

    /**
     * The adapter holds this same list object, so getShiftList changes it in place and notifies;
     * assigning a new list here would leave the adapter showing the old rows.
     */
    ArrayList<WorkTimeDetail> mShiftList = new ArrayList<>();
    WorkAttendanceDayScheduleAdapter mAdapter;
    int mGroupId;
    /**
     * A new dialog is made on each load and closed in onFinished.
     */
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_work_attendance_day_schedule_list, R.color.top_bar_bg);
        mGroupId = SharedPreferencesUtil.getIntDataFromSP(this, "SP_GROUPID", "GROUPID");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkAttendanceDayScheduleAdapter(mShiftList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnEditClickListener(new WorkAttendanceDayScheduleAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(WorkTimeDetail data, int position) {
                // 详情页以SHIFT_LIST判断是编辑
                Intent intent = new Intent(WorkAttendanceDayScheduleListActivity.this, WorkAttendanceDayScheduleDetailActivity.class);
                // The whole shift bean is sent as a JSON string under SHIFT_LIST; the create
                // button sends no extra.
                intent.putExtra("SHIFT_LIST", JSON.toJSONString(data));
                startActivity(intent);
            }
        });
        // The flag is static and outlives earlier instances of this screen, so it is reset before
        // the first load to avoid a second reload on the next restart.
        isNeedRefresh = false;
        getShiftList();
    }

    @OnClick({R.id.back, R.id.create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.create:
                startActivity(new Intent(this, WorkAttendanceDayScheduleDetailActivity.class));
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when coming back from a stopped state, so a fresh launch loads once
        // in onCreate; with the flag unset the list stays as it was.
        if (isNeedRefresh) {
            isNeedRefresh = false;
            // 考勤规则页也要刷新班次摘要
            WorkAttendanceRulesSettingActivity.isRefresh = true;
            getShiftList();
        }
    }

    private void getShiftList() {
        mLoadingDialog = new LoadingDialog(this, "正在加载...");
        mLoadingDialog.show();
        RequestUtils.getInstance().getWorkAttendanceDaySchedule(getTeacherId(), mGroupId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getWorkAttendanceDaySchedule==========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("statusCode") == 1) {
                        // Status 1 with null data counts as success with no shifts: the list is
                        // cleared and the adapter shows nothing. Example: {statusCode:1,data:null}
                        // empties the list, while statusCode 0 keeps the old rows and toasts
                        // statusHint.
                        List<WorkTimeDetail> list = jsonObject.isNull("data") ? null
                                : JSONArray.parseArray(jsonObject.getJSONArray("data").toString(), WorkTimeDetail.class);
                        mShiftList.clear();
                        if (list != null) {
                            mShiftList.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), jsonObject.getString("statusHint"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing statusCode key leaves the current rows as they
                    // are; only the stack trace is printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getWorkAttendanceDaySchedule-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Closing the dialog here rather than in onSuccess also closes it after an error
                // or a cancel.
                mLoadingDialog.dismiss();
            }
        });
    }
}
