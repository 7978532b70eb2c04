/*
 * Shows a full-width bottom dialog for choosing the weekdays on which a reminder repeats. Tapping
 * a weekday toggles a check mark drawn as that row's right-hand compound drawable, and that
 * drawable is the only record of the selection. Confirm turns the checked days into a bit mask and
 * reports it. Every tap is also reported to SelectRemindOnClickListener with an index: 0 to 6 for
 * the weekdays, 7 for confirm, 8 for every day and 9 for once. The listener must therefore be set
 * before any row is tapped. Passing true to the three-argument constructor hides the once,
 * every-day and confirm rows and shows cancel instead.
 */
package com.calnovo.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calnovo.chat.R;

/**
 * 选择周期dialog
 *
 */
public class SelectRemindCycleDialog implements View.OnClickListener {


    // 选择提醒回调接口
    public interface SelectRemindOnClickListener {
        /**
         * index identifies which row was tapped; text carries the mask for confirm, the row label
         * for the every-day and once rows, and an empty string for single weekdays.
         */
        public void obtainMessage(int index, String text);
    }

    private Dialog dialog;

    private TextView tv_mon;//一
    private TextView tv_tue;//二
    private TextView tv_wed;//三
    private TextView tv_thu;//四
    private TextView tv_fri;//五
    private TextView tv_sat;//六
    private TextView tv_sun;//日

    private TextView tv_every_day;//每天
    private TextView tv_one_time;//仅一次
    private TextView tv_cancle;
    private TextView tv_sure;  //确定


    String deleteStr;
    SelectRemindOnClickListener selectRemindCyclePopupListener;
    public SelectRemindCycleDialog(Context paramContext, WindowManager wm) {
        this.mContext = paramContext;
        initView();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnimationStyle); // 添加动画
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = display.getWidth(); // 宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Must be assigned before initView runs, which the three-argument constructor does; the
     * two-argument one leaves it false.
     */
    boolean isSingleChooseWeek = false;

    public SelectRemindCycleDialog(Context paramContext, WindowManager wm, boolean isTeamTask) {
        this.mContext = paramContext;
        isSingleChooseWeek = isTeamTask;
        initView();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnimationStyle); // 添加动画
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = display.getWidth(); // 宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Declared after the constructors but assigned in each of them before initView uses it.
     */
    private Context mContext;

    public void initView() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setContentView(R.layout.dialog_selectremindcycle);
        tv_mon = (TextView) dialog.findViewById(R.id.tv_drugcycle_1);
        tv_tue = (TextView) dialog.findViewById(R.id.tv_drugcycle_2);
        tv_wed = (TextView) dialog.findViewById(R.id.tv_drugcycle_3);
        tv_thu = (TextView) dialog.findViewById(R.id.tv_drugcycle_4);
        tv_fri = (TextView) dialog.findViewById(R.id.tv_drugcycle_5);
        tv_sat = (TextView) dialog.findViewById(R.id.tv_drugcycle_6);
        tv_sun = (TextView) dialog.findViewById(R.id.tv_drugcycle_7);
        tv_sure = (TextView) dialog.findViewById(R.id.tv_drugcycle_sure);
        tv_one_time = (TextView) dialog.findViewById(R.id.tv_drugcycle);
        tv_every_day = (TextView) dialog.findViewById(R.id.tv_drugcycle_0);
        tv_cancle = (TextView) dialog.findViewById(R.id.tv_cancle);

