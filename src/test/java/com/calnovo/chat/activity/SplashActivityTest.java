/*
 * Checks how the launcher screen routes. With no saved login flag it reaches LoginActivity after
 * its countdown, finishes, and has requested the promo endpoint from the server. With the flag
 * saved, tapping the countdown goes to MainActivity. Each test gets a new server and has both
 * storage permissions granted before any activity is built.
 */
package com.calnovo.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.calnovo.chat.R;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A1: the launcher screen counts down, asks for its promo picture, then goes on by the login flag. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StandInServer server;
    private Application app;

    @Before
    public void start() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loggedOutTeacherReachesLoginAfterTheCountdown() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // awaitStarted polls for up to 30 s, so this wait covers the whole countdown.
        assertEquals(LoginActivity.class.getName(), StandIn.awaitStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The server's log shows the promo request was made while the countdown ran.
        assertTrue(server.log().stream().anyMatch(line -> line.contains("/mt/base/promo/findPromoByType")));
    }

    @Test
    public void loggedInTeacherSkipsToMain() {
        TeacherInfoPreferences.saveLoginState(app, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Tapping the countdown moves on without waiting for it to end.
        StandIn.click(splash, R.id.ll_count_down);

        assertEquals(MainActivity.class.getName(), StandIn.awaitStarted(splash).getComponent().getClassName());
    }
}
