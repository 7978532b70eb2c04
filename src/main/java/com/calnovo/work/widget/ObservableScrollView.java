/*
 * ScrollView that forwards every onScrollChanged call to a single optional listener, together with
 * the view's context. The superclass handles the call first.
 */
package com.calnovo.work.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.calnovo.work.listener.ScrollViewListener;

/**
 * 可以监听滚动的 ScrollView，每次滚动位置变化时通知 ScrollViewListener。
 */
public class ObservableScrollView extends ScrollView {

    /**
     * Only one listener is held; setting another replaces it, and null stops notifications.
     */
    private ScrollViewListener scrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // The arguments are the new and previous scroll offsets in pixels, passed through
            // unchanged.
            scrollViewListener.onScrollChanged(getContext(), x, y, oldx, oldy);
        }
    }
}
