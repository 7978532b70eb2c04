/*
 * Builds and submits the form for creating or editing a meeting check-in: name, date, check-in
 * start and end times, the teachers to notify, and whether a check-in code is required. initView
 * fills the form either from a MeetingCheckIn passed in the Intent (edit mode) or with today's
 * date (create mode). onClick sends taps to the date and time pickers, the teacher-choice dialog
 * and the code toggle, and on publish it checks the form before calling createMeetingCheckIn or
 * updateMeetingCheckIn. The fields mCurrentDate, mIds and isNeedCode carry the chosen values from
 * the pickers to the submit. The teacher list comes back through onActivityResult under request
 * code 11.
 */
package com.calnovo.work.ui.activity.meeting_check_in;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.liangmutian.mypicker.TimePickerDialog;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.MeetingCheckIn;
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.activity.SelectTeacherActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CreateMeetingCheckInActivity extends BaseActivity {
    /**
     * Boolean extra read in initView that switches the screen into edit mode; the meeting being
     * edited is then read from the "MEETING_MSG" Parcelable extra.
     */
    public static final String IS_UPDATE = "IS_UPDATE";

    public static final String MEETING_NAME = "MEETING_NAME";

    public static final String MEETING_DATE = "MEETING_DATE";

    public static final String START_TIME = "START_TIME";
    public static final String END_TIME = "END_TIME";

    public static final String TEACHER_IDS = "TEACHER_IDS";
    public static final String TEACHER_NAMES = "TEACHER_NAMES";

    public static final String IS_NEED_CODE = "IS_NEED_CODE";

    @BindView(butterknife.R.id.title)
    TextView mTvTitle;
    @BindView(R.id.et_title)
    EditText mEtMeetingName;

    @BindView(R.id.tv_meeting_date)
    TextView mTvMeetingDate;
    @BindView(R.id.tv_check_in_start)
    TextView mTvCheckInStartTime;
    @BindView(R.id.tv_check_in_end)
    TextView mTvCheckInEndTime;
    @BindView(R.id.tv_teacher_names)
    TextView mTvTeacherNames;
    @BindView(R.id.iv_need_code)
    ImageView mIvNeedCode;

    /**
     * Date the date picker opens on: the current moment in create mode, the loaded meeting date in
     * edit mode, then each date the user picks.
     */
    Calendar calendar;
    /**
     * Meeting date as zero-padded yyyy-MM-dd text, used for the past-date check, as the day both
     * check-in times are compared on, and as the date sent in the request.
     */
    String mCurrentDate;

    /**
     * Comma-separated teacher ids; null stands for all teachers and is turned into "-1" just
     * before submitting.
     */
    String mIds;//参与人Ids
    String mNames;//参与人名称

    boolean isUpdate;//是否 是 修改 会议信息
    boolean isNeedCode;//是否 需要 签到码
    MeetingCheckIn mCheckIn;

    /**
     * Split on ":" to preset the hour and minute of a time picker whose label still shows the
     * placeholder.
     */
    String DEFAULT_TIME = "18:00";//默认时间

    /**
     * Replaced on every request and dismissed from the request's onFinished callback.
     */
    LoadingDialog mLoadingDialog;//加载条

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_create_meeting_check_in);

        initView();
    }

    /**
     * Reads the mode from the Intent. In edit mode without a meeting object it shows a data error
     * and closes the screen.
     */
    private void initView() {
        calendar = Calendar.getInstance();
        isUpdate = getIntent().getBooleanExtra(IS_UPDATE, false);
        if (isUpdate) {//修改会议信息
            mCheckIn = getIntent().getParcelableExtra("MEETING_MSG");
            if (mCheckIn != null) {
                mTvTitle.setText("编辑会议签到");
                mEtMeetingName.setText(stringIsNull(mCheckIn.getMeetingName()));
                // Moves the cursor to the end of the loaded name. This reads the length of the
                // text just set, so a null name gives position 0.
                mEtMeetingName.setSelection(mEtMeetingName.getText().length());
                // The assignment inside setText keeps mCurrentDate equal to the shown date, so an
                // unchanged date is submitted as loaded.
                mTvMeetingDate.setText(mCurrentDate = mCheckIn.getMeetingDate());
                mTvCheckInStartTime.setText(mCheckIn.getStartTime());
                mTvCheckInEndTime.setText(mCheckIn.getEndTime());
                // A stored id string of "-1" is shown as all teachers and mapped back to null, the
                // same state the all-teachers dialog choice produces.
                if ("-1".equals(mCheckIn.getTeacherIds())) {//通知的老师  是 全体老师
                    mTvTeacherNames.setText("全体老师");
                    mTvTeacherNames.setGravity(Gravity.RIGHT);
                    mIds = null;
                } else {
                    mTvTeacherNames.setText(mCheckIn.getTeacherNames());
                    // One-line name lists are right-aligned like the other values; a list that
                    // wraps is left-aligned so it reads from the start.
                    if (mTvTeacherNames.getLineCount() <= 1) {
                        mTvTeacherNames.setGravity(Gravity.RIGHT);
                    } else {
                        mTvTeacherNames.setGravity(Gravity.LEFT);
                    }
                    mIds = mCheckIn.getTeacherIds();
                }

                // Only a hasCode of 1 turns the code requirement on; any other value is treated as
                // off.
                isNeedCode = mCheckIn.getHasCode() == 1;
                if (isNeedCode) {
                    mIvNeedCode.setImageResource(R.drawable.button_on);
                } else {
                    mIvNeedCode.setImageResource(R.drawable.button_off);
                }

                // Parses the stored date so the date picker opens on the meeting's day; the month
                // is reduced by one because Calendar months count from 0, so a month part of 03
                // becomes 2.
                String dates[] = mCheckIn.getMeetingDate().split("-");
                if (dates != null) {
                    if (dates.length >= 3) {
                        int startYear = Integer.parseInt(dates[0]);
                        int startMonth = Integer.parseInt(dates[1]) - 1;
                        int startDay = Integer.parseInt(dates[2]);
                        calendar.set(startYear, startMonth, startDay);
                    }
                }
            } else {
                ToastDataException(this);
                finish();
            }
        } else {//创建会议
            // Create mode starts on today's date, while calendar stays at the current moment for
            // the picker.
            mCurrentDate = DateTimeUtil.getCurrentDate();
            mTvMeetingDate.setText(mCurrentDate);
        }
    }

    @OnClick({R.id.back, R.id.iv_need_code, R.id.tv_meeting_date, R.id.tv_check_in_start,
            R.id.tv_check_in_end, R.id.tv_teacher_names, R.id.btn_push_notification})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回按钮
                finish();
                break;
            case R.id.btn_push_notification://发布
                // Trimming rejects a name made only of spaces, but the untrimmed text is what gets
                // sent.
                if (mEtMeetingName.getText().toString().trim().length() == 0) {
                    ToastUtil.toShortToast(this, "会议名称不能不为空");
                    return;
                }

                // Compares whole days, so today passes and only earlier days are rejected.
                if (DateTimeUtil.getTimeStamp(mCurrentDate, "yyyy-MM-dd") <
                        DateTimeUtil.getTimeStamp(DateTimeUtil.getCurrentDate(), "yyyy-MM-dd")) {
                    ToastUtil.toShortToast(this, "会议日期已过");
                    return;
                }
                // The start label still showing "请选择" means no start time has been picked yet.
                if ("请选择".equals(mTvCheckInStartTime.getText().toString())) {
                    ToastUtil.toShortToast(this, "请选择签到开始时间");
                    return;
                }

                if ("请选择".equals(mTvCheckInEndTime.getText().toString())) {
                    ToastUtil.toShortToast(this, "请选择签到结束时间");
                    return;
                }

                // Equal start and end times fail as well, since the check needs start strictly
                // before end.
                if (!isStartEndTimeTrue()) {
                    ToastUtil.toShortToast(this, "开始时间不能晚于结束时间");
                    return;
                }

                // After this, mIds holds "-1" rather than null for the all-teachers case.
                if (mIds == null) {
                    mIds = "-1";//全体老师
                }

                // An update sends the loaded meeting's order id; the code toggle is sent as 1 or
                // 0.
                if (isUpdate) {//更新
                    updateMeetingCheckIn(mCheckIn.getOrderId(), mEtMeetingName.getText().toString(),
                            mCurrentDate, mTvCheckInStartTime.getText().toString(), mTvCheckInEndTime.getText().toString(),
                            mIds, isNeedCode ? 1 : 0);
                } else {//创建会议
                    createMeetingCheckIn(mEtMeetingName.getText().toString(),
                            mCurrentDate, mTvCheckInStartTime.getText().toString(), mTvCheckInEndTime.getText().toString(),
                            mIds, isNeedCode ? 1 : 0);
                }
                break;
            case R.id.tv_meeting_date://选择的日期
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Updates calendar so the picker reopens on this day, then builds the
                        // zero-padded text: monthOfYear 2 and dayOfMonth 7 give "-03-07" after the
                        // year.
                        calendar.set(year, monthOfYear, dayOfMonth);
                        mCurrentDate = year + "-" + (monthOfYear + 1 >= 10 ? (monthOfYear + 1) : ("0" + (monthOfYear + 1)))
                                + "-" + (dayOfMonth >= 10 ? dayOfMonth : ("0" + dayOfMonth));
                        mTvMeetingDate.setText(mCurrentDate);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
                ).show();
                break;
            case R.id.tv_check_in_start://选择签到开始时间
                showStartTimeDialog();
                break;
            case R.id.tv_check_in_end://选择签到结束时间
                showEndTimeDialog();
                break;
            case R.id.tv_teacher_names://选择通知的老师
                showChooseTypeDialog();
                break;
            case R.id.iv_need_code://是否需要签到码
                // Flips the flag and the switch image together so the two never disagree.
                if (!isNeedCode) {
                    mIvNeedCode.setImageResource(R.drawable.button_on);
                    isNeedCode = true;
                } else {
                    mIvNeedCode.setImageResource(R.drawable.button_off);
                    isNeedCode = false;
                }
                break;
        }
    }

    /*判断 开始时间 是否 早于 结束时间*/
    private boolean isStartEndTimeTrue() {
        // Joins the meeting date with each "HH:mm" label, for example date + " 08:30" against date
        // + " 09:00", which gives start < end and returns true.
        String startTime = mCurrentDate + " " + mTvCheckInStartTime.getText().toString();
        String endTime = mCurrentDate + " " + mTvCheckInEndTime.getText().toString();
        long start = DateTimeUtil.getTimeStamp(startTime, "yyyy-MM-dd HH:mm");
        long end = DateTimeUtil.getTimeStamp(endTime, "yyyy-MM-dd HH:mm");
        return start < end;
    }


    //选择 签到 开始时间
    private void showStartTimeDialog() {
        String[] times;
        // Presets the picker from the current label, or from DEFAULT_TIME while the placeholder is
        // still shown.
        if ("请选择".equals(mTvCheckInStartTime.getText().toString())) {
            times = DEFAULT_TIME.split(":");
        } else {
            times = mTvCheckInStartTime.getText().toString().split(":");
        }

        TimePickerDialog.Builder timeBuilder = new TimePickerDialog.Builder(this);
        // The listener zero-pads hour and minute, so [9, 5] becomes "09:05", keeping the label in
        // the form that split(":") and the "HH:mm" comparison rely on.
        timeBuilder.setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int[] ints) {
                //[0]时  [1]分
                mTvCheckInStartTime.setText((ints[0] > 9 ? ints[0] : "0" + ints[0]) + ":" +
                        (ints[1] > 9 ? ints[1] : ("0" + ints[1])));
            }

            @Override
            public void onCancle() {

            }
        }).setChooseBtnStr("取消", "确认").
                setSelectTime(Integer.parseInt(times[0]), Integer.parseInt(times[1]));
        timeBuilder.create().show();
    }

    //选择 签到 结束时间
    private void showEndTimeDialog() {
        // Same as the start picker, but it reads and writes the end-time label.
        String[] times;
        if ("请选择".equals(mTvCheckInEndTime.getText().toString())) {
            times = DEFAULT_TIME.split(":");
        } else {
            times = mTvCheckInEndTime.getText().toString().split(":");
        }
        TimePickerDialog.Builder timeBuilder = new TimePickerDialog.Builder(this);
        timeBuilder.setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int[] ints) {
                //[0]时  [1]分
                mTvCheckInEndTime.setText((ints[0] > 9 ? ints[0] : "0" + ints[0]) + ":" +
                        (ints[1] > 9 ? ints[1] : ("0" + ints[1])));
            }

            @Override
            public void onCancle() {

            }
        }).setChooseBtnStr("取消", "确认").
                setSelectTime(Integer.parseInt(times[0]), Integer.parseInt(times[1]));
        timeBuilder.create().show();
    }

    /**
     * Offers all teachers or some teachers. Choosing all clears both mNames and mIds so the submit
     * sends "-1". Choosing some opens SelectTeacherActivity, which gets the current ids as
     * "NOTIFY_IDS" only when they are non-empty.
     */
    private void showChooseTypeDialog() {
        final String items[] = {"全体老师", "部分老师"};
        AlertDialog.Builder chooseDialog = new AlertDialog.Builder(this);
        chooseDialog.setTitle("选择");
        chooseDialog.setItems(items, new DialogInterface.OnClickListener() {//点击选项事件
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {//选择了全体老师
                    mTvTeacherNames.setText("全体老师");

                    mTvTeacherNames.setGravity(Gravity.RIGHT);
                    mNames = null;
                    mIds = null;
                } else if (which == 1) {//选择了部分老师
                    Intent selectTeacher = new Intent(CreateMeetingCheckInActivity.this, SelectTeacherActivity.class);
                    if (mIds != null) {
                        if (mIds.length() > 0) {
                            selectTeacher.putExtra("NOTIFY_IDS", mIds);
                        }
                    }
                    // Request code 11 is the one onActivityResult checks.
                    startActivityForResult(selectTeacher, 11);
                }
            }
        });

        chooseDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10 changes the selection; any other result, such as a cancelled picker,
        // leaves the current teachers as they were.
        if (requestCode == 11 && resultCode == 10) {
            ArrayList<UserMember> teachers = data.getParcelableArrayListExtra("SELECT_TEACHER");
            if (teachers != null) {
                // An empty returned list keeps the previous selection and label.
                if (teachers.size() != 0) {
                    mNames = "";
                    mIds = "";
                    // Joins names and ids with commas and no trailing comma: teachers A (id 4) and
                    // B (id 9) give "A,B" and "4,9".
                    for (int i = 0; i < teachers.size(); i++) {
                        if (i < teachers.size() - 1) {
                            mNames = mNames + teachers.get(i).getTeacherName() + ",";
                            mIds = mIds + teachers.get(i).getTeacherId() + ",";
                        } else if (i == teachers.size() - 1) {
                            mNames = mNames + teachers.get(i).getTeacherName();
                            mIds = mIds + teachers.get(i).getTeacherId();
                        }
                    }
                    if (mNames.length() > 0 && mIds.length() > 0) {
                        mTvTeacherNames.setText(mNames);
                        if (mTvTeacherNames.getLineCount() <= 1) {
                            mTvTeacherNames.setGravity(Gravity.RIGHT);
                        } else {
                            mTvTeacherNames.setGravity(Gravity.LEFT);
                        }
                    }
                }
            }
        }
    }

    /**
     * 发起会议签到
     *
     * @param meetingName 会议名称
     * @param date        会议日期(YYYY-MM-DD)
     * @param startTime   会议签到开始时间(HH:MM)
     * @param endTime     会议签到结束时间(HH:MM)
     * @param idStr       需要通知老师的Ids(1,2,3) 如果 是 全员通知 idStr传 “-1”
     * @param hasCode     1-需要签到码签到   0-非扫码签到
     */
    public void createMeetingCheckIn(String meetingName, String date, String startTime, String endTime, String idStr, int hasCode) {
        // Shows a loading dialog, then sends the request with the id from getTeacherId plus the
        // validated form values.
        mLoadingDialog = new LoadingDialog(this, "正在加载中...");
        mLoadingDialog.show();
        RequestUtils.getInstance().createMeetingCheckIn(getTeacherId(), meetingName,
                date, startTime, endTime, idStr, hasCode, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d(TAG, "createMeetingCheckIn=======result:" + result.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A statusCode of 1 marks the meeting list for refresh and closes the
                            // screen. Any other code shows statusHint, and a reply that fails JSON
                            // parsing is only printed, so the screen stays open.
                            int statusCode = jsonObject.getInt("statusCode");
                            String statusHint = jsonObject.getString("statusHint");

                            if (statusCode == 1) {//创建成功
                                MeetingListActivity.isRefresh = true;//发起成功后,刷新会议列表
                                finish();
                            } else {
                                ToastUtil.toShortToast(getBaseContext(), statusHint);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d(TAG, "createMeetingCheckIn-onError===========" + ex.toString());
                        handleException(ex);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Log.d(TAG, "createMeetingCheckIn-onCancelled===========" + cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        Log.d(TAG, "createMeetingCheckIn-onFinished===========");
                        // onFinished dismisses the loading dialog after success and after failure,
                        // unless it is already dismissed.
                        if (mLoadingDialog != null) {
                            if (!mLoadingDialog.isDismiss()) {
                                mLoadingDialog.dismissDelayed400ms();
                            }
                        }
                    }
                });
    }


    /**
     * 更新会议签到
     *
     * @param orderId   会议id
     * @param meetingName 会议名称
     * @param date        会议日期(YYYY-MM-DD)
     * @param startTime   会议签到开始时间(HH:MM)
     * @param endTime     会议签到结束时间(HH:MM)
     * @param idStr       需要通知老师的Ids(1,2,3) 如果 是 全员通知 idStr传 “-1”
     * @param hasCode     1-需要签到码签到   0-非扫码签到
     */
    public void updateMeetingCheckIn(int orderId,String meetingName, String date, String startTime, String endTime,
                                     String idStr, int hasCode) {
        // Dismisses a dialog still showing from an earlier request before the reference is
        // replaced, so that dialog is not left on screen.
        if (mLoadingDialog != null) {
            if (!mLoadingDialog.isDismiss()) {
                mLoadingDialog.dismiss();
            }
        }
        mLoadingDialog = new LoadingDialog(this, "正在加载中...");
        mLoadingDialog.show();

        // Handles the reply the same way as createMeetingCheckIn; orderId picks the meeting to
        // change.
        RequestUtils.getInstance().updateMeetingCheckIn(orderId,meetingName, date, startTime, endTime, idStr, hasCode, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createMeetingCheckIn=======result:" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");

                    if (statusCode == 1) {//更新成功
                        MeetingListActivity.isRefresh = true;//更新成功后,刷新会议列表
                        finish();
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createMeetingCheckIn-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "createMeetingCheckIn-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "createMeetingCheckIn-onFinished===========");
                if (mLoadingDialog != null) {
                    if (!mLoadingDialog.isDismiss()) {
                        mLoadingDialog.dismissDelayed400ms();
                    }
                }
            }
        });
    }

}
