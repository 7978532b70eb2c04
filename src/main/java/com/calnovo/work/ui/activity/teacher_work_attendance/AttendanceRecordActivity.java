/*
 * Shows a paged list of attendance records fetched from the server, with page 1 as the newest
 * records and older pages added above it on pull-to-refresh. initView resets the stored unread
 * count, sets the list-visible flag in the application, registers for events and loads page 1.
 * onDestroy clears that flag and the registration. getAttendanceRecord parses each response into
 * AttendanceRecord objects held in mList, and setRlAdapter wraps that list in an adapter. An
 * AttendRecordEvent delivered on the main thread reloads page 1.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.AttendanceRecordAdapter;
import com.calnovo.work.bean.AttendanceRecord;
import com.calnovo.work.bean.eventbus.AttendRecordEvent;
import com.calnovo.work.ui.activity.BaseActivity;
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
 * 考勤记录
 */
public class AttendanceRecordActivity extends BaseActivity {
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Number of the last page requested; 1 holds the newest records.
     */
    int mCurrentPage;
    /**
     * Backing list for the adapter, changed in place by the request callbacks and the show/hide
     * listeners. It must exist before the first response arrives, which initView ensures.
     */
    List<AttendanceRecord> mList;
    AttendanceRecordAdapter mAdapter;

    /**
     * Holds the dialog of the most recent request, which onFinished dismisses.
     */
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(AttendanceRecordActivity.this, R.layout.activity_attendance_record,R.color.top_bar_bg);

        initView();
    }

    private void initView() {
        // Resets the stored unread attendance-record count to zero when the screen opens.
        SharedPreferencesUtil.setDataToSP(this, Constants.ATTEND_RECORD_UNREAD,
                "ATTEND_RECORD_UNREAD_COUNT", 0,0);
        // Set here and cleared in onDestroy, so the flag is true only while this activity exists.
        DemoApplication.getInstance().setAttendRecordListShow(true);
        // Registering here must be paired with the unregister in onDestroy, or EventBus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh fetches the next page of older records instead of reloading. The
                // page counter grows here and steps back when that page request fails; it is
                // reset to 1 only in initView and onAttendRecordEvent.
                mCurrentPage += 1;
                getAttendanceRecord(mCurrentPage);
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mCurrentPage = 1;
        mList = new ArrayList<>();
        getAttendanceRecord(mCurrentPage);
        // Refresh is switched off only when a later page comes back with no data.
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DemoApplication.getInstance().setAttendRecordListShow(false);
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
        }
        finish();
    }

    /**
     * Shows a loading dialog and requests one page. When statusCode is 1 and data is present, page
     * 1 replaces the list and rebuilds the adapter, and other pages are prepended. When data is
     * null on a later page, pull-to-refresh is disabled because no older records remain. Any other
     * status shows the server's hint, and a JSONException is only printed.
     */
    public void getAttendanceRecord(final int page) {
        mLoadingDialog = new LoadingDialog(AttendanceRecordActivity.this, "正在加载中...");
        mLoadingDialog.show();
        RequestUtils.getInstance().getAttendanceRecord(page, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getAttendanceRecord===========page:" + page + "--------------result:" + result.toString());
                try {
                    JSONObject jb = new JSONObject(result);
                    int statusCode = jb.getInt("statusCode");
                    String statusHint = jb.getString("statusHint");
                    if (statusCode == 1) {
                        if (!jb.isNull("data")) {
                            org.json.JSONArray jay = jb.getJSONArray("data");
                            List<AttendanceRecord> list = JSONArray.parseArray(jay.toString(),
                                    AttendanceRecord.class);
                            // Rebuilding the adapter also scrolls to the last row, the newest
                            // record.
                            if (page == 1) {
                                mList.clear();
                                mList.addAll(list);
                                setRlAdapter();
                            } else {
                                // Later pages hold older records, so they go in front of the
                                // existing rows. The list reads oldest at the top and newest at
                                // the bottom. The adapter is built here if no page-1 load has
                                // created it yet.
                                mList.addAll(0, list);
                                if (mAdapter == null) {
                                    setRlAdapter();
                                } else {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            if (page != 1)
                                mSwipeRefreshLayout.setEnabled(false);
                            ToastUtil.toShortToast(getBaseContext(), "没有更多数据了。");
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getAttendanceRecord-onError===========" + ex.toString());
                handleException(ex);
                // Only a failed page that is still current is rolled back, so the next pull
                // retries it. For example, if page 3 fails while mCurrentPage is 3, the counter
                // becomes 2 and the next pull asks for 3 again. A failure of an older request
                // after a reset to 1 leaves the counter alone, and page 1 is never decremented.
                if (page > 1 && page == mCurrentPage) {
                    mCurrentPage -= 1;
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "getAttendanceRecord-onCancelled===========" + cex.toString());
            }
            @Override
            public void onFinished() {
                Log.d(TAG, "getAttendanceRecord-onFinished===========");
                // xUtils calls onFinished after success, error or cancellation, so the spinner and
                // dialog are cleared here in every case.
                mSwipeRefreshLayout.setRefreshing(false);
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Creates a new adapter over mList and selects the last index so the newest record, at the
     * bottom, is visible; with 20 rows the selection is 19.
     */
    public void setRlAdapter() {
        mAdapter = new AttendanceRecordAdapter(this, mList);
        mListView.setAdapter(mAdapter);
        mListView.setSelection(mAdapter.getCount() - 1);
        mAdapter.setOnShowOrHideClickListener(new AttendanceRecordAdapter.OnShowOrHideClickListener() {
            @Override
            public void onToShowClick(int position, AttendanceRecord data) {
                // Sets showData on the record at that position in mList and redraws every row.
                mList.get(position).setShowData(true);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onToHideClick(int position, AttendanceRecord data) {
                mList.get(position).setShowData(false);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttendRecordEvent(AttendRecordEvent attendRecordEvent) {
        // Any posted AttendRecordEvent resets paging and reloads page 1, which replaces all rows.
        mCurrentPage = 1;
        getAttendanceRecord(mCurrentPage);
    }
}
