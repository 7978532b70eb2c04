/*
 * Stand-in for SweetAlert's cn.pedant.SweetAlert.ProgressHelper, written for this app from its
 * calls: the colour of the progress dialog's spinning bar. It may be set from any thread; the
 * bar takes it on the main thread.
 */
package cn.pedant.SweetAlert;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

public class ProgressHelper {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int barColor;
    private ProgressBar progressBar;

    ProgressHelper(int barColor) {
        this.barColor = barColor;
    }

    /** Colour (ARGB) of the spinning bar. */
    public void setBarColor(int barColor) {
        this.barColor = barColor;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                applyColor();
            }
        });
    }

    public int getBarColor() {
        return barColor;
    }

    /** The bar this helper colours (set by the dialog once its views exist). */
    void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
        applyColor();
    }

    private void applyColor() {
        if (progressBar != null) {
            // The library tints its own ProgressWheel; this stub tints a plain ProgressBar
            // instead.
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(barColor));
        }
    }
}
