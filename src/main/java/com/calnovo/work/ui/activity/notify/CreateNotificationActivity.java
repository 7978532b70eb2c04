/*
 * Lets a teacher write a notification (title, content and signature), pick who receives it,
 * optionally set a repeating schedule, and send it. Draft text is loaded from the NOTIFY_SP
 * preferences file in initData and saved back in onDestroy, unless a successful send set
 * isClearNotifyInSP first. The recipient dialogs set mCurrentNotifyType and mCurrentNotiMode.
 * Partial choices open picker screens, and onActivityResult turns their results into comma-joined
 * id strings. The date pickers call setSelectDateColor, which checks the range and fills
 * mWeekContent with the weekdays the weekday dialog offers. The submit click validates the fields,
 * builds a Notify and posts it through RequestUtils.
 */
package com.calnovo.work.ui.activity.notify;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.liangmutian.mypicker.DateUtil;
import com.example.liangmutian.mypicker.TimePickerDialog;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.ClassJson;
import com.calnovo.work.bean.InteractionMember;
import com.calnovo.work.bean.Notify;
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.dialog.SelectRemindCycleDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.activity.ChooseClassStuActivity;
import com.calnovo.work.ui.activity.SelectTeacherActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.CustomDatePicker;
import com.calnovo.work.widget.NoEmojiEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

//创建通知
public class CreateNotificationActivity extends BaseActivity {
    //用于保存本地已选的接收通知的人的类型
    public static final String NOTIFY_SP = "NOTIFY_SP";
    /**
     * Keys inside the NOTIFY_SP preferences file. onDestroy writes title, content, recipient type,
     * names, ids and signature under them, and initData reads back only title, content and
     * signature.
     */
    public static final String NOTIFY_TITLE = "NOTIFY_TITLE";
    public static final String NOTIFY_CONTENT = "NOTIFY_CONTENT";
    public static final String NOTIFY_TO_NAME = "NOTIFY_TO_NAME";
    public static final String NOTIFY_TO_ID = "NOTIFY_TO_ID";
    public static final String NOTIFY_FROM = "NOTIFY_FROM";
    public static final String NOTIFY_TO_TYPE = "NOTIFY_TO_TYPE";
    /**
     * Intent extra key that passes the teacher ids already chosen to SelectTeacherActivity.
     */
    public static final String NOTIFY_IDS = "NOTIFY_IDS";

    //老师的类型
    public static final String TEACHER_TYPE = "TEACHER_TYPE";
    //大主任和班主任
    public static final int BIG_DIRECTOR_AND_CLASS_TEACHER = 11;
    //大主任
    public static final int ONLY_BIG_DIRECTOR = 22;
    //班主任
    public static final int ONLY_CLASS_TEACHER = 33;

    /**
     * SELECT_TEACHER_REQUEST_CODE starts the teacher picker, whose result must come back with
     * resultCode SELECT_TEACHER_RESULT_CODE (10). The value 10 is also used as the request code
     * for the student picker, and that result is accepted only with resultCode -1
     * (Activity.RESULT_OK).
     */
    public static final int SELECT_TEACHER_REQUEST_CODE = 11;
    public static final int SELECT_TEACHER_REQUEST_CODE_1 = 12;
    public static final int SELECT_TEACHER_RESULT_CODE = 10;
    //通知类型1：全部教师及家长通知；2：部分教师通知；3：部分家长通知；
    public static final int NOTIFY_TYPE_ALL_TEAC_PARENT = 1;
    /**
     * These type values go into Notify as its type and decide which constructor and id list the
     * submit handler uses.
     */
    public static final int NOTIFY_TYPE_TEACHER = 2;
    public static final int NOTIFY_TYPE_PARENT = 3;
    //班排通知
    public static final int NOTIFY_TYPE_BANPAI = 4;

    @BindView(R.id.et_title)
    EditText mTitile;
    @BindView(R.id.et_content)
    NoEmojiEditText mContent;
    @BindView(R.id.tv_to)
    TextView mTo;
    @BindView(R.id.et_from)
    EditText mFrom;
    @BindView(R.id.iv_permit_loop)
    ImageView mIvPermitLoop;
    @BindView(R.id.ll_loop)
    LinearLayout mLlLoop;
    @BindView(R.id.tv_week_num)
    TextView mTvWeekNum;


    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    /**
     * Weekday chosen in the weekday dialog, 1 for Monday through 7 for Sunday. It is sent only
     * when looping is on.
     */
    int weekNum;//所选周
    /**
     * Comma-separated weekday numbers (for example "6,7,1,2") that the weekday dialog may offer.
     * setSelectDateColor rebuilds it from the chosen date range.
     */
    String mWeekContent;
    private CustomDatePicker mStartDatePicker;
    private CustomDatePicker mEndDatePicker;
    /**
     * Toggled by the loop switch. It controls whether the schedule rows are shown and whether the
     * schedule is attached to the Notify on submit.
     */
    private boolean isPermitLoop;
    //循环日期是否有效
    boolean isDateTrue;
    /**
     * Comma-joined teacher ids and names from the teacher picker. The ids are sent for partial
     * teacher notifications, and both are cleared when a school-wide choice is made.
     */
    String mIds;
    String mNames;

