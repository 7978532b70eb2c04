/*
 * Serves a list of fragments to a ViewPager by index through FragmentPagerAdapter.
 */
package com.calnovo.work.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FmPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment>fragmentList;

    public FmPagerAdapter(List<Fragment>fragmentList, FragmentManager fragmentManager){
        super(fragmentManager);
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount(){
        // A null or empty list reports zero pages, so the pager never asks getItem for one.
        return fragmentList==null||fragmentList.isEmpty()?0:fragmentList.size();
    }

    @Override
    public Fragment getItem(int i){
        return fragmentList.get(i);
    }
}
