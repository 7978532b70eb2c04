/*
 * Lets the user create a new schedule entry or edit an existing one, with start and end dates, an
 * optional daily reminder time, a repeat mode and a lead time before the reminder. initView picks
 * the mode from an intent extra and fills the views, either from a passed date or from the
 * Schedule held in shared preferences. Every date change runs setSelectDateColor, which sets
 * isDateTrue and recomputes mWeekContent, the weekdays the date range covers. The reminder, repeat
 * and lead-time dialogs open only while isDateTrue holds, and the repeat dialog is limited by
 * mWeekContent. On finish, setScheduleData builds a Schedule from the view text and fields, then
 * createSchudule or updateSchudule sends it to the server, writes the returned record into the
 * local greenDAO table and closes the activity.
 */
package com.calnovo.work.ui.activity.teacher_schedule;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldevex.greendao.gen.ScheduleDao;
import com.example.liangmutian.mypicker.DateUtil;
import com.example.liangmutian.mypicker.TimePickerDialog;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.Schedule;
import com.calnovo.work.dialog.BeforeRemindDialog;
import com.calnovo.work.dialog.SelectRemindCycleDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.CustomDatePicker;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 创建/编辑日程activity
 */
public class CreateScheduleActivity extends BaseActivity{
    /**
     * Log tag built from the runtime class name and used by every log call in the request
     * callbacks.
     */
    private final String TAG = getClass().getName().toString();

    //提前提醒类型
    public static final int REMIND_ON_TIME = 0;
    /**
     * These, together with REMIND_ON_TIME as 0, are the flag codes matched in
     * showBeforeRemindDialog, mapping to lead times of 0, 5, 10 and 30 minutes.
     */
    public static final int REMIND_FIVE = 1;
    public static final int REMIND_TEN = 2;
    public static final int REMIND_THIRTY = 3;

    //创建日程和编辑日程文字
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * The start and end date views hold text that begins with a yyyy-MM-dd date, followed by a tab
     * and a weekday. Every read takes the first ten characters, so that prefix must stay intact.
     */
    @BindView(R.id.end_date)
    TextView mEndDate_tv;

    @BindView(R.id.start_date)
    TextView mStartDate_tv;

    @BindView(R.id.et_schedule_name)
    EditText mET_ScheduleName;

    /**
     * The reminder time view doubles as state: it holds either HH:mm or STR_NO_REMIND, and
     * showTimeDialog and setScheduleData read it back.
     */
    @BindView(R.id.remind_time)
    TextView mRemindTime_tv;

    @BindView(R.id.before_start_type)
    TextView mBeforeStartType;

    /**
     * mRepeatType and mBeforeStartType only show the repeat mode and lead time; the values saved
     * come from mCurrentRepeatType and mRemindAdvanceNum.
     */
    @BindView(R.id.repeat_type)
    TextView mRepeatType;

    /**
     * The titles of the repeat and lead-time rows are drawn in color_3 while a reminder is set and
     * in color_9 once it is cleared, matching whether those rows respond to taps.
     */
    @BindView(R.id.repeat_title)
    TextView mRepeatTitle;

    @BindView(R.id.before_start_title)
    TextView mBeforeStartTitle;

    //dialog提示语
    private final String BTN_NO_REMIND = "不提醒";
    private final String BTN_REMIND = "确认";
    /**
     * showTimeDialog compares the reminder view text against STR_NO_REMIND, so the text written on
     * cancel and in initView must match it exactly.
     */
    private final String STR_NO_REMIND = "不提醒";
    /**
     * Starting time the time picker offers when no reminder is set. It must stay in HH:mm form
     * because showTimeDialog splits it on ':' and parses both parts as integers.
     */
    private final String DEFAULT_TIME = "09:00";

    //日程和dialog类对象
    private ScheduleDao mScheduleDao;
    /**
     * A new dialog is created on each submit. The request callbacks dismiss it on success, on
     * error and in onFinished, so it may be dismissed more than once.
     */
    private LoadingDialog loadingDailog;

