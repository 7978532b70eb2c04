/*
 * Lets a user create, edit or delete one attendance shift that splits a day into one, two or three
 * work periods. Each period has a clock-in and a clock-out time, and each of those has a window,
 * in 10-minute steps, in which a punch is accepted. initData fills the state either with defaults
 * or from a JSON shift passed in the SHIFT_LIST extra. Tapping a time row opens showListDialog,
 * which leads either to the time picker (showTimeDialog, then setChoosedTime) or to the window
 * list (showTimeSetDialog, sized just before by setCurrentTimeInterval or setLastTimeInterval).
 * Each row's time and window live only in its text, and the helpers parse that text back by fixed
 * offsets. Confirm reads the late and absent limits back from their labels, serialises the visible
 * periods and sends a create or update request; rows flagged in mTextViewList block it.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.WorkTimeDetail;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class WorkAttendanceDayScheduleDetailActivity extends BaseActivity {

    public static final int SHIFT_TYPE_ONE = 1;/*一天一段*/
    public static final int SHIFT_TYPE_TWO = 2;/*一天两段*/
    public static final int SHIFT_TYPE_THREE = 3;/*一天三段*/
    /**
     * CLOSE (-1) is the value sent for a disabled limit. setLateAndAbsent stores it whenever a
     * limit label reads 关闭, and initData shows 关闭 for a loaded -1.
     */
    public static int CLOSE = -1;/*关闭*/

    @BindView(R.id.delete)
    TextView mTvDelete;
    @BindView(R.id.edit_name)
    EditText mEtName;
    @BindView(R.id.one_day_one)
    RadioButton mRbtn_One;
    @BindView(R.id.one_day_two)
    RadioButton mRbtn_Two;
    @BindView(R.id.one_day_three)
    RadioButton mRbtn_Three;
    @BindView(R.id.first_group_start_work)
    TextView mTvFirstStartWork;
    @BindView(R.id.first_group_end_work)
    TextView mTvFirstEndWork;
    /**
     * Only the group matching mCurrentShiftType is visible, and only that group's rows are read by
     * getTimeJsonString. The first group holds one clock-in/clock-out pair, the second two pairs
     * and the third three.
     */
    @BindView(R.id.first_group)
    LinearLayout mLlFirst;
    @BindView(R.id.second_group_first_start_work)
    TextView mTvSecondFirstStartWork;
    @BindView(R.id.second_group_first_end_work)
    TextView mTvSecondFirstEndWork;
    @BindView(R.id.second_group_second_start_work)
    TextView mTvSecondSecondStartWork;
    @BindView(R.id.second_group_second_end_work)
    TextView mTvSecondSecondEndWork;
    @BindView(R.id.second_group)
    LinearLayout mLlSecond;
    @BindView(R.id.third_group_first_start_work)
    TextView mTvThirdFirstStartWork;
    @BindView(R.id.third_group_first_end_work)
    TextView mTvThirdFirstEndWork;
    @BindView(R.id.third_group_second_start_work)
    TextView mTvThirdSecondStartWork;
    @BindView(R.id.third_group_second_end_work)
    TextView mTvThirdSecondEndWork;
    @BindView(R.id.third_group_third_start_work)
    TextView mTvThirdThirdStartWork;
    @BindView(R.id.third_group_third_end_work)
    TextView mTvThirdThirdEndWork;
    @BindView(R.id.third_group)
    LinearLayout mLlThird;
    @BindView(R.id.serious_late_time)
    TextView mTvSeriousLate;
    @BindView(R.id.absences_from_work_time)
    TextView mTvAbsencesFromWork;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * A new dialog is created by each request method and dismissed in that request's onFinished
     * callback.
     */
    LoadingDialog loadingDailog;

    /**
     * Set in initData from whether a SHIFT_LIST extra was passed. On confirm it decides between a
     * create and an update request.
     */
    private boolean isNewCreate;
    /**
     * Assigned only in edit mode, parsed from the SHIFT_LIST extra; it stays null for a new shift.
     */
    private WorkTimeDetail mWorkTimeDetail;
    private int mCurrentShiftType;//正在被创建/编辑的班次类型
    /**
     * Stays -1 unless a shift was loaded. Confirm in edit mode closes the screen if it is still
     * -1, and delete sends it as is.
     */
    private int mShiftId;//班次id
    private int mGroupId;
    /**
     * Both limit fields are overwritten from their label text by setLateAndAbsent just before a
     * request, so while editing the labels, not these fields, hold the current choice.
     */
    private int mSeriousLateTimeCount;//迟到超过X分钟算旷工
    private int mAbsencesFromWorkTimeCount;//未打上班卡或下班卡X分钟后算旷工
    /**
     * Rows whose window leaves too small a gap to the neighbouring period, as judged by
     * isDateTrue. Each such row is shown in red and appears here at most once. Confirm refuses to
     * send while the list is non-empty.
     */
    ArrayList<TextView> mTextViewList;
    /**
     * The number of 10-minute window choices the next showTimeSetDialog offers. onSecondClick sets
     * it right before each chooser opens; 36 means choices from 10 up to 360 minutes.
     */
    private int mCurrentTimeInterval;//当前可选择的时间段
    /**
     * These become the type field of each axis entry in the request JSON: 1 marks a clock-in and 2
     * a clock-out.
     */
    private int START_WORK = 1;//上班卡
    private int END_WORK = 2;//下班卡

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData writes into the views straight away, so the layout has to be in place before it
        // runs.
        setContentViewAndStatusBar(this,R.layout.activity_work_attendance_day_schedule_detail,R.color.top_bar_bg);
        initData();
    }

    private void initData(){
        // -1 means no shift is loaded; only the edit branch below replaces it.
        mShiftId = -1;
        // The group id comes from shared preferences. Confirm for a new shift treats -1 as missing
        // and closes the screen.
        mGroupId = SharedPreferencesUtil.getIntDataFromSP(this,"SP_GROUPID","GROUPID");
        mTextViewList = new ArrayList<>();
        // No SHIFT_LIST extra means a new shift: one period, both limits disabled, and no delete
        // button.
        if(getIntent().getStringExtra("SHIFT_LIST")==null){
            //新建
            isNewCreate = true;
            mCurrentShiftType = SHIFT_TYPE_ONE;//默认是新建一段班次
            mAbsencesFromWorkTimeCount = CLOSE;
            mSeriousLateTimeCount = CLOSE;
            mTvDelete.setVisibility(View.GONE);
        }else{
            //编辑
            mTitle.setText("编辑班次");
            mTvDelete.setVisibility(View.VISIBLE);
            isNewCreate = false;
            // The extra is a JSON form of WorkTimeDetail. Its axis list holds the periods as
            // alternating clock-in and clock-out entries.
            mWorkTimeDetail = JSON.parseObject(getIntent().getStringExtra("SHIFT_LIST"),WorkTimeDetail.class);
            mCurrentShiftType = mWorkTimeDetail.getShiftType();
            mShiftId = mWorkTimeDetail.getShiftId();
            mSeriousLateTimeCount = mWorkTimeDetail.getSevereLateness();
            mAbsencesFromWorkTimeCount = mWorkTimeDetail.getAbsent();
            mEtName.setText(mWorkTimeDetail.getShiftName());
            // Places the cursor after the loaded name.
            mEtName.setSelection(mWorkTimeDetail.getShiftName().length());
            // A loaded -1 is shown as 关闭 and any other value as N分钟. These are the same forms
            // setLateAndAbsent parses back on confirm.
            if(mAbsencesFromWorkTimeCount==-1){
                mTvAbsencesFromWork.setText("关闭");
            }else {
                mTvAbsencesFromWork.setText(mAbsencesFromWorkTimeCount + "分钟");
            }
            if(mSeriousLateTimeCount==-1){
                mTvSeriousLate.setText("关闭");
            }else {
                mTvSeriousLate.setText(mSeriousLateTimeCount + "分钟");
            }
            // A shift without time entries cannot be shown, so the screen closes with a data error
            // toast.
            if(mWorkTimeDetail.getAxisList()==null || mWorkTimeDetail.getAxisList().size()<=0){
                finish();
                ToastDataException(this);
            }else {
                // Entries are read in clock-in/clock-out pairs, so one period needs indices 0–1,
                // two need 0–3 and three need 0–5. performClick goes through onClick, which shows
                // the matching group and sets mCurrentShiftType again.
                if (mCurrentShiftType == SHIFT_TYPE_ONE) {
                    mRbtn_One.performClick();
                    setWorkContent(mTvFirstStartWork,mWorkTimeDetail.getAxisList().get(0),true);
                    setWorkContent(mTvFirstEndWork,mWorkTimeDetail.getAxisList().get(1),false);
                } else if (mCurrentShiftType == SHIFT_TYPE_TWO) {
                    mRbtn_Two.performClick();
                    setWorkContent(mTvSecondFirstStartWork,mWorkTimeDetail.getAxisList().get(0),true);
                    setWorkContent(mTvSecondFirstEndWork,mWorkTimeDetail.getAxisList().get(1),false);
                    setWorkContent(mTvSecondSecondStartWork,mWorkTimeDetail.getAxisList().get(2),true);
                    setWorkContent(mTvSecondSecondEndWork,mWorkTimeDetail.getAxisList().get(3),false);
                } else if (mCurrentShiftType == SHIFT_TYPE_THREE) {
                    mRbtn_Three.performClick();
                    setWorkContent(mTvThirdFirstStartWork,mWorkTimeDetail.getAxisList().get(0),true);
                    setWorkContent(mTvThirdFirstEndWork,mWorkTimeDetail.getAxisList().get(1),false);
                    setWorkContent(mTvThirdSecondStartWork,mWorkTimeDetail.getAxisList().get(2),true);
                    setWorkContent(mTvThirdSecondEndWork,mWorkTimeDetail.getAxisList().get(3),false);
                    setWorkContent(mTvThirdThirdStartWork,mWorkTimeDetail.getAxisList().get(4),true);
                    setWorkContent(mTvThirdThirdEndWork,mWorkTimeDetail.getAxisList().get(5),false);
                }
            }

        }

    }

    /**
     * Writes a row in the text form that every parser here depends on: the first five characters
     * of normalTime, then (提前 for a clock-in or (延后 for a clock-out, then the window minutes and
     * 分钟内可打卡). For example, clock-in 08:00 with timeInterval 30 gives 08:00(提前30分钟内可打卡).
     */
    private void setWorkContent(TextView textView, WorkTimeDetail.AxisListBean bean, boolean isStart){
        if(isStart){
            //上班卡
            textView.setText(bean.getNormalTime().substring(0,5)+"(提前"+bean.getTimeInterval()+"分钟内可打卡)");
        }else {
            //下班卡
            textView.setText(bean.getNormalTime().substring(0,5)+"(延后"+bean.getTimeInterval()+"分钟内可打卡)");
        }
    }

    /**
     * Handles back, the three shift-type buttons, delete, confirm and the two limit labels.
     * Confirm checks three things in order: the needed id is present, the trimmed name is not
     * blank, and no row is flagged in mTextViewList. Only then does it refresh the limit fields
     * and send the request.
     */
    @OnClick({R.id.back,R.id.one_day_one,/*rbtn1*/R.id.one_day_two,/*rbtn2*/R.id.one_day_three,/*rbtn3*/
            R.id.delete,R.id.confirm,R.id.serious_late_time,R.id.absences_from_work_time,2131297724})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                if(isNewCreate) {
                    // -1 means no group id was stored. There is nothing to create under, so the
                    // screen closes.
                    if (mGroupId == -1){
                        finish();
                        ToastDataException(this);
                        return;
                    }
                    if(mEtName.getText().toString().trim().length()<=0){
                        ToastUtil.toShortToast(this,"班次名称不能为空");
                        return;
                    }
                    // A non-empty list means at least one row's window still collides with its
                    // neighbour.
                    if(mTextViewList.size()>0){
                        ToastUtil.toLongToast(this,"班次打卡时段有误");
                        return;
                    }
                    // This must run before the request so that the two limit arguments match what
                    // the labels show.
                    setLateAndAbsent();
                    createWorkAttendanceDaySchedule(mGroupId,mEtName.getText().toString().trim(),
                            mCurrentShiftType,mSeriousLateTimeCount,mAbsencesFromWorkTimeCount,getTimeJsonString());
                }else {
                    // Without a loaded shift id the update has nothing to target, so the screen
                    // closes.
                    if (mShiftId == -1) {
                        finish();
                        ToastDataException(this);
                        return;
                    }
                    if(mEtName.getText().toString().trim().length()<=0){
                        ToastUtil.toShortToast(this,"班次名称不能为空");
                        return;
                    }
                    if(mTextViewList.size()>0){
                        ToastUtil.toLongToast(this,"班次打卡时段有误");
                        return;
                    }
                    setLateAndAbsent();
                    updateWorkAttendanceDaySchedule(mGroupId,mShiftId, mEtName.getText().toString().trim(),
                            mCurrentShiftType,mSeriousLateTimeCount,mAbsencesFromWorkTimeCount,getTimeJsonString());
                }
                break;
            case R.id.serious_late_time:
                // 241 entries: 关闭, then 1 to 240 minutes.
                showSingleChoiceDialog(true,241);
                break;
            case R.id.absences_from_work_time:
                // 361 entries: 关闭, then 1 to 360 minutes.
                showSingleChoiceDialog(false,361);
                break;
            // Each shift-type button shows its group, hides the other two and sets
            // mCurrentShiftType. That value selects the validation branch in setChoosedTime and
            // the rows serialised on confirm.
            case R.id.one_day_one:
                mLlFirst.setVisibility(View.VISIBLE);
                mLlSecond.setVisibility(View.GONE);
                mLlThird.setVisibility(View.GONE);
                mCurrentShiftType = SHIFT_TYPE_ONE;
                break;
            case R.id.one_day_two:
                mLlFirst.setVisibility(View.GONE);
                mLlSecond.setVisibility(View.VISIBLE);
                mLlThird.setVisibility(View.GONE);
                mCurrentShiftType = SHIFT_TYPE_TWO;
                break;
            case R.id.one_day_three:
                mLlFirst.setVisibility(View.GONE);
                mLlSecond.setVisibility(View.GONE);
                mLlThird.setVisibility(View.VISIBLE);
                mCurrentShiftType = SHIFT_TYPE_THREE;
                break;
            case R.id.delete:
                // Deleting asks for confirmation first. The request is only sent from the yes
                // button; the no button just closes the dialog.
                final HintDailog hintDailog = new HintDailog(this);
                hintDailog.setContent("确认删除该班次?");
                hintDailog.setNeedOutAnim(false);
                hintDailog.show();
                hintDailog.setOnNoBtnClickListener("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hintDailog.dismiss();
                    }
                });
                hintDailog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hintDailog.dismiss();
                        // Uses the id loaded in initData. The delete button is only visible in
                        // edit mode.
                        deleteWorkAttendanceDaySchedule(mGroupId,mShiftId);
                    }
                });
                break;
            default:

                break;
        }
    }

    /**
     * Turns each label back into a number by removing its two-character 分钟 suffix, so 15分钟 gives
     * 15. A label reading 关闭 gives CLOSE (-1).
     */
    public void setLateAndAbsent(){
        String str_late = mTvSeriousLate.getText().toString();
        String str_absent = mTvAbsencesFromWork.getText().toString();
        if(!"关闭".equals(str_late)){
            mSeriousLateTimeCount = Integer.parseInt(str_late.substring(0,str_late.length()-2));
        }else {
            mSeriousLateTimeCount = CLOSE;
        }
        if(!"关闭".equals(str_absent)){
            mAbsencesFromWorkTimeCount = Integer.parseInt(str_absent.substring(0,str_absent.length()-2));
        }else {
            mAbsencesFromWorkTimeCount = CLOSE;
        }
    }

    /**
     * Each time row first sizes mCurrentTimeInterval and then opens the action chooser. A first
     * clock-in always gets 36 choices. A last clock-out is limited by the end of the day through
     * setLastTimeInterval. Each inner row is limited by the gap to its neighbour through
     * setCurrentTimeInterval, where true means the tapped row is the earlier clock-out.
     */
    @OnClick({R.id.first_group_start_work,R.id.first_group_end_work,R.id.second_group_first_start_work,
    R.id.second_group_first_end_work,R.id.second_group_second_start_work,R.id.second_group_second_end_work,
    R.id.third_group_first_start_work,R.id.third_group_first_end_work,R.id.third_group_second_start_work,
    R.id.third_group_second_end_work,R.id.third_group_third_start_work,R.id.third_group_third_end_work})
    public void onSecondClick(View v){
        switch (v.getId()){
            case R.id.first_group_start_work:
                mCurrentTimeInterval = 36;
                // The time picker branch of the chooser ignores the interval; only the window list
                // uses it.
                showListDialog(mTvFirstStartWork,true);
                break;
            case R.id.first_group_end_work:
                setLastTimeInterval(mTvFirstEndWork);
                showListDialog(mTvFirstEndWork,false);
                break;
            case R.id.second_group_first_start_work:
                mCurrentTimeInterval = 36;
                showListDialog(mTvSecondFirstStartWork,true);
                break;
            case R.id.second_group_first_end_work:
                // The clock-out is the tapped row, so the following clock-in's window is taken off
                // the gap.
                setCurrentTimeInterval(mTvSecondFirstEndWork,mTvSecondSecondStartWork,true);
                showListDialog(mTvSecondFirstEndWork,false);
                break;
            case R.id.second_group_second_start_work:
                // The clock-in is the tapped row, so the preceding clock-out's window is taken off
                // the gap.
                setCurrentTimeInterval(mTvSecondFirstEndWork,mTvSecondSecondStartWork,false);
                showListDialog(mTvSecondSecondStartWork,true);
                break;
            case R.id.second_group_second_end_work:
                setLastTimeInterval(mTvSecondSecondEndWork);
                showListDialog(mTvSecondSecondEndWork,false);
                break;
            case R.id.third_group_first_start_work:
                mCurrentTimeInterval = 36;
                showListDialog(mTvThirdFirstStartWork,true);
                break;
            case R.id.third_group_first_end_work:
                setCurrentTimeInterval(mTvThirdFirstEndWork,mTvThirdSecondStartWork,true);
                showListDialog(mTvThirdFirstEndWork,false);
                break;
            case R.id.third_group_second_start_work:
                setCurrentTimeInterval(mTvThirdFirstEndWork,mTvThirdSecondStartWork,false);
                showListDialog(mTvThirdSecondStartWork,true);
                break;
            case R.id.third_group_second_end_work:
                setCurrentTimeInterval(mTvThirdSecondEndWork,mTvThirdThirdStartWork,true);
                showListDialog(mTvThirdSecondEndWork,false);
                break;
            case R.id.third_group_third_start_work:
                setCurrentTimeInterval(mTvThirdSecondEndWork,mTvThirdThirdStartWork,false);
                showListDialog(mTvThirdThirdStartWork,true);
                break;
            case R.id.third_group_third_end_work:
                setLastTimeInterval(mTvThirdThirdEndWork);
                showListDialog(mTvThirdThirdEndWork,false);
                break;
            default:

                break;
        }
    }

    /**
     * 设置当前选择的前后两个时间段之间可被设置的打卡时间段的间隔数
     * @param firstClock
     * @param secondClock
     */
    public void setCurrentTimeInterval(TextView firstClock,TextView secondClock,boolean isSecond){
        // time1 is the gap in minutes from firstClock's HH:mm to secondClock's, on today's date,
        // converted from milliseconds by dividing by 60000. The other row's window is subtracted
        // and the rest is counted in 10-minute steps, truncating. Example: 12:00 and 13:30 with a
        // 30-minute clock-in window gives (90 - 30) / 10 = 6 choices, 10 to 60 minutes. A gap no
        // bigger than the window leaves 0 or less, which showTimeSetDialog refuses.
        long mm1 = DateTimeUtil.getTimeLong(DateTimeUtil.getCurrentDate() + " " + firstClock.getText().toString().substring(0,5) + ":00");
        long mm2 = DateTimeUtil.getTimeLong(DateTimeUtil.getCurrentDate() + " " + secondClock.getText().toString().substring(0,5) + ":00");
        int time1 = (int) ((mm2-mm1)/60000);
        if(isSecond){
            // substring(8, length - 7) skips the eight characters of HH:mm( plus 提前 or 延后, and
            // drops the seven of 分钟内可打卡). What remains is the number alone: 12:00(延后30分钟内可打卡)
            // gives 30.
            int time2 = Integer.parseInt(secondClock.getText().toString().substring(8,secondClock.getText().toString().length()-7));
            mCurrentTimeInterval = (time1-time2)/10;
        }else {
            int time2 = Integer.parseInt(firstClock.getText().toString().substring(8,firstClock.getText().toString().length()-7));
            mCurrentTimeInterval = (time1-time2)/10;
        }

    }

    /**
     * A last clock-out plus its window must end by minute 1435 of the day, so near midnight the
     * choices shrink; otherwise all 36 (up to 360 minutes) are offered. Example: 20:00 is minute
     * 1200, and 1200 + 360 exceeds 1435, so (1435 - 1200) / 10 = 23 choices. 17:00 is minute 1020,
     * and 1380 fits, so 36.
     */
    public void setLastTimeInterval(TextView firstClock){
        /*计算 firstClock 到 00:00:00时间点所用的分钟数*/
        long mm1 = DateTimeUtil.getTimeLong(DateTimeUtil.getCurrentDate() + " " + firstClock.getText().toString().substring(0,5) + ":00");
        long mm2 = DateTimeUtil.getTimeLong(DateTimeUtil.getCurrentDate() + " " + "00:00:00");
        int time1 = (int) ((mm1-mm2)/60000);
        if(time1+360 > 1435) {
            mCurrentTimeInterval = (1435 - time1) / 10;
        }else {
            mCurrentTimeInterval = 36;
        }
    }

    /**
     * Serialises only the rows of the current shift type, in clock-in/clock-out order, into the
     * array format documented on createWorkAttendanceDaySchedule. The list stays empty if the type
     * matches none of the three.
     */
    private String getTimeJsonString(){
        List<WorkTimeDetail.AxisListBean> list = new ArrayList<>();
        if(mCurrentShiftType==SHIFT_TYPE_ONE){
            list.add(getWorkTimeSchduleFromStr(mTvFirstStartWork.getText().toString(),START_WORK));
            list.add(getWorkTimeSchduleFromStr(mTvFirstEndWork.getText().toString(),END_WORK));
        }else if(mCurrentShiftType==SHIFT_TYPE_TWO){
            list.add(getWorkTimeSchduleFromStr(mTvSecondFirstStartWork.getText().toString(),START_WORK));
            list.add(getWorkTimeSchduleFromStr(mTvSecondFirstEndWork.getText().toString(),END_WORK));
            list.add(getWorkTimeSchduleFromStr(mTvSecondSecondStartWork.getText().toString(),START_WORK));
            list.add(getWorkTimeSchduleFromStr(mTvSecondSecondEndWork.getText().toString(),END_WORK));

        }else if(mCurrentShiftType==SHIFT_TYPE_THREE){
            list.add(getWorkTimeSchduleFromStr(mTvThirdFirstStartWork.getText().toString(),START_WORK));
            list.add(getWorkTimeSchduleFromStr(mTvThirdFirstEndWork.getText().toString(),END_WORK));
            list.add(getWorkTimeSchduleFromStr(mTvThirdSecondStartWork.getText().toString(),START_WORK));
            list.add(getWorkTimeSchduleFromStr(mTvThirdSecondEndWork.getText().toString(),END_WORK));
            list.add(getWorkTimeSchduleFromStr(mTvThirdThirdStartWork.getText().toString(),START_WORK));
            list.add(getWorkTimeSchduleFromStr(mTvThirdThirdEndWork.getText().toString(),END_WORK));
        }
        return JSON.toJSONString(list);
    }

    private WorkTimeDetail.AxisListBean getWorkTimeSchduleFromStr(String srcStr,int type){
        // Type comes from the caller, time from the first five characters, and window minutes from
        // the same fixed offsets used in setCurrentTimeInterval.
        return new WorkTimeDetail.AxisListBean(type,srcStr.substring(0,5),Integer.parseInt(srcStr.substring(8,srcStr.length()-7)));
    }

    private void showTimeDialog(final TextView tv){
        // The picker starts at the row's current HH:mm. A text of five characters or fewer is
        // split as it is, so it must still be in H:M form for parseInt.
        String str = tv.getText().toString().length()>5?tv.getText().toString().substring(0,5):tv.getText().toString();
        String[] time = str.split(":");
        TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Single digits are zero-padded so the result keeps the five-character HH:mm form
                // that substring(0,5) relies on everywhere else.
                final String  hourString = hourOfDay<10? "0"+hourOfDay: ""+ hourOfDay;
                final String  minuteString = minute<10? "0"+ minute: ""+ minute;
                WorkAttendanceDayScheduleDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // setChoosedTime can still reject the picked time, in which case the row
                        // keeps its old text.
                        setChoosedTime(tv,hourString + ":" + minuteString);
                    }
                });
            }
        };
        //设置为24小时制
        TimePickerDialog dialog = new TimePickerDialog(this,listener,Integer.parseInt(time[0]),Integer.parseInt(time[1]),true);
        dialog.show();
    }

    /**
     * @param isSeriousLateTimeCount    true的话设置的是 迟到时间   false的话就是 旷工时间
     */
    private void showSingleChoiceDialog(final boolean isSeriousLateTimeCount, int itemCount){
        // Index 0 is 关闭 and index i is i分钟, exactly the forms setLateAndAbsent parses. The chosen
        // label itself therefore carries the value.
        final String[] items = new String[itemCount];
        for(int i=0;i<itemCount;i++){
            if(i==0){
                items[i] = "关闭";
            }else {
                items[i] = i + "分钟";
            }
        }
        AlertDialog.Builder builder =new AlertDialog.Builder(this);
        // The list always opens with 关闭 checked, whatever the label currently shows.
        builder.setSingleChoiceItems(items,0,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(isSeriousLateTimeCount){
                    mTvSeriousLate.setText(items[which]);
                }else {
                    mTvAbsencesFromWork.setText(items[which]);
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     *  判断选择的下班打卡时间是否有效
     */
    private boolean isTimeTure(String chooseTimeStr,TextView tv){

        // A clock-out time plus the window already shown in tv must not pass minute 1435 of the
        // day. Example: 23:30 is minute 1410, and with a 30-minute window 1410 + 30 = 1440 > 1435,
        // so false. The window is read from the row's current text, so only the new time is
        // combined with the existing window.
        long mm1 = DateTimeUtil.getTimeLong(DateTimeUtil.getCurrentDate() + " " + chooseTimeStr + ":00");
        long mm2 = DateTimeUtil.getTimeLong(DateTimeUtil.getCurrentDate() + " " + "00:00:00");
        int allIntervalTime = (int) ((mm1 - mm2) / 60000);
        int chooseInterval = Integer.valueOf(tv.getText().toString().substring(8, tv.getText().toString().length() - 7));
        Log.d("TIMEQQQ","=================time1:"+ DateTimeUtil.getCurrentDate() + " " + chooseTimeStr + ":00");
        Log.d("TIMEQQQ","=================time2:"+DateTimeUtil.getCurrentDate() + " " + "00:00:00");
        Log.d("TIMEQQQ","=================allIntervalTime:"+allIntervalTime);
        Log.d("TIMEQQQ","=================chooseInterval:"+chooseInterval);
        // Equality with 1435 still passes; only a sum above it fails.
        if (allIntervalTime + chooseInterval > 1435) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Validates a picked time against the rows of the current shift type before writing it. A
     * failed ordering check shows a toast and returns, leaving the row unchanged. Clock-ins must
     * be earlier than their own clock-out, and clock-outs later than their own clock-in; inner
     * rows must also stay strictly between their neighbours. Last clock-outs additionally pass
     * isTimeTure. Inner rows that pass ordering are then tested with isDateTrue: a gap too small
     * for both windows still accepts the time but flags the row, while a gap that fits clears the
     * flag.
     */
    private void setChoosedTime(TextView tv, String clockIn){
        switch (mCurrentShiftType){
            case SHIFT_TYPE_ONE:
                if(tv==mTvFirstStartWork){
                    // Times are compared as timestamps parsed with the HH:mm pattern, so the
                    // comparison uses only the time of day.
                    if(DateTimeUtil.getTimeStamp(clockIn,"HH:mm")>=DateTimeUtil.getTimeStamp(mTvFirstEndWork.getText().toString().substring(0,5),"HH:mm")){
                        ToastUtil.toLongToast(this.getBaseContext(),"上班时间不能晚于或等于下班时间");
                        return;
                    }
                }else if(tv==mTvFirstEndWork){
                    if(DateTimeUtil.getTimeStamp(clockIn,"HH:mm")<=DateTimeUtil.getTimeStamp(mTvFirstStartWork.getText().toString().substring(0,5),"HH:mm")){

                        ToastUtil.toLongToast(this.getBaseContext(),"下班时间不能早于上班时间");
                        return;
                    }else {
                        /*修改下班卡时，需要验证时间是否在规定时间内*/
                        if (!isTimeTure(clockIn, mTvFirstEndWork)) {
                            ToastUtil.toLongToast(this.getBaseContext(),"下班时间加延后打卡时间只允许在今天之内，请修改下班时间或延后打卡时间。");
                            return;
                        }

                    }
                }
                break;
            case SHIFT_TYPE_TWO:
                if(tv==mTvSecondFirstStartWork){
                    if(DateTimeUtil.getTimeStamp(clockIn,"HH:mm")>=DateTimeUtil.getTimeStamp(mTvSecondFirstEndWork.getText().toString().substring(0,5),"HH:mm")){
                        ToastUtil.toLongToast(this.getBaseContext(),"上班时间不能晚于下班时间");
                        return;
                    }
                }else if(tv==mTvSecondFirstEndWork){
                    // An inner clock-out must come after its own clock-in and before the next
                    // period's clock-in; equal times are rejected too.
                    if(DateTimeUtil.getTimeStamp(clockIn,"HH:mm")<=DateTimeUtil.getTimeStamp(mTvSecondFirstStartWork.getText().toString().substring(0,5),"HH:mm")
                    || DateTimeUtil.getTimeStamp(clockIn,"HH:mm")>=DateTimeUtil.getTimeStamp(mTvSecondSecondStartWork.getText().toString().substring(0,5),"HH:mm")){
                        ToastUtil.toLongToast(this.getBaseContext(),"下班时间不能早于上班时间");
                        return;
                    }else {
                        // true because the edited row is the earlier clock-out, so clockIn
                        // replaces its time in the gap calculation.
                        if(!isDateTrue(mTvSecondFirstEndWork,mTvSecondSecondStartWork,clockIn,true)){
                            //下班卡时间和下一时段的上班卡时间冲突
                            mTvSecondFirstEndWork.setTextColor(Color.RED);
                            if(!mTextViewList.contains(mTvSecondFirstEndWork)){
                                mTextViewList.add(mTvSecondFirstEndWork);
                            }
                        }else {
                            // A gap that now fits restores the normal colour and drops the row
                            // from the blocking list.
                            mTvSecondFirstEndWork.setTextColor(getResources().getColor(R.color.color_9));
                            if(mTextViewList.contains(mTvSecondFirstEndWork)){
                                mTextViewList.remove(mTvSecondFirstEndWork);
                            }
                        }
                    }
                }else if(tv==mTvSecondSecondStartWork){
                    // An inner clock-in must come after the previous clock-out and before its own
                    // clock-out.
                    if(DateTimeUtil.getTimeStamp(clockIn,"HH:mm")<=DateTimeUtil.getTimeStamp(mTvSecondFirstEndWork.getText().toString().substring(0,5),"HH:mm")
                    || DateTimeUtil.getTimeStamp(clockIn,"HH:mm")>=DateTimeUtil.getTimeStamp(mTvSecondSecondEndWork.getText().toString().substring(0,5),"HH:mm")){
                        ToastUtil.toLongToast(this.getBaseContext(),"上班时间不能早于上一时段的下班时间");
                        return;
                    }else {
                        // false because the edited row is the later clock-in, so clockIn replaces
                        // its time in the gap calculation.
                        if(!isDateTrue(mTvSecondFirstEndWork,mTvSecondSecondStartWork,clockIn,false)){
                            mTvSecondSecondStartWork.setTextColor(Color.RED);
                            if(!mTextViewList.contains(mTvSecondSecondStartWork)){
                                mTextViewList.add(mTvSecondSecondStartWork);
                            }
                        }else {
                            mTvSecondSecondStartWork.setTextColor(getResources().getColor(R.color.color_9));
                            if(mTextViewList.contains(mTvSecondSecondStartWork)){
                                mTextViewList.remove(mTvSecondSecondStartWork);
                            }
                        }
                    }
                }else if(tv==mTvSecondSecondEndWork){
                    if(DateTimeUtil.getTimeStamp(clockIn,"HH:mm")<=DateTimeUtil.getTimeStamp(mTvSecondSecondStartWork.getText().toString().substring(0,5),"HH:mm")){
                        ToastUtil.toLongToast(this.getBaseContext(),"下班时间不能早于上班时间");
                        return;
                    }else {
                        /*修改下班卡时，需要验证时间是否在规定时间内*/
                        if (!isTimeTure(clockIn, mTvSecondSecondEndWork)) {
                            ToastUtil.toLongToast(this.getBaseContext(),"下班时间加延后打卡时间只允许在今天之内，请修改下班时间或延后打卡时间。");
                            return;
                        }
                    }
                }
                break;
            case SHIFT_TYPE_THREE:
                if(tv==mTvThirdFirstStartWork){
                    if(DateTimeUtil.getTimeStamp(clockIn,"HH:mm")>=DateTimeUtil.getTimeStamp(mTvThirdFirstEndWork.getText().toString().substring(0,5),"HH:mm")){
                        ToastUtil.toLongToast(this.getBaseContext(),"上班时间不能晚于下班时间");
                        return;
                    }
                }else if(tv==mTvThirdFirstEndWork){
                    // The three-period branches apply the same pair rules as the two-period ones,
                    // once for the first/second boundary and once for the second/third.
                    if(DateTimeUtil.getTimeStamp(clockIn,"HH:mm")<=DateTimeUtil.getTimeStamp(mTvThirdFirstStartWork.getText().toString().substring(0,5),"HH:mm")
                    || DateTimeUtil.getTimeStamp(clockIn,"HH:mm")>=DateTimeUtil.getTimeStamp(mTvThirdSecondStartWork.getText().toString().substring(0,5),"HH:mm")){
                        ToastUtil.toLongToast(this.getBaseContext(),"下班时间不能早于上班时间");
                        return;
                    }else {
                        if(!isDateTrue(mTvThirdFirstEndWork,mTvThirdSecondStartWork,clockIn,true)){
                            mTvThirdFirstEndWork.setTextColor(Color.RED);
                            if(!mTextViewList.contains(mTvThirdFirstEndWork)){
                                mTextViewList.add(mTvThirdFirstEndWork);
                            }
                        }else {
                            mTvThirdFirstEndWork.setTextColor(getResources().getColor(R.color.color_9));
                            if(mTextViewList.contains(mTvThirdFirstEndWork)){
                                mTextViewList.remove(mTvThirdFirstEndWork);
                            }
                        }
                    }
                }else if(tv==mTvThirdSecondStartWork){
                    if(DateTimeUtil.getTimeStamp(clockIn,"HH:mm")<=DateTimeUtil.getTimeStamp(mTvThirdFirstEndWork.getText().toString().substring(0,5),"HH:mm")
                    || DateTimeUtil.getTimeStamp(clockIn,"HH:mm")>=DateTimeUtil.getTimeStamp(mTvThirdSecondEndWork.getText().toString().substring(0,5),"HH:mm")){
                        ToastUtil.toLongToast(this.getBaseContext(),"上班时间不能早于上一时段的下班时间");
                        return;
                    }else {
                        if(!isDateTrue(mTvThirdFirstEndWork,mTvThirdSecondStartWork,clockIn,false)){
                            mTvThirdSecondStartWork.setTextColor(Color.RED);
                            if(!mTextViewList.contains(mTvThirdSecondStartWork)){
                                mTextViewList.add(mTvThirdSecondStartWork);
                            }
                        }else {
                            mTvThirdSecondStartWork.setTextColor(getResources().getColor(R.color.color_9));
                            if(mTextViewList.contains(mTvThirdSecondStartWork)){
                                mTextViewList.remove(mTvThirdSecondStartWork);
                            }
                        }
                    }
                }else if(tv==mTvThirdSecondEndWork){
                    // The middle clock-out must come after its own clock-in and before the third
                    // period's clock-in.
                    if(DateTimeUtil.getTimeStamp(clockIn,"HH:mm")<=DateTimeUtil.getTimeStamp(mTvThirdSecondStartWork.getText().toString().substring(0,5),"HH:mm")
                    || DateTimeUtil.getTimeStamp(clockIn,"HH:mm")>=DateTimeUtil.getTimeStamp(mTvThirdThirdStartWork.getText().toString().substring(0,5),"HH:mm")){
                        ToastUtil.toLongToast(this.getBaseContext(),"下班时间不能早于上班时间");
                        return;
                    }else {
                        // Checks the second/third boundary, with the edited middle clock-out as
                        // the earlier side.
                        if(!isDateTrue(mTvThirdSecondEndWork,mTvThirdThirdStartWork,clockIn,true)){
                            mTvThirdSecondEndWork.setTextColor(Color.RED);
                            if(!mTextViewList.contains(mTvThirdSecondEndWork)){
                                mTextViewList.add(mTvThirdSecondEndWork);
                            }
                        }else {
                            mTvThirdSecondEndWork.setTextColor(getResources().getColor(R.color.color_9));
                            if(mTextViewList.contains(mTvThirdSecondEndWork)){
                                mTextViewList.remove(mTvThirdSecondEndWork);
                            }
                        }
                    }
                }else if(tv==mTvThirdThirdStartWork){
                    if(DateTimeUtil.getTimeStamp(clockIn,"HH:mm")<=DateTimeUtil.getTimeStamp(mTvThirdSecondEndWork.getText().toString().substring(0,5),"HH:mm")
                    || DateTimeUtil.getTimeStamp(clockIn,"HH:mm")>=DateTimeUtil.getTimeStamp(mTvThirdThirdEndWork.getText().toString().substring(0,5),"HH:mm")){
                        ToastUtil.toLongToast(this.getBaseContext(),"上班时间不能早于上一时段的下班时间");
                        return;
                    }else {
                        // Checks the same second/third boundary from the clock-in side, with
                        // clockIn standing for the later row.
                        if(!isDateTrue(mTvThirdSecondEndWork,mTvThirdThirdStartWork,clockIn,false)){
                            mTvThirdThirdStartWork.setTextColor(Color.RED);
                            if(!mTextViewList.contains(mTvThirdThirdStartWork)){
                                mTextViewList.add(mTvThirdThirdStartWork);
                            }
                        }else {
                            mTvThirdThirdStartWork.setTextColor(getResources().getColor(R.color.color_9));
                            if(mTextViewList.contains(mTvThirdThirdStartWork)){
                                mTextViewList.remove(mTvThirdThirdStartWork);
                            }
                        }
                    }
                }else if(tv==mTvThirdThirdEndWork){
                    if(DateTimeUtil.getTimeStamp(clockIn,"HH:mm")<=DateTimeUtil.getTimeStamp(mTvThirdThirdStartWork.getText().toString().substring(0,5),"HH:mm")){
                        ToastUtil.toLongToast(this.getBaseContext(),"下班时间不能早于上班时间");
                        return;
                    }else {
                        if (!isTimeTure(clockIn,mTvThirdThirdEndWork)) {
                            ToastUtil.toLongToast(this.getBaseContext(),"下班时间加延后打卡时间只允许在今天之内，请修改下班时间或延后打卡时间。");
                            return;
                        }
                    }
                }
                break;
        }
        // Only the leading HH:mm is swapped for the new time; the window part of the text is kept.
        String oldTimeStr = tv.getText().toString();
        String newTimeStr = oldTimeStr.replace(oldTimeStr.substring(0,5),clockIn);
        tv.setText(newTimeStr);
    }

    /**
     * 设置当前时间点连后面一段可以打卡的时长
     * @param tv
     */
    private void showTimeSetDialog(final TextView tv,final boolean isStartWork){
        // The window list opens only when at least two choices exist. Otherwise a toast asks the
        // user to change the neighbouring row instead. Entry i reads (i+1)0分钟, so index 2 gives
        // 30分钟.
        if(mCurrentTimeInterval>1) {
            final String[] time = new String[mCurrentTimeInterval];
            for (int i = 0; i < mCurrentTimeInterval; i++) {
                time[i] = (i + 1) + "0分钟";
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("打卡时段设置");
            builder.setSingleChoiceItems(time, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Rebuilds the row text with the same HH:mm and the chosen window, keeping the
                    // 提前/延后 form that the parsers expect.
                    String content = isStartWork? tv.getText().toString().substring(0,5) + "(提前" + time[which] + "内可打卡)"
                            : tv.getText().toString().substring(0,5) + "(延后" + time[which] + "内可打卡)";
                    tv.setText(content);
                    // Picking any window takes the row out of mTextViewList and restores its
                    // normal colour.
                    if(mTextViewList.contains(tv)){
                        mTextViewList.remove(tv);
                        tv.setTextColor(getResources().getColor(R.color.color_9));
                    }
                    dialog.dismiss();
                }
            });
            builder.show();
        }else {
            if (isStartWork) {
                ToastUtil.toLongToast(this,"请重新设置上一个下班打卡时间段。");
            }else{
                ToastUtil.toLongToast(this,"请重新设置下一个上班打卡时间段。");
            }
        }

    }

    private void showListDialog(final TextView tv,final boolean isStartWork) {
        // Index 0 opens the time picker. Index 1 opens the window list, which relies on the
        // mCurrentTimeInterval the caller set just before.
        final String[] items = {"设置时间","设置打卡时段"};
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(this);
        listDialog.setTitle("选择");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // which 下标从0开始
                if(which == 0){
                    showTimeDialog(tv);
                }else if(which==1){
                    showTimeSetDialog(tv,isStartWork);
                }
            }
        });
        listDialog.create().show();
    }

    /***
     *计算两个上下班打卡时间之间的间隔是否足够容纳两者的打卡时间段
     * 下班卡：true
     * 上班卡：false
     * */
    private boolean isDateTrue(TextView v1,TextView v2,String clockTime,boolean isEnd){
        // v1 is the earlier clock-out and v2 the following clock-in. clockTime stands in for v1's
        // time when isEnd is true and for v2's time otherwise. The result is false when the gap in
        // minutes is smaller than the two windows together. Example: a clock-out at 12:00 with 30
        // minutes and a clock-in at 12:40 with 20 minutes give a 40-minute gap against 50, so
        // false.
        long mm1,mm2;
        if(isEnd){
            mm1 = DateTimeUtil.getTimeLong(DateTimeUtil.getCurrentDate() + " " + clockTime + ":00");
            mm2 = DateTimeUtil.getTimeLong(DateTimeUtil.getCurrentDate() + " " + v2.getText().toString().substring(0,5) + ":00");
        }else {
            mm1 = DateTimeUtil.getTimeLong(DateTimeUtil.getCurrentDate() + " " + v1.getText().toString().substring(0,5) + ":00");
            mm2 = DateTimeUtil.getTimeLong(DateTimeUtil.getCurrentDate() + " " + clockTime + ":00");
        }
        int allInterval = (int)((mm2-mm1)/60000);/*这两个时间点一共花多少分钟*/
        int v1Accpet = Integer.parseInt(v1.getText().toString().substring(8,v1.getText().toString().length()-7));
        int v2Accept = Integer.parseInt(v2.getText().toString().substring(8,v2.getText().toString().length()-7));
        // A gap exactly equal to the two windows together still counts as valid.
        if(allInterval<(v1Accpet+v2Accept)){
            return false;
        }else {
            return true;
        }

    }

    /**
     *创建班次
     *
     * @param groupId 考勤组id
     * @param shiftName 班次名
     * @param shiftType 班次类型 1-一天一段 2-一天两段 3-一天三段
     * @param severeLateness 迟到超过X分钟算旷工
     * @param absent 未打上班卡或下班卡X分钟后算旷工
     * @param jsonString
     * 班次时间轴开始和结束的json格式
     * 例:[{"type":1,"normalTime":"08:00","timeInterval":30},{"type":2,"normalTime":"12:00","timeInterval":46}]
     *  type:
     *      上班卡-1
     *      下班卡-2
     */
    private void createWorkAttendanceDaySchedule(int groupId ,String shiftName, int shiftType, int severeLateness, int absent, String jsonString){
        // Shows a loading dialog and posts the shift with the id from getTeacherId. A reply is
        // expected to carry statusCode and statusHint. The hint is toasted, and only statusCode 1
        // closes the screen and sets the list screen's isNeedRefresh flag. A reply missing either
        // field only prints the parse error.
        Log.d("TEST","====late:"+severeLateness+"===========absent:"+absent);
        loadingDailog = new LoadingDialog(this,"正在提交...");
        loadingDailog.show();
        RequestUtils.getInstance().createWorkAttendanceDaySchedule(getTeacherId(),groupId,shiftName,shiftType,severeLateness,absent,jsonString, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG,"createWorkAttendanceDaySchedule_result=========="+result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String hint = jsonObject.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(),hint);
                    if(statusCode==1){
                        //成功
                        finish();
                        WorkAttendanceDayScheduleListActivity.isNeedRefresh = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG,"createWorkAttendanceDaySchedule-onError==========="+ex.toString());
                // Request failures go to handleException; the loading dialog is closed in
                // onFinished.
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG,"createWorkAttendanceDaySchedule-onCancelled==========="+cex.toString());
            }

            @Override
            public void onFinished() {
                // Dismisses the dialog shown when this request started.
                loadingDailog.dismiss();
                Log.d(TAG,"createWorkAttendanceDaySchedule-onFinished===========");
            }
        });
    }

    /**
     * 修改班次
     * @param groupId
     * @param shiftId
     * @param shiftName
     * @param shiftType
     * @param severeLateness
     * @param absent
     * @param jsonString
     */
    private void updateWorkAttendanceDaySchedule(int groupId , int shiftId,String shiftName, int shiftType, int severeLateness, int absent, String jsonString){
        // Follows the same flow as creation, but also sends the loaded shift id so that the
        // existing shift is replaced.
        loadingDailog = new LoadingDialog(this,"正在提交...");
        loadingDailog.show();
        Log.d("TEST","====late22:"+severeLateness+"===========absent22:"+absent);
        RequestUtils.getInstance().updateWorkAttendanceDaySchedule(getTeacherId(),groupId,shiftId,shiftName,shiftType,severeLateness,absent,jsonString, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG,"updateWorkAttendanceDaySchedule_result=========="+result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String hint = jsonObject.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(),hint);
                    if(statusCode==1){
                        finish();
                        // The flag lets the list screen reload after a successful edit.
                        WorkAttendanceDayScheduleListActivity.isNeedRefresh = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG,"updateWorkAttendanceDaySchedule-onError==========="+ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG,"updateWorkAttendanceDaySchedule-onCancelled==========="+cex.toString());
            }

            @Override
            public void onFinished() {
                loadingDailog.dismiss();
                Log.d(TAG,"updateWorkAttendanceDaySchedule-onFinished===========");
            }
        });
    }

    /**
     * 删除班次
     * @param groupId
     * @param shiftId
     */
    private void deleteWorkAttendanceDaySchedule(int groupId,int shiftId){
        // Follows the same reply handling as creation and update: the statusHint is toasted, and
        // statusCode 1 closes the screen and marks the list for refresh.
        loadingDailog = new LoadingDialog(this,"正在删除...");
        loadingDailog.show();
        RequestUtils.getInstance().deleteWorkAttendanceDaySchedule(getTeacherId(), groupId, shiftId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG,"deleteWorkAttendanceDaySchedule_result=========="+result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String hint = jsonObject.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(),hint);
                    if(statusCode==1){
                        finish();
                        WorkAttendanceDayScheduleListActivity.isNeedRefresh = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG,"deleteWorkAttendanceDaySchedule-onError==========="+ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG,"deleteWorkAttendanceDaySchedule-onCancelled==========="+cex.toString());
            }

            @Override
            public void onFinished() {
                // Dismisses the dialog shown when the delete request started.
                loadingDailog.dismiss();
                Log.d(TAG,"deleteWorkAttendanceDaySchedule-onFinished===========");
            }
        });
    }
}
