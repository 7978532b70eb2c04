/*
 * Drives the repair screens under Robolectric against a server started fresh for each test, then
 * checks the push/repair records that server holds. Before each test the app's system path is set
 * to the server's base URL and the login state is saved. Each test then calls loggedInAs before
 * building any screen, because the screens read the teacher id and the HasRepairCheck permission
 * when they start. Rows are reached through row, which forces a layout. repair looks a record up
 * by repairId so the test can see what a click changed on the server. The third test logs in
 * twice, as the handler and then as the reporter, so its order of loggedInAs and openMine matters.
 */
package com.calnovo.work.ui.activity.report_repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Repairs (M1-M3): a teacher's own reports, reporting one, and the handler moving a report to done. */
@RunWith(RobolectricTestRunner.class)
public class RepairJobsTest {

    /**
     * Made in start and stopped in stop, so every test begins with the server's seeded records.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void start() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // Runs before any activity is built, so the screens built later get this base URL.
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Writes who is logged in: the teacher id, and HasRepairCheck under TEACHER_PERMISSION, which
     * is 1 for the handler in m3 and 0 for a reporter.
     */
    private void loggedInAs(int teacherId, int repairCheck) {
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, teacherId);
        SharedPreferencesUtil.setDataToSP(app, "TEACHER_PERMISSION", "HasRepairCheck", repairCheck, 0);
    }

    /**
     * Without a measure and layout, findViewHolderForAdapterPosition returns null and the itemView
     * call throws. The fixed 480 by 3000 size leaves room for the few rows these lists hold, and
     * it also works on lists nested inside a row.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 3000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The 报修 tile starts the list with a plain Intent; waits for the rows of the first tab (未完成). */
    private ReportRepairListActivity openMine(int rows) {
        ReportRepairListActivity list = Robolectric.buildActivity(ReportRepairListActivity.class,
                new Intent(app, ReportRepairListActivity.class)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // The adapter can still be null, or hold no rows, until the list request answers, so both
        // are checked before the count.
        StandIn.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return list;
    }

    /**
     * Compares through Number so the match does not depend on the stored numeric type. It returns
     * null once the record is gone, which is how the deletion in m1 is seen.
     */
    private Map<String, Object> repair(int id) {
        for (Map<String, Object> r : server.records("push/repair")) {
            if (((Number) r.get("repairId")).intValue() == id) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void m1OwnOpenReportIsListedAndDeleted() {
        // Teacher 103 without handling permission sees exactly one open report, and the name check
        // shows it is 王芳's.
        loggedInAs(103, 0);
        ReportRepairListActivity list = openMine(1);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        assertEquals("王芳", ((TextView) row(rv, 0).findViewById(R.id.tv_user_name)).getText().toString());
        // The delete button only opens a confirm dialog. Nothing is sent until yesBtn is clicked.
        row(rv, 0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        // Record 2 must vanish from the server first, and only then is the list expected to drop
        // its row.
        StandIn.await(() -> repair(2) == null);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void m2ReportARepair() {
        loggedInAs(103, 0);
        ReportRepairListActivity list = openMine(1);
        StandIn.click(list, R.id.iv_create);
        // Takes the Intent that the create button started and builds the create screen from it,
        // with the same extras the app passes.
        Intent next = StandIn.awaitStarted(list);
        CreateMyRepairActivity create = Robolectric.buildActivity(CreateMyRepairActivity.class, next).setup().get();
        StandIn.type(create, R.id.et_content, "办公室门锁坏了");
        StandIn.click(create, R.id.btn_push);
        // The screen finishing after the push is the sign that the request answered.
        StandIn.await(create::isFinishing);
        List<Map<String, Object>> all = server.records("push/repair");
        // Takes the last record as the one just made.
        Map<String, Object> made = all.get(all.size() - 1);
        assertEquals("办公室门锁坏了", made.get("detailContent"));
        assertEquals(103, ((Number) made.get("userId")).intValue());
        // A new report is stored with repairState 2, while m3 waits for state 1 after the handler
        // finishes it.
        assertEquals(2, ((Number) made.get("repairState")).intValue());
        // The static flag the list reads to reload itself on return.
        assertTrue(ReportRepairListActivity.isRefresh);
    }

    @Test
    public void m3HandlerFinishesARepairAndTheReporterSeesItDone() {
        // Teacher 101 with HasRepairCheck 1 is the handler.
        loggedInAs(101, 1);
        // push 5019 opens the handling list with a plain Intent
        CheckRepairListActivity check = Robolectric.buildActivity(CheckRepairListActivity.class,
                new Intent(app, CheckRepairListActivity.class)).setup().get();
        RecyclerView rv = check.findViewById(R.id.recycler_view);
        // Only report 2 is waiting for this handler.
        StandIn.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        row(rv, 0).findViewById(R.id.iv_edit).performClick();
        // The status dialog can show up after a request. getLatestDialog may be null or a
        // different dialog until then, so the wait checks for tv_finish and isShowing.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog status = ShadowDialog.getLatestDialog();
        RecyclerView progress = status.findViewById(R.id.rv_progress);
        // One progress step exists before the handler adds theirs.
        assertEquals(1, progress.getAdapter().getItemCount());
        ((EditText) status.findViewById(R.id.et_content)).setText("已更换投影仪灯泡");
        status.findViewById(R.id.tv_finish).performClick();
        // repairState 1 on the server marks the report done, and it then leaves the handler's
        // list.
        StandIn.await(() -> ((Number) repair(2).get("repairState")).intValue() == 1);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 0);

        // the reporter finds it under 已完成 with the new step last
        loggedInAs(103, 0);
        // Zero rows is expected because the first tab (未完成) no longer holds the report.
        ReportRepairListActivity mine = openMine(0);
        TabLayout tabs = mine.findViewById(R.id.tabLayout);
        // Tab 1 is the second tab, 已完成. Selecting it reloads the list, so the count is waited for
        // again.
        tabs.getTabAt(1).select();
        RecyclerView mineRv = mine.findViewById(R.id.recycler_view);
        StandIn.await(() -> mineRv.getAdapter().getItemCount() == 1);
        RecyclerView steps = row(mineRv, 0).findViewById(R.id.recyclerView);
        // Two steps: the existing one, plus the one just added, which comes last at position 1.
        assertEquals(2, steps.getAdapter().getItemCount());
        View last = row(steps, 1);
        assertEquals("维修完成", ((TextView) last.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("已更换投影仪灯泡", ((TextView) last.findViewById(R.id.tv_content)).getText().toString());
    }
}