    /**
     * Starts true and is rewritten only by setSelectDateColor. While it is false, saving is
     * blocked and the reminder, repeat and lead-time rows show an error toast instead.
     */
    private boolean isDateTrue=true;//时间选择是否正确

    /**
     * Server-side calendar id of the edited schedule, sent back as the calendarId in edit mode;
     * create mode does not use it.
     */
    private int mCurrentCalendarId;//当前日程id
    /**
     * Only the exact value FROM_CREATE selects create mode. Any other value, including a missing
     * extra, takes the edit path.
     */
    private String mFromType;//是从哪里进入的当前页，编辑还是创建

    /**
     * True once a reminder time has been picked, or when edit mode loads a schedule with isRemind
     * 1. setScheduleData writes the reminder fields only while it holds.
     */
    private boolean isRemind=false;//是否为提醒状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_create_schedule);
        initView();
    }

    private void initView() {
        mFromType = getIntent().getStringExtra("INTENT_TO_CREATE_SCHEDULE_");
        //设置更新schedule列表为false
        DemoApplication.getInstance().setUpdateSdList(false);
        mScheduleDao= DemoApplication.getInstance().getDaoSession().getScheduleDao();
        //判断是否是从新建日程进来的
        if("FROM_CREATE".equals(mFromType)){
            String CurrentDate = getIntent().getStringExtra("CREATE_SCHUDULE_CURRENT_DATE");//获取当前日期
            mTitle.setText(getResources().getString(R.string.create_schedule_title));//标题改为添加日程
            mStartDate_tv.setText(DateTimeUtil.getWeekStr(CurrentDate));//开始时间为当前日期
            mEndDate_tv.setText(DateTimeUtil.getWeekStr(CurrentDate));//结束时间为当前日期
            mRemindTime_tv.setText(STR_NO_REMIND);//提醒时间为不提醒
            mWeekContent = DateTimeUtil.getWeek(CurrentDate);
            initDatePicker();//初始化日期选择器
        }else {
            mTitle.setText(getResources().getString(R.string.update_schedule_title));//设置标题为编辑日程
            // Edit mode reads the schedule from shared preferences, so the caller must store it
            // there before starting this activity.
            Schedule schedule = SharedPreferencesUtil.getCurrentScheduleFromSp(this);
            // Keeps the local _Id so that the later update targets the same DAO row.
            mId=schedule.get_Id();
            mCurrentCalendarId=schedule.getCalendarId();//获取当前日程对于服务器的ID
            mET_ScheduleName.setText(schedule.getContent());//设置日程名称
            // Places the cursor after the existing name.
            mET_ScheduleName.setSelection(schedule.getContent().length());
            mStartDate_tv.setText(DateTimeUtil.getWeekStr(schedule.getStartDate()));//设置开始时间
            mEndDate_tv.setText(DateTimeUtil.getWeekStr(schedule.getEndDate()));//设置结束日期
            isDateTrue=true;//默认开始日期正确
            if(schedule.getIsRemind()==1){
                // The stored remind time carries seconds and only hours and minutes are shown, so
                // "08:30:00" becomes "08:30". setScheduleData appends ":00" again when saving.
                String[] tiem = schedule.getRemindTime().split(":");
                mRemindTime_tv.setText(tiem[0]+":"+tiem[1]);//设置提醒时间
                mRepeatType.setText(DateTimeUtil.bubbleSort(schedule.getRepeatMode()));//设置默认的重复模式
                mCurrentRepeatType = schedule.getRepeatMode();//保存时沿用原重复模式
                // Runs the date check on the loaded dates so that isDateTrue and mWeekContent
                // match them before any dialog opens.
                List<Integer> startDateint = DateUtil.getDateForString(mStartDate_tv.getText().toString().substring(0,10));
                List<Integer> endDateint = DateUtil.getDateForString(mEndDate_tv.getText().toString().substring(0,10));
                setSelectDateColor(mStartDate_tv,mEndDate_tv,startDateint,endDateint);//设置默认的重复时间
                mRemindAdvanceNum = schedule.getAdvanceNum();
                // An advance of "0" is shown as on time; any other value, such as "10", is shown
                // as a lead of that many minutes.
                if(mRemindAdvanceNum.equals("0")){
                    mBeforeStartType.setText("准时提醒");
                }else{
                    mBeforeStartType.setText("提前"+ mRemindAdvanceNum + "分钟提醒");//设置默认的提前多少时间提醒的提醒
                }
                isRemind=true;
                mRepeatTitle.setTextColor(getResources().getColor(R.color.color_3));
                mBeforeStartTitle.setTextColor(getResources().getColor(R.color.color_3));
            }else{
                mRemindTime_tv.setText(STR_NO_REMIND);//提醒时间为不提醒
                isRemind=false;
                List<Integer> startDateint = DateUtil.getDateForString(mStartDate_tv.getText().toString().substring(0,10));
                List<Integer> endDateint = DateUtil.getDateForString(mEndDate_tv.getText().toString().substring(0,10));
                setSelectDateColor(mStartDate_tv,mEndDate_tv,startDateint,endDateint);//计算可选的重复星期
            }
            // The pickers are built only after the dates are shown. Their range always starts
            // today, whatever the loaded start date is.
            initDatePicker();//初始化日期选择器
        }
    }

    /**
     * Each row tap is routed here. The reminder, repeat and lead-time rows change nothing
     * directly; they open dialogs whose callbacks update the fields.
     */
    @OnClick({R.id.back,R.id.before_start_rl,R.id.create_finish,R.id.end_date_rl,R.id.remind_rl,R.id.repeat_rl,R.id.start_date_rl})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.before_start_rl:
                // With valid dates but no reminder set, taps on this row are ignored silently.
                // Invalid dates show the date error toast instead.
                if(isDateTrue){//只有日期是正确的状况下才能进入
                    if(isRemind){//只有在创建了提醒时间的状况下才能进入，否则不可点击
                        showBeforeRemindDialog();
                    }
                }else{
                    ToastUtil.toShortToast(this,getResources().getString(R.string.date_error));
                }
                break;
            case R.id.create_finish:
                // The flag is set before validation, so it is true even when the save is rejected
                // or the request fails.
                DemoApplication.getInstance().setUpdateSdList(true);
                //先判断日程名称是否为空，再判断日期是否正确
                if(mET_ScheduleName.getText().toString().trim().length()==0){
                    ToastUtil.toShortToast(this,getResources().getString(R.string.schedule_can_not_null));
                }else{
                    if (isDateTrue) {
                        if("FROM_CREATE".equals(mFromType)){
                            // New schedules carry the id from getTeacherId as their userId, while
                            // edits carry the server calendar id.
                            createSchudule(setScheduleData("FROM_CREATE",getTeacherId()));
                        }else {
                            updateSchudule(setScheduleData("FROM_EDIT",mCurrentCalendarId));
                        }
                    } else {
                        ToastUtil.toShortToast(this, getResources().getString(R.string.date_error));
                    }
                }
                break;
            case R.id.end_date_rl:
                // Opens at the date currently shown, taken from the first ten characters of the
                // view.
                mEndDatePicker.show(mEndDate_tv.getText().toString().substring(0, 10));
                break;
            case R.id.remind_rl:
                if(isDateTrue){//只有日期是正确的状况下才能进入
                    showTimeDialog();
                }else{
                    ToastUtil.toShortToast(this,getResources().getString(R.string.date_error));
                }
                break;
            case R.id.repeat_rl:
                if(isDateTrue){//只有日期是正确的状况下才能进入，重复日期对话框
                    if(isRemind){//只有在创建了提醒时间的状况下才能进入，否则不可点击
                        showRepeatRemindDialog(mWeekContent);
                    }
                }else{
                    ToastUtil.toShortToast(this,getResources().getString(R.string.date_error));
                }
                break;
            case R.id.start_date_rl:
                // 日期格式为yyyy-MM-dd
                mStartDatePicker.show(mStartDate_tv.getText().toString().substring(0, 10));
                break;
        }
    }

    /**
     * Both pickers write the chosen date into their own view and then re-run the date check.
     */
    private CustomDatePicker mStartDatePicker,
            mEndDatePicker;
    private void initDatePicker() {
        // Both pickers span from midnight today to the fixed upper limit below, so a date before
        // today cannot be picked, even in edit mode.
        String beginTime = DateTimeUtil.getCurrentDate()+" 00:00";
        String endTime = "2050-12-31 23:59";
        mStartDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picker returns yyyy-MM-dd HH:mm. Only the date part is kept, and the weekday
                // text is appended after a tab, which keeps the ten-character prefix that every
                // reader relies on.
                mStartDate_tv.setText(time.substring(0, 10)+"\t"+ DateTimeUtil.getOnlyWeekStr(time));
                List<Integer> startDateint = DateUtil.getDateForString(mStartDate_tv.getText().toString().substring(0, 10));
                List<Integer> endDateint = DateUtil.getDateForString(mEndDate_tv.getText().toString().substring(0, 10));
                // For the start picker an invalid range turns the start date red, the date just
                // picked.
                setSelectDateColor(mStartDate_tv,mEndDate_tv,startDateint,endDateint);
            }
        }, beginTime, endTime); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        mStartDatePicker.showSpecificTime(false, false); // 不显示时和分
        mStartDatePicker.setIsLoop(false); // 不允许循环滚动

        mEndDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                mEndDate_tv.setText(time.substring(0, 10)+"\t"+ DateTimeUtil.getOnlyWeekStr(time));
                List<Integer> startDateint = DateUtil.getDateForString(mStartDate_tv.getText().toString().substring(0, 10));
                List<Integer> endDateint = DateUtil.getDateForString(mEndDate_tv.getText().toString().substring(0, 10));
                // The view arguments are swapped here so that an invalid range turns the end date
                // red, the date just picked, while the date lists keep their real order.
                setSelectDateColor(mEndDate_tv,mStartDate_tv,startDateint,endDateint);
            }
        }, beginTime, endTime); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        mEndDatePicker.showSpecificTime(false, false); // 不显示时和分
        mEndDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    //设置一个schedule
    private Schedule setScheduleData(String type,int sdIsId) {
        // type decides whether the id argument becomes the userId (create) or the calendarId
        // (edit), and edit also copies mId. Reminder time, repeat mode and lead time are written
        // only while isRemind holds; otherwise only isRemind 0 is set.
        Schedule sd = new Schedule();
        if("FROM_CREATE".equals(type)){
            sd.setUserId(sdIsId);
        }else{
            sd.setCalendarId(sdIsId);
            sd.set_Id(mId);
        }
        sd.setContent(mET_ScheduleName.getText().toString());
        sd.setStartDate(mStartDate_tv.getText().toString().substring(0, 10));
        sd.setEndDate(mEndDate_tv.getText().toString().substring(0, 10));
        if(isRemind){
            sd.setIsRemind(1);
            // The shown HH:mm gains seconds, so "09:00" becomes "09:00:00".
            sd.setRemindTime(mRemindTime_tv.getText().toString()+":00");
            sd.setRepeatMode(mCurrentRepeatType);
            sd.setAdvanceNum(mRemindAdvanceNum);
        }else{
            sd.setIsRemind(0);
        }
        return sd;
    }

    private void showTimeDialog() {
        // The picker opens at the current reminder time, or at DEFAULT_TIME when none is set. For
        // example, "14:30" gives hour 14 and minute 30.
        String time;
        if(STR_NO_REMIND.equals(mRemindTime_tv.getText().toString())){
            time = DEFAULT_TIME;
        }else{
            time=mRemindTime_tv.getText().toString();
        }
        String[] rTime = time.split(":");
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(this);
        builder.setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int[] time) {
                // Pads single digits, so hour 8 and minute 5 become "08:05".
                mRemindTime_tv.setText((time[0]>9?time[0]:"0"+time[0])+":"+(time[1]>9?time[1]:"0"+time[1]));
                isRemind=true;
                mRepeatTitle.setTextColor(getResources().getColor(R.color.color_3));
                mBeforeStartTitle.setTextColor(getResources().getColor(R.color.color_3));
                // Picking a time resets repeat to every day ("0") and lead time to on time ("0"),
                // which discards earlier choices. As a result, both fields are filled whenever
                // isRemind becomes true.
                mRepeatType.setText("每天");
                mCurrentRepeatType = "0";
                mBeforeStartType.setText("准时提醒");
                mRemindAdvanceNum = "0";
            }

            @Override
            public void onCancle() {
                // Clears the reminder. The repeat and lead-time fields keep their values, but
                // setScheduleData skips them while isRemind is false.
                mRemindTime_tv.setText(STR_NO_REMIND);
                isRemind=false;
                mRepeatTitle.setTextColor(getResources().getColor(R.color.color_9));
                mBeforeStartTitle.setTextColor(getResources().getColor(R.color.color_9));
                mRepeatType.setText("无");
                mBeforeStartType.setText("无");
            }
        }).setChooseBtnStr(BTN_NO_REMIND, BTN_REMIND).setSelectTime(Integer.parseInt(rTime[0]),Integer.parseInt(rTime[1]));
        TimePickerDialog dialog=builder.create();
        dialog.show();
    }

    /******************************************日期判断*****************************************************/
    String mWeekContent;
    /** 设置所选的日期颜色,并分别进行处理*/
    private void setSelectDateColor(TextView startTextView,TextView endTextView,List<Integer> startDateInt, List<Integer> endDateInt) {
        // mWeekContent holds comma-separated weekday numbers for the range, with "1,2,3,4,5,6,7"
        // as the full week. This method compares end against start by year, then month, then day.
        // An end before the start turns startTextView red, sets isDateTrue false and leaves
        // mWeekContent as it was. Otherwise both views return to color_9, isDateTrue becomes true
        // and mWeekContent is rebuilt.
        if (endDateInt.get(0) < startDateInt.get(0)) {//如果结束年小于开始年
            startTextView.setTextColor(Color.RED);
            isDateTrue=false;
        } else if (endDateInt.get(0).intValue() == startDateInt.get(0).intValue()) {//如果结束年等于开始年
            if (endDateInt.get(1) < startDateInt.get(1)) {//如果结束月小于开始月
                startTextView.setTextColor(Color.RED);
                isDateTrue=false;
            } else if (endDateInt.get(1).intValue() == startDateInt.get(1).intValue()) {//如果结束月等于开始月
                if (endDateInt.get(2) < startDateInt.get(2)) {//如果结束日小于开始日
                    startTextView.setTextColor(Color.RED);
                    isDateTrue=false;
                } else {//如果结束日大于或等于开始日
                    startTextView.setTextColor(getResources().getColor(R.color.color_9));
                    endTextView.setTextColor(getResources().getColor(R.color.color_9));
                    isDateTrue=true;
                    // For a single day, month and day are padded to two digits before the weekday
                    // lookup; for example year 2024, month 3 and day 5 give "2024-03-05".
                    if (endDateInt.get(2).intValue() == startDateInt.get(2).intValue()) {
                        String time1 = "";
                        if((""+String.valueOf(startDateInt.get(1))).length()==1){
                            time1="0"+startDateInt.get(1);
                        }else {
                            time1=startDateInt.get(1)+"";
                        }
                        String time2 = "";
                        if((""+String.valueOf(startDateInt.get(2))).length()==1){
                            time2="0"+String.valueOf(startDateInt.get(2));
                        }else {
                            time2=""+String.valueOf(startDateInt.get(2));
                        }
                        mWeekContent = DateTimeUtil.getWeek(getDateStr("" + String.valueOf(startDateInt.get(0)),time1, time2));
                    } else {//如果结束日大于开始日
                        // Same month, span under seven days: the list runs from the start weekday
                        // to the end weekday. A two-day span is simply "one,two", and longer spans
                        // are filled in by the loops below.
                        if ((endDateInt.get(2) - startDateInt.get(2) + 1) < 7) {//如果结束日-开始日+1小于7天
                            String firstWeek = DateTimeUtil.getWeek(getDateStr("" + String.valueOf(startDateInt.get(0)), "" + String.valueOf(startDateInt.get(1)), "" + String.valueOf(startDateInt.get(2))));
                            String secondWeek = DateTimeUtil.getWeek(getDateStr("" + String.valueOf(endDateInt.get(0)), "" + String.valueOf(endDateInt.get(1)), "" + String.valueOf(endDateInt.get(2))));
                            int one = Integer.parseInt(firstWeek);
                            int two = Integer.parseInt(secondWeek);
                            String threeContent=one+",";
                            if((endDateInt.get(2) - startDateInt.get(2) + 1)==2){
                                mWeekContent =one+","+two;
                            }else{
                                // Without wrapping, one=2 and two=5 add 3 and 4, giving "2,3,4,5".
                                if(one<two){
                                    while (one<two-1){
                                        one++;
                                        threeContent=threeContent+one+",";
                                    }
                                }else{
                                    // Wrapping past 7: one counts up to two+6 and is taken mod 7,
                                    // with 7 kept as 7. For example, one=6 and two=2 append 7 and
                                    // then 1, giving "6,7,1,2".
                                    while(one<two+6){
                                        one++;
                                        if(one==7){
                                            threeContent=threeContent+one+",";
                                        }else{
                                            threeContent=threeContent+one%7+",";
                                        }
                                    }
                                }
                                mWeekContent =threeContent+two;
                            }
                        } else {//如果结束日-开始日+1大于或等于7天
                            // A span of seven or more days covers every weekday.
                            mWeekContent = "1,2,3,4,5,6,7";
                        }
                    }
                }
            } else {//如果结束月大于开始月
                startTextView.setTextColor(getResources().getColor(R.color.color_9));
                endTextView.setTextColor(getResources().getColor(R.color.color_9));
                isDateTrue=true;
                // In a later month, the same day of month or a gap of more than one month already
                // covers at least a full week.
                if (endDateInt.get(2).intValue() == startDateInt.get(2).intValue() || (endDateInt.get(1) - startDateInt.get(1)) > 1) {
                    mWeekContent = "1,2,3,4,5,6,7";
                } else {
                    // Inclusive day count across the month boundary: the days left in the start
                    // month plus the end day. For example, Jan 30 to Feb 2 gives 31-30+1+2 = 4, so
                    // the weekdays are listed.
                    int startCurrentMonthDaysMore = DateTimeUtil.getDaysByYearMonth(startDateInt.get(0), startDateInt.get(1)) - startDateInt.get(2) + 1 + endDateInt.get(2);
                    if (startCurrentMonthDaysMore>=7) {
                        mWeekContent = "1,2,3,4,5,6,7";
                    } else {

                        String firstWeek = DateTimeUtil.getWeek(getDateStr("" + String.valueOf(startDateInt.get(0)), "" + String.valueOf(startDateInt.get(1)), "" + String.valueOf(startDateInt.get(2))));
                        String secondWeek = DateTimeUtil.getWeek(getDateStr("" + String.valueOf(endDateInt.get(0)), "" + String.valueOf(endDateInt.get(1)), "" + String.valueOf(endDateInt.get(2))));
                        int one = Integer.parseInt(firstWeek);
                        int two = Integer.parseInt(secondWeek);
                        String threeContent=one+",";
                        // Same listing as in the same-month case. A two-day span needs no special
                        // case here because neither loop adds anything when two directly follows
                        // one; for example, one=7 and two=1 give "7,1".
                        if(one<two){
                            while (one<two-1){
                                one++;
                                threeContent=threeContent+one+",";
                            }
                        }else{
                            while(one<two+6){
                                one++;
                                if(one==7){
                                    threeContent=threeContent+one+",";
                                }else{
                                    threeContent=threeContent+one%7+",";
                                }
                            }
                        }
                        mWeekContent =threeContent+two;
                    }
                }
            }
        } else {//如果结束年大于开始年
            startTextView.setTextColor(getResources().getColor(R.color.color_9));
            endTextView.setTextColor(getResources().getColor(R.color.color_9));
            isDateTrue=true;
            // Any later year is treated as covering the full week, whatever the span.
            mWeekContent = "1,2,3,4,5,6,7";
        }

    }

    /**
     * Joins the parts with hyphens and no padding, so "2024", "3", "5" gives "2024-3-5". Only the
     * same-day case pads the values before calling.
     */
    public String getDateStr(String year,String month,String day){
        String str = year+"-"+month+"-"+day;
        return str;
    }
    /****************************************重复频率dialog***************************************/
    String mCurrentRepeatType="0";
    /**
     * mCurrentRepeatType (default "0") receives the saved code. Flag 8 sets every day ("0"), flag
     * 9 sets "8", shown as first day, and flag 7 applies a weekly choice decoded from desc. Each
     * of these flags then closes the dialog.
     */
    public void showRepeatRemindDialog(final String weekContent) {
        final SelectRemindCycleDialog dialog = new SelectRemindCycleDialog(this, getWindowManager());
        dialog.setWeekVisibility(weekContent);
        dialog.setOnSelectRemindListener(new SelectRemindCycleDialog.SelectRemindOnClickListener() {
            @Override
            public void obtainMessage(int flag, String desc) {
                switch (flag){
                    case 8://每天
                        mRepeatType.setText("每天");
                        mCurrentRepeatType = "0";
                        dialog.dismiss();
                        break;
                    case 7://每周
                        // DateTimeUtil.parseRepeat decodes desc, using mode 0 for the display text
                        // and mode 1 for the saved code. A value of 0 leaves the mode unchanged.
                        // If the choice has as many entries as mWeekContent, it covers every
                        // weekday in range and is stored as every day. A choice with more entries
                        // changes nothing.
                        int num = Integer.valueOf(desc);
                        if(num!=0){
                            String currentContnet = DateTimeUtil.parseRepeat(num, 0);
                            String[] currentContnetNum = currentContnet.split(",");
                            String weeks2str = mWeekContent;
                            String[] currentWeeks = weeks2str.split(",");
                            if(currentContnetNum.length==currentWeeks.length){
                                mRepeatType.setText("每天");
                                mCurrentRepeatType = "0";
                            }else if(currentContnetNum.length<currentWeeks.length){
                                mRepeatType.setText(DateTimeUtil.parseRepeat(num, 0));
                                mCurrentRepeatType = DateTimeUtil.parseRepeat(num,1);
                            }
                        }
                        dialog.dismiss();
                        break;
                    case 9://开始-结束日期
                        mRepeatType.setText("第一天");
                        mCurrentRepeatType = "8";
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Lead time in minutes, held as a string. In create mode it stays null until a reminder time
     * is picked, which sets it to "0".
     */
    private String mRemindAdvanceNum;//提前提醒时间
    /****************************************开始之前提醒dialog***************************************/
    public void showBeforeRemindDialog(){
        // Flags other than the four constants leave the lead time unchanged.
        BeforeRemindDialog dialog = new BeforeRemindDialog(CreateScheduleActivity.this,getWindowManager());
        dialog.setDialogCallback(new BeforeRemindDialog.DialogCallback() {
            @Override
            public void onResult(int flag) {
                switch (flag){
                    case REMIND_ON_TIME://正点提醒
                        mRemindAdvanceNum ="0";
                        mBeforeStartType.setText("准时提醒");
                        break;
                    case REMIND_FIVE://提前5分钟
                        mRemindAdvanceNum ="5";
                        mBeforeStartType.setText("提前5分钟提醒");
                        break;
                    case REMIND_TEN://提前10分钟
                        mRemindAdvanceNum ="10";
                        mBeforeStartType.setText("提前10分钟提醒");
                        break;
                    case REMIND_THIRTY://提前30分钟
                        mRemindAdvanceNum ="30";
                        mBeforeStartType.setText("提前30分钟提醒");
                        break;
                }
            }
        });
        dialog.show();
    }

    private void createSchudule(Schedule sd){
        // Shows a loading dialog and posts the new schedule; the reply is handled by the callbacks
        // below.
        loadingDailog = new LoadingDialog(this, "正在提交...");
        loadingDailog.show();
        RequestUtils.getInstance().createSchedule(sd, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Success requires statusCode 1 and a non-null data array. Its first element is
                // parsed into a Schedule, given a local _Id from
                // SharedPreferencesUtil.getScheduleId and numeric date values, then inserted into
                // the DAO, and the activity closes. Any other status shows statusHint, and a JSON
                // error is only printed.
                Log.d(TAG, "createSchedule===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            JSONObject scheduleObj = data.getJSONObject(0);
                            Schedule schedule1 = JSON.parseObject(scheduleObj.toString(), Schedule.class);
                            schedule1.set_Id(SharedPreferencesUtil.getScheduleId(getBaseContext()));
                            // The dates are kept as text and also stored as numbers from
                            // DateTimeUtil.getTime in the same row.
                            schedule1.setStartDateLong(DateTimeUtil.getTime(schedule1.getStartDate()));
                            schedule1.setEndDateLong(DateTimeUtil.getTime(schedule1.getEndDate()));
                            mScheduleDao.insert(schedule1);
                            Log.d(TAG, "增加的Schedule：" + schedule1.toString());
                            loadingDailog.dismiss();
                            ToastUtil.toShortToast(getBaseContext(),getResources().getString(R.string.create_schedule_success));
                            finish();
                        } else {
                            loadingDailog.dismiss();
                            requestErrorToast();
                        }
                    }else{
                        ToastUtil.toShortToast(getBaseContext(),statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createSchedule-onError===========" + ex.toString());
                // Errors go through handleException here, while the update path shows
                // requestErrorToast instead.
                handleException(ex);
                loadingDailog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "createSchedule-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "createSchedule-onFinished===========");
                loadingDailog.dismiss();
            }

        });
    }

    /**
     * Local _Id of the schedule loaded in edit mode; it stays zero in create mode. setScheduleData
     * copies it into the request.
     */
    private long mId;//服务器id
    /**
     * Follows the same flow as createSchudule, but the returned record replaces the existing row
     * through update instead of insert.
     */
    private void updateSchudule(final Schedule sd) {
        loadingDailog = new LoadingDialog(this, "正在提交...");
        loadingDailog.show();
        RequestUtils.getInstance().updateSchedule(sd, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "updateSchedule===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            JSONObject scheduleObj = data.getJSONObject(0);
                            Schedule schedule1 = JSON.parseObject(scheduleObj.toString(), Schedule.class);
                            // The _Id is taken from the sent schedule so that the update matches
                            // the row loaded in initView.
                            schedule1.set_Id(sd.get_Id());
                            schedule1.setStartDateLong(DateTimeUtil.getTime(schedule1.getStartDate()));
                            schedule1.setEndDateLong(DateTimeUtil.getTime(schedule1.getEndDate()));
                            mScheduleDao.update(schedule1);
                            loadingDailog.dismiss();
                            ToastUtil.toShortToast(getBaseContext(),"修改成功");
                            finish();
                        } else {
                            loadingDailog.dismiss();
                            requestErrorToast();
                        }
                    }else{
                        ToastUtil.toShortToast(getBaseContext(),statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "updateSchedule-onError===========" + ex.toString());
                // Errors show requestErrorToast here, while the create path goes through
                // handleException.
                requestErrorToast();
                loadingDailog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "updateSchedule-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                loadingDailog.dismiss();
                Log.d(TAG, "updateSchedule-onFinished===========");
            }

        });
    }
}
