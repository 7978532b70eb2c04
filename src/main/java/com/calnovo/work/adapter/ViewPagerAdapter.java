/*
 * Pages a ViewPager through a list of ready-made views, and each page object is the view itself.
 * instantiateItem attaches the view at a position, destroyItem detaches it, and isViewFromObject
 * matches them by identity.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter<T extends View> extends PagerAdapter {

    //私有属性 数据集合
    private List<T> mViewList;

    //构造函数
    public ViewPagerAdapter(List<T> lists) {
        mViewList = lists;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mViewList.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // addView fails if the view still has a parent, so a view must be removed by destroyItem
        // before it can be shown again.
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
