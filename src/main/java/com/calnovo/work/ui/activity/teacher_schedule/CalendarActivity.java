/*
 * Shows a month calendar whose dots mark every day covered by any of the teacher's schedules, with
 * the chosen day's schedules listed below it. getSchedulePoint fetches all schedules and expands
 * each start-to-end range into day strings through addDays. The calendar listener records the
 * picked day in mSelectedDate and calls getOneDaySchedule, which refills mList, the list the
 * adapter shows. Opening an entry first writes it to the local table and to SharedPreferences
 * through keepLocal, and onRestart reruns both loads for whatever mSelectedDate holds.
 */
package com.calnovo.work.ui.activity.teacher_schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.necer.ncalendar.calendar.MonthCalendar;
import com.necer.ncalendar.listener.OnMonthCalendarChangedListener;
import com.zaldevex.greendao.gen.ScheduleDao;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.ScheduleListAdapter;
import com.calnovo.work.bean.Schedule;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 我的日程：月历上标出有日程的日期，下方列出所选日期的日程。
 * 新建进入CreateScheduleActivity，点击日程进入ScheduleDetailActivity；
 * 返回时若DemoApplication的isUpdateSdList为true，重新加载标记和当天列表。
 */
public class CalendarActivity extends BaseActivity {
    /**
     * These four views are filled in by CalendarActivity_ViewBinding, which throws if an id is
     * missing from the layout or has another view type; they are null after unbind.
     */
    @BindView(R.id.month_calendar)
    MonthCalendar mMonthCalendar;
    @BindView(R.id.tv_calendar_date)
    TextView mTvDate;
    @BindView(R.id.rv_schedule)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_schedule_empty)
    TextView mTvEmpty;

    /**
     * 当前选中的日期，yyyy-MM-dd
     */
    private String mSelectedDate;
    /**
     * Changed only in place (clear, addAll) and followed by notifyDataSetChanged, so it stays the
     * same instance handed to the adapter in initView.
     */
    private ArrayList<Schedule> mList = new ArrayList<>();
    private ScheduleListAdapter mAdapter;
    private ScheduleDao mScheduleDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_calendar, R.color.top_bar_bg);
        // initView reads the bound views, so it has to run after the layout is set.
        initView();
    }

    private void initView() {
        mScheduleDao = DemoApplication.getInstance().getDaoSession().getScheduleDao();
        // Starts at today so the create button has a date to pass before the calendar reports a
        // selection.
        mSelectedDate = DateTimeUtil.getCurrentDate();
        mTvDate.setText(DateTimeUtil.getWeekStr(mSelectedDate));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ScheduleListAdapter();
        mAdapter.setDatas(mList);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Schedule>() {
            // The order matters: keepLocal gives data its local _Id and long start and end times,
            // and only then is the object saved to SharedPreferences, so the saved copy carries
            // the _Id that later updates use.
            @Override
            public void onItemClick(int position, Schedule data) {
                // 详情和编辑页都从SharedPreferences读取当前日程
                keepLocal(CalendarActivity.this, data);
                SharedPreferencesUtil.setScheduleDataToSp(CalendarActivity.this, data);
                startActivity(new Intent(CalendarActivity.this, ScheduleDetailActivity.class));
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // 设置监听后月历会先报告一次当前选中的日期（今天），由此加载当天列表
        mMonthCalendar.setOnMonthCalendarChangedListener(new OnMonthCalendarChangedListener() {
            @Override
            public void onMonthCalendarChanged(DateTime dateTime) {
                // The yyyy-MM-dd string is both the request parameter and the token
                // getOneDaySchedule compares against to drop late replies.
                mSelectedDate = dateTime.toString("yyyy-MM-dd");
                mTvDate.setText(DateTimeUtil.getWeekStr(mSelectedDate));
                getOneDaySchedule();
            }
        });
        // Dots are loaded once here for all dates; the day list is loaded by the listener, not by
        // this call.
        getSchedulePoint();
    }

    /**
     * Create mode is marked by "FROM_CREATE" and carries the selected day under
     * CREATE_SCHUDULE_CURRENT_DATE; the detail screen opens the same activity with "FROM_EDIT" and
     * no date.
     */
    @OnClick({R.id.back, R.id.iv_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_create:
                Intent intent = new Intent(this, CreateScheduleActivity.class);
                intent.putExtra("INTENT_TO_CREATE_SCHEDULE_", "FROM_CREATE");
                intent.putExtra("CREATE_SCHUDULE_CURRENT_DATE", mSelectedDate);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 新建、修改或删除日程后重新加载一次
        if (DemoApplication.getInstance().isUpdateSdList()) {
            DemoApplication.getInstance().setUpdateSdList(false);
            getSchedulePoint();
            getOneDaySchedule();
        }
    }

    /**
     * 日程对应的本地记录：按calendarId找到本地行并沿用其_Id，没有则以新_Id存入，
     * 使编辑页按_Id更新的是这一行
     */
    public static void keepLocal(Context context, Schedule schedule) {
        // Static and using the application's DAO rather than the field, so it works without a
        // CalendarActivity instance.
        ScheduleDao mScheduleDao = DemoApplication.getInstance().getDaoSession().getScheduleDao();
        List<Schedule> local = mScheduleDao.queryBuilder()
                .where(ScheduleDao.Properties.CalendarId.eq(schedule.getCalendarId())).list();
        // When several local rows share the calendarId, the first row's _Id is reused; when none
        // does, the _Id comes from SharedPreferencesUtil.getScheduleId.
        if (local.size() > 0) {
            schedule.set_Id(local.get(0).get_Id());
        } else {
            schedule.set_Id(SharedPreferencesUtil.getScheduleId(context));
        }
        // The long start and end values are recomputed from the strings on every call, so the
        // stored row matches the current dates.
        schedule.setStartDateLong(DateTimeUtil.getTime(schedule.getStartDate()));
        schedule.setEndDateLong(DateTimeUtil.getTime(schedule.getEndDate()));
        // insertOrReplace keys on _Id: a reused _Id overwrites that row, a new one adds a row. The
        // passed schedule itself is changed, so the caller's object keeps the _Id and long times.
        mScheduleDao.insertOrReplace(schedule);
    }

    /**
     * 取有日程的日期：data中每个日程从startDate到endDate的每一天都标记在月历上
     */
    public void getSchedulePoint() {
        RequestUtils.getInstance().getAllSchedulePoint(getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getAllSchedulePoint===========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // statusCode 1 means success; any other value shows statusHint as a toast and
                    // leaves the dots as they were.
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // A set, so days shared by overlapping schedules are marked once;
                        // LinkedHashSet keeps first-seen order.
                        Set<String> points = new LinkedHashSet<>();
                        // An absent or null data array still reaches setPointList, as an empty
                        // list.
                        if (!jsonObject.isNull("data")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                // optJSONObject gives null for entries that are not objects, and
                                // those are skipped.
                                JSONObject one = data.optJSONObject(i);
                                if (one != null) {
                                    addDays(points, one.optString("startDate"), one.optString("endDate"));
                                }
                            }
                        }
                        mMonthCalendar.setPointList(new ArrayList<>(points));
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getAllSchedulePoint-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getAllSchedulePoint-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getAllSchedulePoint-onFinished===========");
            }
        });
    }

    /**
     * 把start到end（含两端，只取前10位yyyy-MM-dd）的每一天加入days；end为空时只加start，
     * 日期无法解析时跳过
     */
    private void addDays(Set<String> days, String start, String end) {
        // Strings shorter than 10 characters carry no full date and add nothing.
        if (start == null || start.length() < 10) {
            return;
        }
        try {
            // Example: a start on the 30th of a 30-day month and an end on the 2nd of the next add
            // three days (30th, 1st, 2nd); plusDays carries the loop across the month boundary.
            LocalDate day = LocalDate.parse(start.substring(0, 10));
            // An end that is null or too short collapses the range to the start day; an end
            // earlier than the start makes the loop add nothing, not even the start.
            LocalDate last = end != null && end.length() >= 10 ? LocalDate.parse(end.substring(0, 10)) : day;
            while (!day.isAfter(last)) {
                days.add(day.toString("yyyy-MM-dd"));
                day = day.plusDays(1);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取选中日期的日程列表
     */
    public void getOneDaySchedule() {
        // Captured at request time; the callbacks compare it with mSelectedDate to tell whether
        // another day has been picked since.
        final String date = mSelectedDate;
        // 每个请求关闭自己的加载框，连续切换日期时不会留下关不掉的加载框
        final LoadingDialog loadingDialog = new LoadingDialog(this, "正在加载中...");
        loadingDialog.show();
        // The text is hidden while loading so the old day's message does not sit under the new
        // date.
        mTvEmpty.setVisibility(View.GONE);
        RequestUtils.getInstance().getOneDaySchedule(getTeacherId(), date, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getOneDaySchedule===========" + date + "--------------result:" + result);
                // 较早发出的请求晚到时不再覆盖当前日期的列表
                if (!date.equals(mSelectedDate)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // Cleared first, so a null data array leaves the day empty rather than
                        // keeping the previous day's items.
                        mList.clear();
                        if (!jsonObject.isNull("data")) {
                            mList.addAll(JSON.parseArray(jsonObject.getJSONArray("data").toString(), Schedule.class));
                        }
                        mAdapter.notifyDataSetChanged();
                        // Shown only when the reply held no items; otherwise the text stays hidden
                        // from the step before the request.
                        if (mList.size() == 0) {
                            mTvEmpty.setText("当天暂无日程");
                            mTvEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                        showFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showFailed();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getOneDaySchedule-onError===========" + ex.toString());
                // handleException runs for every error, stale or not; only the failure text is
                // limited to the current day.
                handleException(ex);
                if (date.equals(mSelectedDate)) {
                    showFailed();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getOneDaySchedule-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getOneDaySchedule-onFinished===========");
                if (!loadingDialog.isDismiss()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 加载失败：清空列表并显示失败提示
     */
    private void showFailed() {
        // Clears the list so the previous day's items do not stay visible next to the failure
        // text.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mTvEmpty.setText("加载失败");
        mTvEmpty.setVisibility(View.VISIBLE);
    }
}
