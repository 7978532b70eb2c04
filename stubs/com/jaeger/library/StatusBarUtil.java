// Stand-in for StatusBarUtil of the StatusBarUtil library (com.jaeger.library), which no
// registry serves. Written from this app's calls; the app's minimum SDK is 21, so the window's
// own status bar colour is used.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Colours the status bar. statusBarAlpha (0-255) darkens the colour: 0 keeps it, 255 makes it
     * black. The content is kept below the bar.
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(blendAlpha(color, statusBarAlpha));
        setRootFitsSystemWindows(activity, true);
    }

    /** Makes the status bar transparent with the content drawn behind it. */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** The colour with black laid over it at the given alpha. */
    private static int blendAlpha(int color, int alpha) {
        if (alpha <= 0) {
            return color | 0xFF000000;
        }
        float keep = 1 - Math.min(alpha, 255) / 255f;
        int red = (int) (Color.red(color) * keep + 0.5f);
        int green = (int) (Color.green(color) * keep + 0.5f);
        int blue = (int) (Color.blue(color) * keep + 0.5f);
        return Color.rgb(red, green, blue);
    }

    /** Sets fitsSystemWindows on the activity's layout root, if a layout is set yet. */
    private static void setRootFitsSystemWindows(Activity activity, boolean fits) {
        if (activity.getWindow().peekDecorView() == null) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
    }
}
