/*
 * Robolectric tests drive the dated week-work screens against a StandInServer: the list of week
 * meetings, one meeting's items, and the editor for an item. Setup points DemoApplication at the
 * server and writes a logged-in teacher 101 holding two conference permission flags. Each test
 * walks from list to detail to editor by catching the Intent each screen starts and building the
 * next activity from it, because Robolectric launches nothing on its own. Helpers poll with
 * StandIn.await until an adapter shows the expected row count, and force a layout before touching
 * rows. Assertions check both the views and the records the server stored.
 */
package com.calnovo.work.ui.activity.week_work.week_work_for_date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.bean.UserMember;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

/** Dated week-work meetings (K5-K7): the meetings of the 周工作会议 tile, one week's items, adding or editing an item. */
@RunWith(RobolectricTestRunner.class)
public class WeekWorkDateJobsTest {

    /**
     * Started fresh for each test and stopped in stop(), so records written by one test never
     * reach another; every assertion on stored data reads this server's records.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void loggedInAsAllotAdmin() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // Must run before any activity is built, so the screens' first requests already go to this
        // server.
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveLoginState(app, true);
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        // Both conference permission keys are given the value 1 in the TEACHER_PERMISSION store
        // before any screen reads them.
        SharedPreferencesUtil.setDataToSP(app, "TEACHER_PERMISSION", "ConferenceAllotAdmin", 1, 0);
        SharedPreferencesUtil.setDataToSP(app, "TEACHER_PERMISSION", "ConferenceExecutorAdmin", 1, 0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The 周工作会议 tile starts the list with a plain Intent. */
    private WeekWorkDateListActivity openList(int rows) {
        // Built with the same plain Intent the tile uses. setup() carries the activity through
        // create, start, resume and visible, which is what triggers its first load.
        WeekWorkDateListActivity list = Robolectric.buildActivity(WeekWorkDateListActivity.class,
                new Intent(app, WeekWorkDateListActivity.class)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycleview);
        // Loading is asynchronous, so this polls until the adapter is attached and holds exactly
        // the expected number of meetings.
        StandIn.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return list;
    }

