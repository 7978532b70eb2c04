/*
 * Robolectric tests cover the sign-in tab of MainActivity against a StandInServer: signing in
 * through the group's Wi-Fi, through a location inside the group's range, outside the range with a
 * camera photo, and the cases where signing is refused or a past day is revised. Setup logs in
 * teacher 101, grants location and camera permissions, and uses workEveryDay so that every day
 * carries shift 1 with two times. That is why the tab's list is expected to hold two entries.
 * Location is supplied through the system property standin.location, which each test sets before
 * opening the tab and stop() clears. openSignInTab waits until the first entry is signable in the
 * expected way before a test acts on it.
 */
package com.calnovo.work.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.adapter.SignInRecordAdapter;
import com.calnovo.work.bean.TeacherSignIn;
import com.calnovo.work.ui.activity.teacher_work_attendance.CreateReviseSignInActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.MapSignInRangeActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.WaterCameraActivity;

import com.necer.ncalendar.calendar.MonthCalendar;

import backend.StandInServer;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;
import java.util.Map;

/** D1: the sign-in tab signs the teacher in by Wi-Fi, by location in range, or outside with a photo. */
@RunWith(RobolectricTestRunner.class)
public class NewTeacherSignInFragmentTest {

    /**
     * Started per test and stopped in stop(). Its "attend/teacher/recrod" records are what the
     * sign-in assertions read.
     */
    private StandInServer server;

    @Before
    public void loggedIn() {
        server = StandIn.start();
        StandIn.netTime(server);
        Application app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveLoginState(app, true);
        // Granted up front so no runtime permission prompt stands between the tab and its
        // location, Wi-Fi or camera checks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
        // every day a work day, its start still ahead (the admin's settings of the group)
        workEveryDay(server, "23:59");
    }

    @After
    public void stop() {
        // Cleared first so a location set by one test cannot leak into the next test's range
        // check.
        System.clearProperty("standin.location");
        server.stop();
    }

    /** The group's cycle puts shift 1 on every day, starting at the given time and ending at 23:59. */
    static void workEveryDay(StandInServer server, String start) {
        StandIn.post(server, "/mt/attend/teacher/cycle/updateCycle", "cycleId", "1", "monShiftId", "1", "tueShiftId", "1",
                "wedShiftId", "1", "thurShiftId", "1", "friShiftId", "1", "satShiftId", "1", "sunShiftId", "1");
        StandIn.post(server, "/mt/attend/teacher/shift/updateShift", "shiftId", "1", "axisJson",
                "[{\"axisId\":1,\"axisType\":1,\"normalTime\":\"" + start + "\",\"timeInterval\":30},"
                        + "{\"axisId\":2,\"axisType\":2,\"normalTime\":\"23:59\",\"timeInterval\":0}]");
    }

    @Test
    public void signsInByTheGroupsWifi() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is on and connected with a BSSID and network id 1. The recorded wifiId of 1 shows
        // that the group's Wi-Fi was recognised.
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        shadowOf(info).setNetworkId(1);
        shadowOf(wifi).setConnectionInfo(info);

        // signInType 1 is the Wi-Fi way. The tests use 2 for a location in range, 0 for outside,
        // and 3 where outside signing is off.
        ListView list = openSignInTab(1);
        clickSignIn(list);

