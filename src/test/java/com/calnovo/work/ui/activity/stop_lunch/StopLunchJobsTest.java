/*
 * Drives the stop-meal screens under Robolectric as class teacher 101 of class 101, against a
 * server started per test. The server starts with two kitchen/stopeat rows, as the size assertions
 * show. Each test opens the record list, create or detail screen, acts through clicks and dialogs,
 * and checks both the text on screen and the rows the server holds afterwards. A screen opened by
 * a click is built from the Intent the previous screen started, and the student chooser's result
 * is fed back to the create screen with receiveResult. Choices in list dialogs go through
 * chooseItem, which idles the main looper so that posted work has run before the next step.
 */
package com.calnovo.work.ui.activity.stop_lunch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.ui.activity.ChooseStudentActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Stop meals (L1-L3): the 停餐登记 list by day, registering students for a meal, one day's detail and withdrawing. */
@RunWith(RobolectricTestRunner.class)
public class StopLunchJobsTest {

    private StandInServer server;
    private Application app;

    /**
     * ClassTeacher 1 and TeachClassNum 101 give the teacher the class whose three students the
     * chooser lists.
     */
    @Before
    public void loggedInAsClassTeacher() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveLoginState(app, true);
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        SharedPreferencesUtil.setDataToSP(app, "TEACHER_PERMISSION", "ClassTeacher", 1, 0);
        SharedPreferencesUtil.setDataToSP(app, "TEACHER_PERMISSION", "TeachClassNum", 101, 0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The 停餐登记 tile starts the list with a plain Intent; waits for its days. */
    private StopLunchRecordListActivity openList(int days) {
        // Built with a plain Intent carrying no extras, as the tile starts it.
        StopLunchRecordListActivity list = Robolectric.buildActivity(StopLunchRecordListActivity.class,
                new Intent(app, StopLunchRecordListActivity.class)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Waits both for the adapter to exist and for the expected day count, because the rows
        // arrive only after the list request.
        StandIn.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == days);
        return list;
    }

    /**
     * Lays out the list at a fixed size so its view holders are bound. Without this,
     * findViewHolderForAdapterPosition returns null.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 3000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        // Reads a TextView under parent; throws if the id is missing or is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Picks an entry of the latest list dialog (AlertDialog.setItems). */
    private static void chooseItem(int position) {
        // The cast needs the latest dialog to be an androidx AlertDialog. performItemClick with a
        // null view runs the items listener for that position.
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getListView().performItemClick(null, position, position);
        // Lets anything the item click posted run before the test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void l1RecordsAreListedByDayWithMealCounts() {
        StopLunchRecordListActivity list = openList(1);
        View day = row(list.findViewById(R.id.recycler_view), 0);
        // The seeded day has one breakfast stop and two lunch stops across two students: one
        // student stops both meals and one stops lunch only.
        assertEquals("1人", text(day, R.id.tv_breakfast_count));
        assertEquals("2人", text(day, R.id.tv_lunch_count));
        assertEquals(2, ((RecyclerView) day.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void l2RegisterChosenStudentsForLunch() {
        StopLunchRecordListActivity list = openList(1);
        StandIn.click(list, R.id.tv_create);
        Intent next = StandIn.awaitStarted(list);
        CreateStopLunchActivity create = Robolectric.buildActivity(CreateStopLunchActivity.class, next).setup().get();

        StandIn.click(create, R.id.rl_stop_type_next);
        // The type dialog is shown by the click above, so chooseItem finds it as the latest
        // dialog.
        chooseItem(1); // 午餐
        StandIn.click(create, R.id.rl_stu_next);
        Intent choose = StandIn.awaitStarted(create);
        assertEquals(ChooseStudentActivity.class.getName(), choose.getComponent().getClassName());
        ChooseStudentActivity chooser = Robolectric.buildActivity(ChooseStudentActivity.class, choose).setup().get();
        RecyclerView students = chooser.findViewById(R.id.recyclerView);
        // Three students of class 101 load before choose-all is clicked, so that all of them get
        // selected.
        StandIn.await(() -> students.getAdapter() != null && students.getAdapter().getItemCount() == 3);
        StandIn.click(chooser, R.id.tv_choose_all);
        StandIn.click(chooser, R.id.tv_confirm);
        // Hands the chooser's result code and Intent to create's onActivityResult, as would happen
        // on return.
        shadowOf(create).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        StandIn.click(create, R.id.tv_confirm);

        // The list's refresh flag being set marks the submit as done.
        StandIn.await(() -> StopLunchRecordListActivity.isRefresh);
        List<Map<String, Object>> rows = server.records("kitchen/stopeat");
        // The 2 seeded rows plus one row for each of the 3 chosen students gives 5. The rows from
        // index 2 on are the new ones.
        assertEquals(5, rows.size());
        for (Map<String, Object> r : rows.subList(2, 5)) {
            // Choosing item 1 (午餐) must give lunch 1 and breakfast 0 on every new row.
            assertEquals(1, ((Number) r.get("isStopLunch")).intValue());
            assertEquals(0, ((Number) r.get("isStopBreakfast")).intValue());
        }
    }

    @Test
    public void l2NoStudentChosenIsReportedAndNothingSent() {
        // Opened directly, so no student is ever chosen.
        CreateStopLunchActivity create = Robolectric.buildActivity(CreateStopLunchActivity.class,
                new Intent(app, CreateStopLunchActivity.class)).setup().get();
        StandIn.click(create, R.id.rl_stop_type_next);
        chooseItem(0);
        StandIn.click(create, R.id.tv_confirm);
        // The empty choice is caught on the screen: the toast shows and the server keeps its 2
        // rows.
        assertEquals("请选择要停餐的学生", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.records("kitchen/stopeat").size());
    }

    @Test
    public void l3DayDetailAndWithdrawOneStudent() {
        StopLunchRecordListActivity list = openList(1);
        // tv_explain on the day row starts the detail screen for that day.
        row(list.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_explain).performClick();
        Intent next = StandIn.awaitStarted(list);
        StopLunchDetailActivity detail = Robolectric.buildActivity(StopLunchDetailActivity.class, next).setup().get();
        RecyclerView rv = detail.findViewById(R.id.recycler_view);
        // The detail lists the same two students as the day row.
        StandIn.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertEquals("2人", ((TextView) detail.findViewById(R.id.tv_lunch_count)).getText().toString());

        // 李子轩 stops both meals: withdrawing him lowers both counts
        View li = null;
        // Looks the row up by name instead of by position, so the test does not depend on row
        // order.
        for (int i = 0; i < 2; i++) {
            if ("李子轩".equals(text(row(rv, i), R.id.tv_stu_name))) {
                li = row(rv, i);
            }
        }
        li.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        // One of the two seeded rows remains on the server.
        StandIn.await(() -> server.records("kitchen/stopeat").size() == 1);
        // Lunch drops from 2 to 1 and breakfast from 1 to 0, because the withdrawn student had
        // stopped both meals.
        StandIn.await(() -> "1人".equals(((TextView) detail.findViewById(R.id.tv_lunch_count)).getText().toString()));
        assertEquals("0人", ((TextView) detail.findViewById(R.id.tv_breakfast_count)).getText().toString());
        // The row left belongs to student 5001.
        assertEquals(5001, ((Number) server.records("kitchen/stopeat").get(0).get("studentId")).intValue());
    }
}
