/*
 * Extends ViewPager with a switch that, when off, stops it from intercepting or handling touches,
 * so swipes no longer turn pages.
 */
package com.calnovo.work.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以禁止左右滑动的 ViewPager；禁止后只能用 setCurrentItem 切换页面。
 */
public class ViewPagerSlide extends ViewPager {

    /** 是否允许滑动，默认允许 */
    private boolean isSlide = true;

    public ViewPagerSlide(Context context) {
        super(context);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean slide) {
        isSlide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When sliding is off, the short-circuit skips the pager's own gesture tracking and
        // returns false, which leaves touches to child views.
        return isSlide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isSlide && super.onTouchEvent(ev);
    }
}
