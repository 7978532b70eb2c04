package com.calnovo.work.listener;

import android.content.Context;

/**
 * Scroll callback of an observable scroll view: the view's context followed by the new and the
 * old scroll offsets, as in View.onScrollChanged.
 */
public interface ScrollViewListener {

    /**
     * y greater than oldY means the content scrolled toward its end. Compare them to tell
     * direction.
     */
    void onScrollChanged(Context context, int x, int y, int oldX, int oldY);
}
