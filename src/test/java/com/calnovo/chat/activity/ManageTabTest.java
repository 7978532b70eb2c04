/*
 * Robolectric tests of the 管理 tab of MainActivity, each run against a fresh StandInServer whose
 * base URL becomes the app's system path. openManageTab stores a teacher id and the login state,
 * builds MainActivity, waits until that teacher's permissions are saved, drops the activities
 * started so far and switches to the tab; click and assertOpens then press grid tiles and check
 * which screen each starts. The tests cover the slider pictures and the leave badge, the tile
 * targets with and without permissions, and the screen behind the first office tile, whose father
 * and child rows are counted afterwards.
 */
package com.calnovo.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.adapter.WorkItemAdapter;
import com.calnovo.work.bean.WorkItem;
import com.calnovo.work.ui.activity.AllTypeUpActivity;
import com.calnovo.work.ui.activity.CheckStudentLeaveActivity;
import com.calnovo.work.ui.activity.FileListActivity;
import com.calnovo.work.ui.activity.MyTypeUpListActivity;
import com.calnovo.work.ui.activity.SchoolDepartmentActivity;
import com.calnovo.work.ui.activity.StudentLeaveListActivity;
import com.calnovo.work.ui.activity.TestActivity;
import com.calnovo.work.ui.activity.teacher_leave.TeacherExcuseListActivity;
import com.calnovo.work.ui.activity.teacher_leave.TeacherLeaveCheckActivity;
import com.calnovo.work.ui.activity.teacher_leave.TeacherLeaveReferActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.CreateWorkAttendanceGroupActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.WorkAttendanceRulesSettingActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.WorkAttendanceTempletActivity;
import com.calnovo.work.ui.activity.week_work.WeekWorkListActivity;
import com.calnovo.work.ui.fragment.WorkFragment;
import com.calnovo.work.utils.Constants;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.daimajia.slider.library.SliderLayout;
import com.zaldevex.greendao.gen.DaoSession;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The 管理 tab of the main screen (ManagFragment): its slider, its tiles and the permissions some tiles check. */
@RunWith(RobolectricTestRunner.class)
public class ManageTabTest {

    private StandInServer server;
    private MainActivity main;

