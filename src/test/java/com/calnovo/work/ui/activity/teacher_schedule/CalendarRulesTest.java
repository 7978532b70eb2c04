/*
 * Checks the schedule screens against the calendar server: a new item without a title or ending
 * before it starts is refused, a repeating item gets one calendar mark per matching weekday, and
 * an edit that only changes the title keeps the stored repeat days and advance count. Each test
 * gets a fresh StandInServer in start(), points DemoApplication at it and logs in teacher 101, and
 * stop() shuts it down. Items are stored through post(), which calls RequestUtils directly, before
 * the screens are opened. Screens are chained by building the next activity from the Intent the
 * previous one started.
 */
package com.calnovo.work.ui.activity.teacher_schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.bean.Schedule;
import com.calnovo.work.utils.RequestUtils;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.Callback;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The rules the calendar rests on: what a new item must have, the days a repeating item is marked
 * on, and an edit keeping the repeat it does not touch.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarRulesTest {

    /**
     * Replaced for each test in start(); its records show what the screens actually sent.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void start() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        // Teacher 101 is also the userId of every item posted below, so the calendar lists them as
        // this teacher's own.
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anItemWithNoTitleIsRefused() {
        // Nothing is typed, so the title is still empty when the finish button is pressed.
        CreateScheduleActivity create = newItem();
        StandIn.click(create, R.id.create_finish);

        assertEquals("日程内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        // Two is the count of calendar records before any click, so an unchanged count means the
        // refused form sent nothing.
        assertEquals(2, server.records("task/calendar").size());
    }

    @Test
    public void anItemEndingBeforeItStartsIsRefused() {
        CreateScheduleActivity create = newItem();
        StandIn.type(create, R.id.et_schedule_name, "家访");
        // Only the start date is moved, to two days after today; the refusal below is what the
        // form answers when its end now falls before that start.
        CalendarJobsTest.pickDate(create, R.id.start_date_rl, LocalDate.now().plusDays(2));
        StandIn.click(create, R.id.create_finish);

        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertEquals(2, server.records("task/calendar").size());
    }

    @Test
    public void aRepeatingItemIsMarkedOnEachDayItRepeats() {
        // Two weeks from today, reminding on Mondays and Wednesdays.
        LocalDate today = LocalDate.now();
        // The item spans today through today+13, fourteen days in all.
        Schedule item = new Schedule();
        item.setUserId(101);
        item.setContent("值周检查");
        item.setStartDate(today.toString());
        item.setEndDate(today.plusDays(13).toString());
        item.setIsRemind(1);
        item.setRemindTime("07:30:00");
        // The repeat days are ISO weekday numbers, as DayOfWeek.getValue() gives them: 1 is Monday
        // and 3 is Wednesday.
        item.setRepeatMode("1,3");
        item.setAdvanceNum("0");
        post(item);

        // The start day is marked whatever its weekday, so today is added first; the set drops it
        // if the loop adds it again. If today is a Tuesday, the loop adds Wednesday +1, Monday +6,
        // Wednesday +8 and Monday +13, giving five marks. If today is a Monday, today is also
        // Monday +0, so there are four marks.
        Set<org.joda.time.LocalDate> expected = new HashSet<>();
        // java.time and Joda both print and parse dates as yyyy-MM-dd, so the text round trip
        // turns each java.time date into the Joda type that CalendarJobsTest.marks returns.
        expected.add(org.joda.time.LocalDate.parse(today.toString()));
        for (LocalDate d = today; !d.isAfter(today.plusDays(13)); d = d.plusDays(1)) {
            if (d.getDayOfWeek() == DayOfWeek.MONDAY || d.getDayOfWeek() == DayOfWeek.WEDNESDAY) {
                expected.add(org.joda.time.LocalDate.parse(d.toString()));
            }
        }
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, new Intent(app, CalendarActivity.class)).setup().get();
        // The test waits for more than one mark, so it does not compare against a calendar that
        // has only partly loaded.
        StandIn.await(() -> CalendarJobsTest.marks(calendar).size() > 1);
        assertEquals(expected, CalendarJobsTest.marks(calendar));
    }

    @Test
    public void anEditedItemKeepsItsRepeat() {
        // Reminding today and tomorrow's weekday, so it is on today's list.
        LocalDate today = LocalDate.now();
        // The repeat includes today's weekday, so the item appears in today's list. For example, a
        // Friday gives "5,6", and a Sunday gives "7,1".
        String repeat = today.getDayOfWeek().getValue() + "," + today.plusDays(1).getDayOfWeek().getValue();
        Schedule item = new Schedule();
        item.setUserId(101);
        item.setContent("值周检查");
        item.setStartDate(today.toString());
        item.setEndDate(today.plusDays(13).toString());
        item.setIsRemind(1);
        item.setRemindTime("07:30:00");
        item.setRepeatMode(repeat);
        item.setAdvanceNum("5");
        post(item);

        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, new Intent(app, CalendarActivity.class)).setup().get();
        RecyclerView rows = calendar.findViewById(R.id.rv_schedule);
        // Two rows means the item posted above has joined the one already listed for today.
        StandIn.await(() -> rows.getAdapter().getItemCount() == 2);
        // Rows only have view holders after a layout pass; without it
        // findViewHolderForAdapterPosition returns null.
        CalendarJobsTest.layout(rows);
        for (int i = 0; i < 2; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // Rows are matched by their text, not their position, because the order of the two
            // rows is not fixed.
            if ("值周检查".equals(CalendarJobsTest.text(row, R.id.schedule_content))) {
                row.performClick();
            }
        }
        ScheduleDetailActivity detail = Robolectric.buildActivity(ScheduleDetailActivity.class, StandIn.awaitStarted(calendar)).setup().get();
        StandIn.click(detail, R.id.tv_sd_edit);
        CreateScheduleActivity edit = Robolectric.buildActivity(CreateScheduleActivity.class, StandIn.awaitStarted(detail)).setup().get();
        StandIn.type(edit, R.id.et_schedule_name, "值周检查（教学楼）");
        StandIn.click(edit, R.id.create_finish);
        StandIn.await(edit::isFinishing);

        // Index 2 is the third record, the one posted above after the two already stored; the edit
        // must have updated it rather than adding a new one.
        Map<String, Object> stored = server.records("task/calendar").get(2);
        assertEquals("值周检查（教学楼）", stored.get("content"));
        assertEquals(repeat, stored.get("repeatMode"));
        // The advance count was posted as the string "5" but is compared as the number 5, the form
        // in which the server stores it.
        assertEquals(5, stored.get("advanceNum"));
    }

    /**
     * Creates the item through the same request the create screen uses, then waits until a
     * callback has stored an answer.
     */
    private void post(Schedule item) {
        AtomicReference<String> answer = new AtomicReference<>();
        RequestUtils.getInstance().createSchedule(item, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                answer.set(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors also set the answer, so the wait ends and the later assertions fail
                // instead of the test hanging.
                answer.set("error " + ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
        StandIn.await(() -> answer.get() != null);
    }

    /**
     * Opens the calendar, taps its create icon, and builds the create screen from the Intent that
     * the tap started.
     */
    private CreateScheduleActivity newItem() {
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, new Intent(app, CalendarActivity.class)).setup().get();
        StandIn.click(calendar, R.id.iv_create);
        return Robolectric.buildActivity(CreateScheduleActivity.class, StandIn.awaitStarted(calendar)).setup().get();
    }
}
