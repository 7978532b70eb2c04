/*
 * Drives the teacher leave screens under Robolectric against a server started per test, and checks
 * both the screens and the leave/teacher/record rows the server then holds. Each test logs in
 * first with loginAs, because the screens read the teacher id, login state and HasLeaveCheckPower
 * when built. A screen opened by a click is built from the Intent the previous screen started.
 * Results from the teacher chooser and the signature pad are handed back with receiveResult.
 * askForLeave, pick, clickInLatestDialog, draw and layout are shared steps, and recordOf and
 * newestLeave read the server records. Record 2 is 王芳's waiting leave, and record 1 stays when it
 * is deleted.
 */
package com.calnovo.work.ui.activity.teacher_leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.ui.activity.LandscapeActivity;
import com.calnovo.work.ui.activity.SelectTeacherActivity;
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

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * Teacher leave (F1-F5): my leave list and delete, asking for leave, substitute teachers, approval
 * with a handwritten signature and the look-up of past leave, each through its screens as the
 * ManagFragment tiles open them.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherLeaveJobsTest {

    /**
     * Made in start and stopped in stop, so each test sees only the seeded records plus its own
     * changes.
     */
    private StandInServer server;
    private Application app;

    /**
     * Nothing about the login is set here; each test calls loginAs with the teacher it needs.
     */
    @Before
    public void start() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    /** F1: 王芳 sees only her own leave and deletes it with a long press. */
    @Test
    public void myLeaveListsOwnLeaveAndDeletesIt() {
        // Teacher 103 (王芳) without approving power.
        loginAs(103, 0);
        TeacherExcuseListActivity list = Robolectric.buildActivity(TeacherExcuseListActivity.class,
                new Intent(app, TeacherExcuseListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        StandIn.await(() -> rows.getAdapter().getItemCount() == 1);
        // The list has to be laid out before findViewHolderForAdapterPosition can return the row.
        layout(rows);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("王芳", ((TextView) row.findViewById(R.id.tv_teac_name)).getText().toString());

        // A long press on the row opens the confirm dialog, and clickInLatestDialog confirms it.
        row.findViewById(R.id.item_ll).performLongClick();
        clickInLatestDialog(R.id.yesBtn);

        StandIn.await(() -> rows.getAdapter().getItemCount() == 0);
        // Only her record 2 goes; record 1 stays.
        assertTrue(recordOf(2) == null);
        assertTrue(recordOf(1) != null);
    }

    /** F2: a leave asked for over a week is stored with the lessons and duties it covers. */
    @Test
    public void askingForLeaveReturnsTheLessonsAndDutiesItCovers() {
        loginAs(103, 0);
        Intent detail = askForLeave();

        // The default of 0 makes the check fail if the extra is missing.
        assertEquals(SetActingItemDetailActivity.ACTING_TYPE_LEAVE_NEW_CREATE, detail.getIntExtra("ACTING_TYPE", 0));
        assertTrue(TeacherExcuseListActivity.isRefresh);
        // newestLeave refuses record 2, so a create that stored nothing fails here instead of
        // reading the seed.
        Map<String, Object> leave = newestLeave();
        assertEquals(103, leave.get("teacherId"));
        assertEquals("外出培训", leave.get("reason"));
        // 王芳 teaches four lessons a week (Mon, Tue, Wed, Fri), is a class teacher on the five
        // weekdays and on duty at post 2 today.
        assertEquals(4, ((List<?>) leave.get("courseList")).size());
        assertEquals(5, ((List<?>) leave.get("classTeacherList")).size());
        // The first duty entry names 王芳's post, 岗位2.
        assertEquals("岗位2", ((Map<?, ?>) ((List<?>) leave.get("ondutyList")).get(0)).get("className"));

        SetActingItemDetailActivity screen = Robolectric.buildActivity(SetActingItemDetailActivity.class, detail).setup().get();
        RecyclerView lessons = screen.findViewById(R.id.recycler_view_lesson);
        assertEquals(4, lessons.getAdapter().getItemCount());
        // ll_all becomes visible on the detail built from the create Intent, and its lesson list
        // holds the same 4 lessons.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_all).getVisibility());
    }

    /** F3: a substitute teacher chosen for a lesson of the new leave is stored on that lesson. */
    @Test
    public void substituteTeacherIsStoredOnTheLesson() {
        loginAs(103, 0);
        SetActingItemDetailActivity screen = Robolectric.buildActivity(SetActingItemDetailActivity.class, askForLeave()).setup().get();
        RecyclerView lessons = screen.findViewById(R.id.recycler_view_lesson);
        // The lessons are laid out so the first row's choose button can be reached.
        layout(lessons);
        lessons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_choose_all_teacher).performClick();
        Intent choose = StandIn.awaitStarted(screen);
        assertEquals(SelectTeacherActivity.class.getName(), choose.getComponent().getClassName());
        // The chooser is asked for one teacher only; the default of false makes the check fail if
        // the extra is missing.
        assertTrue(choose.getBooleanExtra("IS_SINGLE_CHOOSE", false));

        SelectTeacherActivity select = Robolectric.buildActivity(SelectTeacherActivity.class, choose).setup().get();
        RecyclerView departments = select.findViewById(R.id.recycler_view);
        // The department list is waited on before typing into the search box.
        StandIn.await(() -> departments.getAdapter() != null && departments.getAdapter().getItemCount() > 0);
        StandIn.type(select, R.id.edittext_search, "刘强");
        RecyclerView found = select.findViewById(R.id.recycler_view_search);
        StandIn.await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        layout(found);
        // Picking a search result finishes the chooser at once, with its result set.
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(select.isFinishing());
        // Hands that result to the detail screen's onActivityResult.
        shadowOf(screen).receiveResult(choose, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        StandIn.click(screen, R.id.tv_push);
        StandIn.await(screen::isFinishing);
        Map<?, ?> lesson = (Map<?, ?>) ((List<?>) newestLeave().get("courseList")).get(0);
        // Teacher 104, 刘强, is stored on lesson 0 of the new leave, the lesson whose button was
        // clicked.
        assertEquals(104, lesson.get("replaceUserId"));
        assertEquals("刘强", lesson.get("replaceUserName"));
    }

    /** F4: the principal approves 王芳's waiting leave with an opinion and a handwritten signature. */
    @Test
    public void approvalStoresTheVerdictAndTheSignature() {
        // Teacher 101 with HasLeaveCheckPower 1 is the approver.
        loginAs(101, 1);
        TeacherLeaveCheckActivity list = Robolectric.buildActivity(TeacherLeaveCheckActivity.class,
                new Intent(app, TeacherLeaveCheckActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Only the waiting leave is listed, not 陈静's approved one.
        StandIn.await(() -> rows.getAdapter().getItemCount() == 1);
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit).performClick();
        Intent open = StandIn.awaitStarted(list);
        // The edit button opens the detail of record 2; the default of 0 makes the check fail if
        // the extra is missing.
        assertEquals(2, open.getIntExtra(SetActingItemDetailActivity.RECORD_ID, 0));

        SetActingItemDetailActivity check = Robolectric.buildActivity(SetActingItemDetailActivity.class, open).setup().get();
        // ll_all shows once the record has loaded, and only then is the opinion row clicked.
        StandIn.await(() -> check.findViewById(R.id.ll_all).getVisibility() == View.VISIBLE);
        StandIn.click(check, R.id.rl_check_msg);
        Dialog opinion = ShadowDialog.getLatestDialog();
        ((TextView) opinion.findViewById(R.id.et_check_leave_detail)).setText("同意，课已安排");
        // tv_yes copies the typed opinion into tv_check_msg.
        opinion.findViewById(R.id.tv_yes).performClick();
        assertEquals("同意，课已安排", ((TextView) check.findViewById(R.id.tv_check_msg)).getText().toString());

        StandIn.click(check, R.id.tv_go_to_sign);
        Intent sign = StandIn.awaitStarted(check);
        LandscapeActivity pad = Robolectric.buildActivity(LandscapeActivity.class, sign).setup().get();
        // A stroke is drawn first; the result code asserted below is SIGN_SUCCESS_RESULT_CODE.
        draw(pad.findViewById(R.id.view));
        StandIn.click(pad, R.id.btn_yes);
        assertEquals(LandscapeActivity.SIGN_SUCCESS_RESULT_CODE, shadowOf(pad).getResultCode());
        // Returns the pad's result to the detail screen, which then has the signature when it
        // pushes.
        shadowOf(check).receiveResult(sign, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());

        StandIn.click(check, R.id.tv_push);
        StandIn.await(check::isFinishing);
        assertTrue(TeacherLeaveCheckActivity.isRefresh);
        Map<String, Object> leave = recordOf(2);
        // leaveState and checkState 1 mark the approval on the stored record.
        assertEquals(1, leave.get("leaveState"));
        assertEquals(1, leave.get("checkState"));
        assertEquals("同意，课已安排", leave.get("checkContent"));
        String signPic = (String) leave.get("signPic");
        // The signature is stored as a path under /upload/, and the same path is kept on the
        // checkRecord entry.
        assertTrue(signPic.startsWith("/upload/"));
        assertEquals(signPic, ((Map<?, ?>) leave.get("checkRecord")).get("signPic"));
    }

    /** F5: the look-up lists approved leave and opens its detail with the approval. */
    @Test
    public void lookUpShowsApprovedLeaveWithItsApproval() {
        loginAs(101, 1);
        TeacherLeaveReferActivity refer = Robolectric.buildActivity(TeacherLeaveReferActivity.class,
                new Intent(app, TeacherLeaveReferActivity.class)).setup().get();
        RecyclerView rows = refer.findViewById(R.id.recycler_view);
        // The look-up lists one approved leave, record 2 still waiting in this test.
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_check_detail).performClick();
        Intent open = StandIn.awaitStarted(refer);

        SetActingItemDetailActivity detail = Robolectric.buildActivity(SetActingItemDetailActivity.class, open).setup().get();
        TextView verdict = detail.findViewById(R.id.tv_check_msg);
        // The verdict text fills in after loading, so the test waits for it before comparing the
        // whole string.
        StandIn.await(() -> verdict.getText().toString().startsWith("批准"));
        assertEquals("批准（原因：同意)", verdict.getText().toString());
        assertEquals("陈静", ((TextView) detail.findViewById(R.id.tv_teac_name)).getText().toString());
        // tv_push is hidden on the look-up, since no approval is sent from it.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_push).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    private void loginAs(int teacherId, int leaveCheckPower) {
        // Must run before a screen is built. The permission is stored with SP_INT, and
        // HasLeaveCheckPower is 1 for the approver in F4 and F5 and 0 for 王芳.
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, teacherId);
        TeacherInfoPreferences.saveLoginState(app, true);
        SharedPreferencesUtil.setDataToSP(app, "TEACHER_PERMISSION", "HasLeaveCheckPower", leaveCheckPower, SharedPreferencesUtil.SP_INT);
    }

    /** From my leave, asks for leave from today 08:00 to a week later 17:00; returns the detail Intent. */
    private Intent askForLeave() {
        // The leave runs 7 days and 0 hours, from today at 08:00 to today plus 6 days at 17:00.
        // Started on a Monday, for example, it ends on Sunday: seven calendar days counting both
        // ends.
        TeacherExcuseListActivity list = Robolectric.buildActivity(TeacherExcuseListActivity.class,
                new Intent(app, TeacherExcuseListActivity.class)).setup().get();
        StandIn.click(list, R.id.tv_create);
        CreateLeaveActivity create = Robolectric.buildActivity(CreateLeaveActivity.class, StandIn.awaitStarted(list)).setup().get();
        StandIn.type(create, R.id.et_reason, "外出培训");
        StandIn.type(create, R.id.et_day_count, "7");
        StandIn.type(create, R.id.et_hour_count, "0");
        // Uses the run date, so the dates picked below change from run to run.
        LocalDate today = LocalDate.now();
        pick(create, R.id.start_date_rl, today, 8);
        pick(create, R.id.end_date_rl, today.plusDays(6), 17);
        StandIn.click(create, R.id.btn_push_notification);
        // The push starts the acting detail for the new leave, and its Intent is returned for the
        // caller to build.
        Intent next = StandIn.awaitStarted(create);
        assertEquals(SetActingItemDetailActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens a date picker of the form and chooses the day at the hour. */
    static void pick(Activity form, int row, LocalDate day, int hour) {
        // The click opens the date-time picker, which is then the latest dialog.
        StandIn.click(form, row);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_year)).setValue(day.getYear());
        ((NumberPicker) picker.findViewById(R.id.np_month)).setValue(day.getMonthValue());
        ((NumberPicker) picker.findViewById(R.id.np_day)).setValue(day.getDayOfMonth());
        ((NumberPicker) picker.findViewById(R.id.np_hour)).setValue(hour);
        ((NumberPicker) picker.findViewById(R.id.np_minute)).setValue(0);
        // tv_select applies the picked value, and the idle lets what it posts run before the next
        // field.
        picker.findViewById(R.id.tv_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickInLatestDialog(int id) {
        // Idles before the click so the dialog is shown, and after it so the work the click posts
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void draw(View pad) {
        // One stroke through three events on a shared downTime: down at (20,20), a move to (60,40)
        // 10 ms later and up at (100,30) 20 ms later.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 30, 0));
    }

    private Map<String, Object> recordOf(int recordId) {
        for (Map<String, Object> r : server.records("leave/teacher/record")) {
            // Integer.valueOf(...).equals matches only a stored Integer, just as assertEquals on
            // teacherId and leaveState does. It returns null when no record has the id.
            if (Integer.valueOf(recordId).equals(r.get("recordId"))) {
                return r;
            }
        }
        return null;
    }

    private Map<String, Object> newestLeave() {
        List<Map<String, Object>> all = server.records("leave/teacher/record");
        // Takes the last record and asserts it is not the seeded record 2, so a create that stored
        // nothing cannot pass.
        Map<String, Object> last = all.get(all.size() - 1);
        assertNotEquals(2, last.get("recordId"));
        return last;
    }

    static void layout(RecyclerView list) {
        // 4000 high leaves room for every row, so all view holders are bound after layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }
}
