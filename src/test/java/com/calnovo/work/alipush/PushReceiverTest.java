/*
 * Checks how PushReceiver handles notification broadcasts. push sends a MessageReceiver
 * notification broadcast with a JSON extras map and a fresh notification id, then reads the Intent
 * held by the shown notification's content PendingIntent. The tests check the target screen for
 * each keyNum (and typeId where given), and that the two leave keys give no Intent without their
 * permission flags. They also check that a notification push changes the main screen's badge,
 * which opening the list clears, and that a schedule push stores the pushed item. start points the
 * app's system path at the server and saves a teacher id and the login flag.
 */
package com.calnovo.work.alipush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.ui.activity.ReviseRecordActivity;
import com.calnovo.work.ui.activity.StudentLeaveListActivity;
import com.calnovo.work.ui.activity.bus_route.BusRouteAndRecordActivity;
import com.calnovo.work.ui.activity.claim.ClaimCheckListActivity;
import com.calnovo.work.ui.activity.claim.ClaimListActivity;
import com.calnovo.work.ui.activity.notify.NotificationListActivity;
import com.calnovo.work.ui.activity.report_repair.CheckRepairListActivity;
import com.calnovo.work.ui.activity.report_repair.ReportRepairListActivity;
import com.calnovo.work.ui.activity.stuparent_interaction.ActiveDetailActivity;
import com.calnovo.work.ui.activity.stuparent_interaction.InteractionActivity;
import com.calnovo.work.ui.activity.stuparent_interaction.StuParentTalkActivity;
import com.calnovo.work.ui.activity.teacher_leave.TeacherExcuseListActivity;
import com.calnovo.work.ui.activity.teacher_leave.TeacherLeaveCheckActivity;
import com.calnovo.work.ui.activity.teacher_leave.TeacherLeaveReferActivity;
import com.calnovo.work.ui.activity.teacher_schedule.ScheduleDetailActivity;
import com.calnovo.work.ui.activity.teacher_talk.ShareClassDetailActivity;
import com.calnovo.work.ui.activity.teacher_talk.TeacherTalkListActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.AttendanceRecordActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.ReviseSignInListActivity;
import com.calnovo.work.utils.SharedPreferencesUtil;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A11: pushes reach PushReceiver through the push stand-in's broadcast, are shown, and open their screens. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    private StandInServer server;
    private Application app;
    /**
     * Each push uses its own id, counting up from 100, so getNotification(id) reads that push's
     * notification and never an earlier one.
     */
    private int nextId = 100;

    @Before
    public void start() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // Points the app's system path at this server as well as the portal rewrite that
        // StandIn.start installs.
        DemoApplication.setSystemPath(server.baseUrl());
        // Saved before any push, so each test runs as logged-in teacher 101.
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Sends a push notification with the given extras the way the push service does; returns the screen it opens. */
    private Intent push(String extras) {
        int id = nextId++;
        Intent push = new Intent(MessageReceiver.ACTION_NOTIFICATION)
                .putExtra(MessageReceiver.EXTRA_TITLE, "标题")
                .putExtra(MessageReceiver.EXTRA_SUMMARY, "内容")
                .putExtra(MessageReceiver.EXTRA_EXTRA_MAP, extras)
                .putExtra(MessageReceiver.EXTRA_NOTIFICATION_ID, id);
        app.sendBroadcast(push);
        // The broadcast is delivered on the main looper, so idling runs the receiver before the
        // notification is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(id);
        // Null when no notification with this id was posted or it has no content intent; otherwise
        // the Intent the PendingIntent wraps.
        return shown == null || shown.contentIntent == null ? null : shadowOf(shown.contentIntent).getSavedIntent();
    }

    private void assertOpens(String extras, Class<? extends Activity> screen) {
        Intent opens = push(extras);
        // The extras serve as the failure message, so a failing line names the push that went
        // wrong.
        assertEquals(extras, screen.getName(), opens.getComponent().getClassName());
        // Building the screen from the Intent checks that it starts from that Intent without
        // throwing.
        Robolectric.buildActivity(screen, opens).setup();
    }

    @Test
    public void eachKeyNumOpensTheScreenItNames() {
        // Both leave permissions are set to 1 in the TEACHER_PERMISSION preferences. Without them,
        // 5011 and 5013 open nothing, as leavePushesNeedTheirPermission shows.
        SharedPreferencesUtil.setDataToSP(app, "TEACHER_PERMISSION", "HasLeaveCheckPower", 1, SharedPreferencesUtil.SP_INT);
        SharedPreferencesUtil.setDataToSP(app, "TEACHER_PERMISSION", "HasReferLeavePower", 1, SharedPreferencesUtil.SP_INT);
        assertOpens("{\"keyNum\":\"5011\"}", TeacherLeaveCheckActivity.class);
        assertOpens("{\"keyNum\":\"5012\"}", TeacherExcuseListActivity.class);
        assertOpens("{\"keyNum\":\"5013\"}", TeacherLeaveReferActivity.class);
        assertOpens("{\"keyNum\":\"5014\"}", AttendanceRecordActivity.class);
        assertOpens("{\"keyNum\":\"5015\"}", ReviseSignInListActivity.class);
        assertOpens("{\"keyNum\":\"5016\"}", ReviseRecordActivity.class);
        assertOpens("{\"keyNum\":\"5017\"}", ClaimCheckListActivity.class);
        assertOpens("{\"keyNum\":\"5018\"}", ClaimListActivity.class);
        assertOpens("{\"keyNum\":\"5019\"}", CheckRepairListActivity.class);
        assertOpens("{\"keyNum\":\"5020\"}", ReportRepairListActivity.class);
        // For 5021 the target depends on typeId: 2 opens MainActivity and 5 opens
        // ShareClassDetailActivity. 5031 likewise splits on typeId 2, 3 and 4 below.
        assertOpens("{\"keyNum\":\"5021\",\"typeId\":\"2\",\"keyId\":\"2\"}", MainActivity.class);
        assertOpens("{\"keyNum\":\"5021\",\"typeId\":\"5\",\"keyId\":\"5\"}", ShareClassDetailActivity.class);
        assertOpens("{\"keyNum\":\"5003\",\"keyId\":\"1\"}", ScheduleDetailActivity.class);
        assertOpens("{\"keyNum\":\"5035\"}", BusRouteAndRecordActivity.class);
        assertOpens("{\"keyNum\":\"5006\"}", NotificationListActivity.class);
        assertOpens("{\"keyNum\":\"5008\"}", StudentLeaveListActivity.class);
        assertOpens("{\"keyNum\":\"5031\",\"typeId\":\"2\",\"keyId\":\"2\"}", StuParentTalkActivity.class);
        assertOpens("{\"keyNum\":\"5031\",\"typeId\":\"3\",\"keyId\":\"3\"}", ActiveDetailActivity.class);
        assertOpens("{\"keyNum\":\"5031\",\"typeId\":\"4\",\"keyId\":\"4\"}", InteractionActivity.class);
        assertOpens("{\"keyNum\":\"5004\",\"keyId\":\"1\"}", TeacherTalkListActivity.class);
        // A keyNum not handled elsewhere falls back to MainActivity.
        assertOpens("{\"keyNum\":\"9999\"}", MainActivity.class);
    }

    @Test
    public void leavePushesNeedTheirPermission() {
        // No permission flags are saved in this test, so neither leave push yields a notification
        // Intent.
        Intent opens = push("{\"keyNum\":\"5011\"}");
        assertNull(opens);
        assertNull(push("{\"keyNum\":\"5013\"}"));
    }

    @Test
    public void notificationPushRaisesTheMainScreensBadge() {
        // The controller is kept so the test can later pause, stop and restart the same main
        // screen.
        org.robolectric.android.controller.ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        TextView badge = main.findViewById(R.id.tv_notify_badge);
        String before = badge.getText().toString();
        Intent opens = push("{\"keyNum\":\"5006\"}");
        // The badge text is compared with what it showed before the push, waiting until it
        // changes.
        StandIn.await(() -> !before.equals(badge.getText().toString()));
        // the list the push opens clears the count; back on the main screen the badge is gone
        mainScreen.pause().stop();
        Robolectric.buildActivity(NotificationListActivity.class, opens).setup();
        mainScreen.restart().start().resume();
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** T3: the schedule reminder push opens the detail of the pushed item. */
    @Test
    public void scheduleRemindPushShowsItsItem() {
        // The main screen is built before the push so it is alive when the push is handled.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent opens = push("{\"keyNum\":\"5003\",\"keyId\":\"1\"}");
        // The push leads to the current schedule in the preferences becoming the item whose
        // calendarId is the pushed keyId, 1; the test waits for that.
        StandIn.await(() -> SharedPreferencesUtil.getCurrentScheduleFromSp(app).getCalendarId() == 1);
        ScheduleDetailActivity detail = Robolectric.buildActivity(ScheduleDetailActivity.class, opens).setup().get();
        // The detail screen shows the content the server returned for item 1.
        assertEquals("教研组会议", ((TextView) detail.findViewById(R.id.tv_sd_content)).getText().toString());
    }
}
