/*
 * These tests drive the calendar screens with teacher 101 logged in against a server started for
 * each test. T1 opens the calendar from the 我的 tab and checks today's mark and the day's item. T2
 * creates an item through the date, reminder, repeat and lead-time dialogs and reads the stored
 * record. The last test opens an item's detail, edits it, brings the detail back through its
 * lifecycle to show the new name, and then deletes it. Static helpers turn date wheels, click
 * dialog views, read the month view's marks by reflection, and lay out lists so that rows can be
 * reached.
 */
package com.calnovo.work.ui.activity.teacher_schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.LocalDate;
import java.util.Map;
import java.util.Set;

/**
 * My calendar (T1-T3): the month marks and a day's list from the 我的 tab, creating an item with
 * reminder, repeat and lead time, editing it, and an item's detail and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

    private StandInServer server;
    private Application app;

    @Before
    public void start() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        // Every test runs as teacher 101, which is the userId checked on the created item.
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** T1: 我的 → 日程 shows the month with today marked and today's item in the list. */
    @Test
    public void calendarMarksDaysAndListsTheDaysItems() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main, R.id.tv_tab_me);
        StandIn.click(main, R.id.ll_drawer_schedule);
        // awaitStarted returns the intent the tab's row started, and its class must be the
        // calendar screen.
        Intent next = StandIn.awaitStarted(main);
        assertEquals(CalendarActivity.class.getName(), next.getComponent().getClassName());

        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, next).setup().get();
        RecyclerView rows = calendar.findViewById(R.id.rv_schedule);
        StandIn.await(() -> rows.getAdapter().getItemCount() == 1);
        layout(rows);
        assertEquals("教研组会议", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.schedule_content));
        // The marks are read from the month view's points field, a set of Joda LocalDate values,
        // which is a different type from the java.time dates used elsewhere.
        StandIn.await(() -> marks(calendar).size() == 1);
        assertTrue(marks(calendar).contains(org.joda.time.LocalDate.now()));
    }

    /** T2: 新建 on the calendar stores an item with a reminder at 09:00 on Mondays and Wednesdays, 10 minutes ahead. */
    @Test
    public void creatingAnItemStoresItsReminderRepeatAndLeadTime() {
        CalendarActivity calendar = openCalendar();
        StandIn.click(calendar, R.id.iv_create);
        CreateScheduleActivity create = Robolectric.buildActivity(CreateScheduleActivity.class,
                StandIn.awaitStarted(calendar)).setup().get();
        LocalDate today = LocalDate.now();
        StandIn.type(create, R.id.et_schedule_name, "期中考试监考");
        // Only the end date is picked, 13 days after today. The start is never picked and is
        // stored as today.
        pickDate(create, R.id.end_date_rl, today.plusDays(13));
        StandIn.click(create, R.id.remind_rl);
        // The reminder dialog is accepted as it opens, and the item below is stored with the
        // reminder time 09:00:00.
        clickButton(ShadowDialog.getLatestDialog(), "确认");
        StandIn.click(create, R.id.repeat_rl);
        // Choices 1 and 3 of the repeat dialog give the label 周一,周三 and the stored repeatMode 1,3.
        clickInLatestDialog(R.id.tv_drugcycle_1);
        clickInLatestDialog(R.id.tv_drugcycle_3);
        clickInLatestDialog(R.id.tv_drugcycle_sure);
        StandIn.click(create, R.id.before_start_rl);
        clickInLatestDialog(R.id.remind_before_ten_minute);
        assertEquals("周一,周三", text(create.getWindow().getDecorView(), R.id.repeat_type));
        StandIn.click(create, R.id.create_finish);
        StandIn.await(create::isFinishing);

        Map<String, Object> item = newest();
        assertEquals(101, item.get("userId"));
        assertEquals("期中考试监考", item.get("content"));
        assertEquals(today.toString(), item.get("startDate"));
        assertEquals(today.plusDays(13).toString(), item.get("endDate"));
        // These Integer values are compared with boxed ints, so the server must store them as
        // Integer.
        assertEquals(1, item.get("isRemind"));
        assertEquals("09:00:00", item.get("remindTime"));
        assertEquals("1,3", item.get("repeatMode"));
        assertEquals(10, item.get("advanceNum"));
    }

    /** T2 (edit) and T3: an item of the day opens its detail; 编辑 renames it, 删除 removes it. */
    @Test
    public void itemDetailEditsAndDeletesTheItem() {
        CalendarActivity calendar = openCalendar();
        RecyclerView rows = calendar.findViewById(R.id.rv_schedule);
        StandIn.await(() -> rows.getAdapter().getItemCount() == 1);
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = StandIn.awaitStarted(calendar);
        assertEquals(ScheduleDetailActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept so the detail's lifecycle can be driven after the edit screen
        // closes.
        org.robolectric.android.controller.ActivityController<ScheduleDetailActivity> detailScreen =
                Robolectric.buildActivity(ScheduleDetailActivity.class, next).setup();
        ScheduleDetailActivity detail = detailScreen.get();
        assertEquals("教研组会议", text(detail.getWindow().getDecorView(), R.id.tv_sd_content));

        StandIn.click(detail, R.id.tv_sd_edit);
        CreateScheduleActivity edit = Robolectric.buildActivity(CreateScheduleActivity.class,
                StandIn.awaitStarted(detail)).setup().get();
        StandIn.type(edit, R.id.et_schedule_name, "教研组会议（改到三楼）");
        StandIn.click(edit, R.id.create_finish);
        StandIn.await(edit::isFinishing);
        assertEquals("教研组会议（改到三楼）", item(1).get("content"));
        // The detail is taken through pause, stop, restart, start and resume, as when coming back
        // to it. The assertion shows the renamed item is shown afterwards.
        detailScreen.pause().stop().restart().start().resume();
        assertEquals("教研组会议（改到三楼）", text(detail.getWindow().getDecorView(), R.id.tv_sd_content));

        StandIn.click(detail, R.id.tv_sd_delete);
        // yesBtn confirms the delete dialog.
        clickInLatestDialog(R.id.yesBtn);
        StandIn.await(detail::isFinishing);
        // item() returns null once no record has calendar ID 1.
        assertEquals(null, item(1));
    }

    private CalendarActivity openCalendar() {
        return Robolectric.buildActivity(CalendarActivity.class, new Intent(app, CalendarActivity.class)).setup().get();
    }

    private Map<String, Object> newest() {
        java.util.List<Map<String, Object>> all = server.records("task/calendar");
        // The record added last is taken as the newest; an empty list throws
        // IndexOutOfBoundsException.
        return all.get(all.size() - 1);
    }

    private Map<String, Object> item(int calendarId) {
        for (Map<String, Object> r : server.records("task/calendar")) {
            // Integer.equals matches only IDs the server stores as Integer.
            if (Integer.valueOf(calendarId).equals(r.get("calendarId"))) {
                return r;
            }
        }
        return null;
    }

    /** Picks a day in the date picker a row opens, turning the wheels one after another as a user does. */
    static void pickDate(Activity form, int row, LocalDate day) {
        StandIn.click(form, row);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheels are turned year, then month, then day, as the helper's comment gives.
        turn(picker.findViewById(R.id.np_year), day.getYear());
        turn(picker.findViewById(R.id.np_month), day.getMonthValue());
        turn(picker.findViewById(R.id.np_day), day.getDayOfMonth());
        // tv_select confirms the picker, and idling runs the work its click posts.
        picker.findViewById(R.id.tv_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void turn(NumberPicker wheel, int value) {
        // The hidden setValueInternal is called with notify true so the wheel's change listener
        // runs, which setValue on a NumberPicker does not do.
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    static void clickInLatestDialog(int id) {
        // Idling before the click lets the dialog finish showing, and idling after runs what the
        // click posts.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickButton(Dialog dialog, String label) {
        // find returns null when no button has this label, and the click then throws.
        Button button = find((ViewGroup) dialog.getWindow().getDecorView(), label);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button find(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // contentEquals is used because getText returns a CharSequence rather than a String.
            if (child instanceof Button && label.contentEquals(((Button) child).getText())) {
                return (Button) child;
            }
            if (child instanceof ViewGroup) {
                // The search is depth first: the first matching button in child order is returned.
                Button found = find((ViewGroup) child, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Set<org.joda.time.LocalDate> marks(CalendarActivity calendar) {
        return ReflectionHelpers.getField(calendar.findViewById(R.id.month_calendar), "points");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void layout(RecyclerView list) {
        // The list is laid out at 480 by 4000 so its rows get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }
}
