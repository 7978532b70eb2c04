/*
 * Checks signing in from the range map against a StandInServer, once inside the site's range and
 * once outside it, where the map turns to field work. start logs teacher 101 in and then clears
 * every day's shift, and the standin.location system property gives the position used; stop clears
 * that property so it does not reach later tests. Both tests reach the map through
 * openMapFromTheSignInTab, which waits for the sign-in tab to be ready before asking it to
 * relocate.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.test.StandIn;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** D2: the map of the sign-in range, signing in from it on a rest day, and its help. */
@RunWith(RobolectricTestRunner.class)
public class MapSignInRangeActivityTest {

    private StandInServer server;

    @Before
    public void start() {
        server = SignInStand.loggedIn(101, "13800000001", "08:00");
        // Posted after loggedIn, whose cycle put shift 1 on every day, this sets every day's shift
        // to 0, so today is a rest day.
        StandIn.post(server, "/mt/attend/teacher/cycle/updateCycle", "cycleId", "1", "monShiftId", "0", "tueShiftId", "0",
                "wedShiftId", "0", "thurShiftId", "0", "friShiftId", "0", "satShiftId", "0", "sunShiftId", "0");
        System.setProperty("standin.location", "22.544000,114.058000");
    }

    @After
    public void stop() {
        System.clearProperty("standin.location");
        server.stop();
    }

    /** The 签到 tab, in range, then 重新定位: the intent it starts, checked to be the range map's. */
    private static Intent openMapFromTheSignInTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_sign_in).performClick();
        TextView button = main.findViewById(R.id.sign_in_name);
        // location_again is clicked only after the tab shows 正常打卡 at the set position.
        StandIn.await(() -> "正常打卡".equals(button.getText().toString()));
        StandIn.click(main, R.id.location_again);
        Intent open = StandIn.awaitStarted(main);
        assertEquals(MapSignInRangeActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    @Test
    public void signsInFromTheMapOnARestDay() {
        Intent open = openMapFromTheSignInTab();

        MapSignInRangeActivity map = Robolectric.buildActivity(MapSignInRangeActivity.class, open).setup().get();
        // The sign-in is tried only once the status reads 可打卡.
        StandIn.await(() -> "可打卡".equals(((TextView) map.findViewById(R.id.sign_in_status)).getText().toString()));
        StandIn.click(map, R.id.sign_in_btn_ll);
        StandIn.await(() -> server.records("attend/teacher/recrod").size() == 1);
        Map<String, Object> r = server.records("attend/teacher/recrod").get(0);
        assertEquals("101", String.valueOf(r.get("userId")));
        assertEquals("1", String.valueOf(r.get("siteId")));
        // Even on the rest day, the record is stored for site 1 with attendState 1.
        assertEquals("1", String.valueOf(r.get("attendState")));

        StandIn.click(map, R.id.help);
        assertEquals(SignInHelpActivity.class.getName(), StandIn.awaitStarted(map).getComponent().getClassName());
    }

    /** Outside the site's range the map offers 外勤打卡, and signing in opens the field-work photo dialog instead of sending a sign-in at the site. */
    @Test
    public void outsideTheRangeTheMapSignsInAsFieldWork() {
        Intent open = openMapFromTheSignInTab();

        System.setProperty("standin.location", "22.600000,114.100000"); // the teacher has left the school meanwhile
        MapSignInRangeActivity map = Robolectric.buildActivity(MapSignInRangeActivity.class, open).setup().get();
        // The position was changed after the intent was made but before the map was built, so the
        // map reads the far position.
        StandIn.await(() -> "外勤打卡".equals(((TextView) map.findViewById(R.id.sign_in_status)).getText().toString()));
        StandIn.click(map, R.id.sign_in_btn_ll);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.img_outside_pic));
        // The click only shows the photo dialog; no record reaches the server.
        assertEquals(0, server.records("attend/teacher/recrod").size());
    }
}
