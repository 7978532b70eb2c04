/*
 * Exercises the rules screen of an attendance group. It checks the detail the server sends,
 * deletes a place, adds a place picked in MapActivity, and binds a Wi-Fi network picked in
 * WifiListActivity from a scan. Each test starts its own StandInServer, logs in teacher 101 and
 * grants both location permissions before any screen is built. rules() opens the screen and waits
 * for the group name to load. row() and clickInDialog() then reach into list rows and dialogs, and
 * a child screen's result is handed back with receiveResult so the rules lists update.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MapActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;

import java.util.List;
import java.util.Map;

/** The rules of an attendance group (the office tile 教师考勤设置): its detail, places from the map, Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class AttendRulesTest {

    private StandInServer server;

    @Before
    public void loggedIn() {
        server = StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveLoginState(app, true);
        // The permissions are granted on the application before any activity is built, so screens
        // that ask for location find them already granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The office tile's Intent: no extras. */
    private WorkAttendanceRulesSettingActivity rules() {
        WorkAttendanceRulesSettingActivity a = Robolectric.buildActivity(WorkAttendanceRulesSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkAttendanceRulesSettingActivity.class)).setup().get();
        // The group name is empty until the server's answer arrives, so any text there means the
        // detail has loaded.
        StandIn.await(() -> ((TextView) a.findViewById(R.id.work_attendance_name)).getText().length() > 0);
        return a;
    }

    private static int count(Activity a, int list) {
        // Reads the adapter's count, which is correct even before the list has been laid out.
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    private static View row(Activity a, int list, int pos) {
        RecyclerView rv = a.findViewById(list);
        // A fixed 480 by 2000 pixel measure and layout makes the list bind view holders; without
        // it findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void clickInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as closing the dialog or
        // starting a request.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void rulesShowTheGroupAssembledByTheServer() {
        WorkAttendanceRulesSettingActivity a = rules();
        assertEquals("全体教职工考勤组", ((TextView) a.findViewById(R.id.work_attendance_name)).getText().toString());
        assertEquals("张明", ((TextView) a.findViewById(R.id.work_attendance_leader)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.work_cycle)).getText().toString().startsWith("标准工作周"));
        // The shift name and its times are separated by two tab characters in the displayed text.
        assertTrue(((TextView) a.findViewById(R.id.work_attendance_time)).getText().toString().startsWith("标准班\t\t08:00-17:30"));
        assertEquals(1, count(a, R.id.wifi_recycler_view));
        assertEquals(1, count(a, R.id.location_recycler_view));
    }

    @Test
    public void placeDeletedFromGroupIsGoneFromItsDetail() {
        WorkAttendanceRulesSettingActivity a = rules();
        row(a, R.id.location_recycler_view, 0).findViewById(R.id.edit).performClick();
        clickInDialog(R.id.cancel);      // 编辑状态下为删除
        clickInDialog(R.id.yesBtn);      // 立即删除
        StandIn.await(() -> count(a, R.id.location_recycler_view) == 0);
        // The group had one place; an empty record list shows it was deleted on the server, not
        // just hidden on screen.
        assertTrue(server.records("attend/teacher/site").isEmpty());

        // A newly opened screen re-reads the server, so this checks the stored state rather than
        // the first screen's list.
        WorkAttendanceRulesSettingActivity again = rules();
        assertEquals(0, count(again, R.id.location_recycler_view));
        assertEquals(View.VISIBLE, again.findViewById(R.id.create_location).getVisibility());
    }

    @Test
    public void placePickedOnTheMapIsAddedToTheGroup() {
        WorkAttendanceRulesSettingActivity a = rules();
        StandIn.click(a, R.id.create_location);
        Intent toMap = StandIn.awaitStarted(a);
        assertEquals(MapActivity.class.getName(), toMap.getComponent().getClassName());

        // The map is built from the same Intent the rules screen started, so it gets exactly the
        // extras the rules screen passed.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, toMap).setup().get();
        ListView pois = map.findViewById(R.id.listView);
        StandIn.await(() -> pois.getAdapter().getCount() > 0);
        pois.performItemClick(pois.getAdapter().getView(0, null, pois), 0, 0);
        StandIn.click(map, R.id.sendAddress);
        assertTrue(map.isFinishing());
        // This result is the address that was picked, and it is handed back to the rules screen
        // unchanged.
        Intent picked = shadowOf(map).getResultIntent();

        shadowOf(a).receiveResult(toMap, Activity.RESULT_OK, picked);
        // Receiving the address opens a dialog, and the place is only sent once its permit button
        // is pressed.
        clickInDialog(R.id.permit);
        StandIn.await(() -> server.records("attend/teacher/site").size() == 2);
        Map<String, Object> site = server.records("attend/teacher/site").get(1);
        assertEquals(picked.getStringExtra("address"), site.get("siteName"));
        // groupId is compared as a string, so either a number or text from the server passes.
        assertEquals("1", String.valueOf(site.get("groupId")));
        StandIn.await(() -> count(a, R.id.location_recycler_view) == 2);
    }

    @Test
    public void wifiChosenFromTheScanIsBoundToTheGroup() {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wm.setWifiEnabled(true);
        // SSID, BSSID, capabilities, signal in dBm and frequency in MHz; 2412 and 2437 are 2.4 GHz
        // channels 1 and 6.
        ScanResult bound = ShadowScanResult.newInstance("FTSY-Teacher", "00:11:22:33:44:55", "", -50, 2412);
        ScanResult office = ShadowScanResult.newInstance("FTSY-Office", "66:77:88:99:aa:bb", "", -40, 2437);
        shadowOf(wm).setScanResults(List.of(bound, office));

        WorkAttendanceRulesSettingActivity a = rules();
        StandIn.click(a, R.id.create_new_wifi);
        Intent toWifi = StandIn.awaitStarted(a);
        WifiListActivity wifi = Robolectric.buildActivity(WifiListActivity.class, toWifi).setup().get();
        // One scan result is already bound to the group, so only the other one is offered in the
        // list.
        assertEquals(1, count(wifi, R.id.recycler_view));   // the bound one is left out
        row(wifi, R.id.recycler_view, 0).findViewById(R.id.wifi_rl).performClick();
        StandIn.await(() -> server.records("attend/teacher/wifi").size() == 2);
        assertEquals("66:77:88:99:aa:bb", server.records("attend/teacher/wifi").get(1).get("wifiMac"));
        StandIn.await(wifi::isFinishing);

        // The Wi-Fi screen's own result code and data are passed back, so the rules list updates
        // to show two bound networks.
        shadowOf(a).receiveResult(toWifi, shadowOf(wifi).getResultCode(), shadowOf(wifi).getResultIntent());
        assertEquals(2, count(a, R.id.wifi_recycler_view));
    }
}
