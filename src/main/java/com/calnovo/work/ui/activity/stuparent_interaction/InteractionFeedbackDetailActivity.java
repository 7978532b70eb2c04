/*
 * Shows two pages in a swipeable pager under fixed tabs: the check-detail fragment first and the
 * feedback-detail fragment second. The back button closes the screen. onCreate sets the layout and
 * then calls initView. onResume calls initView again, but its null check means the pages and tabs
 * are built only once per activity instance. tabLayout and viewPager must already be bound when
 * initView runs, because it uses both at once.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.FmPagerAdapter;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.fragment.InteractionCheckDetailFragment;
import com.calnovo.work.ui.fragment.InteractionFeedbackDetailFragment;

import java.util.ArrayList;

public class InteractionFeedbackDetailActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private FmPagerAdapter pagerAdapter ;

    InteractionFeedbackDetailFragment mFeedbackFragment ;
    InteractionCheckDetailFragment mCheckFragment ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this,R.layout.activity_interaction_feedback_detail);
        initView();
    }

    private void initView(){
        // Guard that makes the call from onResume do nothing after the first time; without it,
        // each resume would add two more fragments and tabs.
        if(fragments == null) {
            //初始化fragment
            fragments = new ArrayList<>();
            // The order in which fragments are added fixes the page index: 0 is the check detail
            // and 1 is the feedback detail, matching the tab texts set below.
            mCheckFragment = new InteractionCheckDetailFragment() ;
            fragments.add(mCheckFragment);
            tabLayout.addTab(tabLayout.newTab());

            mFeedbackFragment = new InteractionFeedbackDetailFragment() ;
            fragments.add(mFeedbackFragment);
            //初始化头部
            tabLayout.addTab(tabLayout.newTab());

            // Passing false means the tabs are not rebuilt automatically when the adapter's data
            // changes later.
            tabLayout.setupWithViewPager(viewPager, false);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);

            // The adapter is given the fragment list and the activity's fragment manager to supply
            // the two pages.
            pagerAdapter = new FmPagerAdapter(fragments, getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // The texts are set after the adapter is attached, so they land on the tabs linked to
            // the pager; getTabAt would return null for an index past the two tabs.
            tabLayout.getTabAt(0).setText("查看详情");
            tabLayout.getTabAt(1).setText("反馈详情");

            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
