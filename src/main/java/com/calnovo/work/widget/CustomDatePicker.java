/*
 * Bottom-anchored dialog whose five NumberPicker wheels have cascading ranges. The year range is
 * fixed from start to end, and updateRanges narrows each lower wheel only while every wheel above
 * sits on the start or end value. Times travel as int arrays {year, month, day, hour, minute}, are
 * compared through key, and are formatted back by getSelectedTime. Value changes on the year,
 * month, day and hour wheels rerun updateRanges. The select button hands the time to whichever
 * handler the constructor received.
 */
package com.calnovo.work.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calnovo.chat.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择对话框：年、月、日、时、分五个滚轮，只能在构造时给出的起止时间之间选择。
 * <p>
 * Start and end are "yyyy-MM-dd HH:mm" strings. The chosen time is handed back as
 * "yyyy-MM-dd HH:mm"; when the hour and minute wheels are hidden they still take part, so the
 * value is the one show() opened with (00:00 for a date-only string), moved into the range.
 */
public class CustomDatePicker {

    /**
     * 选择结果回调，对话框随后自动关闭。
     */
    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * 选择结果回调，对话框不自动关闭，由调用方决定何时 dismiss。
     */
    public interface ResultHandlerHaveDialog {
        void handle(String time, Dialog mDialog);
    }

    /**
     * 左侧按钮（取消）被点击时回调，对话框随后关闭。
     */
    public interface onCancelOrSelectListener {
        void onCancel();
    }

    private Context mContext;
    private ResultHandler mHandler;
    private ResultHandlerHaveDialog mHandlerHaveDialog;
    private onCancelOrSelectListener mCancelOrSelectListener;

    private Dialog mDialog;
    private TextView mTvCancel, mTvSelect;
    private NumberPicker mYear, mMonth, mDay, mHour, mMinute;

