/*
 * Shows a paged list of make-up sign-in requests that the current teacher can approve or reject,
 * with a pending tab and an all tab. initView clears the unread marker, sets up the recycler and
 * loads page 1 of the pending tab. Reaching the end of the list advances mCurrentPage and fetches
 * the next page. A tab click resets the page, the list and the load-more state before fetching
 * again. Each reply is parsed and appended to mList, and setRlAdapter wires item clicks to an
 * approval dialog. checkReviseSignIn then posts the decision and either removes the row or updates
 * its state.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.CheckReviseSignInAdapter;
import com.calnovo.work.bean.ReviseSignIn;
import com.calnovo.work.dialog.CheckLeaveDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.Constants;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 补卡审核列表
 */
public class ReviseSignInListActivity extends BaseActivity {

    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.all_line)
    TextView mTvAllLine;
    @BindView(R.id.tv_wait_check)
    TextView mTvWaitCheck;
    @BindView(R.id.wait_check_line)
    TextView mTvWaitCheckLine;
    @BindView(R.id.XRecyclerView)
    XRecyclerView mRecyclerView;
    /**
     * Created by setRlAdapter from the first page-1 reply with data; it stays null until then.
     */
    CheckReviseSignInAdapter mAdapter;
    /**
     * Receives every page's rows in order and is handed to the adapter, so positions here are the
     * positions the click handler reports.
     */
    ArrayList<ReviseSignIn> mList;
    CheckLeaveDialog mCheckLeaveDialog;
    /**
     * One-based page index sent with each list request; reset to 1 on each tab switch.
     */
    int mCurrentPage;
    /**
     * Status filter sent with each request. It always holds STATUS_ALL or STATUS_WAIT_CHECK, and
     * checkReviseSignIn reads it to choose between removing a row and updating it.
     */
    int mCurrentStatus;
    LoadingDialog mLoadingDialog;
    /**
     * Filter values sent to the server: 0 when the all tab is selected and 3 for the pending tab.
     */
    public static int STATUS_ALL=0;
    public static int STATUS_WAIT_CHECK=3;
    /**
     * Row count of the most recent reply that carried data. It is reset to 0 on a tab switch and
     * read when a page-1 reply has no data.
     */
    private int mCurrenPageListSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_revise_sign_in_list, R.color.top_bar_bg);
        initView();
    }

    private void initView(){ //清除未读通知
        // Opening the list counts as reading new-request notices, so the stored unread marker is
        // cleared.
        SharedPreferencesUtil.clearSPData(this, Constants.NEW_REVISE_SIGN_IN_UNREAD);
        mCurrentPage = 1;
        mCurrentStatus = STATUS_WAIT_CHECK;
        getDeviceDensity(ReviseSignInListActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = new SpacesItemDecoration(2,false);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Only load-more paging is used; pull-to-refresh is off, so onRefresh stays empty.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }
            @Override
            public void onLoadMore() {
                // The page is advanced before the request so that the request asks for the next
                // page.
                mCurrentPage++;
                getReviseSignInList(mCurrentPage,mCurrentStatus);
            }
        });
        // The list must exist before the first reply arrives, because the callback appends into
        // it.
        mList = new ArrayList<>();
        mCurrentPage = 1;
        getReviseSignInList(mCurrentPage,mCurrentStatus);
    }

    @OnClick({R.id.back,R.id.tv_all, R.id.tv_wait_check})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tv_all:
                // Switching tabs restarts at page 1 with an empty list. Clearing and notifying
                // first stops the other tab's rows from showing. setNoMore(false) and re-enabling
                // load-more undo any end-of-list state the previous tab reached.
                mCurrentPage = 1;
                mCurrentStatus = STATUS_ALL;
                mTvAllLine.setVisibility(View.VISIBLE);
                // The selected tab gets color_3 text and a visible underline; the other tab gets
                // color_9 text and a hidden underline.
                mTvAll.setTextColor(getResources().getColor(R.color.color_3));
                mTvAllLine.setBackgroundResource(R.color.main_top_bg);
                mTvWaitCheck.setTextColor(getResources().getColor(R.color.color_9));
                mTvWaitCheckLine.setVisibility(View.INVISIBLE);
                if (mList!=null){
                    mList.clear();
                    if (mAdapter!=null) mAdapter.notifyDataSetChanged();
                }
                mCurrenPageListSize = 0;
                mRecyclerView.setNoMore(false);
                mRecyclerView.setLoadingMoreEnabled(true);
                getReviseSignInList(mCurrentPage,mCurrentStatus);
                break;
            case R.id.tv_wait_check:
                mCurrentPage = 1;
                mCurrentStatus  = STATUS_WAIT_CHECK;
                mTvWaitCheckLine.setVisibility(View.VISIBLE);
                mTvWaitCheck.setTextColor(getResources().getColor(R.color.color_3));
                mTvWaitCheckLine.setBackgroundResource(R.color.main_top_bg);
                mTvAll.setTextColor(getResources().getColor(R.color.color_9));
                mTvAllLine.setVisibility(View.INVISIBLE);
                if (mList!=null){
                    mList.clear();
                    if (mAdapter!=null) mAdapter.notifyDataSetChanged();
                }
                mCurrenPageListSize = 0;
                mRecyclerView.setNoMore(false);
                mRecyclerView.setLoadingMoreEnabled(true);
                getReviseSignInList(mCurrentPage,mCurrentStatus);
                break;
    }
    }

    /**
     * 获取 补卡列表
     * @param page    页码
     * @param status  补卡状态
     */
    public void getReviseSignInList(int page,int status){
        // A loading dialog still showing is dismissed before a new one is made, so overlapping
        // requests leave only the newest dialog on screen.
        if (mLoadingDialog!=null){
            if (!mLoadingDialog.isDismiss()){
                mLoadingDialog.dismiss();
            }
        }
        mLoadingDialog = new LoadingDialog(this,"正在加载...");
        mLoadingDialog.show();
        // Load-more is turned back on for every fetch, because an earlier empty first page may
        // have turned it off.
        mRecyclerView.setLoadingMoreEnabled(true);
        RequestUtils.getInstance().getReviseSignInList(getTeacherId(),page,status,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getReviseSignInList===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("statusCode");
                    String str = jsonObject.getString("statusHint");
                    // Any code other than 1 only shows statusHint as a toast and leaves the list
                    // unchanged.
                    if (code == 1) {  //查询成功
                        // A missing or null data key means this page has no rows.
                        if (!jsonObject.isNull("data")){
                            mLoadingDialog.dismiss();
                            org.json.JSONArray data = jsonObject.getJSONArray("data");
                            // The org.json array is turned back into text so fastjson can map each
                            // element to ReviseSignIn.
                            List<ReviseSignIn> lists = JSONArray.parseArray(data.toString(), ReviseSignIn.class);
                            if (lists!=null){
                                mCurrenPageListSize = lists.size();
                            }
                            // On page 1, the rows go into the cleared list, and setRlAdapter
                            // creates or refreshes the adapter and ends the spinner. On later
                            // pages, fewer than 10 rows marks the end: a page of 7 stops further
                            // loading, while a page of 10 leaves load-more on.
                            if (page==1) {
                                mList.addAll(lists);
                                setRlAdapter();
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                if (lists.size()<10){ //判断是否还有数据
                                    mRecyclerView.setNoMore(true);
                                }else {
                                    mRecyclerView.loadMoreComplete();
                                }
                                mList.addAll(lists);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // With no data on page 1, a positive mCurrenPageListSize left from an
                            // earlier reply only ends the spinner. Otherwise there is nothing to
                            // page through, so load-more is disabled. An empty later page marks
                            // the end of the list.
                            if (page == 1) {
                                if (mCurrenPageListSize>0){
                                    mRecyclerView.loadMoreComplete();
                                }else {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                }
                            } else {
                                mRecyclerView.setNoMore(true);
                            }
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), str);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getReviseSignInList-onError===========" + ex.toString());
                // Failures go to the shared handler, and the spinner and dialog are stopped so the
                // list does not stay in a loading state.
                handleException(ex);
                mRecyclerView.loadMoreComplete();
                mLoadingDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getReviseSignInList-onCancelled===========" + cex.toString());
            }
            @Override
            public void onFinished() {
                Log.d(TAG, "getReviseSignInList-onFinished===========");
                // Dismissing here also covers replies where onSuccess returns without dismissing,
                // such as a non-success code or a parse failure.
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Creates the adapter on the first call and only notifies it on later calls; either way it
     * ends the load-more spinner.
     */
    public void setRlAdapter(){
        if (mAdapter==null) {
            mAdapter = new CheckReviseSignInAdapter(mList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setViewItemClickListener(new ViewItemClickListener() {
                @Override
                public void click(int pos, Object obj) {
                    ReviseSignIn reviseSignIn = (ReviseSignIn) obj;
                    // A teacher cannot approve their own request: when the request's user id
                    // equals getTeacherId, a toast is shown instead of the dialog.
                    if (reviseSignIn.getReviseUserId() == getTeacherId()) {
                        ToastUtil.toShortToast(getBaseContext(),"无法审批自己的补卡，请联系其他补卡审批员");
                    } else {
                        // A new dialog is built for each click. Its callback returns the opinion
                        // text and a state, and any state other than 1 is sent as 2.
                        mCheckLeaveDialog = new CheckLeaveDialog(ReviseSignInListActivity.this, getWindowManager());
                        mCheckLeaveDialog.setDialogCallback(new CheckLeaveDialog.DialogCallback() {
                            @Override
                            public void onCheckLeaveResult(String opinions, int checkState) {
                                if (checkState == 1) {  //1同意  2拒绝
                                    checkReviseSignIn(reviseSignIn.getReviseId(), 1, opinions, pos);
                                } else {
                                    checkReviseSignIn(reviseSignIn.getReviseId(), 2, opinions, pos);
                                }
                            }
                        });
                        mCheckLeaveDialog.show();
                    }

                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mRecyclerView.loadMoreComplete();
    }

    /**
     * 审批补卡
     */
    public void checkReviseSignIn(int reviseId, int checkState, String opinion, int pos){
        // Replaces any visible loading dialog so that only the submit dialog shows.
        if (mLoadingDialog!=null&&!mLoadingDialog.isDismiss()){
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(this,"正在提交...");
        mLoadingDialog.show();
        // The request takes reviseId, the approver's id, the opinion and then the state, which is
        // a different order from this method's parameters.
        RequestUtils.getInstance().checkReviseSignIn(reviseId,getTeacherId(),
                opinion, checkState, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "checkReviseSignIn=======result:" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("statusCode");
                    String str = jsonObject.getString("statusHint");
                    if (code == 1) {  //审批成功
                        mLoadingDialog.dismiss();
                        // On the pending tab a decided request no longer belongs, so it is removed
                        // at its adapter position. When the last one goes, the recycler is hidden
                        // instead of notified. On the all tab the row stays and only its state
                        // changes.
                        if (mCurrentStatus == ReviseSignInListActivity.STATUS_WAIT_CHECK) { //待审批   点击后列表详情移除
                            mList.remove(pos);
                            if (mList.size()>0){
                                mAdapter.notifyDataSetChanged();
                            }else {
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } else {  //全部   点击后 修改详情状态
                            mList.get(pos).setCheckState(checkState);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // statusHint is shown both on success and on a non-success code.
                    ToastUtil.toShortToast(getBaseContext(),str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "checkReviseSignIn-onError===========" + ex.toString());
                // The dialog is not dismissed here; onFinished does that.
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "checkReviseSignIn-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "checkReviseSignIn-onFinished===========");
                // The null and isDismiss checks let this run safely after onSuccess has already
                // dismissed the dialog.
                if (mLoadingDialog != null) {
                    if (!mLoadingDialog.isDismiss()) {
                        mLoadingDialog.dismiss();
                    }
                }
            }
        });
    }
}
