/*
 * Runs the attendance statistics, report and revise-request screens against a StandInServer and
 * checks what they show and what they post. start logs teacher 101 in through
 * SignInStand.loggedIn, whose cycle puts shift 1 on every day, starting 08:00 with a 30-minute
 * interval and ending 23:59, so every time in these tests is read against that shift. Sign-ins are
 * posted straight to the server with SignInStand.signIn, and screens are driven by clicks on
 * laid-out RecyclerView rows. The revise tests rely on the server already holding one revise
 * request, whose approval makes a sign-in for teacher 103 yesterday.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.R;
import com.calnovo.test.StandIn;
import com.calnovo.work.adapter.AttendSummaryTypeAdapter;
import com.calnovo.work.adapter.SignInRecordAdapter;
import com.calnovo.work.bean.AttendSummaryType;
import com.calnovo.work.ui.activity.ReviseRecordActivity;
import com.necer.ncalendar.calendar.MonthCalendar;

import backend.StandInServer;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** D4-D8: the month's statistics, the attendance report, and revise requests (apply, mine, approve). */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {

    private StandInServer server;

    @Before
    public void start() {
        server = SignInStand.loggedIn(101, "13800000001", "08:00");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void monthlyStatisticsCountTheDayRecords() throws Exception {
        // 08:20 is 20 minutes past the 08:00 start, inside the 30-minute interval, so it is stored
        // as late, attendState 2, and the month's 迟到 count becomes 1.
        SignInStand.signIn(server, 101, 1, "08:20:00");
        AttendanceSummaryActivity summary = Robolectric.buildActivity(AttendanceSummaryActivity.class).setup().get();
        RecyclerView kinds = summary.findViewById(R.id.choose_recycler_biew);
        // Six summary kinds; the one at index 1 is read from the adapter's data rather than from
        // views, so no layout is needed here.
        StandIn.await(() -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() == 6);
        AttendSummaryType late = ((AttendSummaryTypeAdapter) kinds.getAdapter()).getDatas().get(1);
        assertEquals("迟到", late.getKeyName());
        assertEquals("1", late.getKeyCount());
        RecyclerView today = summary.findViewById(R.id.recycler_view);
        // Today shows two entries, one for each time of shift 1, and the 08:20 sign-in is first.
        StandIn.await(() -> today.getAdapter() != null && today.getAdapter().getItemCount() == 2);
        assertEquals(2, ((SignInRecordAdapter) today.getAdapter()).getDatas().get(0).getAttendState());
    }

    @Test
    public void attendanceReportListsTheDays() {
        AttendanceRecordActivity report = Robolectric.buildActivity(AttendanceRecordActivity.class).setup().get();
        ListView days = report.findViewById(R.id.list_view);
        StandIn.await(() -> days.getAdapter() != null && days.getAdapter().getCount() == 2);
    }

    @Test
    public void appliesForARevisedSignInOfAMissedTime() {
        // Taken once, so the date tapped and the date asserted in the posted request cannot
        // differ.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        AttendanceSummaryActivity summary = Robolectric.buildActivity(AttendanceSummaryActivity.class).setup().get();
        RecyclerView records = summary.findViewById(R.id.recycler_view);
        StandIn.await(() -> records.getAdapter() != null);
        SignInStand.tapDay((MonthCalendar) summary.findViewById(R.id.month_calendar), yesterday);
        // attendState 5 marks the missed time on the first row of the tapped day, the row whose
        // revise link is clicked.
        StandIn.await(() -> ((SignInRecordAdapter) records.getAdapter()).getDatas().size() == 2
                && ((SignInRecordAdapter) records.getAdapter()).getDatas().get(0).getAttendState() == 5);
        // Lays the list out so that row 0 has a view holder.
        SignInStand.layout(records);
        records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.create_revise_sign_in_ll).performClick();

        Intent apply = StandIn.awaitStarted(summary);
        assertEquals(CreateReviseSignInActivity.class.getName(), apply.getComponent().getClassName());
        CreateReviseSignInActivity create = Robolectric.buildActivity(CreateReviseSignInActivity.class, apply).setup().get();
        StandIn.type(create, R.id.edit_content, "早上忘记打卡");
        StandIn.click(create, R.id.btn_create_revise_sign_in);

        // The server already holds one revise request, so this submission is the second, read at
        // index 1.
        StandIn.await(() -> server.records("attend/teacher/revise").size() == 2);
        Map<String, Object> revise = server.records("attend/teacher/revise").get(1);
        assertEquals("101", String.valueOf(revise.get("reviseUserId")));
        assertEquals(yesterday.toString(), revise.get("attendDate"));
        // 08:00:00 is the missed 08:00 start of shift 1.
        assertEquals("08:00:00", revise.get("attendTime"));
        StandIn.await(create::isFinishing);
    }

    @Test
    public void myReviseRequestsAreOnlyMine() {
        // Posted as the logged-in teacher 101, next to the request the server already holds from
        // another teacher.
        StandIn.post(server, "/mt/attend/teacher/revise/insertRevise", "recordId", "0", "attendDate", LocalDate.now().minusDays(1).toString(),
                "attendTime", "08:00:00", "reviseCause", "我的补卡");
        // The create screen is built directly from these three extras, skipping the summary
        // screen.
        Intent apply = new Intent().putExtra("REVISE_TIME", "08:00").putExtra("REVISE_DATE", LocalDate.now().toString()).putExtra("RECORD_ID", 0);
        CreateReviseSignInActivity create = Robolectric.buildActivity(CreateReviseSignInActivity.class, apply).setup().get();
        StandIn.click(create, R.id.revise_record);
        Intent mine = StandIn.awaitStarted(create);
        assertEquals(ReviseRecordActivity.class.getName(), mine.getComponent().getClassName());

        ReviseRecordActivity list = Robolectric.buildActivity(ReviseRecordActivity.class, mine).setup().get();
        RecyclerView items = list.findViewById(R.id.recycler_view);
        // Waits for the list to load, then requires exactly one request, so the other teacher's
        // request must be left out.
        StandIn.await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        assertEquals(1, items.getAdapter().getItemCount());
        SignInStand.layout(items);
        assertEquals("我的补卡", ((TextView) items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.revise_reason)).getText().toString());
    }

    @Test
    public void approvingAReviseMakesThatDaysSignIn() {
        ReviseSignInListActivity list = Robolectric.buildActivity(ReviseSignInListActivity.class).setup().get();
        RecyclerView items = list.findViewById(R.id.XRecyclerView);
        StandIn.await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        SignInStand.layout(items);
        RecyclerView.ViewHolder row = null;
        // Walks the laid-out rows until one has a revise_check view, since not every position of
        // this list has one.
        for (int i = 0; row == null && i < items.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = items.findViewHolderForAdapterPosition(i);
            row = h != null && h.itemView.findViewById(R.id.revise_check) != null ? h : null;
        }
        row.itemView.findViewById(R.id.revise_check).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_check_leave_detail)).setText("同意补卡");
        dialog.findViewById(R.id.tv_yes).performClick();

        // Approval sets checkState 1 on the server's first revise request; the sign-in record is
        // read only after that.
        StandIn.await(() -> "1".equals(String.valueOf(server.records("attend/teacher/revise").get(0).get("checkState"))));
        Map<String, Object> record = server.records("attend/teacher/recrod").get(0);
        assertEquals("103", String.valueOf(record.get("userId")));
        assertEquals(LocalDate.now().minusDays(1).toString(), record.get("attendDate"));
        // Approving stores teacher 103's sign-in for yesterday as attendState 1, and it opens no
        // other screen.
        assertEquals(1, ((Number) record.get("attendState")).intValue());
        assertTrue(shadowOf(list).getNextStartedActivity() == null);
    }
}
