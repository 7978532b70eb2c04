/*
 * Shows a read-only, paged list of student leave requests for the teacher's classes, filtered by a
 * status tab. Tab selection, pull-to-refresh and load-more all lead to getStudentLeaveList. That
 * method reads the shared mCurrentType and mCurrentPage fields when it is called, so each caller
 * sets those fields before calling it. A page-1 response replaces the contents of mList, which was
 * handed to the adapter at creation, and later pages append to it. The callback's onFinished ends
 * the refresh or load-more indicator and steps the page number back when a later page failed.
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
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.StudentLeaveListAdapter;
import com.calnovo.work.bean.StudentLeave;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 学生请假查阅（任课老师、级长）：按状态分页查看所教班级的学生请假，只读
 */
public class CheckStudentLeaveActivity extends BaseActivity {
    @BindView(R.id.x_recycler_view)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    // 查询类型：-1 全查，0 未确认，1 已确认，2 续假
    private static final int[] RECORD_TYPES = {-1, 0, 1, 2};
    /**
     * Tab titles in the same order as RECORD_TYPES, which is indexed by tab position: tab 2
     * ("已确认") maps to record type 1.
     */
    private String[] titles = {"全部", "未确认", "已确认", "续假"};
    // 按班级查询
    private static final int ROLE_TYPE_CLASS = 1;

    /**
     * One-based index of the last requested page: onLoadMore advances it before the request, and
     * onFinished steps it back when that page did not load.
     */
    int mCurrentPage = 1;
    /**
     * Starts at -1 so the first load, issued before any tab callback, matches the first tab "全部".
     */
    private int mCurrentType = -1;
    ArrayList<StudentLeave> mList;
    StudentLeaveListAdapter mAdapter;
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_leave_list, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, which makes the success handler clear the
                // list instead of appending to it.
                mCurrentPage = 1;
                getStudentLeaveList();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request and undone in onFinished if it fails: if page 3
                // fails, mCurrentPage returns to 2, so the next pull asks for page 3 again.
                mCurrentPage++;
                getStudentLeaveList();
            }
        });
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // The listener is registered only after the tabs are added, so adding them starts no
        // fetch; the initial load comes from the direct call at the end of initView.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tab resets to page 1 so the new status's results replace the old list
                // rather than extend it.
                mCurrentType = RECORD_TYPES[tab.getPosition()];
                mCurrentPage = 1;
                getStudentLeaveList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mList = new ArrayList<>();
        // 只读：不显示确认按钮
        mAdapter = new StudentLeaveListAdapter(mList, false);
        mRecyclerView.setAdapter(mAdapter);
        getStudentLeaveList();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * 获取学生请假，第一页替换列表，之后的页追加
     */
    public void getStudentLeaveList() {
        // A new dialog is created on each call, and the onFinished of this same callback dismisses
        // it whatever the outcome.
        mLoadingDialog = new LoadingDialog(this, "正在加载中...");
        mLoadingDialog.show();
        RequestUtils.getInstance().checkStudentLeave(getTeacherId(), ROLE_TYPE_CLASS, mCurrentType, mCurrentPage, new Callback.CommonCallback<String>() {
            // Per-request flag, since each call creates its own callback. It stays false on a
            // non-1 status code, a JSON error or a network error, and onFinished relies on it to
            // roll the page back.
            private boolean loaded = false;

            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "checkStudentLeave=======result:" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    if (statusCode == 1) {
                        // A null "data" is treated as an empty page, so a refresh with no records
                        // clears the list and stops load-more.
                        List<StudentLeave> tempList = object.isNull("data") ? new ArrayList<StudentLeave>()
                                : JSONArray.parseArray(object.getJSONArray("data").toString(), StudentLeave.class);
                        if (mCurrentPage == 1) {
                            mList.clear();
                            // Resets the end-of-list marker on a fresh first page, because an
                            // earlier filter or refresh may have set it.
                            mRecyclerView.setNoMore(false);
                        }
                        mList.addAll(tempList);
                        // Fewer than 10 rows is read as the last page: 7 rows sets no-more, while
                        // exactly 10 only ends the load-more spinner and leaves paging open.
                        if (tempList.size() < 10) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            mRecyclerView.loadMoreComplete();
                        }
                        mAdapter.notifyDataSetChanged();
                        loaded = true;
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "checkStudentLeave-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "checkStudentLeave-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                mLoadingDialog.dismiss();
                // Page 1 always ends the pull-refresh indicator, success or not, because there is
                // no lower page to roll back to.
                if (mCurrentPage == 1) {
                    mRecyclerView.refreshComplete();
                } else if (!loaded) {
                    mCurrentPage--;
                    mRecyclerView.loadMoreComplete();
                }
            }
        });
    }
}
