/*
 * A Robolectric test checks the work grid of MainActivity: after the teacher's permissions have
 * been fetched, it finds the timetable tile by name inside the nested lists and checks the screen
 * it starts. The permissions arrive asynchronously, so the test waits until the Principal flag is
 * stored in the TEACHER_PERMISSION preferences before it reads the grid.
 */
package com.calnovo.work.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.adapter.WorkItemAdapter;
import com.calnovo.work.bean.WorkItem;
import com.calnovo.work.ui.activity.ClassScheduleActivity;
import com.calnovo.work.utils.SharedPreferencesUtil;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The work grid of the main screen: the teacher's permissions arrive, and a tile opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class WorkFragmentTest {

    private StandInServer server;

    @Before
    public void loggedIn() {
        server = StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void timetableTileOpensTheTeachersTimetable() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The grid is built only after the permission flags are stored, so reading it any earlier
        // could miss tiles.
        StandIn.await(() -> SharedPreferencesUtil.getIntDataFromSP(main, "TEACHER_PERMISSION", "Principal") == 1);

        RecyclerView groups = main.findViewById(R.id.rv_work);
        layout(groups, 4000);
        List<WorkItem> items = ((WorkItemAdapter) groups.getAdapter()).getDatas();
        int group = -1;
        int tile = -1;
        // The outer loop stops once a tile is found, so the match comes from the first group that
        // contains it. If no tile matches, group stays -1 and the view holder lookup below fails.
        for (int g = 0; g < items.size() && tile < 0; g++) {
            for (int t = 0; t < items.get(g).getChildItems().size(); t++) {
                if ("课程表".equals(items.get(g).getChildItems().get(t).getItemName())) {
                    group = g;
                    tile = t;
                }
            }
        }
        // Each group holds its own RecyclerView of tiles, which needs its own layout pass before
        // its holders exist.
        RecyclerView tiles = groups.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.child_recyclerview);
        layout(tiles, 1000);
        tiles.findViewHolderForAdapterPosition(tile).itemView.performClick();

        Intent next = StandIn.awaitStarted(main);
        assertEquals(ClassScheduleActivity.class.getName(), next.getComponent().getClassName());
        // The Intent carries teacher 101, the id saved in setup.
        assertEquals(101, next.getIntExtra(ClassScheduleActivity.CLASS_SCHEDULE_TEACHER_ID, 0));
    }

    /**
     * Lays out the list at 480 px wide and the given height so that view holders are created for
     * its visible positions.
     */
    private static void layout(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
    }
}
