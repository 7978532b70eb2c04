/*
 * ViewPager that catches IllegalArgumentException in both touch entry points and returns false
 * instead; other exceptions still propagate.
 */
package com.calnovo.work.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 放可缩放图片（PhotoView）的 ViewPager。多指缩放时 ViewPager 取触点会抛出
 * IllegalArgumentException（pointerIndex out of range），这里吞掉该异常，当作不拦截、不处理。
 */
public class ShowImagesViewPager extends ViewPager {

    public ShowImagesViewPager(Context context) {
        super(context);
    }

    public ShowImagesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // false means the pager does not intercept, so the child keeps the gesture.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // false reports the event as not consumed.
            return false;
        }
    }
}
