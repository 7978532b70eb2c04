/*
 * Lists the leave requests waiting for this teacher's approval, in one unpaged pull-to-refresh
 * list. Tapping a row opens SetActingItemDetailActivity for that record. getWaitCheckList fetches
 * the whole list and replaces mList on each success. initView, pull-to-refresh, onResume with the
 * static isRefresh flag set, and a TeacherLeaveCheckEvent on the bus all call it, and only the
 * first two of those paths show the modal dialog.
 */
package com.calnovo.work.ui.activity.teacher_leave;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.TeacherLeaveWaitCheckListAdapter;
import com.calnovo.work.bean.TeacherAskForLeave;
import com.calnovo.work.bean.eventbus.TeacherLeaveCheckEvent;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假审批：列出待我审批的教师请假单，点编辑进入审批（填写意见、手写签名后提交）
 */
public class TeacherLeaveCheckActivity extends BaseActivity {

    /**
     * Filled in by TeacherLeaveCheckActivity_ViewBinding and cleared by its unbind.
     */
    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;

    /**
     * 提交审批后置为 true，回到本页时重新加载
     */
    public static boolean isRefresh = false;

    /**
     * Passed to the adapter through setDatas. It is rebuilt in place on each successful load,
     * followed by notifyDataSetChanged.
     */
    ArrayList<TeacherAskForLeave> mList;
    TeacherLeaveWaitCheckListAdapter mAdapter;
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_teacher_leave_check, R.color.top_bar_bg);
        registerEventBus(this);
        initView();
    }

    private void initView() {
        // Clears a flag left by an earlier instance, so the onResume right after onCreate does not
        // load a second time.
        isRefresh = false;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setPullRefreshEnabled(true);
        // 待审批的请假单一次取完，不分页
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getWaitCheckList(false);
            }

            // Left empty because load-more is disabled above.
            @Override
            public void onLoadMore() {
            }
        });
        mList = new ArrayList<>();
        mAdapter = new TeacherLeaveWaitCheckListAdapter(false);
        mAdapter.setDatas(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setViewItemClickListener(new ViewItemClickListener() {
            @Override
            public void click(int position, Object object) {
                // The adapter's click hands over the row's bean as Object; only its record id is
                // forwarded.
                TeacherAskForLeave leave = (TeacherAskForLeave) object;
                Intent intent = new Intent(TeacherLeaveCheckActivity.this, SetActingItemDetailActivity.class);
                intent.putExtra(SetActingItemDetailActivity.RECORD_ID, leave.getRecordId());
                // Opens the detail screen in its check-push mode. What that mode shows is decided
                // by SetActingItemDetailActivity.
                intent.putExtra(SetActingItemDetailActivity.ACTING_TYPE, SetActingItemDetailActivity.ACTING_TYPE_CHECK_PUSH);
                startActivity(intent);
            }
        });
        getWaitCheckList(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads once per set flag and clears it first, so later resumes do not reload again.
        if (isRefresh) {
            isRefresh = false;
            getWaitCheckList(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEventBus(this);
    }

    /**
     * 推送：有新的请假单待审批，刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherLeaveCheckEvent(TeacherLeaveCheckEvent event) {
        // A push reloads without the dialog. It also calls refreshComplete in onFinished, which is
        // harmless when no pull is in progress.
        getWaitCheckList(false);
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * 获取待我审批的请假单
     */
    public void getWaitCheckList(boolean showLoading) {
        // Only initView and the flagged resume pass true.
        if (showLoading) {
            mLoadingDialog = new LoadingDialog(this, "正在加载中...");
            mLoadingDialog.show();
        }
        RequestUtils.getInstance().getCheckLeaveList(getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getWaitCheckList=======result:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // The list is cleared before filling, so null data shows an empty list.
                        // Requests already handled drop out instead of lingering.
                        mList.clear();
                        if (!jsonObject.isNull("data")) {
                            List<TeacherAskForLeave> resultList = JSONArray.parseArray(jsonObject.getJSONArray("data").toString(),
                                    TeacherAskForLeave.class);
                            mList.addAll(resultList);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // On a status other than 1, the current list stays as it was and only the
                        // server hint is shown.
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getWaitCheckList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "getWaitCheckList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                // The dialog is null when only pull or push loads have run, and may already be
                // dismissed.
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
                // Every load here is a full refresh, so the pull header is always stopped, with no
                // page check.
                mRecyclerView.refreshComplete();
            }
        });
    }
}
