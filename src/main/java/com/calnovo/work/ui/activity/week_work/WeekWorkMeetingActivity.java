/*
 * Sets up the back view to finish the activity, and a fixed tab bar over a ViewPager. The pager's
 * two pages, a WeekWorkFragment and a WorkMeetingFragment, are built fresh in onCreate and
 * supplied by FmPagerAdapter in list order.
 */
package com.calnovo.work.ui.activity.week_work;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calnovo.chat.R;
import com.calnovo.work.adapter.FmPagerAdapter;
import com.calnovo.work.ui.activity.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 周工作（管理员）：工作要点与部门会议两个标签页。
 * 两个页面都从本页的 Intent 读取 WEEK_NUM、WEEK_WORK_DATE、WEEK_WORK_ID。
 */
public class WeekWorkMeetingActivity extends BaseActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Entry i becomes the text of tab i, so this array's length and order must match the fragment
     * list.
     */
    private String[] titles = {"工作要点", "部门会议"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_week_work_meeting, R.color.top_bar_bg);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new WeekWorkFragment());
        fragments.add(new WorkMeetingFragment());
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager, false);
        viewPager.setAdapter(new FmPagerAdapter(fragments, getSupportFragmentManager()));
        // Titles are set after setAdapter, once the tabs exist. getTabAt returns null for an index
        // past the last tab, so a title without a fragment would throw here.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }
}
