/*
 * Under Robolectric, checks that the application's label equals R.string.app_name, then that
 * ToastUtil.ToastDataException shows the data-exception text, read back through ShadowToast.
 */
package com.calnovo.work.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.calnovo.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The build: the app's classes, its R and the resource apk that Robolectric loads. */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    @Test
    public void dataExceptionToastShowsInTheAppsContext() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.app_name), app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString());
        ToastUtil.ToastDataException(app);
        // ShadowToast reports the text of the most recent toast shown on the application.
        assertEquals("数据异常。", ShadowToast.getTextOfLatestToast());
    }
}