    /** 起止时间：年、月、日、时、分 */
    private int[] mStart;
    private int[] mEnd;
    /**
     * setRange reapplies this after every range change, so the wrapping choice carries over when
     * wheels are rebuilt.
     */
    private boolean mIsLoop = true;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        mContext = context;
        mHandler = resultHandler;
        init(startDate, endDate);
    }

    public CustomDatePicker(Context context, ResultHandlerHaveDialog resultHandler, String startDate, String endDate) {
        mContext = context;
        mHandlerHaveDialog = resultHandler;
        init(startDate, endDate);
    }

    private void init(String startDate, String endDate) {
        mStart = parse(startDate);
        mEnd = parse(endDate);

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(true);
        mDialog.setContentView(R.layout.custom_date_picker);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        mTvCancel = mDialog.findViewById(R.id.tv_cancel);
        mTvSelect = mDialog.findViewById(R.id.tv_select);
        mYear = mDialog.findViewById(R.id.np_year);
        mMonth = mDialog.findViewById(R.id.np_month);
        mDay = mDialog.findViewById(R.id.np_day);
        mHour = mDialog.findViewById(R.id.np_hour);
        mMinute = mDialog.findViewById(R.id.np_minute);

        NumberPicker[] pickers = {mYear, mMonth, mDay, mHour, mMinute};
        for (NumberPicker picker : pickers) {
            // 不弹出软键盘，只能滚动选择
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        }
        NumberPicker.OnValueChangeListener cascade = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Changing any wheel above minute can change the allowed range of every wheel
                // below it.
                updateRanges();
            }
        };
        mYear.setOnValueChangedListener(cascade);
        mMonth.setOnValueChangedListener(cascade);
        mDay.setOnValueChangedListener(cascade);
        mHour.setOnValueChangedListener(cascade);

        // The year is set before updateRanges so the month, day, hour and minute ranges start from
        // the start year.
        setRange(mYear, mStart[0], mEnd[0], "年");
        mYear.setValue(mStart[0]);
        updateRanges();

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mCancelOrSelectListener != null) {
                    mCancelOrSelectListener.onCancel();
                }
            }
        });
        mTvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = getSelectedTime();
                // With a dialog-aware handler the dialog stays open; otherwise the plain handler,
                // if any, runs and the dialog closes.
                if (mHandlerHaveDialog != null) {
                    mHandlerHaveDialog.handle(time, mDialog);
                } else {
                    if (mHandler != null) {
                        mHandler.handle(time);
                    }
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * 显示对话框并定位到给定时间。
     *
     * @param time "yyyy-MM-dd"、"yyyy-MM-dd HH:mm" 或带秒的 "yyyy-MM-dd HH:mm:ss"；
     *             超出起止范围时停在最近的一端
     */
    public void show(String time) {
        int[] t = parse(time);
        long key = key(t);
        // Out-of-range times snap to a copy of the nearer bound, so mStart and mEnd themselves are
        // never changed.
        if (key < key(mStart)) {
            t = mStart.clone();
        } else if (key > key(mEnd)) {
            t = mEnd.clone();
        }
        // NumberPicker.setValue does not fire OnValueChangeListener. Each wheel is therefore
        // followed by an explicit updateRanges, so the next wheel's range is correct before its
        // value is set.
        mYear.setValue(t[0]);
        updateRanges();
        mMonth.setValue(t[1]);
        updateRanges();
        mDay.setValue(t[2]);
        updateRanges();
        mHour.setValue(t[3]);
        updateRanges();
        mMinute.setValue(t[4]);
        mDialog.show();
    }

    /**
     * @param showTime      是否显示时和分
     * @param onlyYearMonth 是否只显示年和月（隐藏日）
     */
    public void showSpecificTime(boolean showTime, boolean onlyYearMonth) {
        // Hidden wheels keep their values and still appear in the result string.
        int timeVisibility = showTime ? View.VISIBLE : View.GONE;
        mHour.setVisibility(timeVisibility);
        mMinute.setVisibility(timeVisibility);
        mDay.setVisibility(onlyYearMonth ? View.GONE : View.VISIBLE);
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        mIsLoop = isLoop;
        NumberPicker[] pickers = {mYear, mMonth, mDay, mHour, mMinute};
        for (NumberPicker picker : pickers) {
            picker.setWrapSelectorWheel(isLoop);
        }
    }

    /**
     * 设置两个按钮的文字，并监听左侧按钮的点击。
     */
    public void setOnCancelOrSelectListener(String cancelText, String selectText, onCancelOrSelectListener listener) {
        mTvCancel.setText(cancelText);
        mTvSelect.setText(selectText);
        mCancelOrSelectListener = listener;
    }

    private String getSelectedTime() {
        // A fixed locale keeps the digits ASCII whatever the device language.
        return String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", mYear.getValue(), mMonth.getValue(),
                mDay.getValue(), mHour.getValue(), mMinute.getValue());
    }

    /**
     * Narrows month, day, hour and minute to what the start and end allow for the wheels above
     * them; a value that falls outside moves to the nearest allowed one.
     */
    private void updateRanges() {
        int year = mYear.getValue();
        boolean atStart = year == mStart[0];
        boolean atEnd = year == mEnd[0];
        // Example: start 2020-03-15, end 2022-06-30. Year 2020 allows months 3–12, 2021 allows
        // 1–12, and 2022 allows 1–6.
        setRange(mMonth, atStart ? mStart[1] : 1, atEnd ? mEnd[1] : 12, "月");

        int month = mMonth.getValue();
        // Each flag stays true only while every higher wheel matches the start or end, so lower
        // wheels open up fully once any higher value lies strictly inside the range.
        atStart = atStart && month == mStart[1];
        atEnd = atEnd && month == mEnd[1];
        // Outside the bounding months the last day comes from the calendar, e.g. 29 for February
        // 2024.
        setRange(mDay, atStart ? mStart[2] : 1, atEnd ? mEnd[2] : daysOfMonth(year, month), "日");

        int day = mDay.getValue();
        atStart = atStart && day == mStart[2];
        atEnd = atEnd && day == mEnd[2];
        setRange(mHour, atStart ? mStart[3] : 0, atEnd ? mEnd[3] : 23, "时");

        int hour = mHour.getValue();
        atStart = atStart && hour == mStart[3];
        atEnd = atEnd && hour == mEnd[3];
        setRange(mMinute, atStart ? mStart[4] : 0, atEnd ? mEnd[4] : 59, "分");
    }

    private void setRange(NumberPicker picker, int min, int max, String unit) {
        // Old labels are dropped first, so NumberPicker does not index an array sized for the
        // previous range while min and max change.
        picker.setDisplayedValues(null);
        // 先放宽再收窄，保证任何时刻 min <= max
        if (min > picker.getMaxValue()) {
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
        String[] values = new String[max - min + 1];
        for (int i = 0; i < values.length; i++) {
            // Values under 100 are zero-padded to two digits ("03月"); years print in full
            // ("2024年").
            values[i] = String.format(Locale.CHINA, min + i < 100 ? "%02d%s" : "%d%s", min + i, unit);
        }
        picker.setDisplayedValues(values);
        picker.setWrapSelectorWheel(mIsLoop);
    }

    private static int daysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() removes today's fields. Only year and month are set and the day falls back to 1,
        // so the day cannot roll the month over. Example: February 2023 gives 28.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // Calendar months count from 0.
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * "yyyy-MM-dd[ HH:mm[:ss]]" -> {年, 月, 日, 时, 分}; 没有时分时为 0 点 0 分。
     */
    private static int[] parse(String time) {
        int[] t = new int[5];
        // Reads fixed character positions, so fields must be zero-padded. Seconds are ignored. A
        // string shorter than 10 characters throws StringIndexOutOfBoundsException, and non-digits
        // throw NumberFormatException.
        t[0] = Integer.parseInt(time.substring(0, 4));
        t[1] = Integer.parseInt(time.substring(5, 7));
        t[2] = Integer.parseInt(time.substring(8, 10));
        if (time.length() >= 16) {
            t[3] = Integer.parseInt(time.substring(11, 13));
            t[4] = Integer.parseInt(time.substring(14, 16));
        }
        return t;
    }

    private static long key(int[] t) {
        // Each field takes two decimal digits, so numeric order matches chronological order.
        // Example: 2024-03-05 08:30 becomes 202403050830, which needs a long.
        return ((((long) t[0] * 100 + t[1]) * 100 + t[2]) * 100 + t[3]) * 100 + t[4];
    }
}
