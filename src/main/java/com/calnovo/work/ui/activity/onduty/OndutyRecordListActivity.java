/*
 * Hosts OndutyRecordFragment under a date bar that shows the chosen date with its weekday. Tapping
 * the bar opens a date picker. Each picked date is formatted as yyyy-MM-dd and passed to the
 * fragment, which reloads. When the screen is returned to, it reloads the same date if a shared
 * static flag says a record was edited.
 */
package com.calnovo.work.ui.activity.onduty;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.calnovo.chat.R;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;

import java.util.Calendar;

/**
 * 值班记录：按日期查看值日记录，列表与“值日与值日记录”的校内值日页相同
 */
public class OndutyRecordListActivity extends BaseActivity {

    TextView mTvDate;
    OndutyRecordFragment mRecordFragment;
    /**
     * Holds the last picked date so the picker reopens on it; it starts at today.
     */
    Calendar c = Calendar.getInstance();
    private String mCurrentDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_onduty_record_list, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        mCurrentDate = DateTimeUtil.getCurrentDate();
        mTvDate = findViewById(R.id.date);
        mTvDate.setText(DateTimeUtil.getDateStrAndWeek(mCurrentDate));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });
        // Reuses a fragment already attached to the container, such as one restored after
        // recreation, so a second copy is not added.
        mRecordFragment = (OndutyRecordFragment) getSupportFragmentManager().findFragmentById(R.id.fl_onduty_record);
        if (mRecordFragment == null) {
            mRecordFragment = new OndutyRecordFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_onduty_record, mRecordFragment).commit();
        }
    }

    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                c.set(year, month, day);
                // The picker's month is zero-based, so one is added, and one-digit months and days
                // get a leading zero. For example, month index 2 and day 5 give the parts "03" and
                // "05".
                mCurrentDate = new StringBuilder().append(year).append("-").append((month + 1) >= 10 ? (month + 1) : "0" + (month + 1)).append("-")
                        .append((day >= 10) ? day : "0" + day).toString();
                mTvDate.setText(DateTimeUtil.getDateStrAndWeek(mCurrentDate));
                mRecordFragment.initView(mCurrentDate);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * 编辑记录成功后（CreateOndutyRecordActivity 置 isRefresh）回来时重新加载
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (OndutyAndRecordActivity.isRefresh) {
            mRecordFragment.getOnDutyRecordList(mCurrentDate);
            // The flag is static and shared, so it is cleared here to stop later restarts from
            // reloading again.
            OndutyAndRecordActivity.isRefresh = false;
        }
    }
}
