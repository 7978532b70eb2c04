/*
 * Checks the two student-leave screens against a StandInServer. The teacher is logged in by
 * writing the teacher id and login state straight to preferences. The class-teacher case also sets
 * the TeachClassNum permission, confirms the single waiting leave from its row and checks on the
 * server that only that leave changed. The subject-teacher case opens the read-only view, checks
 * that the confirm button is hidden, then switches to the confirmed tab and expects no rows.
 */
package com.calnovo.work.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.google.android.material.tabs.TabLayout;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Student leave (G1, G2): the class teacher confirms a leave; a subject teacher looks leave up. */
@RunWith(RobolectricTestRunner.class)
public class StudentLeaveJobsTest {

    private StandInServer server;
    private Application app;

    @Before
    public void start() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // Points the app's requests at this test's server before any screen is built.
        DemoApplication.setSystemPath(server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    /** G1: 张明, class teacher of 一年级(1)班, confirms the waiting leave of his class. */
    @Test
    public void classTeacherConfirmsALeave() {
        loginAs(101);
        // With this class number set, the list is expected to hold exactly one leave for teacher
        // 101.
        SharedPreferencesUtil.setDataToSP(app, "TEACHER_PERMISSION", "TeachClassNum", 101, SharedPreferencesUtil.SP_INT);
        StudentLeaveListActivity list = Robolectric.buildActivity(StudentLeaveListActivity.class,
                new Intent(app, StudentLeaveListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.x_recycler_view);
        // Waits for exactly one row, so the data has loaded before layout; any other count keeps
        // the wait going.
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // Laying out at 480x4000 creates view holders for the rows; without it
        // findViewHolderForAdapterPosition can return null.
        layout(rows);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("王思涵", ((TextView) row.findViewById(R.id.stu_name)).getText().toString());

        row.findViewById(R.id.confirm).performClick();
        // Leave 1 must reach state 1 while leave 2 stays at 0.
        StandIn.await(() -> Integer.valueOf(1).equals(leave(1).get("leaveState")));
        assertEquals(0, leave(2).get("leaveState"));
    }

    /** G2: 李华, a subject teacher, sees the students' leave read-only, by state. */
    @Test
    public void subjectTeacherLooksUpStudentLeaveByState() {
        loginAs(102);
        CheckStudentLeaveActivity look = Robolectric.buildActivity(CheckStudentLeaveActivity.class,
                new Intent(app, CheckStudentLeaveActivity.class)).setup().get();
        RecyclerView rows = look.findViewById(R.id.x_recycler_view);
        // The adapter is read here without a null check, so the screen must set it during setup.
        StandIn.await(() -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.confirm).getVisibility());

        TabLayout tabs = look.findViewById(R.id.tabLayout);
        // Index 2 is the tab labelled as confirmed, as the check below asserts; no leave in this
        // data is confirmed, so the list empties.
        tabs.getTabAt(2).select();
        StandIn.await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals("已确认", tabs.getTabAt(2).getText().toString());
    }

    /**
     * Finds a leave record by id, compared as an Integer; returns null if none matches.
     */
    private Map<String, Object> leave(int leaveId) {
        for (Map<String, Object> r : server.records("leave/student/record")) {
            if (Integer.valueOf(leaveId).equals(r.get("leaveId"))) {
                return r;
            }
        }
        return null;
    }

    private void loginAs(int teacherId) {
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, teacherId);
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }
}
