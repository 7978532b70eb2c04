/*
 * Collects a teacher's leave request, checks it and submits it. Two date-time pickers write the
 * chosen start and end times into labels. The submit button checks the inputs in a fixed order,
 * builds a TeacherAskForLeave and posts it through RequestUtils while a loading dialog is shown. A
 * response with status 1 and a data array opens SetActingItemDetailActivity with that array, and
 * this screen then closes.
 */
package com.calnovo.work.ui.activity.teacher_leave;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.TeacherAskForLeave;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CreateLeaveActivity extends BaseActivity {

    @BindView(R.id.start_date)
    TextView mTvStartDate;
    @BindView(R.id.end_date)
    TextView mTvEndDate;
    @BindView(R.id.et_reason)
    EditText mEtReason;
    @BindView(R.id.et_day_count)
    EditText mEtDayCount;
    @BindView(R.id.et_hour_count)
    EditText mEtHourCount;

    /**
     * Both pickers are built in initDatePicker from onCreate; onClick depends on them and on sdf
     * being set first.
     */
    private CustomDatePicker mStartDatePicker, mEndDatePicker;
    /**
     * Uses the same yyyy-MM-dd HH:mm pattern as the picker range strings and formats the current
     * time when no time is chosen yet.
     */
    SimpleDateFormat sdf;
    /**
     * Holds only the most recent formatted current time, which opens a picker that has no prior
     * choice.
     */
    String now;
    /**
     * A new dialog is created for each submit; onFinished of that request dismisses it.
     */
    LoadingDialog loadingDailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_create_leave, R.color.top_bar_bg);
        initDatePicker();
    }

    private void initDatePicker() {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // 通过日期字符串初始化日期
        mStartDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Whatever string the picker returns goes straight into the label, which later has
                // ":00" appended for seconds.
                mTvStartDate.setText(time);
            }
        }, "2016-01-01 00:00", "2050-12-31 23:59"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        mStartDatePicker.showSpecificTime(true, false); // 显示时和分
        mStartDatePicker.setIsLoop(false); // 不允许循环滚动

        // Set up the same way as the start picker, except that it writes into the end label.
        mEndDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                mTvEndDate.setText(time);
            }
        }, "2016-01-01 00:00", "2050-12-31 23:59"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        mEndDatePicker.showSpecificTime(true, false); // 显示时和分
        mEndDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    @OnClick({R.id.start_date_rl, R.id.end_date_rl, R.id.btn_push_notification, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.start_date_rl:
                // Matching the label against the placeholder literal is how "no time chosen yet"
                // is detected; otherwise the picker opens at the shown time plus seconds, e.g.
                // "08:30" becomes "08:30:00".
                if (!("选择时间".equals(mTvStartDate.getText()))) {
                    mStartDatePicker.show(mTvStartDate.getText().toString() + ":00");
                } else {
                    now = sdf.format(new Date());
                    mStartDatePicker.show(now);
                }
                break;
            case R.id.end_date_rl:
                if (!("选择时间".equals(mTvEndDate.getText()))) {
                    mEndDatePicker.show(mTvEndDate.getText().toString() + ":00");
                } else {
                    now = sdf.format(new Date());
                    mEndDatePicker.show(now);
                }
                break;
            case R.id.btn_push_notification:
                // The checks run in order: reason, start time, end time, time order, day count,
                // hour count. The first failing check shows a toast, and nothing is sent.
                if (mEtReason.getText().toString().length() <= 0) {
                    ToastUtil.toShortToast(this, "请假原因不能为空。");
                } else if ("选择时间".equals(mTvStartDate.getText())) {
                    ToastUtil.toShortToast(this, "请选择开始时间。");
                } else if ("选择时间".equals(mTvEndDate.getText())) {
                    ToastUtil.toShortToast(this, "请选择结束时间。");
                } else if (DateTimeUtil.getTimeLong(mTvStartDate.getText().toString() + ":00") >= DateTimeUtil.getTimeLong(mTvEndDate.getText().toString() + ":00")) {
                    ToastUtil.toShortToast(this, "结束时间不能小于或等于开始时间");
                } else if (mEtDayCount.getText().toString().length() <= 0) {
                    ToastUtil.toShortToast(this, "天数不能为空。");
                } else if (mEtHourCount.getText().toString().length() <= 0) {
                    ToastUtil.toShortToast(this, "小时不能为空。");
                } else {
                    // Only emptiness of the day and hour fields is checked before parseInt; the
                    // times are sent with ":00" appended, the same as in the order check.
                    TeacherAskForLeave askForLeave = new TeacherAskForLeave(
                            getTeacherId(),
                            mEtReason.getText().toString(),
                            mTvStartDate.getText() + ":00",
                            mTvEndDate.getText() + ":00",
                            Integer.parseInt(mEtDayCount.getText().toString()),
                            Integer.parseInt(mEtHourCount.getText().toString()));
                    createAskForLeave(askForLeave);
                }
                break;
        }
    }

    private void createAskForLeave(TeacherAskForLeave teacherAskForLeave) {
        // Shows the dialog before the call so that the user sees progress until onFinished
        // dismisses it.
        Log.d(TAG, "createTeacherAskForLeave===========" + teacherAskForLeave.toString());
        loadingDailog = new LoadingDialog(this, "正在提交...");
        loadingDailog.show();
        RequestUtils.getInstance().createTeacherAskForLeave(teacherAskForLeave,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d(TAG, "createTeacherAskForLeave_result==========" + result.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int statusCode = jsonObject.getInt("statusCode");
                            String statusHint = jsonObject.getString("statusHint");
                            // The server's statusHint is shown for every response that parses,
                            // whether it succeeds or fails.
                            ToastUtil.toShortToast(getBaseContext(), statusHint);
                            // This static flag on TeacherExcuseListActivity is set for any parsed
                            // response, whatever its statusCode.
                            TeacherExcuseListActivity.isRefresh = true;
                            if (statusCode == 1) {
                                // Navigation happens only for status 1 with a non-null data field;
                                // status 1 without data leaves this screen open.
                                if (!jsonObject.isNull("data")) {
                                    // Reading element 0 throws JSONException on an empty array, so
                                    // the catch block runs and no navigation happens.
                                    jsonObject.getJSONArray("data").getJSONObject(0);
                                    Intent intent = new Intent(CreateLeaveActivity.this, SetActingItemDetailActivity.class);
                                    // The whole data array goes on as a JSON string under
                                    // DATA_JSON, with ACTING_TYPE set to 1.
                                    intent.putExtra("DATA_JSON", jsonObject.getJSONArray("data").toString());
                                    intent.putExtra("ACTING_TYPE", 1);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                ToastUtil.toShortToast(getBaseContext(), statusHint);
                            }
                        } catch (JSONException e) {
                            // A malformed response is only printed; the dialog still closes in
                            // onFinished.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d(TAG, "createAskForLeave-onError===========" + ex.toString());
                        handleException(ex);
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        Log.d(TAG, "createAskForLeave-onCancelled===========" + cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        // xUtils calls onFinished after success, error or cancellation, so the
                        // dialog opened in createAskForLeave closes in every outcome.
                        loadingDailog.dismiss();
                        Log.d(TAG, "createAskForLeave-onFinished===========");
                    }
                });
    }
}
