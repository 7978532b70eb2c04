/*
 * Lists the group's work cycles and opens the cycle detail screen to create or edit one, in both
 * cases passing the group's shift list as a JSON string under SHIFT_LIST. onCreate starts two
 * separate requests: getShiftList stores the raw shift array in mShiftJsonStr with no dialog, and
 * getWorkCycle fills mCycleList behind a loading dialog. Create and edit both check mShiftJsonStr
 * first. The static isNeedRefresh flag makes onRestart reload the cycles and mark the
 * rules-setting screen for refresh.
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
import com.calnovo.work.adapter.WorkCycleListAdapter;
import com.calnovo.work.bean.WorkCycle;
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
 * 排班周期列表：新建或点选一个周期进入编辑
 */
public class WorkCycleListActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * 详情页保存或删除成功后置为true，回到本页时重新加载
     */
    public static boolean isNeedRefresh;

    /**
     * The adapter holds this same list object; getWorkCycle changes it in place and notifies.
     */
    ArrayList<WorkCycle> mCycleList = new ArrayList<>();
    WorkCycleListAdapter mAdapter;
    // 班次列表json，周期详情页选择班次用
    String mShiftJsonStr;
    int mGroupId;
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_work_cycle_list, R.color.top_bar_bg);
        mGroupId = SharedPreferencesUtil.getIntDataFromSP(this, "SP_GROUPID", "GROUPID");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkCycleListAdapter(mCycleList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnEditClickListener(new WorkCycleListAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(WorkCycle data, int i) {
                // Null means the shift request has not succeeded yet (still pending, failed, a
                // status other than 1, or null data), so editing is refused through
                // ToastDataException.
                if (mShiftJsonStr == null) {
                    ToastDataException(getBaseContext());
                    return;
                }
                Intent intent = new Intent(WorkCycleListActivity.this, WorkCycleDetailActivity.class);
                // Only this path adds CYCLE_LIST; the create path sends SHIFT_LIST alone.
                intent.putExtra("CYCLE_LIST", JSON.toJSONString(data));
                intent.putExtra("SHIFT_LIST", mShiftJsonStr);
                startActivity(intent);
            }
        });
        // The static flag may still be set from an earlier instance, so it is reset before the
        // first load.
        isNeedRefresh = false;
        getShiftList();
        getWorkCycle();
    }

    @OnClick({R.id.back, R.id.create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.create:
                // 没有班次时无法排周期
                if (mShiftJsonStr == null || JSONArray.parseArray(mShiftJsonStr).size() <= 0) {
                    // Example: a null cache and a cached "[]" both end here, while edit checks
                    // only for null, so an empty cached array still lets an existing cycle be
                    // opened.
                    ToastUtil.toShortToast(this, "请先添加班次");
                    return;
                }
                Intent intent = new Intent(this, WorkCycleDetailActivity.class);
                intent.putExtra("SHIFT_LIST", mShiftJsonStr);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the cycles are reloaded; mShiftJsonStr keeps the value fetched in onCreate.
        if (isNeedRefresh) {
            isNeedRefresh = false;
            // 考勤规则页也要刷新周期摘要
            WorkAttendanceRulesSettingActivity.isRefresh = true;
            getWorkCycle();
        }
    }

    private void getShiftList() {
        RequestUtils.getInstance().getWorkAttendanceDaySchedule(getTeacherId(), mGroupId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The cache is written only when the status is 1 and data is not null;
                    // otherwise it stays null, since this request runs once per onCreate.
                    if (jsonObject.getInt("statusCode") == 1 && !jsonObject.isNull("data")) {
                        mShiftJsonStr = jsonObject.getJSONArray("data").toString();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged, with no toast, so the user sees the failure only when
                // create or edit is refused.
                Log.d(TAG, "getShiftList-onError===========" + ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void getWorkCycle() {
        mLoadingDialog = new LoadingDialog(this, "正在加载...");
        mLoadingDialog.show();
        RequestUtils.getInstance().getWorkCycle(getTeacherId(), mGroupId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getWorkCycle==========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("statusCode") == 1) {
                        // Status 1 with null data clears the list; any other status keeps the old
                        // rows and toasts statusHint.
                        List<WorkCycle> list = jsonObject.isNull("data") ? null
                                : JSONArray.parseArray(jsonObject.getJSONArray("data").toString(), WorkCycle.class);
                        mCycleList.clear();
                        if (list != null) {
                            mCycleList.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), jsonObject.getString("statusHint"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing statusCode leaves the current rows as they are.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getWorkCycle-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Closed here so the dialog also goes away after an error or a cancel.
                mLoadingDialog.dismiss();
            }
        });
    }
}
