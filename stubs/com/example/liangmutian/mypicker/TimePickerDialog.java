// Stand-in for the time picker dialog of the MyPicker library (com.example.liangmutian.mypicker),
// which no registry serves. Written from this app's calls: an hour and a minute wheel above a
// cancel and a choose button, built in code.
package com.example.liangmutian.mypicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Dialog for picking a time of day. The choose button reports {@code {hour, minute}} (hour 0-23)
 * to {@link OnTimeSelectedListener#onTimeSelected(int[])}, the cancel button calls
 * {@link OnTimeSelectedListener#onCancle()}; both close the dialog.
 */
public class TimePickerDialog extends Dialog {

    /** Told the outcome of the dialog. */
    public interface OnTimeSelectedListener {
        /** @param times {hour (0-23), minute} */
        void onTimeSelected(int[] times);

        void onCancle();
    }

    private static final NumberPicker.Formatter TWO_DIGITS = new NumberPicker.Formatter() {
        @Override
        public String format(int value) {
            return String.format(Locale.US, "%02d", value);
        }
    };

    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final int minHour;
    private final int minMinute;

    private TimePickerDialog(Context context, final Builder builder) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        minHour = builder.minHour;
        minMinute = builder.minMinute;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancelButton = new Button(context);
        cancelButton.setText(builder.cancelText);
        Button chooseButton = new Button(context);
        chooseButton.setText(builder.chooseText);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(chooseButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        hourPicker = new NumberPicker(context);
        hourPicker.setFormatter(TWO_DIGITS);
        hourPicker.setMinValue(minHour);
        hourPicker.setMaxValue(23);
        minutePicker = new NumberPicker(context);
        minutePicker.setFormatter(TWO_DIGITS);
        minutePicker.setMaxValue(59);
        TextView colon = new TextView(context);
        colon.setText(":");
        colon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        colon.setPadding(pad, 0, pad, 0);
        wheels.addView(hourPicker);
        wheels.addView(colon);
        wheels.addView(minutePicker);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The initial time, never earlier than the minimum.
        int hour = Math.max(minHour, Math.min(23, builder.selectHour));
        hourPicker.setValue(hour);
        applyMinuteRange(hour);
        minutePicker.setValue(Math.max(minutePicker.getMinValue(), Math.min(59, builder.selectMinute)));
        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                applyMinuteRange(newVal);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onCancle();
                }
            }
        });
        chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onTimeSelected(getSelectedTime());
                }
            }
        });

        setContentView(root);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /** In the minimum hour the minutes start at the minimum minute. */
    private void applyMinuteRange(int hour) {
        minutePicker.setMinValue(hour == minHour ? minMinute : 0);
    }

    /** @return {hour, minute} as shown on the wheels */
    public int[] getSelectedTime() {
        return new int[]{hourPicker.getValue(), minutePicker.getValue()};
    }

    /** Collects the settings and makes the dialog. */
    public static class Builder {
        private final Context context;
        private OnTimeSelectedListener listener;
        private String cancelText = "取消";
        private String chooseText = "确定";
        private int minHour = 0;
        private int minMinute = 0;
        private int selectHour;
        private int selectMinute;

        public Builder(Context context) {
            this.context = context;
            Calendar now = Calendar.getInstance();
            selectHour = now.get(Calendar.HOUR_OF_DAY);
            selectMinute = now.get(Calendar.MINUTE);
        }

        public Builder setOnTimeSelectedListener(OnTimeSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Labels of the cancel (left) and the choose (right) button. */
        public Builder setChooseBtnStr(String cancelText, String chooseText) {
            this.cancelText = cancelText;
            this.chooseText = chooseText;
            return this;
        }

        /**
         * The earliest time that can be picked, as hour, minute and second. The wheels have no
         * seconds, so the second is not used.
         */
        public Builder setMin(int hour, int minute, int second) {
            this.minHour = Math.max(0, Math.min(23, hour));
            this.minMinute = Math.max(0, Math.min(59, minute));
            return this;
        }

        /** The time shown when the dialog opens. */
        public Builder setSelectTime(int hour, int minute) {
            this.selectHour = hour;
            this.selectMinute = minute;
            return this;
        }

        public TimePickerDialog create() {
            return new TimePickerDialog(context, this);
        }
    }
}