    @Before
    public void start() {
        server = StandIn.start();
        // Set before MainActivity is built, so the slider addresses start with the server's base
        // URL, as the first test expects.
        DemoApplication.setSystemPath(server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void tilesOpenTheirScreensAndTheSliderShowsThePromoPictures() {
        // Stores an unread student leave count of 3 before the tab opens; the badge is expected to
        // show it as the text "3".
        SharedPreferencesUtil.setDataToSP(RuntimeEnvironment.getApplication(), Constants.STU_LEAVE_UNREAD,
                "STU_LEAVE_UNREAD_COUNT", 3, SharedPreferencesUtil.SP_INT);
        ManagFragment manage = openManageTab(101);
        // mBtnLeaveBadge may still be null when the tab is returned, so the wait checks it before
        // reading its text.
        StandIn.await(() -> manage.mBtnLeaveBadge != null && "3".equals(manage.mBtnLeaveBadge.getBadgeText()));
        SliderLayout slider = main.findViewById(R.id.slider);
        // currentSlide returns null while the slider is empty, so the wait keeps polling until the
        // first promo picture is shown.
        StandIn.await(() -> (server.baseUrl() + "/iscp/document/promo/banner1.jpg").equals(currentSlide(slider)));
        // One step forward moves from the first promo picture to the second.
        slider.moveNextPosition(false);
        assertEquals(server.baseUrl() + "/iscp/document/promo/banner2.jpg", currentSlide(slider));

        // click asserts that the grid has a child at the position, so each position here must be
        // visible while the groups are collapsed.
        assertOpens(R.id.officeGridView, 0, TestActivity.class);
        assertOpens(R.id.officeGridView, 1, CreateWorkAttendanceGroupActivity.class);
        assertOpens(R.id.officeGridView, 2, WorkAttendanceRulesSettingActivity.class);
        assertOpens(R.id.officeGridView, 3, WorkAttendanceTempletActivity.class);
        assertOpens(R.id.toolGridView, 0, TeacherExcuseListActivity.class);
        assertOpens(R.id.toolGridView, 1, WeekWorkListActivity.class);
        assertOpens(R.id.toolGridView, 2, StudentLeaveListActivity.class);
        assertOpens(R.id.toolGridView, 3, SchoolDepartmentActivity.class);

        // 更多 shows the whole tool and education groups
        StandIn.click(main, R.id.toolMore);
        // After 更多 the button reads 收起 and the tool grid holds the tiles from position 4 on.
        assertEquals("收起", ((TextView) main.findViewById(R.id.toolMore)).getText().toString());
        assertOpens(R.id.toolGridView, 4, FileListActivity.class);
        assertOpens(R.id.toolGridView, 5, TeacherLeaveCheckActivity.class);
        assertOpens(R.id.toolGridView, 6, TeacherLeaveReferActivity.class);
        assertOpens(R.id.toolGridView, 7, CheckStudentLeaveActivity.class);
        StandIn.click(main, R.id.educationMore);
        // Education tile 9 is reachable only after 更多 of that group is pressed; for teacher 101 it
        // opens AllTypeUpActivity.
        assertOpens(R.id.educationGridView, 9, AllTypeUpActivity.class);

        // the work tab has no second tile for a screen of the 管理 tab
        RecyclerView work = main.findViewById(R.id.rv_work);
        // Walks every tile of every group in the work tab; the failure message is the class name
        // of any tile that opens SchoolDepartmentActivity or StudentLeaveListActivity.
        for (WorkItem group : ((WorkItemAdapter) work.getAdapter()).getDatas()) {
            for (WorkItem.WorkChildItem tile : group.getChildItems()) {
                Class<?> target = ((WorkFragment.WorkTile) tile).getTarget();
                assertFalse(target.getName(), target == SchoolDepartmentActivity.class || target == StudentLeaveListActivity.class);
            }
        }
    }

    @Test
    public void withoutThePermissionsTheTilesRefuseOrOpenTheTeachersOwnList() {
        // teacher 103: no HasCheckLeavePower, HasReferLeavePower or Printer
        openManageTab(103);
        // Written after the permissions were saved, so it is not overwritten; with
        // IsSubjectTeacher at 0, education tile 9 is expected to open MyTypeUpListActivity rather
        // than AllTypeUpActivity.
        SharedPreferencesUtil.setDataToSP(main, "TEACHER_PERMISSION", "IsSubjectTeacher", 0, SharedPreferencesUtil.SP_INT);
        StandIn.click(main, R.id.toolMore);
        StandIn.click(main, R.id.educationMore);

        // Each refusal shows its toast and starts no activity; tool positions 5 to 7 exist only
        // because 更多 was pressed above.
        assertRefuses(5, "无审批权限");
        assertRefuses(6, "无查阅权限");
        assertRefuses(7, "无查阅权限");
        assertOpens(R.id.educationGridView, 9, MyTypeUpListActivity.class);
    }

    @Test
    public void testTileStoresAFatherWithItsChildrenAndShowsTheChildrenReadBack() {
        openManageTab(101);
        click(R.id.officeGridView, 0);
        Intent test = StandIn.awaitStarted(main);
        // The screen is built twice from the same intent and must show the same three lines each
        // time.
        for (int time = 0; time < 2; time++) {
            TestActivity screen = Robolectric.buildActivity(TestActivity.class, test).setup().get();
            assertEquals("父实体1\n子实体1\n子实体2",
                    ((TextView) screen.findViewById(R.id.tv_test_result)).getText().toString());
        }
        // each opening starts afresh: one father, his two children and one child of another father
        DaoSession db = DemoApplication.getInstance().getDaoSession();
        // One father and three children after two openings means the second opening did not add to
        // what the first stored.
        assertEquals(1, db.getTestFatherDao().count());
        assertEquals(3, db.getTestChildDao().count());
    }

    /** Logs the teacher in, opens the main screen, waits for the permissions and shows the 管理 tab. */
    private ManagFragment openManageTab(int teacherId) {
        Application app = RuntimeEnvironment.getApplication();
        // Saved before MainActivity is built, so the main screen starts as this logged-in teacher.
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, teacherId);
        TeacherInfoPreferences.saveLoginState(app, true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity fetches the permissions after it starts; waiting until the stored teacherId
        // matches makes the tiles see this teacher's permissions, not those of a teacher saved
        // earlier.
        StandIn.await(() -> SharedPreferencesUtil.getIntDataFromSP(main, "TEACHER_PERMISSION", "teacherId") == teacherId);
        // the location permission request of the main screen is not a tile's screen
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        StandIn.click(main, R.id.tv_tab_manage);
        assertEquals(MainActivity.TAB_MANAGE, main.getCurrentTab());
        // The fragment is looked up by the tag TAB_MANAGE, and the cast fails if another fragment
        // holds it.
        return (ManagFragment) main.getSupportFragmentManager().findFragmentByTag("TAB_MANAGE");
    }

    private void assertOpens(int grid, int position, Class<?> screen) {
        click(grid, position);
        Intent next = StandIn.awaitStarted(main);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private void assertRefuses(int toolPosition, String toast) {
        click(R.id.toolGridView, toolPosition);
        // The toast is read straight after click with no wait, so the refusal must appear while
        // click idles the main looper.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The picture address of the slide shown, null while the slider is empty. */
    private static String currentSlide(SliderLayout slider) {
        try {
            // getCurrentSlider throws while there are no slides; the catch turns that into null so
            // callers can keep polling.
            return slider.getCurrentSlider().getUrl();
        } catch (RuntimeException empty) {
            return null;
        }
    }

    private void click(int grid, int position) {
        GridView view = main.findViewById(grid);
        // Running the main looper first lets pending layout and adapter work finish, so the grid's
        // children exist before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.getChildCount() > position);
        // The position is passed both as the position and as the row id to the grid's item click
        // listener.
        view.performItemClick(view.getChildAt(position), position, position);
        // Idling again runs work the click posted, such as starting the next screen or showing a
        // toast.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
