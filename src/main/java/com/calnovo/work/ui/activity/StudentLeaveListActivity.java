/*
 * Shows a teacher the leave requests for the class stored in shared preferences, split into three
 * tabs (pending, confirmed, today) and paged through an XRecyclerView with pull-to-refresh and
 * load-more. mCurrentType and mCurrentPage together select what getAskForLeaveList fetches.
 * Refresh, tab changes and a NewLeaveEvent reset the page to 1, while load-more increments it and
 * failures roll it back. Page 1 replaces mList and goes through setDatatoView, while later pages
 * append to it. Confirming an item posts to confirmLeave and, on success, rebuilds the list and
 * adapter from page 1.
 */
package com.calnovo.work.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.StudentLeaveListAdapter;
import com.calnovo.work.bean.StudentLeave;
import com.calnovo.work.bean.eventbus.NewLeaveEvent;
import com.calnovo.work.utils.Constants;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 学生请假页面
 */
public class StudentLeaveListActivity extends BaseActivity {
    @BindView(R.id.x_recycler_view)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * A 1-based page index sent with every request. It is only decremented after a failed later
     * page, so it stays at 1 or above.
     */
    int mCurrentPage = 1;
    /**
     * These values are sent as the type parameter of getLeaveList. Tab 0 maps to
     * TYPE_WAIT_CHECK_LEAVE, tab 1 to TYPE_CHECKED_LEAVE and tab 2 to TYPE_TODAY_LEAVE.
     */
    private static final int TYPE_TODAY_LEAVE = -1;
    private static final int TYPE_WAIT_CHECK_LEAVE = 0;
    private static final int TYPE_CHECKED_LEAVE = 1;
    /**
     * Starts at the int default 0, which equals TYPE_WAIT_CHECK_LEAVE and matches the first tab.
     */
    private int mCurrentType;
    ArrayList<StudentLeave> mList;
    StudentLeaveListAdapter mAdapter;
    int mCurrentClassNum;
    LinearLayoutManager mManager;
    LoadingDialog mLoadingDialog;

    /**
     * Titles are applied to tabs by index, so their order must match the tab-to-type mapping in
     * onTabSelected.
     */
    private String[] titles = {"待确认", "已确认", "今日请假"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewAndStatusBar(this, R.layout.activity_leave_list, R.color.top_bar_bg);

        // Registration here is paired with unregister in onDestroy; in between, onNewLeaveEvent
        // receives events.
        EventBus.getDefault().register(this);

        initView();
    }