    //根据通知发放的对象来确定，保存在本地，以便对应显示收件人信息，发送接收人的id给服务器
    int mCurrentNotifyType = -1;//当前通知的类型，默认为-1
    /**
     * 1 means the whole group with no id list, and 2 means a picked subset whose ids come from
     * mIds or mStudentIds.
     */
    int mCurrentNotiMode;            //通知模式：1 全体，2 部分

    /**
     * Read from the TEACHER_TYPE intent extra. It picks which recipient dialog the "to" row opens.
     */
    int mCurrentTeacherType;
    //是否需要清除本地数据
    boolean isClearNotifyInSP = false;
    /**
     * Per-class selection sent back to the student picker as CHOOSED_STUDENT JSON.
     * onActivityResult adds one ClassJson for each returned class that has a user list.
     */
    List<ClassJson> mClassJsonList;
    List<InteractionMember> mStudentList;
    String mStudentNames;
    /**
     * Starts empty so the comma-joining in onActivityResult can test its length. It is the id list
     * sent for partial parent notifications.
     */
    String mStudentIds = "";
    /**
     * Time the time picker shows when no send time has been chosen yet.
     */
    private final String DEFAULT_TIME = "09:00";

    /**
     * Sets the layout before initData, because initData writes into the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_create_notification);
        initData();
        Log.d("qqqqqqqqqqqqqq", DemoApplication.getSystemPath());
    }

    private void initData() {
        // 获取老师的类型（班主任，大主任）决定有哪种类型的通知
        mCurrentTeacherType = getIntent().getIntExtra(TEACHER_TYPE, -1);
        isPermitLoop = false;
        // 以下主要针对保存的数据
        if (SharedPreferencesUtil.getStringDataFromSP(this, NOTIFY_SP, NOTIFY_TITLE).length() > 0) {
            mTitile.setText(SharedPreferencesUtil.getStringDataFromSP(this, NOTIFY_SP, NOTIFY_TITLE));
        }
        if (SharedPreferencesUtil.getStringDataFromSP(this, NOTIFY_SP, NOTIFY_CONTENT).length() > 0) {
            mContent.setText(SharedPreferencesUtil.getStringDataFromSP(this, NOTIFY_SP, NOTIFY_CONTENT));
        }

        if (SharedPreferencesUtil.getStringDataFromSP(this, NOTIFY_SP, NOTIFY_FROM).length() > 0) {
            mFrom.setText(SharedPreferencesUtil.getStringDataFromSP(this, NOTIFY_SP, NOTIFY_FROM));
        }
        //初始化所选日期
        mTvEndDate.setText(DateTimeUtil.getCurrentDate());
        // Both dates start at today and mWeekContent holds only today's weekday. isDateTrue starts
        // true because an equal start and end is a valid range, so the loop checks pass until the
        // user picks dates.
        mTvStartDate.setText(DateTimeUtil.getCurrentDate());
        mWeekContent = DateTimeUtil.getWeek(DateTimeUtil.getCurrentDate());
        isDateTrue = true;

        // The list is created once here and reused, so later picker results keep adding to the
        // same list.
        if (mClassJsonList == null) {
            mClassJsonList = new ArrayList<>();
        }
        // The pickers are built last, and their callbacks read both date views filled above.
        initDatePicker();
    }

    @OnClick({R.id.back, R.id.tv_to, R.id.start_date_rl, R.id.end_date_rl, R.id.weeknum_rl, R.id.time_rl, R.id.iv_permit_loop, R.id.btn_push_notification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Leaving the flag false makes onDestroy save the draft instead of clearing it.
                isClearNotifyInSP = false;
                finish();
                break;
            case R.id.tv_to:
                //此处针对老师角色的不同，其可创建的通知也会随着不同，弹出不同的提示框
                switch (mCurrentTeacherType) {
                    case BIG_DIRECTOR_AND_CLASS_TEACHER:
                        showChooseAllTypeDialog();
                        break;
                    case ONLY_BIG_DIRECTOR:
                        showChooseAllTypeDialog();
                        break;
                    case ONLY_CLASS_TEACHER:
                        showChooseSomeTypeDialog();
                        break;
                    // Any teacher type other than the three known values, including -1 when the
                    // extra is missing, closes the screen because no recipient dialog applies.
                    default:
                        finish();
                        break;
                }
                break;
            case R.id.start_date_rl:
                if (mTvStartDate.getText().toString().length() > 0) {
                    // The view text is always the 10-character date set by the picker callbacks,
                    // so the picker opens on the date currently shown.
                    mStartDatePicker.show(mTvStartDate.getText().toString().substring(0, 10));
                } else {
                    mStartDatePicker.show(DateTimeUtil.getCurrentDate());
                }
                break;
            case R.id.end_date_rl:
                if (mTvEndDate.getText().toString().length() > 0) {
                    mEndDatePicker.show(mTvEndDate.getText().toString().substring(0, 10));
                } else {
                    mEndDatePicker.show(DateTimeUtil.getCurrentDate());
                }
                break;
            case R.id.weeknum_rl:
                // Only weekdays that fall inside the chosen date range are offered.
                showChooseWeekDialog(mWeekContent);
                break;
            case R.id.time_rl:
                showTimeDialog();
                break;
            case R.id.iv_permit_loop:
                // Each tap flips the loop state, shows or hides the schedule rows, and swaps the
                // switch image.
                if (!isPermitLoop) {
                    mIvPermitLoop.setImageResource(R.drawable.button_on);
                    mLlLoop.setVisibility(View.VISIBLE);
                    isPermitLoop = true;
                } else {
                    mIvPermitLoop.setImageResource(R.drawable.button_off);
                    mLlLoop.setVisibility(View.GONE);
                    isPermitLoop = false;
                }
                break;
            case R.id.btn_push_notification:
                // Checks run in order: title, content, recipient, signature, then the three
                // schedule checks only if looping is on. The first failure shows a toast and
                // returns without sending.
                if (mTitile.getText().toString().trim().length() == 0) {
                    ToastUtil.toShortToast(this, "通知标题不能为空");
                    return;
                }
                if (mContent.getText().toString().trim().length() == 0) {
                    ToastUtil.toShortToast(this, "通知内容不能为空");
                    return;
                }

                // -1 means no recipient has been fixed yet. It is also the value while a
                // teacher-picker result is pending or after it returned nobody.
                if (mCurrentNotifyType == -1) {
                    ToastUtil.toShortToast(this, "通知接收人异常,请选择接收人后重新提交");
                    return;
                }

                if (mFrom.getText().toString().trim().length() == 0) {
                    ToastUtil.toShortToast(this, "通知落款不能为空");
                    return;
                }
                // 如果启用，则判断日期是否选择正确
                if (isPermitLoop) {
                    if (!isDateTrue) {
                        ToastUtil.toShortToast(this, "循环日期有误");
                        return;
                    }
                    if (mTvWeekNum.getText().toString().length() == 0) {
                        ToastUtil.toShortToast(this, "请选择循环星期");
                        return;
                    }
                    if (mTvTime.getText().toString().length() == 0) {
                        ToastUtil.toShortToast(this, "请选择发送时间");
                        return;
                    }
                }
                Notify notify = null;
                // notify stays null only when the type is teacher or parent and mCurrentNotiMode
                // is neither 1 nor 2. Banpai and any other type use the four-argument form with no
                // id list.
                switch (mCurrentNotifyType) {
                    case NOTIFY_TYPE_ALL_TEAC_PARENT://全部教师及家长通知

                        notify = new Notify(mCurrentNotifyType, mTitile.getText().toString(), mContent.getText().toString(), mFrom.getText().toString());

                        break;
                    case NOTIFY_TYPE_TEACHER://教师通知
                        // In mode 1 the whole group is addressed without ids. In mode 2 the
                        // comma-joined mIds from the teacher picker is attached.
                        if (mCurrentNotiMode == 1) {
                            notify = new Notify(mCurrentNotifyType, mTitile.getText().toString(), mContent.getText().toString(), mFrom.getText().toString());
                        } else if (mCurrentNotiMode == 2) {
                            notify = new Notify(mCurrentNotifyType, mTitile.getText().toString(), mContent.getText().toString(), mFrom.getText().toString(),
                                    mIds);
                        }

                        break;
                    case NOTIFY_TYPE_PARENT://家长通知
                        if (mCurrentNotiMode == 1) {
                            notify = new Notify(mCurrentNotifyType, mTitile.getText().toString(), mContent.getText().toString(), mFrom.getText().toString());

                        } else if (mCurrentNotiMode == 2) {
                            // Partial parent notifications carry the student ids collected in
                            // onActivityResult, not mIds.
                            notify = new Notify(mCurrentNotifyType, mTitile.getText().toString(), mContent.getText().toString(), mFrom.getText().toString(),
                                    mStudentIds);
                        }
                        break;
                    case NOTIFY_TYPE_BANPAI://班排通知
                    default:
                        notify = new Notify(mCurrentNotifyType, mTitile.getText().toString(), mContent.getText().toString(), mFrom.getText().toString());
                        break;
                }
                if (notify != null) {
                    // allowMode 1 attaches the start date, end date, weekday and send time.
                    // allowMode 0 sends once with no schedule.
                    if (isPermitLoop) {
                        notify.setAllowMode(1);
                        notify.setStartDate(mTvStartDate.getText().toString());
                        notify.setEndDate(mTvEndDate.getText().toString());
                        notify.setWeekNum(weekNum);
                        notify.setSendTime(mTvTime.getText().toString());
                    } else {
                        notify.setAllowMode(0);
                    }
                    notify.setNotifyMode(mCurrentNotiMode);
                    createNotify(notify);
                } else {
                    ToastDataException(this);
                }
                break;
        }
    }

    /**
     * Builds both date-only pickers, limited to today 00:00 through 2050-12-31 23:59. Each
     * callback keeps the first 10 characters (the date), parses both views into year, month and
     * day lists with DateUtil, and re-runs the range check.
     */
    private void initDatePicker() {
        mStartDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvStartDate.setText(time.substring(0, 10));

                List<Integer> startDate = DateUtil.getDateForString(mTvStartDate.getText().toString().substring(0, 10));
                List<Integer> endDate = DateUtil.getDateForString(mTvEndDate.getText().toString().substring(0, 10));
                // The view just changed is passed first, so that view turns red if the range is
                // now invalid.
                setSelectDateColor(mTvStartDate, mTvEndDate, startDate, endDate);

            }
        }, DateTimeUtil.getCurrentDate() + " 00:00", "2050-12-31 23:59");
        mStartDatePicker.showSpecificTime(false, false);
        mStartDatePicker.setIsLoop(false);

        mEndDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvEndDate.setText(time.substring(0, 10));

                List<Integer> startDate = DateUtil.getDateForString(mTvStartDate.getText().toString().substring(0, 10));
                List<Integer> endDate = DateUtil.getDateForString(mTvEndDate.getText().toString().substring(0, 10));
                setSelectDateColor(mTvEndDate, mTvStartDate, startDate, endDate);
            }
        }, DateTimeUtil.getCurrentDate() + " 00:00", "2050-12-31 23:59");
        mEndDatePicker.showSpecificTime(false, false);
        mEndDatePicker.setIsLoop(false);
    }

    /**
     * Compares end against start by year, then month, then day. If end is earlier, lastSelected
     * turns red, isDateTrue becomes false and mWeekContent keeps its old value. Otherwise both
     * views return to color_9, isDateTrue becomes true and mWeekContent is rebuilt as the weekdays
     * that occur in the range. Any span of at least seven days gives all of "1,2,3,4,5,6,7".
     */
    private void setSelectDateColor(TextView lastSelected, TextView currentSelected, List<Integer> startDate, List<Integer> endDate) {
        // 结束日期小于开始日期，颜色变红
        if (endDate.get(0) < startDate.get(0)) {
            lastSelected.setTextColor(Color.RED);
            isDateTrue = false;
        }
        // 如果年份相同
        else if (endDate.get(0).intValue() == startDate.get(0).intValue()) {
            // 结束月份 小于 开始月份，颜色变红
            if (endDate.get(1) < startDate.get(1)) {
                lastSelected.setTextColor(Color.RED);
                isDateTrue = false;
            } // 结束月份 等于 开始月份 比较天
            else if (endDate.get(1).intValue() == startDate.get(1).intValue()) {
                // 结束天数 小于 开始天数，颜色变红
                if (endDate.get(2) < startDate.get(2)) {
                    lastSelected.setTextColor(Color.RED);
                    isDateTrue = false;
                } else {
                    lastSelected.setTextColor(getResources().getColor(R.color.color_9));
                    currentSelected.setTextColor(getResources().getColor(R.color.color_9));
                    isDateTrue = true;
                    // 结束天数 等于 开始天数
                    if (endDate.get(2).intValue() == startDate.get(2).intValue()) {
                        // Same day: month and day are zero-padded (3 becomes "03") before the
                        // weekday lookup, so mWeekContent is that single weekday.
                        String startMonth = startDate.get(1) + "";
                        if (startMonth.length() == 1) {
                            startMonth = "0" + startDate.get(1);
                        } else {
                            startMonth = startDate.get(1) + "";
                        }

                        String startDay = startDate.get(2) + "";
                        if (startDay.length() == 1) {
                            startDay = "0" + String.valueOf(startDate.get(2));
                        } else {
                            startDay = startDate.get(2) + "";
                        }

                        mWeekContent = DateTimeUtil.getWeek(getDateStr(startDate.get(0) + "", startMonth, startDay));

                        isDateTrue = true;

                    } else {   // 天数相差不超过 1 week
                        // Same month and a span under seven days counted inclusively, for example
                        // days 10 to 13 gives 4, so only the weekdays actually passed through are
                        // listed.
                        if ((endDate.get(2) - startDate.get(2) + 1) < 7) {
                            // 开始时间的周
                            int startWeek = Integer.parseInt(DateTimeUtil.getWeek(getDateStr(startDate.get(0) + "", startDate.get(1) + "", startDate.get(2) + "")));
                            // Both weekdays are parsed as integers. This needs
                            // DateTimeUtil.getWeek to return a numeric string.
                            int endWeek = Integer.parseInt(DateTimeUtil.getWeek(getDateStr(endDate.get(0) + "", endDate.get(1) + "", endDate.get(2) + "")));

                            int length = endDate.get(2) - startDate.get(2) + 1;

                            String weekContent = startWeek + ",";
                            // A two-day span is just the two weekdays, for example "5,6".
                            if (length == 2) {
                                mWeekContent = startWeek + "," + endWeek;
                            } else {
                                // 开始星期数小于结束星期数
                                if (startWeek < endWeek) {
                                    // 拼接周内其他天
                                    for (int i = startWeek; i < endWeek - 1; i++) {
                                        // Fills the days between start and end without wrapping.
                                        // For start 2 and end 4 the loop runs once for i = 2,
                                        // giving "2,3,4".
                                        weekContent += (i + 1) + ",";
                                    }
                                    mWeekContent = weekContent + endWeek;
                                } else {
                                    // 开始星期数大于结束星期数
                                    for (int i = startWeek; i < endWeek + 6; i++) {
                                        // Wrapping past Sunday: (i + 1) % 7 turns 8 into 1, while
                                        // 7 is kept as 7 instead of becoming 0. For start 6 and
                                        // end 2 the loop covers i = 6 and 7, giving "6,7,1,2".
                                        if ((i + 1) == 7) {
                                            weekContent += (i + 1) + ",";
                                        } else {
                                            weekContent += (i + 1) % 7 + ",";
                                        }
                                    }
                                    mWeekContent = weekContent + endWeek;
                                }
                            }
                        } else { // 天数相差超过一周
                            // Seven or more days within the month covers every weekday.
                            mWeekContent = "1,2,3,4,5,6,7";
                        }

                    }

                }
            } else {
                // Reached when end is in a later month of the same year.
                lastSelected.setTextColor(getResources().getColor(R.color.color_9));
                currentSelected.setTextColor(getResources().getColor(R.color.color_9));
                isDateTrue = true;
                // 跨月：同一天或相差超过一个月则一周全选
                if (endDate.get(2).intValue() == startDate.get(2).intValue()) {
                    // The same day number in a later month means at least a month has passed, so
                    // every weekday occurs.
                    mWeekContent = "1,2,3,4,5,6,7";
                } else if ((endDate.get(1) - startDate.get(1)) <= 1) {

                    // 取到开始时间的月份有多少天
                    int startMonthDays = DateTimeUtil.getDaysByYearMonth(startDate.get(0), startDate.get(1));
                    // Counts the inclusive days from start to end across the month boundary. For
                    // day 29 of a 31-day month to day 2 of the next month: 31 - 29 + 1 = 3, plus 2
                    // gives 5.
                    int lastDays = startMonthDays - startDate.get(2) + 1;
                    lastDays += endDate.get(2);
                    if (lastDays >= 7) {
                        mWeekContent = "1,2,3,4,5,6,7";
                    } else {
                        // 开始时间的周
                        int startWeek = Integer.parseInt(DateTimeUtil.getWeek(getDateStr(startDate.get(0) + "", startDate.get(1) + "", startDate.get(2) + "")));
                        // Under seven days across the boundary lists weekdays the same way as the
                        // same-month case, including the wrap past Sunday.
                        int endWeek = Integer.parseInt(DateTimeUtil.getWeek(getDateStr(endDate.get(0) + "", endDate.get(1) + "", endDate.get(2) + "")));

                        String weekContent = startWeek + ",";

                        // 开始星期数小于结束星期数
                        if (startWeek < endWeek) {
                            // 拼接周内其他天
                            for (int i = startWeek; i < endWeek - 1; i++) {
                                weekContent += (i + 1) + ",";
                            }
                            mWeekContent = weekContent + endWeek;
                        } else {
                            // 开始星期数大于结束星期数
                            for (int i = startWeek; i < endWeek + 6; i++) {
                                if ((i + 1) == 7) {
                                    weekContent += (i + 1) + ",";
                                } else {
                                    weekContent += (i + 1) % 7 + ",";
                                }
                            }
                            mWeekContent = weekContent + endWeek;
                        }
                    }

                } else {
                    // Two or more months apart always spans a full week.
                    mWeekContent = "1,2,3,4,5,6,7";
                }

            }
        } else {
            // A later end year always spans a full week.
            lastSelected.setTextColor(getResources().getColor(R.color.color_9));
            currentSelected.setTextColor(getResources().getColor(R.color.color_9));
            isDateTrue = true;
            mWeekContent = "1,2,3,4,5,6,7";
        }
    }

    /**
     * Joins the parts with '-' and no padding. Month "3" and day "5" give "year-3-5". Only the
     * same-day branch pads them first.
     */
    public String getDateStr(String year, String month, String day) {
        return year + "-" + month + "-" + day;
    }

    /**
     * Opens the weekday dialog limited to selectableWeeks. Item ids 0 to 6 map to weekNum 1 to 7
     * (Monday to Sunday) and to their labels. Any other id changes nothing and leaves the dialog
     * open.
     */
    public void showChooseWeekDialog(String selectableWeeks) {
        final SelectRemindCycleDialog dialog = new SelectRemindCycleDialog(this, getWindowManager(), true);
        dialog.setWeekVisibility(selectableWeeks);
        dialog.setOnSelectRemindListener(new SelectRemindCycleDialog.SelectRemindOnClickListener() {
            @Override
            public void obtainMessage(int viewId, String weekContent) {
                switch (viewId) {
                    case 0:
                        mTvWeekNum.setText("周一");
                        weekNum = 1;
                        dialog.dismiss();
                        break;
                    case 1:
                        mTvWeekNum.setText("周二");
                        weekNum = 2;
                        dialog.dismiss();
                        break;
                    case 2:
                        mTvWeekNum.setText("周三");
                        weekNum = 3;
                        dialog.dismiss();
                        break;
                    case 3:
                        mTvWeekNum.setText("周四");
                        weekNum = 4;
                        dialog.dismiss();
                        break;
                    case 4:
                        mTvWeekNum.setText("周五");
                        weekNum = 5;
                        dialog.dismiss();
                        break;
                    case 5:
                        mTvWeekNum.setText("周六");
                        weekNum = 6;
                        dialog.dismiss();
                        break;
                    case 6:
                        mTvWeekNum.setText("周日");
                        weekNum = 7;
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Preselects the shown "HH:mm" time, or 09:00 when none is set, by splitting on ':' and
     * parsing both parts.
     */
    private void showTimeDialog() {
        String[] timeStr;
        if (mTvTime.getText().toString().length() == 0) {
            timeStr = DEFAULT_TIME.split(":");
        } else {
            timeStr = mTvTime.getText().toString().split(":");
        }
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(this);
        builder.setMin(0, 6, 10);
        builder.setChooseBtnStr("取消", "确定");
        builder.setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int[] selectTime) {
                // Values under 10 get a leading zero, so hour 9 and minute 5 show as "09:05".
                mTvTime.setText((selectTime[0] > 9 ? selectTime[0] : "0" + selectTime[0]) + ":" +
                        (selectTime[1] > 9 ? selectTime[1] : "0" + selectTime[1]));
            }

            @Override
            public void onCancle() {
            }
        }).setSelectTime(Integer.parseInt(timeStr[0]), Integer.parseInt(timeStr[1]));
        builder.create().show();
    }

    // 按返回键时保留本地保存的通知内容
    @Override
    public void onBackPressed() {
        // The flag is reset after the base call starts finishing, which is in time because
        // onDestroy reads it later. This way leaving with back keeps the draft.
        super.onBackPressed();
        isClearNotifyInSP = false;
    }

    /**
     * 弹出全体老师，部分老师，全校家长，部分家长,班排通知选择框
     **/
    private void showChooseAllTypeDialog() {
        // Lists the recipient types for school-wide roles. The sixth entry (banpai) appears only
        // when the saved vipBanPaiSys permission equals 1, so case 5 is reachable only then.
        String[] items;
        int vipBanPaiSys = SharedPreferencesUtil.getIntDataFromSP(this, "TEACHER_PERMISSION", "vipBanPaiSys");
        if (vipBanPaiSys == 1) {
            // 给有权限的老师显示班排通知一项
            items = new String[]{"教师通知(全校)", "教师通知(部分)", "家校通知(全体教师及家长)", "家长通知(全校)", "家长通知(部分)", "班牌通知(全校)"};
        } else {
            items = new String[]{"教师通知(全校)", "教师通知(部分)", "家校通知(全体教师及家长)", "家长通知(全校)", "家长通知(部分)"};
        }

        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("选择通知类型");
        dialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // All teachers: mode 1, and any earlier teacher pick is discarded so it is not
                    // saved or shown.
                    case 0://全体学校老师
                        mCurrentNotifyType = NOTIFY_TYPE_TEACHER;
                        mTo.setText(items[0]);
                        mNames = "";
                        mIds = "";
                        mCurrentNotifyType = NOTIFY_TYPE_TEACHER;
                        mCurrentNotiMode = 1;

                        break;
                    case 1://部分老师
                        mCurrentNotifyType = NOTIFY_TYPE_TEACHER;
                        Intent intent = new Intent(CreateNotificationActivity.this, SelectTeacherActivity.class);
                        // Previously picked ids are passed so the picker can pre-check them.
                        if (mIds != null && mIds.length() > 0) {
                            intent.putExtra(NOTIFY_IDS, mIds);
                        }
                        // The type stays -1 and the label is blanked until onActivityResult gets a
                        // non-empty selection, which blocks submitting in the meantime.
                        mCurrentNotifyType = -1;
                        mCurrentNotiMode = 2;
                        mTo.setText("");
                        startActivityForResult(intent, SELECT_TEACHER_REQUEST_CODE);
                        break;
                    case 2://全体教师及家长
                        mTo.setText(items[2]);
                        mCurrentNotifyType = NOTIFY_TYPE_ALL_TEAC_PARENT;

                        // 如果存在所选则清空
                        mNames = "";
                        mIds = "";

                        mCurrentNotifyType = NOTIFY_TYPE_ALL_TEAC_PARENT;
                        mCurrentNotiMode = 1;
                        break;
                    // All parents in mode 1. mNames and mIds are left as they were, so an earlier
                    // teacher pick can still be saved as a draft.
                    case 3:
                        mCurrentNotifyType = NOTIFY_TYPE_PARENT;
                        mTo.setText(items[3]);
                        mCurrentNotifyType = NOTIFY_TYPE_PARENT;
                        mCurrentNotiMode = 1;
                        break;
                    case 4:
                        // Opens the student picker with the current per-class selection. The label
                        // is set only when its result arrives in onActivityResult.
                        Intent intent1 = new Intent(CreateNotificationActivity.this, ChooseClassStuActivity.class);
                        intent1.putExtra("CHOOSED_STUDENT", JSON.toJSONString(mClassJsonList));
                        intent1.putExtra("IS_SHOW_TEACHER", false);
                        startActivityForResult(intent1, SELECT_TEACHER_RESULT_CODE);
                        mCurrentNotifyType = NOTIFY_TYPE_PARENT;
                        mCurrentNotiMode = 2;
                        break;
                    case 5:
                        // 班排通知
                        mCurrentNotifyType = NOTIFY_TYPE_BANPAI;
                        // Banpai notification sent school-wide in mode 1.
                        mCurrentNotifyType = NOTIFY_TYPE_BANPAI;
                        mCurrentNotiMode = 1;
                        mTo.setText(items[5]);
                        break;
                }
                dialog.dismiss();
            }

        });
        dialog.show();
    }

    /**
     * 弹出家长通知，本班班牌通知选择框
     **/
    private void showChooseSomeTypeDialog() {
        // Dialog for class teachers: a partial parent notification, plus a banpai item named after
        // the teacher's class when vipBanPaiSys equals 1.
        String[] items;
        String teacherClassName = stringIsNull(SharedPreferencesUtil.getStringDataFromSP(
                getBaseContext(), "TEACHER_PERMISSION", "TeachClassName"));
        int vipBanPaiSys = SharedPreferencesUtil.getIntDataFromSP(this, "TEACHER_PERMISSION", "vipBanPaiSys");
        if (vipBanPaiSys == 1) {
            items = new String[]{"家长通知", teacherClassName + "班牌通知"};
        } else {
            items = new String[]{"家长通知"};
        }

        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("选择通知类型");
        dialog.setItems(items, new DialogInterface.OnClickListener() {//OnClickListener是Dialog中的
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // The previous student names and ids are cleared before the picker opens, so
                    // its result is the whole new selection.
                    case 0://部分家长
                        Intent intent = new Intent(CreateNotificationActivity.this, ChooseClassStuActivity.class);
                        intent.putExtra("CHOOSED_STUDENT", JSON.toJSONString(mClassJsonList));
                        intent.putExtra("IS_SHOW_TEACHER", false);
                        startActivityForResult(intent, SELECT_TEACHER_RESULT_CODE);

                        mCurrentNotifyType = NOTIFY_TYPE_PARENT;
                        mCurrentNotiMode = 2;
                        mStudentNames = "";
                        mStudentIds = "";
                        break;
                    // Banpai for the teacher's class, mode 1. Clearing the teacher pick keeps it
                    // out of the saved draft.
                    case 1:
                        // 班排通知
                        mCurrentNotifyType = NOTIFY_TYPE_BANPAI;
                        mCurrentNotifyType = NOTIFY_TYPE_BANPAI;
                        mCurrentNotiMode = 1;
                        mTo.setText(items[1]);
                        mNames = "";
                        mIds = "";
                        break;
                }
                dialog.dismiss();
            }

        });
        dialog.show();
    }

    /**
     * 提交通知
     */
    public void createNotify(Notify notify) {
        // Posts the notification for the current teacher id. The server's statusHint is shown as a
        // toast. statusCode 1 marks the draft for clearing, sets result code 9 for the caller and
        // closes the screen. Any other code shows the hint a second time and keeps the screen
        // open.
        Log.d(TAG, "createNotify===========" + notify.toString());
        RequestUtils.getInstance().createNotify(getTeacherId(), notify, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createNotify===========" + result.toString());
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    // org.json getInt and getString throw JSONException when a key is missing.
                    // That lands in the catch below, and the screen stays open.
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if (statusCode == 1) {
                        // Must be set before finish so onDestroy clears the draft instead of
                        // saving it.
                        isClearNotifyInSP = true;
                        setResult(9);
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
                // Network failures go to handleException, and the screen stays open.
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Runs on every exit. A successful send wipes the whole NOTIFY_SP file. Any other exit saves
     * the title, content, recipient type and signature.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清除已保存的内容
        if (isClearNotifyInSP) {
            SharedPreferencesUtil.clearSPData(this, NOTIFY_SP);
        } else {
            // 保存本地，将信息保存到本地
            SharedPreferencesUtil.setDataToSP(this, NOTIFY_SP, NOTIFY_TITLE, mTitile.getText().toString(), 3);
            SharedPreferencesUtil.setDataToSP(this, NOTIFY_SP, NOTIFY_CONTENT, mContent.getText().toString(), 3);
            // 保存接收人类型
            SharedPreferencesUtil.setDataToSP(this, NOTIFY_SP, NOTIFY_TO_TYPE, mCurrentNotifyType, 0);
            // Names and ids are written only when both are non-empty, so a school-wide choice
            // leaves earlier saved values in place.
            if (mNames != null && mIds != null && mNames.length() > 0 && mIds.length() > 0) {
                SharedPreferencesUtil.setDataToSP(this, NOTIFY_SP, NOTIFY_TO_NAME, mNames, 3);
                SharedPreferencesUtil.setDataToSP(this, NOTIFY_SP, NOTIFY_TO_ID, mIds, 3);
            }
            SharedPreferencesUtil.setDataToSP(this, NOTIFY_SP, NOTIFY_FROM, mFrom.getText().toString(), 3);
        }
    }

    /**
     * Handles the two picker results: the teacher list (request 11, result 10) and the per-class
     * student selection (request 10, result RESULT_OK).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_TEACHER_REQUEST_CODE && resultCode == SELECT_TEACHER_RESULT_CODE) {
            // A null or empty teacher list changes nothing, so a pending partial choice keeps type
            // -1 and cannot be submitted.
            ArrayList<UserMember> selectTeachers = data.getParcelableArrayListExtra("SELECT_TEACHER");
            if (selectTeachers != null && selectTeachers.size() != 0) {
                mNames = "";
                mIds = "";
                // Joins with commas between items only. Teachers A (id 7) and B (id 9) give mNames
                // "A,B" and mIds "7,9".
                for (int i = 0; i < selectTeachers.size(); i++) {
                    if (i < selectTeachers.size() - 1) {
                        mNames += selectTeachers.get(i).getTeacherName() + ",";
                        mIds += selectTeachers.get(i).getTeacherId() + ",";
                    } else if (i == selectTeachers.size() - 1) {
                        mNames += selectTeachers.get(i).getTeacherName();
                        mIds += selectTeachers.get(i).getTeacherId();
                    }
                }
                if (mNames.length() > 0 && mIds.length() > 0) {
                    mTo.setText("部分教师通知（" + mNames + "）");
                    mCurrentNotifyType = NOTIFY_TYPE_TEACHER;
                } else {
                    // With no usable names or ids, the recipient is treated as unchosen again.
                    mCurrentNotifyType = -1;
                }
            }
        }

        if (resultCode == -1 && requestCode == SELECT_TEACHER_RESULT_CODE) {
            if (mStudentList != null) {
                mStudentList.clear();
            }
            // Replaces the student list with the returned CHOOSE_STUDENT JSON. This reads data, so
            // a RESULT_OK result is expected to carry an intent.
            mStudentList = JSONArray.parseArray(data.getStringExtra("CHOOSE_STUDENT"), InteractionMember.class);
            mStudentNames = "";
            mStudentIds = "";
            if (mStudentList != null) {
                for (int i = 0; i < mStudentList.size(); i++) {
                    // Classes without a user list are skipped entirely and add no name line and no
                    // ClassJson.
                    if (mStudentList.get(i).getUserList() != null) {
                        ClassJson classJson = new ClassJson();
                        classJson.setClassNum(mStudentList.get(i).getClassNum());

                        List<UserMember> userMemberList = mStudentList.get(i).getUserList();
                        String userIds = "";
                        int count = 0;
                        for (int j = 0; j < userMemberList.size(); j++) {
                            // Only students marked selected are counted and collected. A class
                            // with none still gets a name line showing 0.
                            if (userMemberList.get(j).isSelect()) {
                                count++;
                                // Selected student ids are joined with commas, with no leading or
                                // trailing comma.
                                userIds += (userIds.length() > 0 ? "," : "") + userMemberList.get(j).getStudentId();
                            }
                        }
                        // mStudentIds is rebuilt from this selection, and classes with no
                        // selected student add nothing.
                        if (userIds.length() > 0) {
                            mStudentIds += (mStudentIds.length() > 0 ? "," : "") + userIds;
                        }

                        classJson.setUserIds(userIds);
                        // The ClassJson records the class number and its selected ids, and goes
                        // back to the picker next time as CHOOSED_STUDENT.
                        mClassJsonList.add(classJson);
                        // Name lines are joined by newlines. Class A with students 3 and 5
                        // selected, followed by class B with none, gives "A(2人)\nB(0人)", and
                        // mStudentIds is "3,5".
                        if (i == mStudentList.size() - 1) {
                            mStudentNames += mStudentList.get(i).getClassName() + "(" + count + "人)";
                        } else {
                            mStudentNames += mStudentList.get(i).getClassName() + "(" + count + "人)\n";
                        }
                    }
                }
                mTo.setText(stringIsNull(mStudentNames));
            }
        }
    }
}
