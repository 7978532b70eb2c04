/*
 * Shows a paged list of teacher leave records fetched from the server, with pull-to-refresh and
 * load-more handled by an XRecyclerView. initView sets up the list and requests page 1. Refresh
 * resets mCurrentPage to 1 and load-more increments it before calling getCheckLeaveList, which
 * sends that page number. mCurrentPage is shared between the request and its callback, so the
 * callback reads it when the response arrives to choose between replacing mList (page 1) and
 * appending to it, and to pick which indicator to stop. setDatatoView builds the adapter on the
 * first page-1 response, and tapping a record opens its detail screen.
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
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.CustomDatePicker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class TeacherLeaveReferActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    /**
     * Page number sent with each request; the callback compares it with 1 to decide between
     * replacing and appending.
     */
    int mCurrentPage;
    TeacherLeaveWaitCheckListAdapter mAdapter;
    /**
     * Handed to the adapter through setDatas and cleared or extended in place by the request
     * callback.
     */
    ArrayList<TeacherAskForLeave> mList;
    LinearLayoutManager mManager;
    /**
     * Created only by calls that pass true, and dismissed in onFinished.
     */
    LoadingDialog mLoadingDialog;
    CustomDatePicker mStartDatePicker;//开始时间
    CustomDatePicker mEndDatePicker;//结束时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_teacher_leave_refer, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        mCurrentPage = 1;
        mRecyclerView.setLayoutManager(mManager = new LinearLayoutManager(this));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                getCheckLeaveList(true);
            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the request and steps back if the request fails,
                // so a retry asks for the same page.
                mCurrentPage++;
                getCheckLeaveList(false);
            }
        });
        // Must exist before the first request below, because a successful page-1 response clears
        // and fills it.
        mList = new ArrayList<>();
        getCheckLeaveList(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * 分页获取请假审核列表
     */
    public void getCheckLeaveList(boolean branch) {
        // Initial load and pull-to-refresh pass true and get a blocking dialog; load-more passes
        // false, so only the list footer shows progress.
        if (branch) {
            mLoadingDialog = new LoadingDialog(this, "正在加载中...");
            mLoadingDialog.show();
        }
        // mCurrentPage is read here for the request and read again inside the callbacks when the
        // response arrives.
        RequestUtils.getInstance().getCheckLeaveList(1, mCurrentPage, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getCheckLeaveList=======result:" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // A statusCode of 1 means success; any other value shows statusHint as a
                    // toast.
                    if (statusCode == 1) {
                        // A null or absent data field is treated as a page with no records.
                        if (!jsonObject.isNull("data")) {
                            org.json.JSONArray dataArray = jsonObject.getJSONArray("data");
                            // The org.json array is turned back into text so fastjson can parse it
                            // into TeacherAskForLeave beans.
                            List<TeacherAskForLeave> resultList = JSONArray.parseArray(dataArray.toString(),
                                    TeacherAskForLeave.class);
                            // Page 1 resets the footer, since an earlier load may have marked the
                            // list as having no more, then replaces the contents.
                            if (mCurrentPage == 1) {
                                mRecyclerView.setNoMore(false);
                                mRecyclerView.setLoadingMoreEnabled(true);
                                mList.clear();
                                mList.addAll(resultList);
                                setDatatoView();
                            } else {
                                // A later page with fewer than 10 items, for example 7, is taken
                                // as the last page. A full page of 10 only ends the load-more
                                // indicator, so the next scroll asks for the following page.
                                if (resultList.size() < 10) {//当前数据小于一页
                                    mRecyclerView.setNoMore(true);
                                } else {
                                    mRecyclerView.loadMoreComplete();
                                }
                                mList.addAll(resultList);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty first page clears whatever was shown and turns load-more
                            // off, so an empty list offers no paging.
                            if (mCurrentPage == 1) {
                                if (mList != null) {
                                    mList.clear();
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                                mRecyclerView.setLoadingMoreEnabled(false);
                            } else {
                                // An empty later page means the page before it was the last one.
                                mRecyclerView.setNoMore(true);
                            }
                        }

                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                        if (mCurrentPage != 1) {
                            mCurrentPage--;
                            mRecyclerView.loadMoreComplete();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparseable response gets the same page rollback as a non-success status.
                    if (mCurrentPage != 1) {
                        mCurrentPage--;
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getCheckLeaveList-onError===========" + ex.toString());
                handleException(ex);
                // A request error also rolls back a later page.
                if (mCurrentPage != 1) {
                    mCurrentPage--;
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "getCheckLeaveList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getCheckLeaveList-onFinished===========");
                // The dialog is dismissed only if one was created and isDismiss reports it is
                // still showing.
                if(mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
                // Only page-1 requests end the refresh spinner; load-more requests end their
                // indicator in onSuccess or onError through loadMoreComplete or setNoMore.
                if (mCurrentPage == 1) {
                    mRecyclerView.refreshComplete();
                }
            }
        });
    }

    private void setDatatoView() {
        // The first call builds the adapter, attaches it and sets the tap handler; later page-1
        // responses only pass mList again.
        if (mAdapter == null) {
            mAdapter = new TeacherLeaveWaitCheckListAdapter(true);
            mAdapter.setDatas(mList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setViewItemClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object object) {
                    TeacherAskForLeave mTeacherAskForLeave = (TeacherAskForLeave) object;
                    // Tapping a record opens SetActingItemDetailActivity with the record's id and
                    // an ACTING_TYPE of 5.
                    Intent intent = new Intent(TeacherLeaveReferActivity.this, SetActingItemDetailActivity.class);
                    intent.putExtra("RECORD_ID",mTeacherAskForLeave.getRecordId());
                    intent.putExtra("ACTING_TYPE", 5);
                    startActivity(intent);
                }
            });
        } else {
            mAdapter.setDatas(mList);
        }
    }
}
