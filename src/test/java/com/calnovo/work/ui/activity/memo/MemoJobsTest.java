package com.calnovo.work.ui.activity.memo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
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
import com.calnovo.work.adapter.WorkItemAdapter;
import com.calnovo.work.bean.WorkItem;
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

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Memos and briefings (U1-U5): my memos from the 我的 tab (list, delete, write, edit), my
 * briefings (list, delete, write) and everyone's briefings of a date from the 简报 tile.
 */
@RunWith(RobolectricTestRunner.class)
public class MemoJobsTest {

    private StandInServer server;
    private Application app;

    @Before
    public void start() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        // Teacher 101 is the user whose memos and briefings the lists are expected to show.
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** U1: 我的 → 备忘 lists my memos only; a long press deletes one and it is gone from the list. */
    @Test
    public void memoListShowsMyMemosAndADeletedMemoIsGone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The memo entry is in the 我的 tab, so that tab is selected before its drawer item is
        // clicked.
        StandIn.click(main, R.id.tv_tab_me);
        StandIn.click(main, R.id.ll_drawer_memo);
        Intent next = StandIn.awaitStarted(main);
        assertEquals(MemoListActivity.class.getName(), next.getComponent().getClassName());
        MemoListActivity memos = Robolectric.buildActivity(MemoListActivity.class, next).setup().get();
        RecyclerView rows = memos.findViewById(R.id.XRecyclerView);
        // The backend holds several notes, but only one of them is a memo of teacher 101, so
        // exactly one row is expected.
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("周五前提交期中试卷", text(row(rows, 0), R.id.tv_content));

        row(rows, 0).findViewById(R.id.ll_item).performLongClick();
        clickInLatestDialog(R.id.yesBtn);

