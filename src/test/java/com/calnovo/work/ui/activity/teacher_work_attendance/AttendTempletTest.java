/*
 * Drives the attendance template and duty schedule screens under Robolectric against a
 * StandInServer, then checks what those screens post back. Each test starts from a fresh server
 * with teacher 101 logged in. Most tests reach their screen through fromMenu, which opens the
 * rules screen, picks a menu entry and returns the intent that entry starts. Rows are read only
 * after rows lays the RecyclerView out, shifts are chosen through pickItem on the latest list
 * dialog, and results are read from server.records by endpoint path.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The template per role (考勤模板表) and the duty schedule table (考勤排班表), opened from the rules screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class AttendTempletTest {

    /**
     * A new server for each test, started in loggedIn and stopped in stop, so records from one
     * test never reach another.
     */
    private StandInServer server;

    @Before
    public void loggedIn() {
        server = StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        // Points the app's requests at this server before any activity is built; teacher id 101
        // and the login flag are stored directly, with no logon request.
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The rules screen loaded, its 模板 menu opened and item chosen. */
    private Intent fromMenu(int item) {
        WorkAttendanceRulesSettingActivity rules = Robolectric.buildActivity(WorkAttendanceRulesSettingActivity.class).setup().get();
        // The menu is opened only once the rules screen has shown its name, meaning its data has
        // loaded.
        StandIn.await(() -> ((TextView) rules.findViewById(R.id.work_attendance_name)).getText().length() > 0);
        StandIn.click(rules, R.id.templet);
        // The menu is a PopupWindow whose ll_context_menu children are the entries: item 0 leads
        // to the template screen and item 1 to the schedule screen.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView().findViewById(R.id.ll_context_menu)).getChildAt(item).performClick();
        return StandIn.awaitStarted(rules);
    }

    private static RecyclerView rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // RecyclerView binds view holders only during layout, so without this fixed 1200 by 3000
        // pass findViewHolderForAdapterPosition would return null for the rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1200, 3000);
        return rv;
    }

    private static void pickItem(int which) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The clicked view comes from the dialog's own adapter; idling the main looper then runs
        // the work the click posted before the caller goes on.
        items.performItemClick(items.getAdapter().getView(which, null, items), which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void templetOfATeacherSaved() {
        WorkAttendanceTempletActivity a = Robolectric.buildActivity(WorkAttendanceTempletActivity.class, fromMenu(0)).setup().get();
        StandIn.await(() -> a.findViewById(R.id.recycler_view) != null && ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter() != null
                && rows(a).getAdapter().getItemCount() == 5);
        assertEquals(7, ((RadioGroup) a.findViewById(R.id.radiagroup)).getChildCount());  // 全部 + 6 roles

        GridView week = rows(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gridView);
        // Before the change, the first row's sixth day shows 休息.
        assertEquals("休息", ((TextView) week.getAdapter().getView(5, null, week).findViewById(R.id.shift_name)).getText().toString());
        week.performItemClick(week.getAdapter().getView(5, null, week), 5, 5);   // 周六
        pickItem(0);   // 标准班
        StandIn.click(a, R.id.update);
        ShadowDialog.getLatestDialog().findViewById(R.id.noBtn).performClick();   // 仅保存
        StandIn.await(a::isFinishing);

        Map<String, Object> templet = server.records("attend/teacher/templet").get(0);
        assertEquals("101", String.valueOf(templet.get("userId")));
        // Position 5 is the sixth day of the grid, so picking 标准班 there makes the sixth of the
        // seven comma-separated ids 1, while the seventh, left alone, stays 0.
        assertEquals("1,1,1,1,1,1,0", templet.get("shiftIds"));
    }

    @Test
    public void templetsListedPerRoleFromTheOfficeTile() {
        // Built from a bare intent, unlike fromMenu, so the screen lists every role's templates:
        // five rows.
        WorkAttendanceTempletActivity a = Robolectric.buildActivity(WorkAttendanceTempletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkAttendanceTempletActivity.class)).setup().get();
        StandIn.await(() -> ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter() != null
                && rows(a).getAdapter().getItemCount() == 5);
        RadioGroup roles = a.findViewById(R.id.radiagroup);
        assertEquals("语文组", ((TextView) roles.getChildAt(3)).getText().toString());
        // Choosing the group at child 3 narrows the five rows to that group's single teacher.
        roles.getChildAt(3).performClick();
        StandIn.await(() -> rows(a).getAdapter().getItemCount() == 1);
        assertEquals("王芳", ((TextView) rows(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.teacher_name)).getText().toString());
    }

    @Test
    public void dutyScheduleChangedForADay() {
        WorkTimeSchduleActivity a = Robolectric.buildActivity(WorkTimeSchduleActivity.class, fromMenu(1)).setup().get();
        StandIn.await(() -> ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter() != null
                && rows(a).getAdapter().getItemCount() == 5);
        // tv_sun sets one shift on Sunday for every listed teacher, so saving posts one scheduling
        // record per row, five in all.
        StandIn.click(a, R.id.tv_sun);
        pickItem(0);   // every teacher on Sunday: 标准班
        StandIn.click(a, R.id.update);
        StandIn.await(() -> server.records("attend/teacher/scheduling").size() == 5);
        Map<String, Object> day = server.records("attend/teacher/scheduling").get(0);
        assertEquals("1", String.valueOf(day.get("shiftId")));
        // The Sunday record carries the activity's mEndDate as its date.
        assertEquals(a.mEndDate, day.get("attendDate"));
    }
}
