/*
 * Robolectric tests for goods claims against a local server from StandIn.start(), with teacher 103
 * logged in by @Before; the review tests switch to teacher 101 before opening the check list. They
 * cover a teacher's own claims (ClaimListActivity), a new claim (CreateClaimActivity), and the
 * check list (ClaimCheckListActivity) with its edit screen (UpdateClaimActivity). Every claim is
 * read from the server's "task/claim/record" list, and item states from that list's first claim.
 * The static isRefresh flags show that a save finished, and restart takes a list through stop and
 * resume, after which the tests wait for new data.
 */
package com.calnovo.work.ui.activity.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.adapter.WorkItemAdapter;
import com.calnovo.work.bean.WorkItem;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Goods claims (N1-N3): my claims from the 物品申领 tile, claiming goods, and approving, handing out or deleting items. */
@RunWith(RobolectricTestRunner.class)
public class ClaimJobsTest {

    private StandInServer server;
    private Application app;

    @Before
    public void start() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveLoginState(app, true);
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 103);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The list is measured and laid out at 480 by 3000 so it binds view holders.
     * findViewHolderForAdapterPosition returns null for rows not laid out, so a row that does not
     * fit ends in a NullPointerException.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 3000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Assumes the latest dialog is an androidx AlertDialog with a list; a platform dialog fails
     * the cast. Idling runs the click handlers the tap posts.
     */
    private static void chooseItem(int position) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void restart(ActivityController<?> c) {
        // The same controller, and so the same activity instance, is paused, stopped and brought
        // back to resumed, as when returning from another screen.
        c.pause().stop().restart().start().resume();
    }

    private Map<String, Object> claim() {
        // Always the first claim; claims added by a test come after it, as n2 shows with a size of
        // 2.
        return server.records("task/claim/record").get(0);
    }

    @SuppressWarnings("unchecked")
    private int itemState(int detailId) {
        // Numbers go through Number.intValue because the parsed record may hold them as any Number
        // type. The result is -1 when no detail has that id, so a state of 0 after a delete shows
        // the detail is still listed.
        for (Object o : (List<Object>) claim().get("detailList")) {
            Map<String, Object> d = (Map<String, Object>) o;
            if (((Number) d.get("detailId")).intValue() == detailId) {
                return ((Number) d.get("claimState")).intValue();
            }
        }
        return -1;
    }

    private ActivityController<ClaimListActivity> openMine(Intent intent, int rows) {
        ActivityController<ClaimListActivity> c = Robolectric.buildActivity(ClaimListActivity.class, intent).setup();
        RecyclerView rv = c.get().findViewById(R.id.recycler_view);
        // Waits for the exact row count, so checks run only after the load finishes, not on an
        // empty or partly filled list.
        StandIn.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return c;
    }

    /** The pending (待处理) tab of the check list, as push 5017 and the 申领审核 tile open it. */
    private ActivityController<ClaimCheckListActivity> openCheck(int rows) {
        ActivityController<ClaimCheckListActivity> c = Robolectric.buildActivity(ClaimCheckListActivity.class,
                new Intent(app, ClaimCheckListActivity.class)).setup();
        RecyclerView rv = c.get().findViewById(R.id.recycler_view);
        StandIn.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return c;
    }

    /** Edits the first claim of the check list: 修改状态 (0) or 删除物品 (1). */
    private UpdateClaimActivity edit(ClaimCheckListActivity check, int action) {
        // Row 0 is laid out first so its edit icon exists; the icon opens a list dialog whose item
        // picks the screen's mode.
        row(check.findViewById(R.id.recycler_view), 0).findViewById(R.id.iv_edit).performClick();
        chooseItem(action);
        Intent next = StandIn.awaitStarted(check);
        assertEquals(UpdateClaimActivity.class.getName(), next.getComponent().getClassName());
        UpdateClaimActivity update = Robolectric.buildActivity(UpdateClaimActivity.class, next).setup().get();
        // Lays out the item list so its rows can be tapped by the caller.
        row(update.findViewById(R.id.recycler_view), 0);
        return update;
    }

    @Test
    public void n1MyClaimsFromTheWorkTile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the ClassTeacher flag, which the tile list needs before the claim tile can be
        // found.
        StandIn.await(() -> SharedPreferencesUtil.getIntDataFromSP(main, "TEACHER_PERMISSION", "ClassTeacher") == 1);
        RecyclerView groups = main.findViewById(R.id.rv_work);
        List<WorkItem> items = ((WorkItemAdapter) groups.getAdapter()).getDatas();
        // Every tile named 物品申领 in every group is clicked. The list of started activities is then
        // read once.
        for (int g = 0; g < items.size(); g++) {
            for (int t = 0; t < items.get(g).getChildItems().size(); t++) {
                if ("物品申领".equals(items.get(g).getChildItems().get(t).getItemName())) {
                    RecyclerView tiles = row(groups, g).findViewById(R.id.child_recyclerview);
                    row(tiles, t).performClick();
                }
            }
        }
        Intent next = StandIn.awaitStarted(main);
        // Teacher 103 has one claim; its nested goods list holds two items, the first A4打印纸 with
        // count 2.
        ClaimListActivity mine = openMine(next, 1).get();
        RecyclerView goods = row(mine.findViewById(R.id.recycler_view), 0).findViewById(R.id.recycler_view);
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("A4打印纸", text(row(goods, 0), R.id.tv_name));
        assertEquals("2", text(row(goods, 0), R.id.tv_count));
        assertEquals("未处理", text(row(goods, 0), R.id.tv_status));
    }

    @Test
    public void n2ClaimGoodsWithQuantities() {
        ActivityController<ClaimListActivity> mine = openMine(new Intent(app, ClaimListActivity.class), 1);
        StandIn.click(mine.get(), R.id.tv_create);
        Intent next = StandIn.awaitStarted(mine.get());
        CreateClaimActivity create = Robolectric.buildActivity(CreateClaimActivity.class, next).setup().get();
        ListView goods = create.findViewById(R.id.listView);
        StandIn.await(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 4);
        goods.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 480, 3000);
        // Child index matches adapter position here only because the list starts at the top and
        // all four rows fit in 3000 pixels.
        View chalk = goods.getChildAt(1);
        chalk.findViewById(R.id.iv_increase).performClick();
        chalk.findViewById(R.id.iv_increase).performClick();
        // Three taps on plus give the count 3 that the stored claim shows.
        chalk.findViewById(R.id.iv_increase).performClick();
        StandIn.click(create, R.id.create_notify);

        StandIn.await(() -> ClaimListActivity.isRefresh);
        // One existing claim plus the new one makes 2.
        assertEquals(2, server.records("task/claim/record").size());
        restart(mine);
        RecyclerView rv = mine.get().findViewById(R.id.recycler_view);
        StandIn.await(() -> rv.getAdapter().getItemCount() == 2);
        // The new claim is row 0, so the list shows the newest claim first.
        RecyclerView made = row(rv, 0).findViewById(R.id.recycler_view);
        assertEquals(1, made.getAdapter().getItemCount());
        assertEquals("粉笔(盒)", text(row(made, 0), R.id.tv_name));
        assertEquals("3", text(row(made, 0), R.id.tv_count));
        assertEquals("未处理", text(row(made, 0), R.id.tv_status));
        // The flag is back to false after the list restarted and reloaded.
        assertFalse(ClaimListActivity.isRefresh);
    }

    @Test
    public void n2PlusOnAnOutOfStockItemWithItsCountClearedLeavesItBlank() {
        ActivityController<ClaimListActivity> mine = openMine(new Intent(app, ClaimListActivity.class), 1);
        StandIn.click(mine.get(), R.id.tv_create);
        CreateClaimActivity create = Robolectric.buildActivity(CreateClaimActivity.class, StandIn.awaitStarted(mine.get())).setup().get();
        ListView goods = create.findViewById(R.id.listView);
        StandIn.await(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 4);
        goods.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 480, 3000);
        // Row 3 is the item whose stock is 0. With its count field cleared, plus leaves the field
        // empty rather than writing a number.
        View folder = goods.getChildAt(3);
        assertEquals("库存:0", text(folder, R.id.tv_quantity));
        ((TextView) folder.findViewById(R.id.et_count)).setText("");
        folder.findViewById(R.id.iv_increase).performClick();
        assertEquals("", text(folder, R.id.et_count));
    }

    @Test
    public void n3ApproveOneItemAndDeleteTheOther() {
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        ActivityController<ClaimCheckListActivity> check = openCheck(1);

        UpdateClaimActivity update = edit(check.get(), 0);
        RecyclerView items = update.findViewById(R.id.recycler_view);
        // Only the first item is chosen, so only detail 311 should change.
        row(items, 0).findViewById(R.id.iv_choose).performClick();
        StandIn.click(update, R.id.tv_push);
        // Details 311 and 312 should end with different claimState values.
        chooseItem(1); // 待领取
        StandIn.await(() -> ClaimCheckListActivity.isRefresh);
        assertEquals(3, itemState(311));
        assertEquals(2, itemState(312));
        update.finish();

        restart(check);
        UpdateClaimActivity delete = edit(check.get(), 1);
        // Mode 1 turns the push button into 删除.
        assertEquals("删除", text(delete.getWindow().getDecorView(), R.id.tv_push));
        row(delete.findViewById(R.id.recycler_view), 1).findViewById(R.id.iv_choose).performClick();
        StandIn.click(delete, R.id.tv_push);
        // The delete asks for confirmation in a dialog; yesBtn accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        // Detail 312 stays in the list with state 0, and 311 keeps the 3 from the first step.
        StandIn.await(() -> itemState(312) == 0);
        assertEquals(3, itemState(311));
    }

    @Test
    public void n3AnItemHandedOutIsNoLongerPending() {
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        ActivityController<ClaimCheckListActivity> check = openCheck(1);
        UpdateClaimActivity update = edit(check.get(), 0);
        // Choose-all selects both details, so both get the state chosen next.
        StandIn.click(update, R.id.tv_choose_all);
        StandIn.click(update, R.id.tv_push);
        chooseItem(2); // 已领取
        StandIn.await(() -> ClaimCheckListActivity.isRefresh);
        assertEquals(1, itemState(311));
        assertEquals(1, itemState(312));
        update.finish();

        restart(check);
        RecyclerView rv = check.get().findViewById(R.id.recycler_view);
        // After the restart, the pending tab shows no rows. Selecting tab 1 reloads the same
        // RecyclerView, where the claim appears with its goods marked 已领取.
        StandIn.await(() -> rv.getAdapter().getItemCount() == 0);
        ((TabLayout) check.get().findViewById(R.id.tabLayout)).getTabAt(1).select();
        StandIn.await(() -> rv.getAdapter().getItemCount() == 1);
        RecyclerView goods = row(rv, 0).findViewById(R.id.recycler_view);
        assertEquals("已领取", text(row(goods, 0), R.id.tv_status));
    }
}