        StandIn.await(() -> rows.getAdapter().getItemCount() == 0);
        // The row that was deleted was memo 2, and its record must be gone from the backend as
        // well as from the list.
        assertNull(note(2));
    }

    /** U2: 新建 writes a memo of mine; tapping a memo edits it; the list shows both on return. */
    @Test
    public void writingAndEditingAMemo() {
        // The controller is kept so the list can later be paused and resumed, which makes it load
        // again.
        ActivityController<MemoListActivity> screen = Robolectric.buildActivity(MemoListActivity.class,
                new Intent(app, MemoListActivity.class)).setup();
        MemoListActivity memos = screen.get();
        RecyclerView rows = memos.findViewById(R.id.XRecyclerView);
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);

        StandIn.click(memos, R.id.iv_create);
        write(StandIn.awaitStarted(memos), "下周一升旗仪式发言稿");
        // The edit Intent asserted just after this click carries NOTEPAD_ID 2, which shows that
        // row 0 is the seeded memo with id 2.
        row(rows, 0).findViewById(R.id.ll_item).performClick();
        Intent edit = StandIn.awaitStarted(memos);
        assertEquals(2, edit.getIntExtra("NOTEPAD_ID", 0));
        write(edit, "周四前提交期中试卷");

        // Three notes are seeded under task/notepad, so the memo just written is the fourth
        // record, at index 3.
        Map<String, Object> created = server.records("task/notepad").get(3);
        assertEquals("下周一升旗仪式发言稿", created.get("notepadContent"));
        assertEquals(1, created.get("notepadType"));
        assertEquals(101, created.get("userId"));
        assertEquals("周四前提交期中试卷", note(2).get("notepadContent"));
        // The list only shows the new memo after this lifecycle cycle makes it load again.
        screen.pause().stop().restart().start().resume();
        StandIn.await(() -> rows.getAdapter().getItemCount() == 2);
        // The two rows are compared as a set, so the test does not fix their order.
        assertEquals(Set.of("下周一升旗仪式发言稿", "周四前提交期中试卷"),
                Set.of(text(row(rows, 0), R.id.tv_content), text(row(rows, 1), R.id.tv_content)));
    }

    /** U5 and U3: the 简报 tile lists the day's briefings of everyone, any date can be picked; 我的简报 lists mine. */
    @Test
    public void briefingsOfADateAndMyBriefings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The 简报 tile is only opened once the Principal flag under TEACHER_PERMISSION reads 1.
        StandIn.await(() -> SharedPreferencesUtil.getIntDataFromSP(main, "TEACHER_PERMISSION", "Principal") == 1);
        openTile(main, "简报");
        Intent next = StandIn.awaitStarted(main);
        assertEquals(CheckBriefingListActivity.class.getName(), next.getComponent().getClassName());
        CheckBriefingListActivity check = Robolectric.buildActivity(CheckBriefingListActivity.class, next).setup().get();
        RecyclerView rows = check.findViewById(R.id.recycler_view);
        // Today exactly one briefing exists, written by someone other than the logged-in teacher.
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("李华", text(row(rows, 0), R.id.tv_create_name));
        assertEquals("10:00", text(row(rows, 0), R.id.tv_time));

        LocalDate yesterday = LocalDate.now().minusDays(1);
        StandIn.click(check, R.id.tv_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, while LocalDate counts them from 1, so a March
        // date is passed as month 2.
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date label shows LocalDate's ISO form, such as 2024-03-05. The wait ends only when
        // the label, the row count and the author have all changed to match the picked day.
        StandIn.await(() -> yesterday.toString().equals(text(check.getWindow().getDecorView(), R.id.tv_date))
                && rows.getAdapter().getItemCount() == 1 && "张明".equals(text(row(rows, 0), R.id.tv_create_name)));
        assertEquals("一年级安全教育周活动顺利开展。", text(row(rows, 0), R.id.tv_content));

        // The link to my own briefings is visible for this teacher.
        assertEquals(View.VISIBLE, check.findViewById(R.id.tv_my_brief).getVisibility());
        StandIn.click(check, R.id.tv_my_brief);
        BriefingListActivity mine = Robolectric.buildActivity(BriefingListActivity.class, StandIn.awaitStarted(check)).setup().get();
        RecyclerView myRows = mine.findViewById(R.id.XRecyclerView);
        StandIn.await(() -> myRows.getAdapter() != null && myRows.getAdapter().getItemCount() == 1);
        assertEquals("一年级安全教育周活动顺利开展。", text(row(myRows, 0), R.id.tv_content));
    }

    /** U3 (delete) and U4: on 我的简报 a new briefing is written and listed; a long press deletes one. */
    @Test
    public void writingAndDeletingMyBriefings() {
        ActivityController<BriefingListActivity> screen = Robolectric.buildActivity(BriefingListActivity.class,
                new Intent(app, BriefingListActivity.class)).setup();
        BriefingListActivity mine = screen.get();
        RecyclerView rows = mine.findViewById(R.id.XRecyclerView);
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);

        StandIn.click(mine, R.id.iv_create);
        Intent create = StandIn.awaitStarted(mine);
        assertEquals(CreateBriefingActivity.class.getName(), create.getComponent().getClassName());
        write(create, "本周完成消防演练，全校师生参与。");
        // As with memos, the new briefing lands at index 3, after the three seeded notes.
        Map<String, Object> written = server.records("task/notepad").get(3);
        // Type 2 marks a briefing, and the author's display name is stored along with it.
        assertEquals(2, written.get("notepadType"));
        assertEquals("张明", written.get("createUserName"));
        screen.pause().stop().restart().start().resume();
        StandIn.await(() -> rows.getAdapter().getItemCount() == 2);
        // After the list loads again, the test expects the new briefing in row 0.
        assertEquals("本周完成消防演练，全校师生参与。", text(row(rows, 0), R.id.tv_content));

        // Row 1 holds the seeded briefing with notepadId 3, which the check after the delete
        // expects to be gone.
        row(rows, 1).findViewById(R.id.ll_item).performLongClick();
        clickInLatestDialog(R.id.yesBtn);
        StandIn.await(() -> rows.getAdapter().getItemCount() == 1);
        assertNull(note(3));
    }

    /** Writes the text on the memo or briefing screen the intent opens and saves it. */
    private void write(Intent intent, String content) {
        // The memo and briefing forms are both driven as CreateMemoActivity, whichever of the two
        // the Intent names, so one helper types and saves for both.
        @SuppressWarnings("unchecked")
        Class<? extends CreateMemoActivity> type = (Class<? extends CreateMemoActivity>) classOf(intent);
        CreateMemoActivity form = Robolectric.buildActivity(type, intent).setup().get();
        StandIn.type(form, R.id.et_memo_content, content);
        StandIn.click(form, R.id.tv_memo_save);
        // The form finishing marks that the save is done, and the calling test reads the backend's
        // records only after that.
        StandIn.await(form::isFinishing);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an AssertionError, so the test fails with the cause
            // attached instead of having to declare a checked exception.
            throw new AssertionError(e);
        }
    }

    private Map<String, Object> note(int notepadId) {
        for (Map<String, Object> r : server.records("task/notepad")) {
            // The match uses Integer equality, so the stored notepadId must be an Integer to
            // match. The method returns null when no record has the id, and the delete checks use
            // that null.
            if (Integer.valueOf(notepadId).equals(r.get("notepadId"))) {
                return r;
            }
        }
        return null;
    }

    /** Clicks the work grid's tile of this name. */
    static void openTile(MainActivity main, String name) {
        RecyclerView groups = main.findViewById(R.id.rv_work);
        // The group list is laid out first so its rows have holders; each group's nested tile list
        // is then laid out before it is searched.
        layout(groups);
        List<WorkItem> items = ((WorkItemAdapter) groups.getAdapter()).getDatas();
        for (int g = 0; g < items.size(); g++) {
            for (int t = 0; t < items.get(g).getChildItems().size(); t++) {
                if (name.equals(items.get(g).getChildItems().get(t).getItemName())) {
                    RecyclerView tiles = groups.findViewHolderForAdapterPosition(g).itemView.findViewById(R.id.child_recyclerview);
                    layout(tiles);
                    tiles.findViewHolderForAdapterPosition(t).itemView.performClick();
                    return;
                }
            }
        }
        // A missing tile fails the test with its name rather than with a null holder.
        throw new AssertionError("no tile " + name);
    }

    private static View row(RecyclerView list, int position) {
        // Every row lookup lays the list out again at 480×4000, so rows added since the last
        // lookup are bound.
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void clickInLatestDialog(int id) {
        // The first idle lets the dialog finish showing, and the second idle runs the work the
        // button click posted, such as the delete request.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }
}
