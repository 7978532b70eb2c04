/*
 * Shows the teacher's own leave requests in a paged, pull-to-refresh list. A long press deletes
 * one after confirmation, and the create button opens CreateLeaveActivity. mCurrentPage is the
 * shared state. Refresh, push events and a flagged resume reset it to 1, load-more raises it
 * before the request, and a failed later page steps it back. getMyLeaveList replaces the list for
 * page 1 and appends for later pages, and a page shorter than 10 items ends paging. deleteLeave
 * removes the entry locally only after the server reports success.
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
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.TeacherExcuseListAdapter;
import com.calnovo.work.bean.TeacherAskForLeave;
import com.calnovo.work.bean.eventbus.TeacherLeaveEvent;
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
 * 我的请假：分页列出自己的请假单，长按删除，右上角发起请假
 */
public class TeacherExcuseListActivity extends BaseActivity {

    /**
     * Filled in by TeacherExcuseListActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;

    /**
     * 发起请假后置为 true，回到本页时重新加载第一页
     */
    public static boolean isRefresh = false;

    /**
     * A 1-based page number that the request callbacks read again when the response arrives. That
     * read decides between replacing and appending, and between refreshComplete and
     * loadMoreComplete.
     */
    int mCurrentPage;
    /**
     * Given to the adapter at creation; every change to it here is followed by
     * notifyDataSetChanged.
     */
    ArrayList<TeacherAskForLeave> mList;
    TeacherExcuseListAdapter mAdapter;
    /**
     * Replaced by each load that shows a spinner and by each delete; the request callbacks dismiss
     * whichever instance is current.
     */
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_teacher_excuse_list, R.color.top_bar_bg);
        // Paired with unRegisterEventBus in onDestroy, so push events refresh the list only while
        // this activity exists.
        registerEventBus(this);
        initView();
    }

    private void initView() {
        // Clears a flag left by an earlier instance. Otherwise the onResume that follows onCreate
        // would start a second first-page load on top of the one initView starts.
        isRefresh = false;
        mCurrentPage = 1;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 without the modal dialog, since the pull
                // gesture already shows progress.
                mCurrentPage = 1;
                getMyLeaveList(false);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so getMyLeaveList asks for the next page. Its failure
                // paths lower it again, so the next pull-up retries the same page.
                mCurrentPage++;
                getMyLeaveList(false);
            }
        });
        mList = new ArrayList<>();
        mAdapter = new TeacherExcuseListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemLongClickListener(new TeacherExcuseListAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position, TeacherAskForLeave bean) {
                // The position is ignored; the bean itself is handed on, so deletion later removes
                // it by object.
                showDeleteDialog(bean);
            }
        });
        // The first load blocks with a dialog because the list is still empty.
        getMyLeaveList(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, after returning from CreateLeaveActivity with the flag set to true, page 1
        // is fetched again with the dialog and the old pages are dropped.
        if (isRefresh) {
            isRefresh = false;
            mCurrentPage = 1;
            getMyLeaveList(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEventBus(this);
    }

    /**
     * 推送：请假单有了审批结果，刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherLeaveEvent(TeacherLeaveEvent event) {
        // An approval result can change any page, so the list restarts from page 1 without a
        // dialog.
        mCurrentPage = 1;
        getMyLeaveList(false);
    }

    @OnClick({R.id.back, R.id.tv_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_create:
                // The list reloads on return only if isRefresh is true by then.
                startActivity(new Intent(this, CreateLeaveActivity.class));
                break;
        }
    }

    private void showDeleteDialog(final TeacherAskForLeave bean) {
        final HintDailog hintDialog = new HintDailog(this);
        hintDialog.setContent("确定要删除这条请假记录？");
        hintDialog.setNeedOutAnim(false);
        // Cancel only closes the dialog; nothing is sent.
        hintDialog.setOnNoBtnClickListener("取消", R.color.color_6, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        });
        hintDialog.setOnYesBtnClickListener("删除", R.color.main_top_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before the request starts so that the delete's own loading dialog is the
                // only one showing.
                hintDialog.dismiss();
                deleteLeave(bean);
            }
        });
        hintDialog.show();
    }

    /**
     * 分页获取我的请假，第一页替换列表，之后的页追加
     */
    public void getMyLeaveList(boolean showLoading) {
        // Only the first load and the flagged resume pass true; refresh, load-more and events rely
        // on the list's own indicators.
        if (showLoading) {
            mLoadingDialog = new LoadingDialog(this, "正在加载中...");
            mLoadingDialog.show();
        }
        RequestUtils.getInstance().getMyAskForLeaveList(getTeacherId(), mCurrentPage, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getMyAskForLeaveList=======result:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // A null data field counts as an empty page, so it goes on to the
                        // short-page branch and stops further load-more.
                        List<TeacherAskForLeave> resultList = jsonObject.isNull("data") ? new ArrayList<TeacherAskForLeave>()
                                : JSONArray.parseArray(jsonObject.getJSONArray("data").toString(), TeacherAskForLeave.class);
                        if (mCurrentPage == 1) {
                            // Page 1 re-enables load-more, which a previous short last page may
                            // have switched off.
                            mList.clear();
                            mRecyclerView.setNoMore(false);
                        }
                        mList.addAll(resultList);
                        // 不足一页即为最后一页
                        if (resultList.size() < 10) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            mRecyclerView.loadMoreComplete();
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // A status other than 1 rolls back a later page so it can be retried. Page
                        // 1 needs no rollback, and its indicator is stopped in onFinished.
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                            mRecyclerView.loadMoreComplete();
                        }
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getMyAskForLeaveList-onError===========" + ex.toString());
                // A network failure gets the same rollback as a server error. handleException
                // comes from BaseActivity.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    mRecyclerView.loadMoreComplete();
                }
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "getMyAskForLeaveList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                // The dialog is null when no load has ever shown one, and may already be
                // dismissed.
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
                // Only a page-1 load stops the refresh header, because later pages end their
                // indicator in onSuccess or onError.
                if (mCurrentPage == 1) {
                    mRecyclerView.refreshComplete();
                }
            }
        });
    }

    /**
     * 删除一条请假，成功后从列表中移除
     */
    public void deleteLeave(final TeacherAskForLeave bean) {
        // Every delete shows a blocking dialog, which onFinished always dismisses.
        mLoadingDialog = new LoadingDialog(this, "正在删除...");
        mLoadingDialog.show();
        RequestUtils.getInstance().deleteLeave(bean.getRecordId(), getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "deleteLeave=======result:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("statusCode") == 1) {
                        // Removes by object using equals. If the list was reloaded while the
                        // request ran, the old instance may no longer be present, and then nothing
                        // is removed here.
                        mList.remove(bean);
                        mAdapter.notifyDataSetChanged();
                    }
                    // The server's hint is shown whether or not the delete succeeded.
                    ToastUtil.toShortToast(getBaseContext(), jsonObject.getString("statusHint"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "deleteLeave-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "deleteLeave-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                mLoadingDialog.dismiss();
            }
        });
    }
}