    private void initView() {

        // Marks the list as on screen in the application object; onDestroy sets it back to false.
        DemoApplication.getInstance().setStuLeavaListShow(true);

        // 未读红点置零
        SharedPreferencesUtil.setDataToSP(this, Constants.STU_LEAVE_UNREAD, "STU_LEAVE_UNREAD_COUNT", 0, 0);

        mRecyclerView.setLayoutManager(mManager = new LinearLayoutManager(this));

        mRecyclerView.setPullRefreshEnabled(true);

        mRecyclerView.setLoadingMoreProgressStyle(7);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, so the success handler replaces mList rather than
                // appending to it.
                mCurrentPage = 1;
                getAskForLeaveList(mCurrentClassNum + "", mCurrentType);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; an error status or onError moves it
                // back, so the same page is requested on the next load-more.
                mCurrentPage++;
                getAskForLeaveList(mCurrentClassNum + "", mCurrentType);
            }
        });

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        //设置tab标题
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    // Selecting the tab for the type already shown returns early, which avoids a
                    // duplicate load.
                    if (mCurrentType == TYPE_WAIT_CHECK_LEAVE) {
                        return;
                    }
                    mCurrentType = TYPE_WAIT_CHECK_LEAVE;
                } else if (tab.getPosition() == 1) {
                    if (mCurrentType == TYPE_CHECKED_LEAVE) {
                        return;
                    }
                    mCurrentType = TYPE_CHECKED_LEAVE;
                } else {
                    if (mCurrentType == TYPE_TODAY_LEAVE) {
                        return;
                    }
                    mCurrentType = TYPE_TODAY_LEAVE;
                }
                mCurrentPage = 1;
                getAskForLeaveList(mCurrentClassNum + "", mCurrentType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mList = new ArrayList<>();
        // 读取所教班级
        mCurrentClassNum = SharedPreferencesUtil.getIntDataFromSP(this, "TEACHER_PERMISSION", "TeachClassNum");
        // A value of -1 is treated as no taught class, and the activity closes without loading.
        if (mCurrentClassNum == -1) {
            finish();
        } else {
            mCurrentType = TYPE_WAIT_CHECK_LEAVE;
            getAskForLeaveList(mCurrentClassNum + "", mCurrentType);
        }
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 获取请假列表信息
     *
     * @param classNum
     * @param type
     */
    public void getAskForLeaveList(String classNum, int type) {
        // Load-more is re-enabled before each request, because an empty first page turns it off
        // below.
        mRecyclerView.setLoadingMoreEnabled(true);
        // Each call stores a new dialog in mLoadingDialog; onFinished dismisses the current
        // instance after a 400 ms delay.
        mLoadingDialog = new LoadingDialog(this, "正在加载中...");
        mLoadingDialog.show();
        RequestUtils.getInstance().getLeaveList(classNum, type, mCurrentPage, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getLeaveList=======result:" + result.toString());
                try {

                    JSONObject object = new JSONObject(result);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");

                    if (statusCode == 1) {
                        // A null data field with status 1 means no rows. On page 1 the list is
                        // emptied and load-more turned off; on later pages the footer is set to
                        // no-more.
                        if (object.isNull("data")) {
                            if (mCurrentPage == 1) {
                                if (mList != null) {
                                    mList.clear();
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                                mRecyclerView.setLoadingMoreEnabled(false);
                            } else {
                                mRecyclerView.setNoMore(true);
                            }

                        } else {
                            // fastjson parses the org.json array text into StudentLeave objects.
                            List<StudentLeave> tempList = JSONArray.parseArray(object.getJSONArray("data").toString(), StudentLeave.class);
                            if (mCurrentPage == 1) {
                                mRecyclerView.setNoMore(false);
                                mList.clear();
                                mList.addAll(tempList);
                                setDatatoView();
                            } else {
                                // Pages are treated as 10 rows: a later page with fewer rows, e.g.
                                // 7, sets no-more, while a full page of 10 leaves load-more open.
                                if (tempList.size() < 10) {
                                    mRecyclerView.setNoMore(true);
                                } else {
                                    mRecyclerView.loadMoreComplete();
                                }
                                mList.addAll(tempList);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                        // A non-1 status on a later page undoes the increment from onLoadMore, so
                        // a failing page 3 leaves mCurrentPage at 2.
                        if (mCurrentPage != 1) {
                            mCurrentPage--;
                            mRecyclerView.loadMoreComplete();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getLeaveList-onError===========" + ex.toString());
                handleException(ex);
                // Same rollback as for an error status, applied to network or server failures.
                if (mCurrentPage != 1) {
                    mCurrentPage--;
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getLeaveList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getLeaveList-onFinished===========");
                mLoadingDialog.dismissDelayed400ms();
                // Only page-1 loads end the pull-refresh indicator; later pages are closed by
                // setNoMore or loadMoreComplete in onSuccess.
                if (mCurrentPage == 1) {
                    mRecyclerView.refreshComplete();
                }
            }
        });
    }

    /**
     * 设置学生请假列表并作判断
     */
    private void setDatatoView() {
        // The adapter is built from mList on the first page-1 result, with its confirm listener
        // attached once. Afterwards, page-1 results only call notifyDataSetChanged until
        // updateLeaveStatus nulls mAdapter.
        if (mAdapter == null) {
            mAdapter = new StudentLeaveListAdapter(mList, true);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnConfirmClickListener(new StudentLeaveListAdapter.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(StudentLeave studentLeave, int position) {
                    // The item's state is set to 1 locally before the confirm request is sent with
                    // its leave id.
                    studentLeave.setLeaveState(1);
                    updateLeaveStatus(studentLeave.getLeaveId());
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();

        }
        // Under 10 rows, if the last row is not yet visible (say 6 rows with index 3 last
        // visible), the footer is set to no-more; if index 5 is visible, load-more is only
        // completed. Exactly 10 rows also just completes load-more.
        int lastVisibleItemPosition = mManager.findLastVisibleItemPosition();
        if (mList.size() < 10) {
            if (lastVisibleItemPosition < (mList.size() - 1)) {
                mRecyclerView.setNoMore(true);
            } else {
                mRecyclerView.loadMoreComplete();
            }

        } else if (mList.size() == 10) {
            mRecyclerView.loadMoreComplete();
        }
    }

    /**
     * 确认请假信息
     */

    public void updateLeaveStatus(int leaveId) {
        mLoadingDialog = new LoadingDialog(StudentLeaveListActivity.this, "正在提交...");
        mLoadingDialog.show();
        // Sends the leave id together with the teacher id from the base activity's getTeacherId.
        RequestUtils.getInstance().confirmLeave(leaveId, getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "confirmLeave=======result:" + result.toString());
                try {
                    JSONObject object = new JSONObject(result);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    // The server's statusHint is shown for both success and failure.
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if (statusCode == 1) {
                        mLoadingDialog.dismiss();
                        if (mList != null) {
                            mList.clear();
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // On success the list and adapter are replaced and page 1 is reloaded for
                        // the current tab, so setDatatoView builds a fresh adapter.
                        mList = new ArrayList<>();
                        mAdapter = null;
                        mCurrentPage = 1;
                        getAskForLeaveList(mCurrentClassNum + "", mCurrentType);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "confirmLeave-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "confirmLeave-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "confirmLeave-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 接受到新的请假消息刷新列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewLeaveEvent(NewLeaveEvent event) {
        // New-leave events only reload the list when the pending tab is showing; other tabs are
        // left as they are. ThreadMode.MAIN delivers on the main thread, so the view can be
        // touched here.
        if (mCurrentType == TYPE_WAIT_CHECK_LEAVE) {
            mCurrentPage = 1;
            getAskForLeaveList(mCurrentClassNum + "", mCurrentType);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // Clears the on-screen flag set in initView.
        DemoApplication.getInstance().setStuLeavaListShow(false);
    }
}
