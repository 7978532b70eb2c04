package com.calnovo.work.ui.activity.meeting_check_in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Meeting check-in (O1-O3): the 会议签到 list, checking in with the meeting's code, creating a check-in, who has checked in. */
@RunWith(RobolectricTestRunner.class)
public class MeetingCheckInJobsTest {

    private StandInServer server;
    /**
     * The application context is kept because loggedInAs and openList both need it.
     */
    private Application app;

    @Before
    public void start() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        // Only the logged-in flag is set here; the teacher identity is left to each test.
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * This stores the teacher id and the BigDirector flag under TEACHER_PERMISSION, and must run
     * before a screen is built so the screen sees the chosen user.
     */
    private void loggedInAs(int teacherId, int bigDirector) {
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, teacherId);
        SharedPreferencesUtil.setDataToSP(app, "TEACHER_PERMISSION", "BigDirector", bigDirector, 0);
    }

    private static View row(RecyclerView rv, int position) {
        // The list is laid out again on every call, 3000 pixels tall, so that the rows being read,
        // up to five in these tests, have view holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 3000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The 会议签到 tile starts the list with a plain Intent. */
    private ActivityController<MeetingListActivity> openList(int rows) {
        // The list is started with a plain Intent that carries no extras, the same way its work
        // tile starts it.
        ActivityController<MeetingListActivity> c = Robolectric.buildActivity(MeetingListActivity.class,
                new Intent(app, MeetingListActivity.class)).setup();
        RecyclerView rv = c.get().findViewById(R.id.recycleview);
        // This waits for the exact row count, not just for any rows, because the tests that create
        // or delete a meeting depend on the count.
        StandIn.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return c;
    }

    /** Taps 签到 on the seeded meeting and enters the code in the dialog. */
    private MeetingListActivity checkInWith(String code) {
        // Teacher 103 with the flag at 0 is the user who checks in, as distinct from teacher 101,
        // who appears as the creator in the other tests.
        loggedInAs(103, 0);
        MeetingListActivity list = openList(1).get();
        row(list.findViewById(R.id.recycleview), 0).findViewById(R.id.iv_check_in).performClick();
        // Tapping 签到 opens a dialog, and the latest dialog shown is the code entry.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_meeting_code)).setText(code);
        dialog.findViewById(R.id.tv_check_in).performClick();
        return list;
    }

    private boolean signed(int teacherId) {
        // The stored teacherId is read as a Number, so the match works whatever numeric type the
        // backend stored. The result is false when no sign record has this id.
        for (Map<String, Object> r : server.records("task/sign/record")) {
            if (((Number) r.get("teacherId")).intValue() == teacherId) {
                return true;
            }
        }
        return false;
    }

    /** Sets the hour on the open time picker and confirms. */
    private static void pickTime(int hour) {
        // This reaches into the picker dialog by child position: the second child of its root
        // holds the hour NumberPicker at index 0, and the first child's second child is the
        // confirm control. If that layout changes, these indexes break.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(0)).setValue(hour);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void o1CheckInWithTheMeetingsCode() {
        // The right code gives a success toast, a sign record for teacher 103, and a finished
        // marker on the meeting's row.
        MeetingListActivity list = checkInWith("2468");
        StandIn.await(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(signed(103));
        RecyclerView rv = list.findViewById(R.id.recycleview);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 1 && row(rv, 0).findViewById(R.id.tv_check_in_finish).getVisibility() == View.VISIBLE);
    }

    @Test
    public void o1AWrongCodeIsRefused() {
        // A wrong code gives an error toast and adds no sign record for teacher 103.
        checkInWith("1357");
        StandIn.await(() -> "签到码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, signed(103));
    }

    @Test
    public void o1CreatorDeletesTheMeeting() {
        loggedInAs(101, 1);
        MeetingListActivity list = openList(1).get();
        RecyclerView rv = list.findViewById(R.id.recycleview);
        // The creator sees the meeting code as part of the meeting's title.
        assertEquals("期中教学工作会(签到码：2468)", text(row(rv, 0), R.id.tv_meeting_name));
        row(rv, 0).findViewById(R.id.rl_item).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        // Confirming the long-press dialog removes the meeting from the backend, and the list then
        // empties too.
        StandIn.await(() -> server.records("task/sign/order").isEmpty());
        StandIn.await(() -> rv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void o2PrincipalCreatesACheckInWithACode() {
        loggedInAs(101, 1);
        ActivityController<MeetingListActivity> list = openList(1);
        StandIn.click(list.get(), R.id.tv_create_new);
        Intent next = StandIn.awaitStarted(list.get());
        CreateMeetingCheckInActivity create = Robolectric.buildActivity(CreateMeetingCheckInActivity.class, next).setup().get();
        StandIn.type(create, R.id.et_title, "家长会筹备会");
        StandIn.click(create, R.id.tv_check_in_start);
        // Picking hour 18 is stored as the start time "18:00", and hour 19 as the end time
        // "19:00".
        pickTime(18);
        StandIn.click(create, R.id.tv_check_in_end);
        pickTime(19);
        StandIn.click(create, R.id.iv_need_code);
        StandIn.click(create, R.id.btn_push_notification);
        StandIn.await(create::isFinishing);

        List<Map<String, Object>> orders = server.records("task/sign/order");
        // The new check-in is added after the seeded one, so it is the last record.
        Map<String, Object> made = orders.get(orders.size() - 1);
        assertEquals("18:00", made.get("startTime"));
        assertEquals("19:00", made.get("endTime"));
        assertEquals("-1", String.valueOf(made.get("teacherIds")));
        // Switching on iv_need_code makes the screen generate a four-digit meeting code.
        assertTrue(String.valueOf(made.get("meetingCode")).matches("\\d{4}"));
        // Cycling the list screen through pause to resume makes it load again, after which it
        // shows the seeded meeting and the new one, two rows in all.
        list.pause().stop().restart().start().resume();
        RecyclerView rv = list.get().findViewById(R.id.recycleview);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void o2CreatorEditsTheCheckInFromItsMemberList() {
        // With the BigDirector flag at 0, teacher 101 can still edit, as creator of the seeded
        // meeting.
        loggedInAs(101, 0);
        MeetingListActivity list = openList(1).get();
        row(list.findViewById(R.id.recycleview), 0).findViewById(R.id.rl_item).performClick();
        CheckInMemberListActivity members = Robolectric.buildActivity(CheckInMemberListActivity.class, StandIn.awaitStarted(list)).setup().get();
        StandIn.click(members, R.id.tv_meeting_name);
        CreateMeetingCheckInActivity edit = Robolectric.buildActivity(CreateMeetingCheckInActivity.class, StandIn.awaitStarted(members)).setup().get();
        assertEquals("期中教学工作会", text(edit.getWindow().getDecorView(), R.id.et_title));
        StandIn.type(edit, R.id.et_title, "期中教学工作会（改在三楼）");
        StandIn.click(edit, R.id.btn_push_notification);
        StandIn.await(edit::isFinishing);
        // The edit replaces the name in the seeded record at index 0 instead of adding a new one.
        assertEquals("期中教学工作会（改在三楼）", server.records("task/sign/order").get(0).get("meetingName"));
    }

    @Test
    public void o3CreatorSeesWhoHasCheckedIn() {
        loggedInAs(101, 0);
        MeetingListActivity list = openList(1).get();
        row(list.findViewById(R.id.recycleview), 0).findViewById(R.id.rl_item).performClick();
        Intent next = StandIn.awaitStarted(list);
        assertEquals(CheckInMemberListActivity.class.getName(), next.getComponent().getClassName());
        CheckInMemberListActivity members = Robolectric.buildActivity(CheckInMemberListActivity.class, next).setup().get();
        RecyclerView rv = members.findViewById(R.id.recycleview);
        // Five members are seeded for the meeting.
        StandIn.await(() -> rv.getAdapter().getItemCount() == 5);
        for (int i = 0; i < 5; i++) {
            String name = text(row(rv, i), R.id.tv_name);
            String time = text(row(rv, i), R.id.tv_time);
            // Exactly one of the seeded members should show a check-in time, and every other
            // member shows 未签到. The member's name is used as the assertion message, so a failure
            // says which row was wrong.
            assertEquals(name, "李华".equals(name), !"未签到".equals(time));
        }
    }
}