        StandIn.await(() -> server.records("attend/teacher/recrod").size() == 1);
        Map<String, Object> r = server.records("attend/teacher/recrod").get(0);
        assertEquals("101", String.valueOf(r.get("userId")));
        assertEquals("1", String.valueOf(r.get("wifiId")));
        // The stored record names the teacher, the matched Wi-Fi and attendState 1.
        assertEquals("1", String.valueOf(r.get("attendState")));
        // The list reloads after signing. A non-null attend time on the first entry, plus the
        // Wi-Fi name, shows that the refreshed data was bound.
        StandIn.await(() -> signedFirst(list) && "FTSY-Teacher".equals(first(list).getWifiName()));
    }

    @Test
    public void signsInByLocationInTheGroupsRange() {
        // The location must be set before the tab opens, because the range check happens while the
        // list loads.
        System.setProperty("standin.location", "22.544000,114.058000");
        ListView list = openSignInTab(2);
        clickSignIn(list);

        StandIn.await(() -> server.records("attend/teacher/recrod").size() == 1);
        Map<String, Object> r = server.records("attend/teacher/recrod").get(0);
        assertEquals("1", String.valueOf(r.get("siteId")));
        // exteriorAttend 0 marks a sign-in made inside the range, unlike the outside case below.
        assertEquals("0", String.valueOf(r.get("exteriorAttend")));
        StandIn.await(() -> signedFirst(list) && "福田实验小学".equals(first(list).getSiteName()));
    }

    @Test
    public void outsideTheRangeSignsInOutsideWithAWatermarkedPhoto() {
        // A location outside the group's range, so the first time can only be signed outside.
        System.setProperty("standin.location", "22.600000,114.100000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openSignInTab(main, 0);
        clickSignIn(list);

        // Signing outside opens a dialog that asks for a photo and a reason.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.img_outside_pic).performClick();
        Intent camera = StandIn.awaitStarted(main);
        assertEquals(WaterCameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera screen is built from the started Intent and handed a 320 by 240 bitmap. Its
        // result Intent is then delivered back to MainActivity as RESULT_OK, as the real camera
        // round trip would.
        WaterCameraActivity cam = Robolectric.buildActivity(WaterCameraActivity.class, camera).setup().get();
        cam.onPictureCaptured(Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, shadowOf(cam).getResultIntent());
        ((TextView) dialog.findViewById(R.id.et_reason)).setText("家访");
        dialog.findViewById(R.id.permit).performClick();

        StandIn.await(() -> server.records("attend/teacher/recrod").size() == 1);
        Map<String, Object> r = server.records("attend/teacher/recrod").get(0);
        assertEquals("1", String.valueOf(r.get("exteriorAttend")));
        assertEquals("家访", r.get("attendDesc"));
        // The photo is uploaded before the record is written, so the stored filePath points under
        // /upload/.
        assertTrue(String.valueOf(r.get("filePath")).startsWith("/upload/"));
    }

    @Test
    public void outsideTheRangeNoSignInWhereTheGroupAllowsNoOutsideOne() {
        // allowLegwork 0 switches outside signing off for group 1, so the same out-of-range
        // location now yields signInType 3.
        StandIn.post(server, "/mt/attend/teacher/group/updateGroup", "groupId", "1", "groupName", "全体教职工考勤组", "allowLegwork", "0");
        System.setProperty("standin.location", "22.600000,114.100000");
        ListView list = openSignInTab(3);
        // The row is inflated on its own, so its label and detail can be read without laying out
        // the ListView.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("无法考勤", ((TextView) row.findViewById(R.id.sign_in_name)).getText().toString());
        assertEquals("未进入考勤范围", first(list).getSignInDetail());
        row.findViewById(R.id.sign_in_btn).performClick();
        // Pressing the button must not leave a dialog showing, and no record may be stored.
        StandIn.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, server.records("attend/teacher/recrod").size());
    }

    @Test
    public void onARestDayWithOnlyAWifiOutOfReachRelocatingOpensTheMap() {
        // Shift id 0 on every day leaves no shift at all. Together with the deleted site, only the
        // group's Wi-Fi remains.
        StandIn.post(server, "/mt/attend/teacher/cycle/updateCycle", "cycleId", "1", "monShiftId", "0", "tueShiftId", "0",
                "wedShiftId", "0", "thurShiftId", "0", "friShiftId", "0", "satShiftId", "0", "sunShiftId", "0");
        StandIn.post(server, "/mt/attend/teacher/site/deleteSite", "siteId", "1", "groupId", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_sign_in).performClick();
        ListView list = main.findViewById(R.id.list_view);
        // No entry becomes signable on a rest day, so openSignInTab would never return. The test
        // instead waits for the sign-in button area to appear.
        StandIn.await(() -> list.getAdapter() != null && main.findViewById(R.id.sign_in_btn_ll).getVisibility() == View.VISIBLE);

        // Relocating with only an out-of-reach Wi-Fi opens the map of the sign-in range.
        StandIn.click(main, R.id.location_again);
        Intent map = StandIn.awaitStarted(main);
        assertEquals(MapSignInRangeActivity.class.getName(), map.getComponent().getClassName());
    }

    @Test
    public void aPastDaysRecordsOfferARevisedSignInOfThatDay() {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openSignInTab(main, 2);
        // The calendar is laid out at 700 by 600, and the touch below treats each day cell as 100
        // px square: seven columns and six rows.
        MonthCalendar calendar = main.findViewById(R.id.month_calendar);
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 700, 600);
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // Joda numbers Monday 1 to Sunday 7, so % 7 maps Sunday to 0 and the grid starts on the
        // Sunday on or before the 1st. For example, if the 1st is a Wednesday (3), the grid starts
        // 3 days earlier, and yesterday on the 10th gives cell 9 + 3 = 12, which is column 5, row
        // 1, tapped at x 550, y 150.
        int cell = Days.daysBetween(first.minusDays(first.getDayOfWeek() % 7), yesterday).getDays();
        long t = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cell % 7 * 100 + 50, cell / 7 * 100 + 50, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, cell % 7 * 100 + 50, cell / 7 * 100 + 50, 0));

        RecyclerView records = main.findViewById(R.id.recycler_view);
        // The chosen day's records arrive asynchronously. The wait ends once two are shown and the
        // first has attendState 5.
        StandIn.await(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 2
                && ((SignInRecordAdapter) records.getAdapter()).getDatas().get(0).getAttendState() == 5);
        // The records list needs its own layout pass before a view holder exists for row 0.
        records.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        records.layout(0, 0, 480, 2000);
        records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.create_revise_sign_in_ll).performClick();
        Intent apply = StandIn.awaitStarted(main);
        assertEquals(CreateReviseSignInActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(yesterday.toString(), apply.getStringExtra("REVISE_DATE"));
        // The revision is for yesterday, at that day's first time of 23:59 set by workEveryDay.
        assertEquals("23:59", apply.getStringExtra("REVISE_TIME"));
    }

    private ListView openSignInTab(int signInType) {
        // Builds a fresh MainActivity for tests that need no other handle on it.
        return openSignInTab(Robolectric.buildActivity(MainActivity.class).setup().get(), signInType);
    }

    /** Opens the 签到 tab and waits for today's first time to be signable the given way. */
    private static ListView openSignInTab(MainActivity main, int signInType) {
        main.findViewById(R.id.tv_tab_sign_in).performClick();
        ListView list = main.findViewById(R.id.list_view);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2
                && first(list).isSignableStatus() && first(list).getSignInType() == signInType);
        return list;
    }

    private static TeacherSignIn first(ListView list) {
        return (TeacherSignIn) list.getAdapter().getItem(0);
    }

    private static boolean signedFirst(ListView list) {
        // A non-null attend time on the first entry means it is signed. The count check keeps
        // first() from reading a list that is still reloading.
        return list.getAdapter() != null && list.getAdapter().getCount() == 2 && first(list).getAttendTime() != null;
    }

    private static void clickSignIn(ListView list) {
        // getView with a null convertView makes the adapter build a new row with its click handler
        // bound, so no ListView layout is needed.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.sign_in_btn).performClick();
    }
}
