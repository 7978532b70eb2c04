/*
 * Lazily created singleton that switches the window containing a given view into immersive full
 * screen. It hides both the status bar and the navigation bar, and lays content out as if they
 * were absent.
 */
package com.calnovo.chat.customView;

import android.view.View;

/**
 * 全屏显示相关工具
 */
public class DRAppUtil {

    private static DRAppUtil instance;

    private DRAppUtil() {
    }

    /**
     * synchronized keeps two threads from each creating an instance on the first call.
     */
    public static synchronized DRAppUtil getInstance() {
        if (instance == null) {
            instance = new DRAppUtil();
        }
        return instance;
    }

    /**
     * 隐藏状态栏和导航栏（沉浸式全屏，从边缘滑动可临时呼出）
     *
     * @param view 所在窗口中的任一视图，如弹窗的内容视图
     */
    public void hideSystemUI(View view) {
        // IMMERSIVE_STICKY lets the bars reappear briefly on an edge swipe and then hide again
        // without these flags being cleared.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