    /**
     * Rows only get bound view holders after a measure and layout pass, which nothing triggers
     * here. The list is therefore laid out at 480 by 2000 px first. A position that is not laid
     * out makes findViewHolderForAdapterPosition return null, and itemView then throws.
     */
    private static View row(Activity screen, int listId, int position) {
        RecyclerView rv = screen.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the seeded week 1 meeting from the list and waits for its one item. */
    private ActivityController<WeekWorkDateDetailActivity> openWeek() {
        // The server is seeded with one week meeting, which becomes row 0.
        WeekWorkDateListActivity list = openList(1);
        row(list, R.id.recycleview, 0).performClick();
        // The click only records the started Intent. The detail screen is built from it two lines
        // below so it receives the same extras.
        Intent next = StandIn.awaitStarted(list);
        assertEquals(WeekWorkDateDetailActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<WeekWorkDateDetailActivity> c = Robolectric.buildActivity(WeekWorkDateDetailActivity.class, next).setup();
        RecyclerView rv = c.get().findViewById(R.id.recycleview);
        // Week 1 holds one seeded item, and each test below counts from that.
        StandIn.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        return c;
    }

    /**
     * Compares by String.valueOf on both sides, so the int 21 matches a stored id whether the
     * server keeps it as a number or a string. Returns null when no record matches, which lets k6
     * wait for a deletion.
     */
    private Map<String, Object> item(Object id) {
        for (Map<String, Object> r : server.records("task/conference/content")) {
            if (String.valueOf(id).equals(String.valueOf(r.get("conferencecontenteId")))) {
                return r;
            }
        }
        return null;
    }

    /** What SelectTeacherActivity hands back when the user picks teachers and confirms. */
    private static Intent picked(int teacherId, String name) {
        // The editor reads a parcelable list under SELECT_TEACHER. The filter in k6 instead takes
        // plain TEACHER_ID and TEACHER_NAME extras, so the two results are not interchangeable.
        UserMember m = new UserMember();
        m.setTeacherId(teacherId);
        m.setTeacherName(name);
        ArrayList<UserMember> list = new ArrayList<>();
        list.add(m);
        return new Intent().putParcelableArrayListExtra(SelectTeacherActivity.SELECT_TEACHER, list);
    }

    private static String executorShown(Activity detail) {
        // Returns the full label text of row 0, including its prefix, so the assertions compare
        // whole strings.
        return ((TextView) row(detail, R.id.recycleview, 0).findViewById(R.id.tv_executorName)).getText().toString();
    }

    @Test
    public void k5CreateAndDeleteAWeeksMeeting() {
        // Only the seeded meeting is present at the start.
        WeekWorkDateListActivity list = openList(1);
        StandIn.click(list, R.id.create_week_work);
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.edittext_week_num)).setText("3");
        // Confirms the create dialog after week number 3 was typed, which should add a second
        // meeting.
        create.findViewById(R.id.permit).performClick();
        RecyclerView rv = list.findViewById(R.id.recycleview);
        // The second row appears once the list has reloaded.
        StandIn.await(() -> rv.getAdapter().getItemCount() == 2);
        // The new meeting is the second stored record. Comparing through String.valueOf accepts a
        // weekNum stored as a number or as text.
        assertEquals("3", String.valueOf(server.records("task/conference").get(1).get("weekNum")));

        // Long-pressing row 0 opens a confirm dialog. After deletion the surviving record has
        // conferenceId 1, which shows that row 0 was the meeting just created, listed above the
        // seeded one.
        row(list, R.id.recycleview, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        StandIn.await(() -> server.records("task/conference").size() == 1);
        assertEquals(1, ((Number) server.records("task/conference").get(0).get("conferenceId")).intValue());
    }

    @Test
    public void k6ViewFilterDeleteAndPublishAWeeksItems() {
        WeekWorkDateDetailActivity detail = openWeek().get();
        // The seeded item's executor label as it first loads.
        assertEquals("负责人：李华", executorShown(detail));

        // 筛选 by executor: someone with no item leaves the list empty
        StandIn.click(detail, R.id.iv_create);
        // iv_create opens a popup menu. Child 0 of ll_context_menu is the filter entry, and child
        // 1 is the add entry used in k7.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView().findViewById(R.id.ll_context_menu)).getChildAt(0).performClick();
        // Choosing the filter entry reveals the panel for choosing date and executor.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_choose_date_and_executor).getVisibility());
        StandIn.click(detail, R.id.check_box_executor);
        StandIn.click(detail, R.id.ll_choose_executor);
        // The executor picker is started but not built; its result is handed straight back below.
        Intent pick = StandIn.awaitStarted(detail);
        assertEquals(SelectTeacherActivity.class.getName(), pick.getComponent().getClassName());
        // Teacher 103 owns no item in week 1, so filtering by that teacher must empty the list.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("TEACHER_ID", 103).putExtra("TEACHER_NAME", "王芳"));
        StandIn.click(detail, R.id.btn_to_check);
        RecyclerView rv = detail.findViewById(R.id.recycleview);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 0);
        // btn_check_all drops the filter, bringing back the one item.
        StandIn.click(detail, R.id.btn_check_all);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 1);

        // Long-press and confirm deletes item 21. The test waits for both the server record to
        // disappear and the adapter to reach zero, since the two update separately.
        row(detail, R.id.recycleview, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        StandIn.await(() -> item(21) == null);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 0);