        tv_mon.setOnClickListener(this);
        tv_tue.setOnClickListener(this);
        tv_wed.setOnClickListener(this);
        tv_thu.setOnClickListener(this);
        tv_fri.setOnClickListener(this);
        tv_sat.setOnClickListener(this);
        tv_sun.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_one_time.setOnClickListener(this);
        tv_every_day.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
        // In this mode the confirm row is hidden, so index 7 cannot be reported from this dialog;
        // weekday taps, cancel and outside taps remain.
        if (isSingleChooseWeek){ //单选星期
            tv_one_time.setVisibility(View.GONE);
            tv_every_day.setVisibility(View.GONE);
            tv_sure.setVisibility(View.GONE);
            tv_cancle.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Makes visible the weekday rows named in week. It accepts either a single digit from 1 for
     * Monday to 7 for Sunday, or a comma-separated list such as "1,3,7". It only ever shows rows
     * and never hides them. Unknown values are ignored, and an empty string matches neither
     * branch.
     */
    public void setWeekVisibility(String week) {

        if (week.length() == 1) {
            if (week.equals("1")) {
                tv_mon.setVisibility(View.VISIBLE);
            } else if (week.equals("2")) {
                tv_tue.setVisibility(View.VISIBLE);
            } else if (week.equals("3")) {
                tv_wed.setVisibility(View.VISIBLE);
            } else if (week.equals("4")) {
                tv_thu.setVisibility(View.VISIBLE);
            } else if (week.equals("5")) {
                tv_fri.setVisibility(View.VISIBLE);
            } else if (week.equals("6")) {
                tv_sat.setVisibility(View.VISIBLE);
            } else if (week.equals("7")) {
                tv_sun.setVisibility(View.VISIBLE);
            }
        } else if (week.length() > 1) {

            String[] weeks = week.split(",");
            for (int i = 0; i < weeks.length; i++) {
                if (weeks[i].equals("1")) {
                    tv_mon.setVisibility(View.VISIBLE);
                } else if (weeks[i].equals("2")) {
                    tv_tue.setVisibility(View.VISIBLE);
                } else if (weeks[i].equals("3")) {
                    tv_wed.setVisibility(View.VISIBLE);
                } else if (weeks[i].equals("4")) {
                    tv_thu.setVisibility(View.VISIBLE);
                } else if (weeks[i].equals("5")) {
                    tv_fri.setVisibility(View.VISIBLE);
                } else if (weeks[i].equals("6")) {
                    tv_sat.setVisibility(View.VISIBLE);
                } else if (weeks[i].equals("7")) {
                    tv_sun.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    public void onClick(View paramView) {
        // 选择周期，需要根据是否添加对号左右打钩
        Drawable downD = mContext.getResources().getDrawable(R.drawable.ic_pop_checked);
        int intrinsicWidth = downD.getMinimumWidth();
        int intrinsicHeight = downD.getMinimumHeight();
        downD.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        switch (paramView.getId()) {

            case R.id.tv_drugcycle_1:
                // Index 2 of getCompoundDrawables is the right drawable. A null there means Monday
                // is unchecked and the tap adds the mark; otherwise the tap clears all four
                // drawables.
                if (tv_mon.getCompoundDrawables()[2] == null) {
                    tv_mon.setCompoundDrawables(null, null, downD, null);
                } else {
                    tv_mon.setCompoundDrawables(null, null, null, null);
                }

                // Reports the tap with index 0 and no text, whichever way the toggle went; the
                // other weekdays follow with indexes 1 to 6.
                selectRemindCyclePopupListener.obtainMessage(0, "");
                break;
            case R.id.tv_drugcycle_2:
                if (tv_tue.getCompoundDrawables()[2] == null) {
                    tv_tue.setCompoundDrawables(null, null, downD, null);
                } else {
                    tv_tue.setCompoundDrawables(null, null, null, null);
                }

                selectRemindCyclePopupListener.obtainMessage(1, "");
                break;
            case R.id.tv_drugcycle_3:
                if (tv_wed.getCompoundDrawables()[2] == null) {
                    tv_wed.setCompoundDrawables(null, null, downD, null);
                } else {
                    tv_wed.setCompoundDrawables(null, null, null, null);
                }

                selectRemindCyclePopupListener.obtainMessage(2, "");
                break;
            case R.id.tv_drugcycle_4:
                if (tv_thu.getCompoundDrawables()[2] == null) {
                    tv_thu.setCompoundDrawables(null, null, downD, null);
                } else {
                    tv_thu.setCompoundDrawables(null, null, null, null);
                }

                selectRemindCyclePopupListener.obtainMessage(3, "");
                break;
            case R.id.tv_drugcycle_5:
                if (tv_fri.getCompoundDrawables()[2] == null) {
                    tv_fri.setCompoundDrawables(null, null, downD, null);
                } else {
                    tv_fri.setCompoundDrawables(null, null, null, null);
                }

                selectRemindCyclePopupListener.obtainMessage(4, "");
                break;
            case R.id.tv_drugcycle_6:
                if (tv_sat.getCompoundDrawables()[2] == null) {
                    tv_sat.setCompoundDrawables(null, null, downD, null);
                } else {
                    tv_sat.setCompoundDrawables(null, null, null, null);
                }

                selectRemindCyclePopupListener.obtainMessage(5, "");
                break;
            case R.id.tv_drugcycle_7:
                if (tv_sun.getCompoundDrawables()[2] == null) {
                    tv_sun.setCompoundDrawables(null, null, downD, null);
                } else {
                    tv_sun.setCompoundDrawables(null, null, null, null);
                }

                selectRemindCyclePopupListener.obtainMessage(6, "");
                break;
            case R.id.tv_drugcycle:
                //点击仅一次
                selectRemindCyclePopupListener.obtainMessage(9, "仅一次");
                break;
            case R.id.tv_drugcycle_0:
                //点击每天
                selectRemindCyclePopupListener.obtainMessage(8, "每天");
                break;
            case R.id.tv_drugcycle_sure:
                // Each checked day adds its own bit, from Monday at 1 up to Sunday at 64. For
                // example, Monday, Wednesday and Sunday checked gives 1 + 4 + 64 = 69, and nothing
                // checked gives 0.
                int week = 0;
                week+=(tv_mon.getCompoundDrawables()[2]==null?0:1)*(1);
                week+=(tv_tue.getCompoundDrawables()[2]==null?0:1)*(2);
                week+=(tv_wed.getCompoundDrawables()[2]==null?0:1)*(4);
                week+=(tv_thu.getCompoundDrawables()[2]==null?0:1)*(8);
                week+=(tv_fri.getCompoundDrawables()[2]==null?0:1)*(16);
                week+=(tv_sat.getCompoundDrawables()[2]==null?0:1)*(32);
                week+=(tv_sun.getCompoundDrawables()[2]==null?0:1)*(64);
                //重复日期
                selectRemindCyclePopupListener.obtainMessage(7, String.valueOf(week));
                dismiss();
                break;
            case R.id.tv_cancle:
                // Cancel closes without reporting anything; check marks stay on the views, so
                // showing this instance again keeps the previous selection.
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnSelectRemindListener(SelectRemindOnClickListener paramOnClickListener) {
        this.selectRemindCyclePopupListener = paramOnClickListener;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }


}
