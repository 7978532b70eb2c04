/*
 * Creates shifts and work cycles, reached from the group's rules screen, and checks that a shift
 * whose start is set after its end is refused. fromRules() loads the rules screen, taps a title
 * and returns the Intent it started, and the list and detail screens are built from those Intents.
 * After a detail screen finishes, its list is cycled through pause, stop, restart and resume, and
 * the test waits for it to show the new row. The server already holds one shift and one cycle, so
 * new ones are at index 1.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Shifts and work cycles, reached from the rules screen of the group. */
@RunWith(RobolectricTestRunner.class)
public class AttendShiftCycleTest {

    private StandInServer server;

    @Before
    public void loggedIn() {
        server = StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The rules screen loaded, then the screen one of its titles opens. */
    private Intent fromRules(int title) {
        // Built with no extras, like the office tile opens it; the title click only works once the
        // group name has loaded.
        WorkAttendanceRulesSettingActivity rules = Robolectric.buildActivity(WorkAttendanceRulesSettingActivity.class).setup().get();
        StandIn.await(() -> ((TextView) rules.findViewById(R.id.work_attendance_name)).getText().length() > 0);
        StandIn.click(rules, title);
        return StandIn.awaitStarted(rules);
    }

    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static void pickItem(int which) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = d.getListView();
        // The position is passed as both the position and the row id of the click.
        items.performItemClick(items.getAdapter().getView(which, null, items), which, which);
        // Idling lets the item click's posted work run, such as closing the list or opening the
        // next dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shiftCreatedFromTheRulesScreen() {
        Intent toList = fromRules(R.id.work_attendance_time_title);
        ActivityController<WorkAttendanceDayScheduleListActivity> list = Robolectric.buildActivity(WorkAttendanceDayScheduleListActivity.class, toList).setup();
        StandIn.await(() -> rows(list.get()) == 1);
        StandIn.click(list.get(), R.id.create);
        WorkAttendanceDayScheduleDetailActivity detail = Robolectric.buildActivity(WorkAttendanceDayScheduleDetailActivity.class, StandIn.awaitStarted(list.get())).setup().get();
        StandIn.type(detail, R.id.edit_name, "早班");
        StandIn.click(detail, R.id.confirm);
        StandIn.await(detail::isFinishing);

        // Index 1 is the new shift, after the one the server already holds.
        Map<String, Object> shift = server.records("attend/teacher/shift").get(1);
        assertEquals("早班", shift.get("shiftName"));
        List<?> axis = (List<?>) shift.get("axisList");
        // Only the name was typed, so the axis carries the form's first times: 09:00 for starting
        // and 18:00 for ending.
        assertEquals("09:00", ((Map<?, ?>) axis.get(0)).get("normalTime"));
        assertEquals("18:00", ((Map<?, ?>) axis.get(1)).get("normalTime"));

        // The list reloads on restart, and this cycle is what triggers it, so the new shift
        // appears as a second row.
        list.pause().stop().restart().resume();
        StandIn.await(() -> rows(list.get()) == 2);
        // isRefresh is a static field set by the flow, so the rules screen knows to reload its
        // summary.
        assertTrue(WorkAttendanceRulesSettingActivity.isRefresh);
    }

    @Test
    public void shiftWithTimesOutOfOrderRefused() {
        WorkAttendanceDayScheduleDetailActivity detail = Robolectric.buildActivity(WorkAttendanceDayScheduleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkAttendanceDayScheduleDetailActivity.class)).setup().get();
        StandIn.click(detail, R.id.first_group_start_work);
        // Item 0 of the dialog is the entry that opens the time picker.
        pickItem(0);  // 设置时间
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 19:00 is after the 18:00 end the form starts with, so the start would no longer be
        // before the end.
        time.updateTime(19, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("上班时间不能晚于或等于下班时间", ShadowToast.getTextOfLatestToast());
        // The refused time is not applied, so the start still shows 09:00.
        assertTrue(((TextView) detail.findViewById(R.id.first_group_start_work)).getText().toString().startsWith("09:00"));
    }

    @Test
    public void cycleCreatedFromTheRulesScreen() {
        Intent toList = fromRules(R.id.work_cycle_title);
        ActivityController<WorkCycleListActivity> list = Robolectric.buildActivity(WorkCycleListActivity.class, toList).setup();
        // The test also waits for mShiftJsonStr to be set, so the create click happens only after
        // the list has the shifts.
        StandIn.await(() -> rows(list.get()) == 1 && list.get().mShiftJsonStr != null);
        StandIn.click(list.get(), R.id.create);
        WorkCycleDetailActivity detail = Robolectric.buildActivity(WorkCycleDetailActivity.class, StandIn.awaitStarted(list.get())).setup().get();
        StandIn.type(detail, R.id.edit_name, "单休周");
        StandIn.click(detail, R.id.work_cycle_sat);
        // Saturday gets the first shift offered, which the server stores as id 1 named 标准班.
        pickItem(0);
        StandIn.click(detail, R.id.confirm);
        StandIn.await(detail::isFinishing);

        Map<String, Object> cycle = server.records("attend/teacher/cycle").get(1);
        assertEquals("单休周", cycle.get("cycleName"));
        assertEquals("1", String.valueOf(cycle.get("satShiftId")));
        assertEquals("标准班", cycle.get("satShiftName"));

        // As with shifts, restarting the list reloads it, and the new cycle appears as a second
        // row.
        list.pause().stop().restart().resume();
        StandIn.await(() -> rows(list.get()) == 2);
    }
}
