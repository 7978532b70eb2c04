/*
 * Shows duty records as a tabbed pager under a date header that all pages share. initView reads
 * the school id and builds three fragments (in-school records, outside records, duty posts) when
 * it equals 2, and two otherwise. These fragments are linked to a ViewPager that is tied to a
 * TabLayout. A date picked in the picker is stored in mCurrentDate and pushed to each existing
 * fragment. The create button opens a type chooser, and onRestart reloads a list only when its
 * static refresh flag is set.
 */
package com.calnovo.work.ui.activity.onduty;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.work.adapter.FmPagerAdapter;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 值日与值日记录
 */
public class OndutyAndRecordActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.date)
    TextView mTvDate;
    /**
     * Holds the picker's current date. It starts at today and is updated on every pick, so
     * reopening the picker shows the last chosen day.
     */
    Calendar c = Calendar.getInstance();
    /**
     * Read once in initView. Both the number of tabs and whether the duty-posts fragment is
     * refreshed depend on whether it equals 2.
     */
    int schoolId;
    private FmPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    private OndutyRecordFragment ondutyRecordFragment;
    private OndutyOutsideRecordFragment outsideRecordFragment;
    private OndutyFragment ondutyFragment;
    private String[] titles;
    /**
     * The date all pages show and load for. The picker writes it as year-MM-dd with zero padding.
     */
    private String mCurrentDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs after the layout is set because it uses tabLayout, viewPager and mTvDate.
        setContentViewAndStatusBar(this, R.layout.activity_onduty_and_record,R.color.top_bar_bg);
        initView();
    }



    private void initView() {
        // The stored value is cast to int, so it must be stored as an Integer or this cast throws.
        schoolId = (int) TeacherInfoPreferences.getData(this, 8);
        mCurrentDate = DateTimeUtil.getCurrentDate();
        mTvDate.setText(DateTimeUtil.getDateStrAndWeek(mCurrentDate));
        fragments = new ArrayList<>();
        // Each branch adds fragments and titles in the same order and the same count, so tab i's
        // title matches page i.
        if (schoolId == 2) {
            titles = new String[]{"校内值日", "校外值日", "值日岗位"};
            ondutyRecordFragment = new OndutyRecordFragment();
            outsideRecordFragment = new OndutyOutsideRecordFragment();
            ondutyFragment = new OndutyFragment();
            fragments.add(ondutyRecordFragment);
            tabLayout.addTab(tabLayout.newTab());
            fragments.add(outsideRecordFragment);
            tabLayout.addTab(tabLayout.newTab());
            fragments.add(ondutyFragment);
            tabLayout.addTab(tabLayout.newTab());
        } else {
            titles = new String[]{"校内值日", "校外值日"};
            ondutyRecordFragment = new OndutyRecordFragment();
            outsideRecordFragment = new OndutyOutsideRecordFragment();
            fragments.add(ondutyRecordFragment);
            tabLayout.addTab(tabLayout.newTab());
            fragments.add(outsideRecordFragment);
            tabLayout.addTab(tabLayout.newTab());
        }


        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //让tabLayout与viewpager关联起来
        tabLayout.setupWithViewPager(viewPager, false);

        // The adapter is attached after the TabLayout link. The linked TabLayout rebuilds its tabs
        // from the pager when the adapter changes, which is why the titles are set only after this
        // point.
        pagerAdapter = new FmPagerAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // There are at most three pages, so a limit of three keeps every page retained. This lets
        // the date listener reach all fragments, not only the visible one.
        viewPager.setOffscreenPageLimit(3);
        // getTabAt(i) assumes at least titles.length tabs exist once the adapter is attached.
        for (int i = 0; i < titles.length; i++) {

            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    @OnClick({R.id.back, R.id.date, R.id.tv_create_onduty_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.date:
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // month is zero-based, matching Calendar, so it goes into c unchanged and
                        // is increased by one only for the text.
                        c.set(year, month, day);
                        // Pads month and day to two digits. For example, month index 8 and day 5
                        // give -09-05, while day 12 stays 12.
                        mCurrentDate = new StringBuilder().append(year).append("-").append((month + 1) >= 10 ? (month + 1) : "0" + (month + 1)).append("-")
                                .append((day >= 10) ? day : "0" + day).toString();
                        mTvDate.setText(DateTimeUtil.getDateStrAndWeek(mCurrentDate));
                        // Each fragment is checked for null because ondutyFragment exists only
                        // when the school id is 2.
                        if (ondutyRecordFragment != null) {
                            ondutyRecordFragment.initView(mCurrentDate);
                        }
                        if (outsideRecordFragment != null) {
                            outsideRecordFragment.initView(mCurrentDate);
                        }
                        if (schoolId == 2) {
                            if (ondutyFragment != null) {
                                ondutyFragment.initView(mCurrentDate);
                            }
                        }
                    }
                }, c.get(Calendar.YEAR), c
                        .get(Calendar.MONTH), c
                        .get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.tv_create_onduty_record:
                showChooseTypeDialog();
                break;
        }
    }

    /**
     * Static, so code outside this activity can ask for a reload. Each flag is checked on the next
     * restart, triggers one reload for mCurrentDate, and is then reset.
     */
    public static boolean isRefresh;
    public static boolean isRefreshOutside;
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isRefresh) {
            ondutyRecordFragment.getOnDutyRecordList(mCurrentDate);
            isRefresh = false;
        }
        if (isRefreshOutside) {
            outsideRecordFragment.getOutsideOnDutyRecordList(mCurrentDate);
            isRefreshOutside = false;
        }
    }

    /**
     * 选择新增类型
     *
     */
    private void showChooseTypeDialog() {
        // The order of these choices fixes the indices used below: 0 opens the in-school create
        // screen and 1 opens the outside one.
        final String[] strings = new String[]{"校内值日", "校外值日"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择新增类型");
        builder.setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == 0) {
                    startActivity(new Intent(OndutyAndRecordActivity.this, CreateOndutyRecordActivity.class));
                } else if (i == 1) {
                    startActivity(new Intent(OndutyAndRecordActivity.this, CreateOutsideOndutyActivity.class));
                }
            }
        });
        builder.show();

    }
}
