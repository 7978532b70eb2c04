package com.calnovo.work.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One ready-made view per page (the image views of ShowImagesDialog), with a title per page.
 */
public class ShowImagesAdapter extends PagerAdapter {

    private List<View> mViews;
    private List<String> mTitles;

    public ShowImagesAdapter(List<View> views, List<String> titles) {
        mViews = views;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        // A null view list gives zero pages. instantiateItem reads the list directly and needs it
        // non-null once a page is asked for.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its own view, because instantiateItem returns the view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        // A page view can still sit in the pager when it is asked for again, so it is detached
        // first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page is only detached. The same view object stays in mViews and is added again
        // later.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or shorter title list gives a null title for that page instead of throwing.
        return mTitles == null || position >= mTitles.size() ? null : mTitles.get(position);
    }
}
