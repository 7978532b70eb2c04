package com.calnovo.work.ui.activity.teacher_schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;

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
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/** The rules the calendar rests on: what a new item must have, and the days a repeating item is marked on. */
@RunWith(RobolectricTestRunner.class)
public class CalendarRulesTest {

    private StandInServer server;
    private Application app;

    @Before
    public void start() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anItemWithNoTitleIsRefused() {
        CreateScheduleActivity create = newItem();
        StandIn.click(create, R.id.create_finish);

        assertEquals("日程内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertEquals(2, server.records("task/calendar").size());
    }

    @Test
    public void anItemEndingBeforeItStartsIsRefused() {
        CreateScheduleActivity create = newItem();
        StandIn.type(create, R.id.et_schedule_name, "家访");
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
        Schedule item = new Schedule();
        item.setUserId(101);
        item.setContent("值周检查");
        item.setStartDate(today.toString());
        item.setEndDate(today.plusDays(13).toString());
        item.setIsRemind(1);
        item.setRemindTime("07:30:00");
        item.setRepeatMode("1,3");
        item.setAdvanceNum("0");
        AtomicReference<String> answer = new AtomicReference<>();
        RequestUtils.getInstance().createSchedule(item, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                answer.set(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

        Set<org.joda.time.LocalDate> expected = new HashSet<>();
        expected.add(org.joda.time.LocalDate.parse(today.toString()));
        for (LocalDate d = today; !d.isAfter(today.plusDays(13)); d = d.plusDays(1)) {
            if (d.getDayOfWeek() == DayOfWeek.MONDAY || d.getDayOfWeek() == DayOfWeek.WEDNESDAY) {
                expected.add(org.joda.time.LocalDate.parse(d.toString()));
            }
        }
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, new Intent(app, CalendarActivity.class)).setup().get();
        StandIn.await(() -> CalendarJobsTest.marks(calendar).size() > 1);
        assertEquals(expected, CalendarJobsTest.marks(calendar));
    }

    private CreateScheduleActivity newItem() {
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, new Intent(app, CalendarActivity.class)).setup().get();
        StandIn.click(calendar, R.id.iv_create);
        return Robolectric.buildActivity(CreateScheduleActivity.class, StandIn.awaitStarted(calendar)).setup().get();
    }
}
