/*
 * Robolectric tests for the week work plan screens, run against a server started before each test
 * whose base URL becomes the app's system path. teacher() writes the teacher id and three role
 * flags into preferences, and each test calls it before building the plan list. The list routes an
 * admin to the tabbed WeekWorkMeetingActivity and a plain teacher to WeekWorkActivity, and both
 * can reach the meeting screens. Tests chain screens by building each activity from the intent its
 * predecessor started, then read plan 1 and its content rows back from the server's task/plan
 * records.
 */
package com.calnovo.work.ui.activity.week_work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.bean.SubJectTeacher;
import com.calnovo.work.utils.SharedPreferencesUtil;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Week work plans (K1-K4): the plan list of the 周工作 tool, a teacher's key points and notes, department meetings, the admin's tabs. */
@RunWith(RobolectricTestRunner.class)
public class WeekWorkJobsTest {

    /**
     * Created in start and stopped in stop; read through records("task/plan"),
     * records("task/plan/meeting") and records("home/position").
     */
    private StandInServer server;
    private Application app;

    @Before
    public void start() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Logs in as the teacher with the week-work flags the main screen would have cached. */
    private void teacher(int teacherId, int admin, int allot, int chairman) {
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, teacherId);
        // The three flags are 1 to grant and 0 to withhold: plan admin, right to create plans, and
        // chairman who may grant that right.
        SharedPreferencesUtil.setDataToSP(app, "TEACHER_PERMISSION", "IsPlanExecutorAdmin", admin, 0);
        SharedPreferencesUtil.setDataToSP(app, "TEACHER_PERMISSION", "AllotTeacher", allot, 0);
        SharedPreferencesUtil.setDataToSP(app, "TEACHER_PERMISSION", "PlanChairman", chairman, 0);
    }

    /** The 周工作 tile of ManagFragment starts the list with a plain Intent. */
    private WeekWorkListActivity openList(int rows) {
        WeekWorkListActivity list = Robolectric.buildActivity(WeekWorkListActivity.class,
                new Intent(app, WeekWorkListActivity.class)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycleview_week_work);
        // Waits for exactly rows items, so callers pass the count they expect: one seeded plan, or
        // two after week 2 was created.
        StandIn.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        // Lays the list out so that row() can find view holders straight away.
        layout(rv);
        return list;
    }

    private static View row(WeekWorkListActivity list, int position) {
        RecyclerView rv = list.findViewById(R.id.recycleview_week_work);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Compares ids as strings so numeric and text planIds match. Returns null when no plan has the
     * id.
     */
    private Map<String, Object> plan(Object planId) {
        for (Map<String, Object> p : server.records("task/plan")) {
            if (String.valueOf(planId).equals(String.valueOf(p.get("planId")))) {
                return p;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private String rowContent(Object contentId) {
        // Searches only plan 1's contenList. A matching row without content yields the text
        // "null", and no matching contentId yields null.
        for (Object o : (List<Object>) plan(1).get("contenList")) {
            Map<String, Object> r = (Map<String, Object>) o;
            if (String.valueOf(contentId).equals(String.valueOf(r.get("contentId")))) {
                return String.valueOf(r.get("content"));
            }
        }
        return null;
    }

    /**
     * Collects every EditText under content, depth first in child order. An empty result means no
     * row is editable.
     */
    private static List<EditText> editors(View content) {
        List<EditText> out = new java.util.ArrayList<>();
        collect(content, out);
        return out;
    }

    /**
     * Recurses only into ViewGroups and keeps EditTexts. Any other view is ignored.
     */
    private static void collect(View v, List<EditText> out) {
        if (v instanceof EditText) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 2000);
    }

    @Test
    public void k1CreateAndDeleteAWeeksPlan() {
        teacher(101, 1, 1, 1);
        WeekWorkListActivity list = openList(1);

        // The new week 2 plan is listed first, ahead of week 1.
        RecyclerView rv = createsTheSecondWeeksPlan(list);
        assertEquals(2, server.records("task/plan").size());
        assertEquals("第\t2\t周工作会议", ((TextView) row(list, 0).findViewById(R.id.weekNum)).getText().toString());

        // Long-pressing the first row (week 2) and confirming deletes it, leaving only plan 1 on
        // the server.
        row(list, 0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> server.records("task/plan").size() == 1);
        assertEquals(1, ((Number) server.records("task/plan").get(0).get("planId")).intValue());
        StandIn.await(() -> rv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void k1ChairmanGrantsTheCreateRightToAnotherTeacher() {
        teacher(101, 1, 1, 1);
        WeekWorkListActivity list = openList(1);

        // The grant dialog's grid fills from the server. The loop picks teacher 102's position; if
        // 102 is missing, li stays -1.
        StandIn.click(list, R.id.empower);
        Dialog pick = ShadowDialog.getLatestDialog();
        GridView grid = pick.findViewById(R.id.gridview);
        StandIn.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1);
        int li = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((SubJectTeacher) grid.getAdapter().getItem(i)).getTeacherId() == 102) {
                li = i;
            }
        }
        grid.performItemClick(null, li, 0);

        // Once the right is handed over, the chairman loses AllotTeacher, so the 新建 button is
        // hidden.
        StandIn.await(() -> list.findViewById(R.id.create_week_work).getVisibility() == View.GONE);
        for (Map<String, Object> pos : server.records("home/position")) {
            int id = ((Number) pos.get("teacherId")).intValue();
            // Checks every position record: only teacher 102 ends up with AllotTeacher 1, and all
            // the others have 0.
            assertEquals("AllotTeacher of " + id, id == 102 ? 1 : 0, ((Number) pos.get("AllotTeacher")).intValue());
        }
        // The local flag is cleared as well, which the hidden 新建 button relies on.
        assertEquals(0, SharedPreferencesUtil.getIntDataFromSP(app, "TEACHER_PERMISSION", "AllotTeacher"));
    }

    /** A teacher opens the plan from the list, writes his own key points and notes, and submits. */
    private WeekWorkActivity openPlanAsTeacher() {
        // Teacher 102 has no flags, so clicking the row opens WeekWorkActivity rather than the
        // admin's tabs.
        teacher(102, 0, 0, 0);
        WeekWorkListActivity list = openList(1);
        row(list, 0).performClick();
        Intent next = StandIn.awaitStarted(list);
        assertEquals(WeekWorkActivity.class.getName(), next.getComponent().getClassName());
        WeekWorkActivity plan = Robolectric.buildActivity(WeekWorkActivity.class, next).setup().get();
        ViewGroup rows = plan.findViewById(R.id.content_ll);
        // Plan 1 has two content rows, and both must be added before their editors are inspected.
        StandIn.await(() -> rows.getChildCount() == 2);
        return plan;
    }

    @Test
    public void k2TeacherSubmitsHisKeyPointsAndNotes() {
        WeekWorkActivity plan = openPlanAsTeacher();
        List<EditText> editable = editors(plan.findViewById(R.id.content_ll));
        // Only one of the two rows, the teacher's own, holds an EditText.
        assertEquals(1, editable.size());

        StandIn.type(plan, R.id.et_notes, "请各处室周五前提交");
        // Notes are sent by their own button, before and apart from the key points.
        StandIn.click(plan, R.id.tv_push_notes);
        StandIn.await(() -> "请各处室周五前提交".equals(plan(1).get("teacherNotes")));

        editable.get(0).setText("组织安全教育周");
        StandIn.click(plan, R.id.push);
        // push opens a dialog whose save button submits the points.
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        StandIn.await(plan::isFinishing);
        // Content 12 takes the new text, while content 11 keeps its seeded text.
        assertEquals("组织安全教育周", rowContent(12));
        assertEquals("完成期中考试安排", rowContent(11));
        // The teacher's submission sets planStatus 2, unlike the admin's publishing, which sets 1.
        assertEquals(2, ((Number) plan(1).get("planStatus")).intValue());
    }

    @Test
    public void k3TeacherSavesHisDepartmentMeetingNotes() {
        WeekWorkActivity plan = openPlanAsTeacher();
        StandIn.click(plan, R.id.ll_meeting_content);
        Intent next = StandIn.awaitStarted(plan);
        assertEquals(WorkMeetingActivity.class.getName(), next.getComponent().getClassName());
        WorkMeetingActivity meeting = Robolectric.buildActivity(WorkMeetingActivity.class, next).setup().get();
        // The meeting screen fills the name field (李华) after loading, and the save button is
        // visible for this teacher.
        StandIn.await(() -> "李华".equals(((TextView) meeting.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.tv_push).getVisibility());

        StandIn.type(meeting, R.id.et_this_week, "完成月考质量分析");
        StandIn.click(meeting, R.id.tv_push);
        // findFirst().get() throws if no meeting with id 1 exists, so the wait ends only once that
        // meeting's summary holds the text.
        StandIn.await(() -> "完成月考质量分析".equals(server.records("task/plan/meeting").stream()
                .filter(m -> "1".equals(String.valueOf(m.get("meetingId")))).findFirst().get().get("summary")));
    }

    /** 新建 in the plan list: creates week 2's plan and waits until the list shows it beside week 1's. */
    private static RecyclerView createsTheSecondWeeksPlan(WeekWorkListActivity list) {
        StandIn.click(list, R.id.create_week_work);
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.edittext_week_num)).setText("2");
        create.findViewById(R.id.permit).performClick();
        RecyclerView rv = list.findViewById(R.id.recycleview_week_work);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 2);
        return rv;
    }

    /** Waits until every loading dialog shown so far is closed. */
    private static void awaitLoaded() {
        // getShownDialogs includes every dialog shown so far in the test, closed or not, and the
        // wait needs none of them still showing.
        StandIn.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** A new week's plan has no department meetings yet (findByPlan answers data []). */
    @Test
    public void meetingScreensOfANewPlanWithoutMeetingsStayOpenAndEmpty() {
        teacher(101, 1, 1, 1);
        WeekWorkListActivity list = openList(1);
        // The new plan for week 2 has no meetings, and as the first row it is the one opened
        // below.
        createsTheSecondWeeksPlan(list);

        row(list, 0).performClick();
        WeekWorkMeetingActivity tabs = Robolectric.buildActivity(WeekWorkMeetingActivity.class, StandIn.awaitStarted(list)).setup().get();
        StandIn.await(() -> "第2周工作计划".equals(((TextView) tabs.findViewById(R.id.week_work_table_title)).getText().toString()));
        awaitLoaded();
        // With no meetings, the department field stays empty instead of the screen failing.
        assertEquals("", ((TextView) tabs.findViewById(R.id.tv_column_name)).getText().toString());

        teacher(102, 0, 0, 0);
        // Two plans exist now, so the teacher's list must show both.
        WeekWorkListActivity teachers = openList(2);
        row(teachers, 0).performClick();
        WeekWorkActivity plan = Robolectric.buildActivity(WeekWorkActivity.class, StandIn.awaitStarted(teachers)).setup().get();
        awaitLoaded();
        StandIn.click(plan, R.id.ll_meeting_content);
        WorkMeetingActivity meeting = Robolectric.buildActivity(WorkMeetingActivity.class, StandIn.awaitStarted(plan)).setup().get();
        awaitLoaded();
        assertEquals("", ((TextView) meeting.findViewById(R.id.tv_name)).getText().toString());
        // Neither the busy-server toast nor a closing screen may follow the empty meeting list.
        assertFalse(ShadowToast.showedToast("服务器繁忙，请稍后重试。"));
        assertFalse(tabs.isFinishing() || meeting.isFinishing());
    }

    /** A department the server sends without a name is left out of the department dialog; the named ones open. */
    @Test
    public void aDepartmentWithoutANameIsLeftOutOfTheDepartmentDialog() {
        // Adds to plan 1 a column that has only a planId and no name, before any screen loads.
        StandIn.post(server, "/mt/task/plan/column/insert", "planId", "1");
        teacher(101, 1, 1, 1);
        WeekWorkListActivity list = openList(1);
        row(list, 0).performClick();
        WeekWorkMeetingActivity tabs = Robolectric.buildActivity(WeekWorkMeetingActivity.class, StandIn.awaitStarted(list)).setup().get();
        awaitLoaded();
        StandIn.click(tabs, R.id.tv_column_name);
        ListView departments = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The nameless column is left out, so only the two named departments remain.
        assertEquals(2, departments.getCount());
        // Picking the second department opens another list dialog, and its first entry is taken.
        // The tab then shows 德育处 and 王芳.
        departments.performItemClick(null, 1, 1);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("德育处", ((TextView) tabs.findViewById(R.id.tv_column_name)).getText().toString());
        assertEquals("王芳", ((TextView) tabs.findViewById(R.id.tv_name)).getText().toString());

        // Checks the teacher's meeting screen as well, which must also list only the two named
        // departments.
        WeekWorkActivity plan = openPlanAsTeacher();
        StandIn.click(plan, R.id.ll_meeting_content);
        WorkMeetingActivity meeting = Robolectric.buildActivity(WorkMeetingActivity.class, StandIn.awaitStarted(plan)).setup().get();
        awaitLoaded();
        StandIn.click(meeting, R.id.tv_column_name);
        assertEquals(2, ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
    }

    /** The admin's tabs: the plan's key points and the meetings; publishing makes the plan final. */
    private void adminPublishes() {
        teacher(101, 1, 1, 1);
        WeekWorkListActivity list = openList(1);
        row(list, 0).performClick();
        Intent next = StandIn.awaitStarted(list);
        // Flags 1,1,1 route the click to the tabbed admin screen.
        assertEquals(WeekWorkMeetingActivity.class.getName(), next.getComponent().getClassName());
        WeekWorkMeetingActivity tabs = Robolectric.buildActivity(WeekWorkMeetingActivity.class, next).setup().get();
        StandIn.await(() -> "第1周工作计划".equals(((TextView) tabs.findViewById(R.id.week_work_table_title)).getText().toString()));
        // Waits for the first department, 教务处, so the meetings have loaded before publishing.
        StandIn.await(() -> "教务处".equals(((TextView) tabs.findViewById(R.id.tv_column_name)).getText().toString()));

        StandIn.click(tabs, R.id.push);
        // The tab's push opens a dialog that has its own push button, and clicking that one
        // confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.push).performClick();
        // Publishing sets planStatus 1.
        StandIn.await(() -> ((Number) plan(1).get("planStatus")).intValue() == 1);
    }

    @Test
    public void k4AdminSeesPointsAndMeetingsInTabsAndPublishes() {
        adminPublishes();
    }

    @Test
    public void publishedPlanIsNoLongerEditableByATeacher() {
        adminPublishes();
        WeekWorkActivity plan = openPlanAsTeacher();
        // After publishing, no content row is editable and the submit button is hidden for the
        // teacher.
        assertTrue(editors(plan.findViewById(R.id.content_ll)).isEmpty());
        assertEquals(View.GONE, plan.findViewById(R.id.push).getVisibility());
    }

    /** Published (planStatus 1 = 定稿): the admin's own tab shows the points read-only too. */
    @Test
    public void publishedPlanIsReadOnlyInTheAdminsTabs() {
        adminPublishes();
        WeekWorkListActivity list = openList(1);
        row(list, 0).performClick();
        WeekWorkMeetingActivity tabs = Robolectric.buildActivity(WeekWorkMeetingActivity.class, StandIn.awaitStarted(list)).setup().get();
        ViewGroup rows = tabs.findViewById(R.id.content_ll);
        // Waits for both content rows before checking that none of them holds an EditText.
        StandIn.await(() -> rows.getChildCount() == 2);
        assertTrue(editors(rows).isEmpty());
        assertEquals(View.GONE, tabs.findViewById(R.id.push).getVisibility());
    }
}
