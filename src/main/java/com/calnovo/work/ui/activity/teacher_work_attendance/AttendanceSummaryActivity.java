/*
 * Shows one teacher's monthly attendance beside a month calendar. Each calendar change either
 * reloads the month summary (summary types plus the chosen day's sign-in records) or loads only
 * that day's records; the choice depends on isFirst and mCurrentMonth. Tapping a summary type
 * marks its dates on the calendar and loads the first one. Tapping a record opens
 * CreateReviseSignInActivity. getSignInRecord sets mIsAllowRevise, and handleSignRecordData pushes
 * it into the record adapter. Both loaders share one LoadingDialog field and the two data lists.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.necer.ncalendar.calendar.MonthCalendar;
import com.necer.ncalendar.listener.OnMonthCalendarChangedListener;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.AttendSummaryTypeAdapter;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.SignInRecordAdapter;
import com.calnovo.work.bean.AttendSummaryType;
import com.calnovo.work.bean.TeacherSignIn;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 考勤统计
 */
public class AttendanceSummaryActivity extends BaseActivity implements OnMonthCalendarChangedListener {
    @BindView(R.id.month_calendar)
    MonthCalendar mMonthCalendar;
    @BindView(R.id.recycler_view)
    RecyclerView mSignInRecordRecyclerView;
    @BindView(R.id.choose_recycler_biew)
    RecyclerView mChooseRecyclerView;
    @BindView(R.id.tv_month)
    TextView mMonth;
    @BindView(R.id.tv_date)
    TextView mDate;
    @BindView(R.id.month_summary_title)
    TextView mTvMonthSummaryTitle;
    @BindView(R.id.day_record_title)
    TextView mTvDayRecordTitle;
    @BindView(R.id.no_record_ll)
    LinearLayout mLLNoRecord;
    @BindView(R.id.no_record)
    TextView mTvNoRecord;
    @BindView(R.id.no_summary)
    TextView mTvNoSummary;
    /**
     * Placeholder text shown whenever a day has no sign-in records, whichever loader produced the
     * result.
     */
    public static final String NO_SIGN_IN = "当天没有打卡记录";
    private LoadingDialog mLoadingDialog;
    /**
     * Sign-in records for the shown day; both loaders refill this one list in place.
     */
    private ArrayList<TeacherSignIn> mSignInBeanList;
    /**
     * True until the first calendar callback, which always loads the full month summary.
     */
    private boolean isFirst = true;
    /**
     * Selected day as yyyy-MM-dd; also reused by onRestart to reload.
     */
    String mCurrentDate;
    /**
     * Month of year (1–12) whose summary is on screen; 0 means no summary is loaded, so the next
     * change in any month reloads it.
     */
    int mCurrentMonth;
    private SignInRecordAdapter mSignInRecordAdapter;
    private ArrayList<AttendSummaryType> mSummaryTypeList;
    private AttendSummaryTypeAdapter mAttendSummaryTypeAdapter;
    /**
     * Last allowRevise flag from getSignInRecord; getAttendanceSummary never sets it, so it stays
     * false until a day-record response arrives.
     */
    private boolean mIsAllowRevise = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_attendance_summary, R.color.main_top_bg);
        initData();
    }

    private void initData() {
        // Limits the calendar to this fixed date range.
        mMonthCalendar.setDateInterval("2010-01-01", "2050-12-31");
        mMonthCalendar.setOnMonthCalendarChangedListener(this);
        mSignInRecordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Summary types are laid out three per row.
        mChooseRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void onMonthCalendarChanged(DateTime currentDateTime) {
        mMonth.setText(currentDateTime.getMonthOfYear() + "月");
        // DateTime.toString() is ISO 8601, so the first 10 characters are the yyyy-MM-dd date
        // passed to both loaders.
        mCurrentDate = currentDateTime.toString().substring(0, 10);
        mDate.setText(currentDateTime.getYear() + "年" + currentDateTime.getMonthOfYear() + "月" + currentDateTime.getDayOfMonth() + "日");
        mTvMonthSummaryTitle.setText(currentDateTime.getMonthOfYear() + "月份考勤统计(点击显示各日期)");
        // handleSignRecordData's click handler later reads the first 10 characters of this title
        // back as the date, so the title must start with a yyyy-MM-dd date.
        mTvDayRecordTitle.setText(mCurrentDate + "打卡记录");
        if (isFirst) {
            getAttendanceSummary(mCurrentDate);
            isFirst = false;
            mCurrentMonth = currentDateTime.getMonthOfYear();
        } else {
            // Within the month already summarised, only the tapped day's records are fetched, and
            // the summary grid is kept.
            if (mCurrentMonth == currentDateTime.getMonthOfYear()) {
                //同一月份 直接显示点击日的打卡记录
                getSignInRecord(mCurrentDate);
            } else {
                // Drops the dates marked by a summary-type tap in the previous month.
                mMonthCalendar.setPointList(new ArrayList<>());
                // A day after today has nothing to load, so both sections show their empty states
                // without a request.
                if (DateTimeUtil.getTimeStamp(mCurrentDate, "yyyy-MM-dd") > DateTimeUtil.getTimeStamp(DateTimeUtil.getCurrentDate(), "yyyy-MM-dd")) {
                    mTvNoRecord.setText(NO_SIGN_IN);
                    mLLNoRecord.setVisibility(View.VISIBLE);
                    mSignInRecordRecyclerView.setVisibility(View.GONE);
                    mTvNoSummary.setVisibility(View.VISIBLE);
                    mChooseRecyclerView.setVisibility(View.GONE);
                    // No summary was loaded, so no month is recorded and the next tap reloads it.
                    mCurrentMonth = 0;
                } else {
                    mLLNoRecord.setVisibility(View.GONE);
                    mSignInRecordRecyclerView.setVisibility(View.VISIBLE);
                    mTvNoSummary.setVisibility(View.GONE);
                    mChooseRecyclerView.setVisibility(View.VISIBLE);
                    getAttendanceSummary(mCurrentDate);
                    // Recorded only when the summary is requested.
                    mCurrentMonth = currentDateTime.getMonthOfYear();
                }
            }
        }
    }

    @OnClick(R.id.back)
    public void onClick(View v) {
        // Only the back view is wired to this method by the binding, so in practice the back view
        // takes the first branch.
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.today) {
            mMonthCalendar.toToday();
        }
    }

    /**
     * 考勤统计
     */
    public void getAttendanceSummary(final String attendDate) {
        // A new dialog replaces the field on each call, so callbacks dismiss whichever dialog was
        // created last.
        mLoadingDialog = new LoadingDialog(this, "加载中");
        mLoadingDialog.show();
        // Cleared in place rather than replaced: once the adapter exists, handleSignRecordData
        // passes no new list and only notifies it.
        if (mSignInBeanList == null) {
            mSignInBeanList = new ArrayList<>();
        } else {
            mSignInBeanList.clear();
        }
        if (mSummaryTypeList == null) {
            mSummaryTypeList = new ArrayList<>();
        } else {
            mSummaryTypeList.clear();
        }
        // Every section is hidden while loading; the response re-shows only the ones that have
        // content or an empty note.
        mSignInRecordRecyclerView.setVisibility(View.GONE);
        mChooseRecyclerView.setVisibility(View.GONE);
        mLLNoRecord.setVisibility(View.GONE);
        mTvNoSummary.setVisibility(View.GONE);
        RequestUtils.getInstance().getAttendanceSummary(getTeacherId(), attendDate, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, attendDate + "getAttendanceSummary=======result:" + result.toString());
                try {
                    JSONObject mJsonObject = new JSONObject(result);
                    int statusCode = mJsonObject.getInt("statusCode");
                    String statusHint = mJsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // When data is present the dialog is closed here, before parsing;
                        // onFinished closes it in every other case, and the isDismiss check stops
                        // a second dismiss.
                        if (!mJsonObject.isNull("data")) {
                            if (mLoadingDialog != null) {
                                if (!mLoadingDialog.isDismiss()) {
                                    mLoadingDialog.dismiss();
                                }
                            }
                            JSONArray dataJsonArray = mJsonObject.getJSONArray("data");
                            //统计类型
                            if (dataJsonArray.getJSONObject(0).isNull("censusList")) {
                                mTvNoSummary.setVisibility(View.VISIBLE);
                            } else {
                                JSONArray jsonArray = dataJsonArray.getJSONObject(0).getJSONArray("censusList");
                                List<AttendSummaryType> list =
                                        com.alibaba.fastjson.JSONArray.parseArray(jsonArray.toString(), AttendSummaryType.class);
                                mSummaryTypeList.addAll(list);
                                handleSummaryTypeData();
                                mChooseRecyclerView.setVisibility(View.VISIBLE);
                            }

                            // A null recordList, a null parse result or an empty list all end in
                            // the same no-sign-in note.
                            if (dataJsonArray.getJSONObject(0).isNull("recordList")) {
                                mLLNoRecord.setVisibility(View.VISIBLE);
                                mTvNoRecord.setText(NO_SIGN_IN);
                            } else {
                                JSONArray jsonArray = dataJsonArray.getJSONObject(0).getJSONArray("recordList");
                                List<TeacherSignIn> list = com.alibaba.fastjson.JSONArray.parseArray(jsonArray.toString(), TeacherSignIn.class);
                                if (list != null) {
                                    if (list.size() > 0) {
                                        mSignInRecordRecyclerView.setVisibility(View.VISIBLE);
                                        mSignInBeanList.addAll(list);
                                        handleSignRecordData();
                                    } else {
                                        //当天没有打卡记录
                                        mLLNoRecord.setVisibility(View.VISIBLE);
                                        mTvNoRecord.setText(NO_SIGN_IN);
                                    }
                                } else {
                                    //当天没有打卡记录
                                    mLLNoRecord.setVisibility(View.VISIBLE);
                                    mTvNoRecord.setText(NO_SIGN_IN);
                                }
                            }

                            // Runs after the record branch, so it can override its result: on a
                            // rest day (0) with no records the note changes to the rest text; any
                            // other shift type hides the note even when no records were found.
                            if (!dataJsonArray.getJSONObject(0).isNull("shiftType")) {
                                if (dataJsonArray.getJSONObject(0).getInt("shiftType") == 0) {
                                    //休息
                                    if (mSignInBeanList.size() == 0) {
                                        mTvNoRecord.setText("当天休息");
                                        mLLNoRecord.setVisibility(View.VISIBLE);
                                    } else {
                                        mLLNoRecord.setVisibility(View.GONE);
                                    }
                                } else {
                                    //非休息
                                    mLLNoRecord.setVisibility(View.GONE);
                                }
                            }

                        }

                    } else {
                        // Any status other than 1 shows the server's hint and leaves all sections
                        // hidden.
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                        if (mLoadingDialog != null) {
                            if (!mLoadingDialog.isDismiss()) {
                                mLoadingDialog.dismiss();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getAttendanceSummary-onError===========" + ex.toString());
                // Error handling is left to BaseActivity's handleException; onFinished still
                // closes the dialog.
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getAttendanceSummary-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getAttendanceSummary-onFinished===========");
                // xUtils calls onFinished after success, error or cancel, so this closes the
                // dialog on every path, including status 1 with null data.
                if (mLoadingDialog != null) {
                    if (!mLoadingDialog.isDismiss()) {
                        mLoadingDialog.dismiss();
                    }
                }
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the summary for the last selected day whenever the activity comes back to the
        // front, such as after returning from the revise screen.
        getAttendanceSummary(mCurrentDate);
    }

    /**
     * Builds the record adapter on the first call; later calls only refresh the revise flag and
     * redraw from the refilled mSignInBeanList.
     */
    private void handleSignRecordData() {
        if (mSignInRecordAdapter == null) {
            mSignInRecordAdapter = new SignInRecordAdapter();
            mSignInRecordAdapter.setAllowRevise(mIsAllowRevise);
            mSignInRecordAdapter.setDatas(mSignInBeanList);
            mSignInRecordRecyclerView.setAdapter(mSignInRecordAdapter);
            // Passes the record's normal time, the date and the record id to the revise screen.
            mSignInRecordAdapter.setViewItemClickListener(new ViewItemClickListener() {
                @Override
                public void click(int viewId, Object data) {
                    TeacherSignIn bean = (TeacherSignIn) data;
                    Intent intent = new Intent(AttendanceSummaryActivity.this, CreateReviseSignInActivity.class);
                    intent.putExtra("REVISE_TIME", bean.getNormalTime());
                    // Takes the date from the title rather than mCurrentDate, because a
                    // summary-type tap sets the title to a date other than the selected day.
                    String mCheckDate = mTvDayRecordTitle.getText().toString().substring(0, 10);
                    intent.putExtra("REVISE_DATE", mCheckDate);
                    intent.putExtra("RECORD_ID", bean.getRecordId());
                    startActivity(intent);
                }
            });
        } else {
            mSignInRecordAdapter.setAllowRevise(mIsAllowRevise);
            mSignInRecordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 考勤统计类型列表
     */
    private void handleSummaryTypeData() {
        // Builds the summary-type grid once; later calls redraw from the refilled
        // mSummaryTypeList.
        if (mAttendSummaryTypeAdapter == null) {
            mAttendSummaryTypeAdapter = new AttendSummaryTypeAdapter();
            mAttendSummaryTypeAdapter.setDatas(mSummaryTypeList);
            mChooseRecyclerView.setAdapter(mAttendSummaryTypeAdapter);

            mAttendSummaryTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    AttendSummaryType item = (AttendSummaryType) data;
                    // keyCount arrives as a string and is parsed to decide whether the type has
                    // any dates.
                    int keyCount = Integer.parseInt(item.getKeyCount());
                    if (keyCount > 0 && item.getKeyDates() != null) {
                        mMonthCalendar.setShowCircle(true);
                        // keyDates is comma-separated: with two dates, both are marked on the
                        // calendar and the first one's records are loaded and titled.
                        List<String> dateList = Arrays.asList(item.getKeyDates().split(","));
                        mMonthCalendar.setPointList(dateList);
                        getSignInRecord(dateList.get(0));
                        mTvDayRecordTitle.setText(dateList.get(0) + "打卡记录");
                    } else {
                        // A type with no dates clears the marks but leaves the record list as it
                        // was.
                        mMonthCalendar.setPointList(new ArrayList<>());
                    }
                }
            });
        } else {
            mAttendSummaryTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 考勤记录
     */
    public void getSignInRecord(final String attendDate) {
        // Loads only one day's records and the revise flag; the summary grid and mCurrentMonth are
        // untouched.
        mLoadingDialog = new LoadingDialog(this, "加载中");
        mLoadingDialog.show();
        if (mSignInBeanList == null) {
            mSignInBeanList = new ArrayList<>();
        } else {
            mSignInBeanList.clear();
        }
        // The summary grid is left visible; only the record area is reset while loading.
        mSignInRecordRecyclerView.setVisibility(View.GONE);
        mLLNoRecord.setVisibility(View.GONE);
        RequestUtils.getInstance().getSignInRecord(getTeacherId(), attendDate, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, attendDate + "getSignInRecord=======result:" + result.toString());
                try {
                    JSONObject mJsonObject = new JSONObject(result);
                    int statusCode = mJsonObject.getInt("statusCode");
                    String statusHint = mJsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        if (!mJsonObject.isNull("data")) {
                            if (mLoadingDialog != null) {
                                if (!mLoadingDialog.isDismiss()) {
                                    mLoadingDialog.dismiss();
                                }
                            }
                            JSONArray dataJsonArray = mJsonObject.getJSONArray("data");

                            // 1 enables revising and any other number disables it; a missing or
                            // null key keeps the previous value.
                            if (!dataJsonArray.getJSONObject(0).isNull("allowRevise")) {
                                mIsAllowRevise = dataJsonArray.getJSONObject(0).getInt("allowRevise") == 1 ? true : false;
                            }

                            // A null recordList, a null parse result or an empty list all show the
                            // no-sign-in note.
                            if (!dataJsonArray.getJSONObject(0).isNull("recordList")) {
                                JSONArray jsonArray = dataJsonArray.getJSONObject(0).getJSONArray("recordList");
                                List<TeacherSignIn> list = com.alibaba.fastjson.JSONArray.parseArray(jsonArray.toString(), TeacherSignIn.class);
                                if (list != null) {
                                    if (list.size() > 0) {
                                        mSignInRecordRecyclerView.setVisibility(View.VISIBLE);
                                        mLLNoRecord.setVisibility(View.GONE);
                                        if (mSignInBeanList != null) {
                                            mSignInBeanList.clear();
                                        }
                                        mSignInBeanList.addAll(list);
                                        handleSignRecordData();
                                    } else {
                                        //当天没有打卡记录
                                        mLLNoRecord.setVisibility(View.VISIBLE);
                                        mTvNoRecord.setText(NO_SIGN_IN);
                                    }
                                } else {
                                    //当天没有打卡记录
                                    mLLNoRecord.setVisibility(View.VISIBLE);
                                    mTvNoRecord.setText(NO_SIGN_IN);
                                }
                            } else {
                                mLLNoRecord.setVisibility(View.VISIBLE);
                                mTvNoRecord.setText(NO_SIGN_IN);
                            }

                            // Unlike getAttendanceSummary, a rest day (0) shows the rest note
                            // whatever number of records was loaded; other shift types leave the
                            // note as the record branch set it.
                            if (!dataJsonArray.getJSONObject(0).isNull("shiftType")) {
                                if (dataJsonArray.getJSONObject(0).getInt("shiftType") == 0) {
                                    //休息
                                    mTvNoRecord.setText("当天休息");
                                    mLLNoRecord.setVisibility(View.VISIBLE);
                                }
                            }


                        }

                    } else {
                        // A non-1 status shows the server's hint, with the record area still
                        // hidden.
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                        if (mLoadingDialog != null) {
                            if (!mLoadingDialog.isDismiss()) {
                                mLoadingDialog.dismiss();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getSignInRecord-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getSignInRecord-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getSignInRecord-onFinished===========");
                // Runs on every outcome, so the dialog closes even if the response had no data or
                // failed to parse.
                if (mLoadingDialog != null) {
                    if (!mLoadingDialog.isDismiss()) {
                        mLoadingDialog.dismiss();
                    }
                }


            }
        });

    }


}
