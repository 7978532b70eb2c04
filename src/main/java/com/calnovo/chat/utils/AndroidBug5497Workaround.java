/*
 * Resizes the first child of a content view to the visible area above the soft keyboard, for
 * windows where the system does not resize the layout itself. A global layout listener runs after
 * each layout pass and measures the visible frame. Only when the usable height has changed does it
 * set the child's height, either to that height while a keyboard appears to be up or back to
 * MATCH_PARENT. The instance stays alive only through that listener.
 */
package com.calnovo.chat.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 全屏/沉浸式状态栏下adjustResize不起作用（Android bug 5497）的解决办法：
 * 监听布局变化，软键盘弹出时把内容布局的高度改为键盘上方的可见高度，键盘收起后恢复
 */
public class AndroidBug5497Workaround {

    private final View mContent;
    private final View mChildOfContent;
    private int usableHeightPrevious = -1;

    /**
     * @param content 页面的 android.R.id.content 布局
     */
    public static void assistActivity(View content) {
        // Does nothing for a non-ViewGroup or an empty container, because there is no child to
        // resize.
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            new AndroidBug5497Workaround((ViewGroup) content);
        }
    }

    private AndroidBug5497Workaround(ViewGroup content) {
        mContent = content;
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int[] location = new int[2];
        // Example: with the content top at 80 on screen and the visible bottom at 1200, the usable
        // height is 1120 pixels.
        mContent.getLocationOnScreen(location);
        //内容布局顶部到可见区域底部的高度
        int usableHeightNow = r.bottom - location[1];
        // Skipping unchanged heights stops the requestLayout below from starting an endless series
        // of layout passes.
        if (usableHeightNow <= 0 || usableHeightNow == usableHeightPrevious) {
            return;
        }
        usableHeightPrevious = usableHeightNow;
        int screenHeight = mChildOfContent.getRootView().getHeight();
        ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
        // A gap of more than a quarter of the root height counts as a keyboard. For example, root
        // 1920 with visible bottom 1200 leaves 720, which is above 480, so the child shrinks.
        // Smaller gaps, such as a navigation bar, count as no keyboard.
        if (screenHeight - r.bottom > screenHeight / 4) {
            //软键盘弹出
            params.height = usableHeightNow;
        } else {
            //软键盘收起
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
    }
}
