package com.calnovo.work.ui.activity.teacher_work_attendance;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.necer.ncalendar.calendar.MonthCalendar;

import backend.StandInServer;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** What the attendance tests share: a logged-in teacher, the group's work days, the month's counts. */
final class SignInStand {

    private SignInStand() {
    }

    /** Starts the server with the teacher logged in (the server knows the login too) and the group's cycle set. */
    static StandInServer loggedIn(int teacherId, String account, String start) {
        StandInServer server = StandIn.start();
        StandIn.netTime(server);
        StandIn.post(server, "/mt/esse/user/logonMt", "account", account, "password", "e14fcd72fc01736928c70c08a0328de5");
        Application app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, teacherId);
        TeacherInfoPreferences.saveLoginState(app, true);
        // Location and camera are granted up front so the sign-in and photo screens run without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
        workEveryDay(server, start);
        return server;
    }

    /** The group's cycle puts shift 1 on every day: start at the given time, end at 23:59. */
    static void workEveryDay(StandInServer server, String start) {
        StandIn.post(server, "/mt/attend/teacher/cycle/updateCycle", "cycleId", "1", "monShiftId", "1", "tueShiftId", "1",
                "wedShiftId", "1", "thurShiftId", "1", "friShiftId", "1", "satShiftId", "1", "sunShiftId", "1");
        // Axis 1 (type 1) is the start, with a 30-minute interval. Axis 2 (type 2) is the end at
        // 23:59, with none. For example, a start of 08:00 is late up to 08:30, and a later sign-in
        // gets state 3.
        StandIn.post(server, "/mt/attend/teacher/shift/updateShift", "shiftId", "1", "axisJson",
                "[{\"axisId\":1,\"axisType\":1,\"normalTime\":\"" + start + "\",\"timeInterval\":30},"
                        + "{\"axisId\":2,\"axisType\":2,\"normalTime\":\"23:59\",\"timeInterval\":0}]");
    }

    /** A Wi-Fi sign-in of the teacher today at the time, as the sign-in tab posts it; the answer. */
    static JSONObject signIn(StandInServer server, int teacherId, int axisId, String time) throws JSONException {
        // attendState is always posted as 1; the server works out the stored state from the shift
        // times, as SignInRulesTest shows.
        return new JSONObject(StandIn.post(server, "/mt/attend/teacher/recrod/uploadInsertRecord", "userId", "" + teacherId,
                "groupId", "1", "axisId", "" + axisId, "attendDate", LocalDate.now().toString(), "attendTime", time,
                "attendType", "1", "attendState", "1", "exteriorAttend", "0", "wifiId", "1"));
    }

    /** The month's count of a kind (keyId) for the teacher, as the statistics read it. */
    static int count(StandInServer server, int teacherId, int keyId) throws JSONException {
        JSONObject day = new JSONObject(StandIn.post(server, "/mt/attend/census/daily/findAttendanceSummary",
                "userId", "" + teacherId, "attendDate", LocalDate.now().toString())).getJSONArray("data").getJSONObject(0);
        JSONArray census = day.getJSONArray("censusList");
        for (int i = 0; i < census.length(); i++) {
            if (census.getJSONObject(i).getInt("keyId") == keyId) {
                return census.getJSONObject(i).getInt("keyCount");
            }
        }
        // -1 marks a missing kind, so it cannot be mistaken for a count of 0.
        return -1;
    }

    /** Taps a day of the month calendar as a finger would. */
    static void tapDay(MonthCalendar calendar, LocalDate day) {
        // A 700 by 600 size gives 7 columns and 6 rows of 100-pixel cells, which the tap positions
        // below rely on.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 700, 600);
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // Joda numbers Monday 1 to Sunday 7, so % 7 puts Sunday at 0 and the grid begins on the
        // Sunday on or before the 1st. For example, a 1st on a Wednesday (3) gives a first cell
        // three days earlier.
        LocalDate firstCell = first.minusDays(first.getDayOfWeek() % 7);
        int cell = Days.daysBetween(firstCell, day).getDays();
        // The tap lands on the cell's centre. For example, cell 10 is column 3, row 1, giving x
        // 350 and y 150.
        float x = (cell % 7) * 100 + 50;
        float y = (cell / 7) * 100 + 50;
        long t = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up follows down after 50 ms at the same point, so the calendar sees a tap rather than a
        // drag.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Measured and laid out so view holders are bound and can be clicked or read.
     */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }
}
