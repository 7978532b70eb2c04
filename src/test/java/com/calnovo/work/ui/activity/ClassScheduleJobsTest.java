/*
 * Opens the timetable screen directly with teacher 101 in its extra, the way the tile does, and
 * checks the weekday header and one lesson row of what the server returns. Setup writes only the
 * server path, the teacher id and the login state; it does not grant the permissions or store the
 * account that AccountScreens.logIn adds.
 */
package com.calnovo.work.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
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

/** My course timetable (T5), opened as the 课程表 tile opens it (WorkFragmentTest follows the tile). */
@RunWith(RobolectricTestRunner.class)
public class ClassScheduleJobsTest {

    private StandInServer server;

    @Before
    public void start() {
        server = StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        // Set before the activity is built so that its request reaches this test's server.
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** T5: a header of the weekdays, then one row per lesson with the teacher's classes of each day. */
    @Test
    public void timetableShowsMyLessonsByWeekday() {
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), ClassScheduleActivity.class);
        tile.putExtra(ClassScheduleActivity.CLASS_SCHEDULE_TEACHER_ID, 101);
        ClassScheduleActivity timetable = Robolectric.buildActivity(ClassScheduleActivity.class, tile).setup().get();
        RecyclerView rows = timetable.findViewById(R.id.class_schedule_recyclerview);
        // Only waits for an adapter to exist; the count of 5 checked next is the header row plus
        // four lesson rows.
        StandIn.await(() -> rows.getAdapter() != null);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(5, rows.getAdapter().getItemCount());

        // The list is measured and laid out by hand at 480 by 4000 pixels so that holders exist
        // for positions 0 and 3.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        View header = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("星期一", text(header, R.id.week_mon));
        // Position 3 is the third lesson because position 0 is the header; Monday shows 数学 and
        // Friday shows 班会 there, both for 一(1)班.
        View third = rows.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("第三节", text(third, R.id.session_name));
        assertEquals("数学 一(1)班", text(third, R.id.week_mon));
        assertEquals("班会 一(1)班", text(third, R.id.week_fri));
    }

    /**
     * Fails with an exception if the id is missing from root or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
