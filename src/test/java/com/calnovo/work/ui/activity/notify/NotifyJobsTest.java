/*
 * Drives the notification screens end to end under Robolectric against the StandInServer, and
 * checks both the rows shown and the records the server holds under push/notify. Each test starts
 * as teacher 101, opens a list (MainActivity's notify tab or NotificationListActivity), and acts
 * through clicks, dialogs and started Intents. Robolectric does not start the activities a screen
 * asks for, so each test reads the Intent with StandIn.awaitStarted, builds the next activity from
 * it by hand, and hands results back with receiveResult. stored looks a server record up by id or
 * title, and pickers gathers the time dialog's wheels.
 */
package com.calnovo.work.ui.activity.notify;

import static com.calnovo.work.ui.activity.notify.NotifyScreens.row;
import static com.calnovo.work.ui.activity.notify.NotifyScreens.rows;
import static com.calnovo.work.ui.activity.notify.NotifyScreens.text;
import static com.calnovo.work.ui.activity.notify.NotifyScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.test.StandIn;
import com.calnovo.work.ui.fragment.NotifyFragment;
import com.calnovo.work.utils.SharedPreferencesUtil;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/** The notification jobs (B1-B6) through the screens the program opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NotifyJobsTest {

    /**
     * Set in loggedIn and stopped in stop for each test; its push/notify records are what stored
     * searches.
     */
    private StandInServer server;
    /**
     * Set only by openNotifyTab; b5_b6, which never calls it, leaves it null.
     */
    private MainActivity main;

    @Before
    public void loggedIn() {
        server = StandIn.start();
        // logIn writes the server's base URL and teacher 101's id before any screen in the test is
        // built.
        NotifyScreens.logIn(server, 101);
    }

    @After
    public void stop() {
        // Cleared before the server stops so a clock pinned by the timed test does not carry into
        // later tests in the same JVM.
        System.clearProperty("standin.now");
        server.stop();
    }

    /** MainActivity's 通知 tab, its list loaded. */
    private RecyclerView openNotifyTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is clicked only after the preference TEACHER_PERMISSION under BigDirector reads
        // 1.
        StandIn.await(() -> SharedPreferencesUtil.getIntDataFromSP(main, "TEACHER_PERMISSION", "BigDirector") == 1);
        StandIn.click(main, R.id.tv_tab_notify);
        // notifyFragment returns null when no NotifyFragment is attached, which would fail here
        // with a NullPointerException.
        RecyclerView list = NotifyScreens.notifyFragment(main).getView().findViewById(R.id.recycler_view);
        // Three rows is what teacher 101's list holds at the start of every test that uses this
        // helper.
        StandIn.await(() -> rows(list).size() == 3);
        return list;
    }

    /**
     * Returns the first record whose notifyId, compared as text, or notifyTitle matches, and null
     * when none does; a null result is how deletion is checked. Example: stored(3) matches
     * notifyId 3 whether it is held as a number or a string.
     */
    private Map<String, Object> stored(Object idOrTitle) {
        for (Map<String, Object> n : server.records("push/notify")) {
            if (String.valueOf(n.get("notifyId")).equals(String.valueOf(idOrTitle)) || idOrTitle.equals(n.get("notifyTitle"))) {
                return n;
            }
        }
        return null;
    }

    @Test
    public void b1_listShowsTheTeachersNotificationsAndDeletesOwnByLongPress() {
        RecyclerView list = openNotifyTab();
        assertTrue(titles(list).containsAll(List.of("关于期中考试安排的通知", "校园开放日家校通知", "本周教研活动安排")));

        // A long press on the row's ll_notify opens the dialog whose 立即删除 (delete now) entry is
        // clicked next.
        row(list, "本周教研活动安排").findViewById(R.id.ll_notify).performLongClick();
        NotifyScreens.clickInDialog("立即删除");
        // Both must hold: server record 3 is gone and the list has dropped from three rows to two.
        StandIn.await(() -> stored(3) == null && rows(list).size() == 2);
        assertFalse(titles(list).contains("本周教研活动安排"));
    }

    @Test
    public void b2_detailMarksTheNotificationReadForThisTeacher() {
        RecyclerView list = openNotifyTab();
        View row = row(list, "关于期中考试安排的通知");
        // Before the row is opened, its state reads 未读 (unread).
        assertEquals("未读", text(row, R.id.tv_read_state));
        row.findViewById(R.id.ll_notify).performClick();

        // The detail screen is built from the exact Intent the row started, so it gets the extras
        // the row passed.
        Intent next = StandIn.awaitStarted(main);
        assertEquals(NotifyDetailActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(NotifyDetailActivity.class, next).setup();
        // readUserIds must read exactly 101, the logged-in teacher, before the list is checked.
        StandIn.await(() -> "101".equals(String.valueOf(stored(1).get("readUserIds"))));
        // The row is looked up again, and the list behind MainActivity must show 已读 (read) without
        // being reopened.
        StandIn.await(() -> "已读".equals(text(row(list, "关于期中考试安排的通知"), R.id.tv_read_state)));
    }

    @Test
    public void b3_timedTeacherNotificationReachesOthersAtItsTime() {
        RecyclerView list = openNotifyTab();
        StandIn.click(main, R.id.iv_create);
        Intent next = StandIn.awaitStarted(main);
        // MainActivity opens the create screen with TEACHER_TYPE 11 for teacher 101.
        assertEquals(11, next.getIntExtra("TEACHER_TYPE", 0));
        CreateNotificationActivity create = Robolectric.buildActivity(CreateNotificationActivity.class, next).setup().get();

        StandIn.type(create, R.id.et_title, "周五大扫除");
        StandIn.type(create, R.id.et_content, "周五下午全校大扫除，请各班主任安排。");
        StandIn.type(create, R.id.et_from, "政教处");
        // tv_to opens a list dialog of recipient kinds; item 0 is chosen here, while the
        // teacher-picker test uses item 1 and pickParentOf uses item 4.
        StandIn.click(create, R.id.tv_to);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        StandIn.click(create, R.id.iv_permit_loop);
        StandIn.click(create, R.id.weeknum_rl);
        // getValue() runs from 1 for Monday to 7 for Sunday, so days[today - 1] is today's box; on
        // a Wednesday it picks tv_drugcycle_3.
        int today = LocalDate.now().getDayOfWeek().getValue();
        int[] days = {R.id.tv_drugcycle_1, R.id.tv_drugcycle_2, R.id.tv_drugcycle_3, R.id.tv_drugcycle_4,
                R.id.tv_drugcycle_5, R.id.tv_drugcycle_6, R.id.tv_drugcycle_7};
        ShadowDialog.getLatestDialog().findViewById(days[today - 1]).performClick();
        StandIn.click(create, R.id.time_rl);
        Dialog time = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new java.util.ArrayList<>();
        // The first NumberPicker found is set as hours and the second as minutes, giving 08:30.
        pickers(time.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(8);
        wheels.get(1).setValue(30);
        NotifyScreens.clickInDialog("确定");
        StandIn.click(create, R.id.btn_push_notification);

        // The create screen finishing marks a sent notification; weekNum is compared as text
        // because the stored type may be a number or a string.
        StandIn.await(() -> create.isFinishing());
        Map<String, Object> sent = stored("周五大扫除");
        assertEquals("周五大扫除", sent.get("notifyTitle"));
        assertEquals("08:30", sent.get("sendTime"));
        assertEquals(String.valueOf(today), String.valueOf(sent.get("weekNum")));
        // The result code 9 is not delivered by Robolectric, so it is handed to MainActivity with
        // the same Intent, after which the new title must appear.
        assertEquals(9, shadowOf(create).getResultCode());
        shadowOf(main).receiveResult(next, 9, null);
        StandIn.await(() -> titles(list).contains("周五大扫除"));

        // 李华 sees it from 08:30 of today on
        NotifyScreens.logIn(server, 102);
        // With the clock one minute before the send time, teacher 102 must see only the three
        // older notifications.
        System.setProperty("standin.now", LocalDate.now() + " 08:29");
        // NotificationListActivity hosts the same NotifyFragment, so the second teacher's list is
        // read through it.
        NotificationListActivity other = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        RecyclerView otherList = NotifyScreens.notifyFragment(other).getView().findViewById(R.id.recycler_view);
        StandIn.await(() -> rows(otherList).size() == 3);
        assertFalse(titles(otherList).contains("周五大扫除"));
        // Moving the clock to 08:30 and refreshing the XRecyclerView must bring the notification
        // in without rebuilding the screen.
        System.setProperty("standin.now", LocalDate.now() + " 08:30");
        ((com.jcodecraeer.xrecyclerview.XRecyclerView) otherList).refresh();
        StandIn.await(() -> titles(otherList).contains("周五大扫除"));
    }

    @Test
    public void b3_notificationToTeachersChosenInTheTeacherPicker() {
        openNotifyTab();
        StandIn.click(main, R.id.iv_create);
        Intent next = StandIn.awaitStarted(main);
        CreateNotificationActivity create = Robolectric.buildActivity(CreateNotificationActivity.class, next).setup().get();
        StandIn.type(create, R.id.et_title, "语文组听课安排");
        StandIn.type(create, R.id.et_content, "下周二第三节课听课。");
        StandIn.type(create, R.id.et_from, "教研室");
        // Item 1 of the recipient dialog starts SelectTeacherActivity instead of setting
        // recipients in place.
        StandIn.click(create, R.id.tv_to);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 0);

        Intent pick = StandIn.awaitStarted(create);
        assertEquals(com.calnovo.work.ui.activity.SelectTeacherActivity.class.getName(), pick.getComponent().getClassName());
        com.calnovo.work.ui.activity.SelectTeacherActivity picker =
                Robolectric.buildActivity(com.calnovo.work.ui.activity.SelectTeacherActivity.class, pick).setup().get();
        StandIn.await(() -> rows(picker.findViewById(R.id.recycler_view)).size() > 0);
        // Typing in the search box fills recipient_view_search; only its first row is tapped
        // before confirming.
        StandIn.type(picker, R.id.edittext_search, "王芳");
        rows(picker.findViewById(R.id.recycler_view_search)).get(0).performClick();
        StandIn.click(picker, R.id.confirm);
        // The picker ends with result code 10; its result Intent is passed back by hand so the
        // create screen gets the chosen teacher.
        assertEquals(10, shadowOf(picker).getResultCode());
        shadowOf(create).receiveResult(pick, 10, shadowOf(picker).getResultIntent());
        StandIn.click(create, R.id.btn_push_notification);

        StandIn.await(() -> stored("语文组听课安排") != null);
        // sendeeIds must be exactly 103, the single teacher picked, compared as text.
        assertEquals("103", String.valueOf(stored("语文组听课安排").get("sendeeIds")));
        // Teacher 103 must see the notification, and teacher 104, who was not picked, must not.
        NotifyScreens.logIn(server, 103);
        NotificationListActivity other = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        RecyclerView otherList = NotifyScreens.notifyFragment(other).getView().findViewById(R.id.recycler_view);
        StandIn.await(() -> titles(otherList).contains("语文组听课安排"));
        NotifyScreens.logIn(server, 104);
        NotificationListActivity notChosen = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        RecyclerView notChosenList = NotifyScreens.notifyFragment(notChosen).getView().findViewById(R.id.recycler_view);
        // Waiting for the three older rows before checking absence keeps the check from passing on
        // a list that has not loaded yet.
        StandIn.await(() -> rows(notChosenList).size() == 3);
        assertFalse(titles(notChosenList).contains("语文组听课安排"));
    }

    @Test
    public void b3_b4_parentNotificationToChosenStudentsListsTheirParentsUnread() {
        RecyclerView list = openNotifyTab();
        StandIn.click(main, R.id.iv_create);
        Intent next = StandIn.awaitStarted(main);
        CreateNotificationActivity create = Robolectric.buildActivity(CreateNotificationActivity.class, next).setup().get();
        StandIn.type(create, R.id.et_title, "家长会通知");
        StandIn.type(create, R.id.et_content, "本周六上午九点召开家长会。");
        StandIn.type(create, R.id.et_from, "一年级(1)班");
        pickParentOf(create, "张伟");
        pickParentOf(create, "张伟"); // a second pick replaces the first one
        StandIn.click(create, R.id.btn_push_notification);

        StandIn.await(() -> create.isFinishing());
        // After the repeated pick, sendeeIds holds one id, 6001.
        assertEquals("6001", String.valueOf(stored("家长会通知").get("sendeeIds")));
        shadowOf(main).receiveResult(next, 9, null);
        StandIn.await(() -> titles(list).contains("家长会通知"));
        // Tapping tv_check_count starts NotifyCheckCountActivity, built from the started Intent in
        // one step.
        row(list, "家长会通知").findViewById(R.id.tv_check_count).performClick();
        NotifyCheckCountActivity check = Robolectric.buildActivity(NotifyCheckCountActivity.class, StandIn.awaitStarted(main)).setup().get();
        // The single recipient counts as 1人未查看 (one not viewed), and the first row names that
        // student's parent.
        StandIn.await(() -> "1人未查看".equals(text(check.getWindow().getDecorView(), R.id.tv_no_check)));
        assertEquals("张小雨家长", text(rows(check.findViewById(R.id.rv_notify_check_user)).get(0), R.id.stu_parent_name));
    }

    @Test
    public void b4_checkCountListsWhoHasAndHasNotRead() {
        RecyclerView list = openNotifyTab();
        View count = row(list, "本周教研活动安排").findViewById(R.id.tv_check_count);
        // The count 1/4 agrees with the next screen's one viewed and three not viewed.
        assertEquals("1/4", ((android.widget.TextView) count).getText().toString());
        count.performClick();

        Intent next = StandIn.awaitStarted(main);
        // The Intent carries NOTIFY_ID 3, the same id the long-press delete removes.
        assertEquals(3, next.getIntExtra("NOTIFY_ID", 0));
        NotifyCheckCountActivity check = Robolectric.buildActivity(NotifyCheckCountActivity.class, next).setup().get();
        StandIn.await(() -> "3人未查看".equals(text(check.getWindow().getDecorView(), R.id.tv_no_check)));
        RecyclerView users = check.findViewById(R.id.rv_notify_check_user);
        assertEquals(3, rows(users).size());
        // Clicking tv_checked switches the list to those who have viewed; its label reads 1人已查看
        // (one viewed).
        StandIn.click(check, R.id.tv_checked);
        assertEquals("1人已查看", text(check.getWindow().getDecorView(), R.id.tv_checked));
        assertEquals("王芳", text(rows(users).get(0), R.id.stu_parent_name));
    }

    @Test
    public void b5_b6_pushScreenHostsTheListAndOpensMyNotifications() {
        // NotificationListActivity is built with no Intent and loads the same three rows as the
        // tab.
        NotificationListActivity host = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        RecyclerView list = NotifyScreens.notifyFragment(host).getView().findViewById(R.id.recycler_view);
        StandIn.await(() -> rows(list).size() == 3);

        // tv_my_notify starts MyNotifyListActivity, which for teacher 101 holds a single row.
        StandIn.click(host, R.id.tv_my_notify);
        Intent next = StandIn.awaitStarted(host);
        assertEquals(MyNotifyListActivity.class.getName(), next.getComponent().getClassName());
        MyNotifyListActivity mine = Robolectric.buildActivity(MyNotifyListActivity.class, next).setup().get();
        RecyclerView myList = mine.findViewById(R.id.recycler_view);
        StandIn.await(() -> rows(myList).size() == 1);
        assertEquals(List.of("本周教研活动安排"), titles(myList));

        row(myList, "本周教研活动安排").findViewById(R.id.ll_notify).performLongClick();
        NotifyScreens.clickInDialog("立即删除");
        // Deleting from that screen removes server record 3 and leaves its list empty.
        StandIn.await(() -> stored(3) == null && rows(myList).isEmpty());
    }

    /** 接收人 -> 家长通知(部分): picks one student in ChooseClassStuActivity and confirms. */
    private static void pickParentOf(CreateNotificationActivity create, String parent) {
        // Item 4 of the recipient dialog starts ChooseClassStuActivity; calling this twice repeats
        // the whole pick from the dialog on.
        StandIn.click(create, R.id.tv_to);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 0);
        Intent pick = StandIn.awaitStarted(create);
        assertEquals(com.calnovo.work.ui.activity.ChooseClassStuActivity.class.getName(), pick.getComponent().getClassName());
        com.calnovo.work.ui.activity.ChooseClassStuActivity picker =
                Robolectric.buildActivity(com.calnovo.work.ui.activity.ChooseClassStuActivity.class, pick).setup().get();
        StandIn.await(() -> rows(picker.findViewById(R.id.recycler_view)).size() > 0);
        StandIn.type(picker, R.id.edittext_search, parent);
        // Only the first search match is tapped, so the name given decides which student is
        // chosen.
        rows(picker.findViewById(R.id.recycler_view_search)).get(0).performClick();
        StandIn.click(picker, R.id.tv_confirm);
        // The picker's own result code and Intent are forwarded, whatever code it set.
        shadowOf(create).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Collects NumberPickers depth-first in child order into out; a NumberPicker is added without
     * walking its own children, so its inner views are never counted.
     */
    private static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                pickers(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
