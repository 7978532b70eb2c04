/*
 * Checks the rules beneath the notification screens: the create screen refuses a missing title or
 * recipient with a toast and makes no insertNotify call, the read-state spinner's unread filter
 * leaves only unread rows, and opening an unread notification lowers MainActivity's badge. Each
 * test starts as teacher 101 against its own StandInServer and reads screens through
 * NotifyScreens. createScreen builds the create activity straight from an Intent and fills content
 * and sender, so each refusal test supplies only the fields it needs.
 */
package com.calnovo.work.ui.activity.notify;

import static com.calnovo.work.ui.activity.notify.NotifyScreens.rows;
import static com.calnovo.work.ui.activity.notify.NotifyScreens.text;
import static com.calnovo.work.ui.activity.notify.NotifyScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.test.StandIn;
import com.calnovo.work.ui.fragment.NotifyFragment;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The rules the notification jobs rest on: what a new one needs, the unread filter, the badge. */
@RunWith(RobolectricTestRunner.class)
public class NotifyRulesTest {

    /**
     * Started in loggedIn and stopped in stop for each test; its log is searched to show nothing
     * was sent.
     */
    private StandInServer server;

    @Before
    public void loggedIn() {
        server = StandIn.start();
        NotifyScreens.logIn(server, 101);
    }

    @After
    public void stop() {
        server.stop();
    }

    private CreateNotificationActivity createScreen() {
        // The Intent is built by hand with TEACHER_TYPE 11, the value MainActivity passes, and a
        // component in the app's package.
        Intent intent = new Intent().putExtra("TEACHER_TYPE", 11);
        intent.setClassName("com.calnovo.chat", CreateNotificationActivity.class.getName());
        CreateNotificationActivity create = Robolectric.buildActivity(CreateNotificationActivity.class, intent).setup().get();
        // Content and sender are filled so a refusal can only come from the title or recipient the
        // test leaves out.
        StandIn.type(create, R.id.et_content, "周五下午全校大扫除。");
        StandIn.type(create, R.id.et_from, "政教处");
        return create;
    }

    @Test
    public void anEmptyTitleIsReportedAndNothingSent() {
        CreateNotificationActivity create = createScreen();
        // A recipient (item 0) is chosen so the empty title alone causes the refusal.
        StandIn.click(create, R.id.tv_to);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        StandIn.click(create, R.id.btn_push_notification);

        assertEquals("通知标题不能为空", ShadowToast.getTextOfLatestToast());
        // No line of the server log may name insertNotify, whatever the toast said.
        assertFalse(server.log().stream().anyMatch(l -> l.contains("insertNotify")));
    }

    @Test
    public void noRecipientIsReportedAndNothingSent() {
        CreateNotificationActivity create = createScreen();
        StandIn.type(create, R.id.et_title, "周五大扫除");
        // tv_to is never clicked, so no recipient is set.
        StandIn.click(create, R.id.btn_push_notification);

        assertEquals("通知接收人异常,请选择接收人后重新提交", ShadowToast.getTextOfLatestToast());
        assertFalse(server.log().stream().anyMatch(l -> l.contains("insertNotify")));
    }

    @Test
    public void theUnreadFilterLeavesOnlyUnreadOnes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main, R.id.tv_tab_notify);
        NotifyFragment fragment = NotifyScreens.notifyFragment(main);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // Three rows before filtering; the filter must bring it to two.
        StandIn.await(() -> rows(list).size() == 3);

        // Item 2 of the read-state spinner is the unread filter; select shifts the position for
        // the item hidden from the drop-down.
        NotifyScreens.select((MaterialSpinner) fragment.getView().findViewById(R.id.spinner_notify_read_state), 2);
        StandIn.await(() -> rows(list).size() == 2);
        // Both remaining titles are checked in their shown order, and each row must read 未读
        // (unread).
        assertEquals(List.of("关于期中考试安排的通知", "校园开放日家校通知"), titles(list));
        for (View row : rows(list)) {
            assertEquals("未读", text(row, R.id.tv_read_state));
        }
    }

    @Test
    public void readingOneLowersTheBadge() {
        // The badge count is stored as 2 before MainActivity is built, so the screen opens showing
        // 2.
        SharedPreferencesUtil.setDataToSP(org.robolectric.RuntimeEnvironment.getApplication(),
                MainActivity.NEW_NOTIF_COUNT_SP, MainActivity.NEW_NOTIF_COUNT, 2, SharedPreferencesUtil.SP_INT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.tv_notify_badge);
        assertEquals("2", badge.getText().toString());

        // the Intent a list item gives for an unread notification
        Intent intent = new Intent(main, NotifyDetailActivity.class)
                .putExtra("NOTIFY_TITLE", "关于期中考试安排的通知").putExtra("NOTIFY_CONTENT", "各位老师：本学期期中考试定于下周三、周四进行。")
                .putExtra("NOTIFY_FROM", "教务处").putExtra("NOTIFY_TIME", java.time.LocalDate.now() + " 08:00:00")
                .putExtra("NOTIFY_ID", 1).putExtra("NOTIFY_READ_STATE", 0);
        // Opening notification 1 with NOTIFY_READ_STATE 0 must take the badge from 2 to 1 and
        // leave it visible.
        Robolectric.buildActivity(NotifyDetailActivity.class, intent).setup();
        StandIn.await(() -> "1".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}