        // Publishing asks for confirmation. Afterwards the detail screen finishes and the
        // meeting's conferenceStatus becomes 1.
        StandIn.click(detail, R.id.tv_push);
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        StandIn.await(detail::isFinishing);
        assertEquals("1", String.valueOf(server.records("task/conference").get(0).get("conferenceStatus")));
    }

    @Test
    public void k7AddAnItemWithItsExecutor() {
        ActivityController<WeekWorkDateDetailActivity> c = openWeek();
        WeekWorkDateDetailActivity detail = c.get();
        StandIn.click(detail, R.id.iv_create);
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView().findViewById(R.id.ll_context_menu)).getChildAt(1).performClick();
        Intent next = StandIn.awaitStarted(detail);
        assertEquals(CreateWeekWorkDateActivity.class.getName(), next.getComponent().getClassName());
        // Pausing and stopping the detail mirrors it going behind the editor. restart, start and
        // resume later bring it back so it reloads its items.
        c.pause().stop();

        CreateWeekWorkDateActivity create = Robolectric.buildActivity(CreateWeekWorkDateActivity.class, next).setup().get();
        StandIn.click(create, R.id.tv_executor);
        Intent pick = StandIn.awaitStarted(create);
        assertEquals(SelectTeacherActivity.class.getName(), pick.getComponent().getClassName());
        // Result code 10 is passed rather than RESULT_OK. The executor name stored below shows
        // that the editor accepts the picked teacher on this code.
        shadowOf(create).receiveResult(pick, 10, picked(104, "刘强"));
        StandIn.type(create, R.id.et_content, "更新消防器材台账");
        StandIn.click(create, R.id.tv_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2020, 0, 8); // a Wednesday
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        StandIn.click(create, R.id.btn_push);
        StandIn.await(create::isFinishing);

        // The added item is the second stored content record, after the seeded one.
        Map<String, Object> added = server.records("task/conference/content").get(1);
        assertEquals("更新消防器材台账", added.get("content"));
        assertEquals("刘强", added.get("executorName"));
        c.restart().start().resume();
        RecyclerView rv = detail.findViewById(R.id.recycleview);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 2);
        // Row 1 is the new item. Its weekday label comes from the date picked above.
        assertEquals("周三", ((TextView) row(detail, R.id.recycleview, 1).findViewById(R.id.tv_date_week)).getText().toString());
    }

    @Test
    public void itemsExecutorIsShownAfterAssigning() {
        ActivityController<WeekWorkDateDetailActivity> c = openWeek();
        WeekWorkDateDetailActivity detail = c.get();
        // A plain click on an item opens the editor for that item, not a read-only view.
        row(detail, R.id.recycleview, 0).performClick();
        Intent next = StandIn.awaitStarted(detail);
        assertTrue(!next.getBooleanExtra("IS_ONLY_READ", false));
        c.pause().stop();

        CreateWeekWorkDateActivity edit = Robolectric.buildActivity(CreateWeekWorkDateActivity.class, next).setup().get();
        StandIn.click(edit, R.id.tv_executor);
        Intent pick = StandIn.awaitStarted(edit);
        // The picker receives the item's current executor id 102 as a string extra.
        assertEquals("102", pick.getStringExtra("NOTIFY_IDS"));
        // Teacher 103 replaces the current executor; result code 10 as in k7.
        shadowOf(edit).receiveResult(pick, 10, picked(103, "王芳"));
        StandIn.click(edit, R.id.btn_push);
        StandIn.await(edit::isFinishing);
        // The edit is saved onto the same record, id 21, instead of adding a new one.
        assertEquals("王芳", item(21).get("executorName"));

        c.restart().start().resume();
        RecyclerView rv = detail.findViewById(R.id.recycleview);
        // Once the detail is resumed, the row must still count one and show the new executor's
        // label.
        StandIn.await(() -> rv.getAdapter().getItemCount() == 1 && "负责人：王芳".equals(executorShown(detail)));
    }

    @Test
    public void itemWithNoContentIsRefused() {
        WeekWorkDateDetailActivity detail = openWeek().get();
        StandIn.click(detail, R.id.iv_create);
        ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_context_menu)).getChildAt(1).performClick();
        // The editor is built straight from the Intent the add entry started.
        CreateWeekWorkDateActivity create = Robolectric.buildActivity(CreateWeekWorkDateActivity.class, StandIn.awaitStarted(detail)).setup().get();
        StandIn.click(create, R.id.tv_executor);
        // An executor is set, so an empty content field is the only thing missing.
        shadowOf(create).receiveResult(StandIn.awaitStarted(create), 10, picked(104, "刘强"));

        StandIn.click(create, R.id.btn_push);
        // The editor refuses with a toast, stays open, and the server still holds only the seeded
        // content record.
        assertEquals("请填写工作会议内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!create.isFinishing());
        assertEquals(1, server.records("task/conference/content").size());
    }
}
