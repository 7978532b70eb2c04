/*
 * Robolectric tests for the classroom patrol screens, run against a local server from
 * StandIn.start() that each test starts in @Before and stops in @After, with teacher 101 logged
 * in. One test reaches the session list through the 巡堂 tile on the main screen; the others build
 * the list activity directly. They then open the create or edit screen from a session row and
 * check what the server holds under "onduty/classroom/record". The row, tile and class-picking
 * helpers come from DutyJobsTest.
 */
package com.calnovo.work.ui.activity.check_classroom;

import static com.calnovo.work.ui.activity.onduty.DutyJobsTest.chooseClass;
import static com.calnovo.work.ui.activity.onduty.DutyJobsTest.openTile;
import static com.calnovo.work.ui.activity.onduty.DutyJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.utils.SharedPreferencesUtil;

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

/** Q6-Q7: the classroom patrol sessions of a date with their records, a new and an edited patrol record. */
@RunWith(RobolectricTestRunner.class)
public class PatrolJobsTest {

    private StandInServer server;

    @Before
    public void loggedIn() {
        server = StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveLoginState(app, true);
        // The flag is static, so a value set by one test would carry into the next; the new-record
        // test asserts it becomes true, so it must start false.
        CheckClassroomListActivity.isRefreshData = false;
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Q6: the 巡堂 tile shows today's sessions with their records; another date has none. */
    @Test
    public void patrolTileShowsTodaysSessionsAndRecords() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until TeachClassNum 101 is in the teacher's preferences, so the work tiles exist
        // before the tile is looked up.
        StandIn.await(() -> SharedPreferencesUtil.getIntDataFromSP(main, "TEACHER_PERMISSION", "TeachClassNum") == 101);
        Intent toList = openTile(main, "巡堂");
        // The tile click only yields an Intent, so the list activity is built from it by hand.
        CheckClassroomListActivity list = Robolectric.buildActivity(CheckClassroomListActivity.class, toList).setup().get();
        RecyclerView sessions = sessions(list);
        // The server's data gives two sessions: the first has one record (class 一年级(2)班, deduction
        // 1), and the second shows the no-record text.
        assertEquals(2, sessions.getAdapter().getItemCount());
        View first = row(sessions, 0);
        assertEquals("第一节", ((TextView) first.findViewById(R.id.tv_session_name)).getText().toString());
        // Each session row holds its own RecyclerView of records, so this reads row 0 inside row
        // 0.
        View record = row(first.findViewById(R.id.recyclerView), 0);
        assertEquals("一年级(2)班", ((TextView) record.findViewById(R.id.tv_class_name)).getText().toString());
        assertEquals("扣分：1", ((TextView) record.findViewById(R.id.tv_deduct)).getText().toString());
        assertEquals(View.VISIBLE, row(sessions, 1).findViewById(R.id.tv_no_record).getVisibility());

        StandIn.click(list, R.id.date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so 2020, 0, 6 is January 6, 2020, a date with no
        // sessions.
        picker.updateDate(2020, 0, 6);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The reload after the date change is asynchronous, so the test waits for the count to
        // reach 0.
        StandIn.await(() -> sessions.getAdapter().getItemCount() == 0);
    }

    /** Q7: a new record for the session, of a class's students, with its score, is stored. */
    @Test
    public void newPatrolRecordIsStoredForTheChosenClass() {
        // Built without an intent, so the list opens on its default date, as in the tile test.
        CheckClassroomListActivity list = Robolectric.buildActivity(CheckClassroomListActivity.class).setup().get();
        row(sessions(list), 0).findViewById(R.id.tv_create_check_record).performClick();
        Intent toCreate = StandIn.awaitStarted(list);
        CreateCheckClassRoomActivity create = Robolectric.buildActivity(CreateCheckClassRoomActivity.class, toCreate).setup().get();

        chooseClass(create, R.id.rl_choose_class, 0, 0, null, 0);
        assertEquals("一年级(1)班", ((TextView) create.findViewById(R.id.tv_class_name)).getText().toString());
        StandIn.type(create, R.id.et_make_score, "2");
        StandIn.click(create, R.id.rbtn_increase);
        StandIn.type(create, R.id.edit_content, "全班认真听讲");
        StandIn.click(create, R.id.btn_create_check_classroom);
        StandIn.await(create::isFinishing);

        // Index 1 is read because the server already holds one record; the edit test shows that
        // size as 1, so the new record follows it.
        Map<String, Object> r = server.records("onduty/classroom/record").get(1);
        assertEquals(1, r.get("rosterId"));
        assertEquals(1, r.get("targetType"));
        assertEquals(101, r.get("classNum"));
        assertEquals("一年级(1)班", r.get("className"));
        assertEquals(1, r.get("scoreType"));
        assertEquals(2, r.get("checkScore"));
        assertEquals("全班认真听讲", r.get("content"));
        // Saving sets the static refresh flag that @Before cleared.
        assertTrue(CheckClassroomListActivity.isRefreshData);
    }

    /** Q7: a record opened from the list is edited in place. */
    @Test
    public void patrolRecordIsEdited() {
        CheckClassroomListActivity list = Robolectric.buildActivity(CheckClassroomListActivity.class).setup().get();
        // Tapping a record row, rather than the create button on the session row, opens the same
        // screen filled with that record.
        row(row(sessions(list), 0).findViewById(R.id.recyclerView), 0).performClick();
        CreateCheckClassRoomActivity edit = Robolectric.buildActivity(CreateCheckClassRoomActivity.class, StandIn.awaitStarted(list)).setup().get();
        assertEquals("有学生上课讲话", ((TextView) edit.findViewById(R.id.edit_content)).getText().toString());

        StandIn.type(edit, R.id.edit_content, "课堂纪律已好转");
        StandIn.click(edit, R.id.btn_create_check_classroom);
        StandIn.await(edit::isFinishing);
        // The count staying at 1 shows the edit replaced the record instead of adding a second
        // one.
        assertEquals(1, server.records("onduty/classroom/record").size());
        assertEquals("课堂纪律已好转", server.records("onduty/classroom/record").get(0).get("content"));
    }

    private static RecyclerView sessions(CheckClassroomListActivity list) {
        RecyclerView sessions = list.findViewById(R.id.recycler_view);
        StandIn.await(() -> sessions.getAdapter() != null && sessions.getAdapter().getItemCount() > 0);
        // Idling the main looper lets posted work, such as binding the nested record lists, finish
        // before rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        return sessions;
    }
}
