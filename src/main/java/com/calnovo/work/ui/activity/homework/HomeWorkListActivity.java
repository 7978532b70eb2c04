/*
 * Shows one day's homework list for the current teacher. It starts with today, and the user can
 * switch days through a date dialog. initView sets the title and the list, and then
 * getHomeworkList clears the shared list, requests that day's items, parses them and hands them to
 * handlerData. handlerData builds the adapter once and afterwards only resets its data. Row taps
 * open the editor, the check-count screen or an image viewer, and onRestart reloads the current
 * day only when the static refresh flag is set.
 */
package com.calnovo.work.ui.activity.homework;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.HomeworkListAdapter;
import com.calnovo.work.adapter.OndutyRecordListAdapter;
import com.calnovo.work.bean.Homework;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.CustomDatePicker;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class HomeWorkListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.date)
    TextView mTitle;

    LoadingDialog mLoadingDialog;

    private HomeworkListAdapter mAdapter;
    ArrayList<Homework> mList;

    private CustomDatePicker mDatePicker;
    /**
     * Selected day as yyyy-MM-dd, used for the title and for every list request, including the
     * reload in onRestart.
     */
    private String mCurrentDate;

    /**
     * Read in onRestart: when true, the list for mCurrentDate is fetched again and the flag is
     * reset to false.
     */
    public static boolean isRefreshData;
    /**
     * Holds the last date picked in the dialog, so the dialog reopens on that day; it starts at
     * the current moment.
     */
    Calendar c = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_home_work_list, R.color.top_bar_bg);

        initView();
        getDeviceDensity(HomeWorkListActivity.this);
    }

    private void initView() {
        mCurrentDate = DateTimeUtil.getCurrentDate();
        mTitle.setText(DateTimeUtil.getDateStr(mCurrentDate));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(2, false);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        getHomeworkList(mCurrentDate);
    }

    @OnClick({R.id.create_homework, R.id.date, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.date:
                // The month the dialog takes and returns is zero-based, matching Calendar.MONTH.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        c.set(year, month, dayOfMonth);

                        // Builds yyyy-MM-dd by adding one to the zero-based month and zero-padding
                        // month and day: month 2 with day 5 gives -03-05, and month 10 with day 12
                        // gives -11-12.
                        mCurrentDate = year + "-" + ((month + 1) >= 10 ? (month + 1) : ("0" + (month + 1))) + "-" + (dayOfMonth >= 10 ? dayOfMonth : ("0" + dayOfMonth));
                        mTitle.setText(DateTimeUtil.getDateStr(mCurrentDate));
                        getHomeworkList(mCurrentDate);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE)).show();
                break;
            case R.id.create_homework:
                // Opened without extras, unlike the row tap in handlerData, which passes the
                // chosen homework and IS_NEW_CREATE false.
                startActivity(new Intent(this, CreateHomeworkActivity.class));
                break;
        }
    }

    /**
     * Builds a picker limited to the given range, with the time part hidden and no wrap-around
     * scrolling; its result replaces mCurrentDate and reloads the list.
     */
    private void initDatePicker() {
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String timestamp) {// 回调接口，获得选中的时间
                // The picker returns yyyy-MM-dd HH:mm, so the first 10 characters are the date
                // alone.
                mCurrentDate = timestamp.substring(0, 10);
                mTitle.setText(DateTimeUtil.getDateStr(mCurrentDate));

                getHomeworkList(mCurrentDate);
            }
        }, "2016-01-01 00:00", "2050-12-31 23:59"); // 日期格式：yyyy-MM-dd HH:mm
        mDatePicker.showSpecificTime(false, false);
        mDatePicker.setIsLoop(false);
    }

    /**
     * Each call shows a new loading dialog, which the finish callback dismisses after a delay.
     */
    public void getHomeworkList(String createTime) {
        mLoadingDialog = new LoadingDialog(this, "正在加载...");
        mLoadingDialog.show();

        // The list is emptied and the adapter is told at once, so the previous day's rows vanish
        // while the request runs; the list itself is only created on the first call.
        if (mList != null) {
            mList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mList = new ArrayList<>();
        }

        RequestUtils.getInstance().getHomeworkList(getTeacherId(), createTime, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getHomeworkList===========" + result.toString());

                try {
                    JSONObject mainResult = new JSONObject(result);
                    int statusCode = mainResult.getInt("statusCode");
                    String statusHint = mainResult.getString("statusHint");

                    // Only statusCode 1 counts as success; any other code shows statusHint as a
                    // toast and leaves the list empty.
                    if (statusCode == 1) {
                        if (!mainResult.isNull("data")) {
                            JSONArray jsonArray = mainResult.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Each array element is turned back into a string and mapped onto
                                // Homework by fastjson.
                                Homework homework = JSON.parseObject(jsonObject.toString(), Homework.class);

                                mList.add(homework);
                            }

                            handlerData();
                        } else {
                            // A null data field means no homework that day, so the adapter, if it
                            // already exists, gets the cleared list.
                            if (mAdapter != null)
                                mAdapter.setDatas(mList);
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }

                } catch (JSONException e) {
                    // A malformed response is only logged, and the list stays empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getHomeworkList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getHomeworkList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getHomeworkList-onFinished===========");
                // Runs after success, error or cancellation, so the loading dialog is closed in
                // each case.
                mLoadingDialog.dismissDelayed400ms();
            }
        });
    }

    /**
     * The adapter and its click listeners are set up on the first call only; later calls just hand
     * it the refilled list and redraw.
     */
    public void handlerData() {
        if (mAdapter == null) {
            mAdapter = new HomeworkListAdapter();
            mAdapter.addDatas(mList);
            mRecyclerView.setAdapter(mAdapter);

            //作业列表内容点击事件
            mAdapter.setOnItemContentClickListener(new HomeworkListAdapter.OnItemContentClickListener() {
                @Override
                public void onContentClick(Homework homework) { //作业列表内容点击事件
                    Intent intent = new Intent(HomeWorkListActivity.this, CreateHomeworkActivity.class);
                    // Passes the tapped Homework to the editor, marked as not new.
                    intent.putExtra("CHOOSE_HOMEWORK", homework);
                    intent.putExtra("IS_NEW_CREATE", false);
                    startActivity(intent);
                }

                @Override
                public void onCheckClick(Homework homework) { //作业列表检测点击事件
                    Intent intent = new Intent(HomeWorkListActivity.this, HomeworkCheckCountActivity.class);
                    // Only the homework id is passed to the check-count screen.
                    intent.putExtra("HOMEWORK_ID", homework.getHomeworkId());
                    startActivity(intent);
                }
            });

            //点击查看大图
            mAdapter.setOnPicClickListener(new OndutyRecordListAdapter.OnPicClickListener() {
                @Override
                public void onPicClick(ArrayList<String> pictureList, int position) {

                    ShowImagesDialog showImagesDialog = new ShowImagesDialog(HomeWorkListActivity.this, pictureList);
                    showImagesDialog.setCanceledOnTouchOutside(true);
                    // Opens the viewer on the tapped picture within pictureList.
                    showImagesDialog.setMyCurrentItem(position);
                    showImagesDialog.show();
                }
            });
        } else {
            mAdapter.setDatas(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared once the reload starts, so a later return reloads only if the flag
        // is set again.
        if (isRefreshData) {
            getHomeworkList(mCurrentDate);
            isRefreshData = false;
        }
    }
}
