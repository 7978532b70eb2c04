/*
 * Drives the duty screens under Robolectric against a StandInServer, logged in by hand as teacher
 * 101, with the static refresh flags of OndutyAndRecordActivity cleared before each test. Each
 * test follows a screen from a tile or button, waits for asynchronous answers with StandIn.await,
 * and checks the views and the records stored under the onduty resources. The FrameCamera shadow,
 * set in @Config, makes Camera.takePicture deliver a small JPEG so the watermark camera flow can
 * finish. The photo picker reads from a temporary folder named through the standin.pictures.dir
 * property, which stop() clears. The public static helpers open tiles, pick dates, classes and
 * list items, and lay out RecyclerViews so their view holders exist before they are clicked.
 */
package com.calnovo.work.ui.activity.onduty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.adapter.WorkItemAdapter;
import com.calnovo.work.bean.WorkItem;
import com.calnovo.work.ui.activity.ChooseClassActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.WaterCameraActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.SharedPreferencesUtil;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.xutils.HttpManager;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Q1-Q5: today's duty areas, the duty records, a new duty record with a class score and photo, outside duty. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DutyJobsTest.FrameCamera.class)
public class DutyJobsTest {

    /**
     * A new folder for each test serves as the source of pictures for the photo pick, and JUnit
     * deletes it after the test.
     */
    @Rule
    public TemporaryFolder gallery = new TemporaryFolder();

    private StandInServer server;

    @Before
    public void loggedIn() {
        server = StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        // Points the app at this server before any screen is built.
        DemoApplication.setSystemPath(server.baseUrl());
        // Teacher 101 is the default user; tests that act as another teacher overwrite this before
        // building screens.
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveLoginState(app, true);
        // These flags are static and outlive each test, so they are reset here to make the later
        // assertTrue checks prove something.
        OndutyAndRecordActivity.isRefresh = false;
        OndutyAndRecordActivity.isRefreshOutside = false;
    }

    @After
    public void stop() {
        server.stop();
        // Clears the property so a later test does not read a folder the rule has already deleted.
        System.clearProperty("standin.pictures.dir");
    }

    /** Q1: the 值班 tile shows who is on duty in each area today; tapping a colleague's area calls them. */
    @Test
    public void dutyTileShowsTodaysAreasAndCallsTheTeacher() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity stores the permission data asynchronously, and TeachClassNum reading 101
        // shows it has loaded before the tiles are used.
        StandIn.await(() -> SharedPreferencesUtil.getIntDataFromSP(main, "TEACHER_PERMISSION", "TeachClassNum") == 101);
        Intent toDuty = openTile(main, "值班");
        assertEquals(OnDutyActivity.class.getName(), toDuty.getComponent().getClassName());

        OnDutyActivity duty = Robolectric.buildActivity(OnDutyActivity.class, toDuty).setup().get();
        TextView first = duty.findViewById(R.id.tv_first_area);
        // The area names load asynchronously, and the first area's teacher appearing shows that
        // the roster answer was applied.
        StandIn.await(() -> "李华".equals(first.getText().toString()));
        assertEquals(View.VISIBLE, duty.findViewById(R.id.ll_first_area).getVisibility());
        assertEquals("王芳", ((TextView) duty.findViewById(R.id.tv_second_area)).getText().toString());

        // CALL_PHONE is granted first, because the check below expects an ACTION_CALL intent to be
        // started directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        StandIn.click(duty, R.id.ll_first_area);
        Dialog call = ShadowDialog.getLatestDialog();
        // The dialog shows the name, a newline, then the phone number.
        assertEquals("李华\n13800000002", ((TextView) call.findViewById(R.id.name_and_phone)).getText().toString());
        call.findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(duty).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800000002", dial.getData().toString());

        // another day, with nobody on duty, is picked from the date: no post shows a teacher
        pickDate(duty, 2020, 0, 6);
        // The expected label comes from DateTimeUtil's own format for 2020-01-06 (month 0 is
        // January), so its text is not written out here.
        assertEquals(DateTimeUtil.getDateStrAndWeek("2020-01-06"), ((TextView) duty.findViewById(R.id.date)).getText().toString());
        StandIn.await(() -> duty.findViewById(R.id.ll_first_area).getVisibility() == View.GONE);
    }

    /** Q1: a school with duty posts shows them as a third tab; the teacher on duty taps their own post to record. */
    @Test
    public void dutyPostsTabLetsTheTeacherOnDutyRecord() {
        Application app = RuntimeEnvironment.getApplication();
        // Acts as teacher 102 of school 2 with account 13800000002, the phone number shown for 李华,
        // so the first post belongs to the logged-in user.
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 102);
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.ACCOUNT, "13800000002");
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.SCHOOL_ID, 2);
        OndutyAndRecordActivity screen = Robolectric.buildActivity(OndutyAndRecordActivity.class).setup().get();
        com.google.android.material.tabs.TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("值日岗位", tabs.getTabAt(2).getText().toString());
        // Fragment index 2 of the manager is taken as the posts tab.
        View posts = screen.getSupportFragmentManager().getFragments().get(2).getView();
        TextView first = posts.findViewById(R.id.tv_first_area);
        StandIn.await(() -> "李华".equals(first.getText().toString()));
        posts.findViewById(R.id.ll_first_area).performClick();
        // Idles so the work the click posted runs before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CreateOndutyRecordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Q1: another day that has no teacher in an area shows that area blank, not the earlier day's teacher. */
    @Test
    public void anotherDayBlanksTheAreasItLeavesOut() {
        // Adds a roster entry for 2020-01-07 in area 2 only, so on that day area 1 has nobody.
        StandIn.post(server, "/mt/onduty/area/roster/insert", "userName", "赵敏", "userMobile", "13800000005", "areaNo", "2", "ondutyDate", "2020-01-07");
        OnDutyActivity duty = Robolectric.buildActivity(OnDutyActivity.class).setup().get();
        TextView first = duty.findViewById(R.id.tv_first_area);
        StandIn.await(() -> "李华".equals(first.getText().toString()));
        pickDate(duty, 2020, 0, 7);
        StandIn.await(() -> "赵敏".equals(((TextView) duty.findViewById(R.id.tv_second_area)).getText().toString()));
        // Area 1 must be cleared to empty text rather than keep 李华 from today.
        assertEquals("", first.getText().toString());
    }

    /** Q1: the duty posts tab of another day that has no teacher in an area shows that area blank. */
    @Test
    public void dutyPostsTabOfAnotherDayBlanksTheAreasItLeavesOut() {
        StandIn.post(server, "/mt/onduty/area/roster/insert", "userName", "赵敏", "userMobile", "13800000005", "areaNo", "2", "ondutyDate", "2020-01-07");
        TeacherInfoPreferences.saveData(RuntimeEnvironment.getApplication(), TeacherInfoPreferences.SCHOOL_ID, 2);
        OndutyAndRecordActivity screen = Robolectric.buildActivity(OndutyAndRecordActivity.class).setup().get();
        View posts = screen.getSupportFragmentManager().getFragments().get(2).getView();
        TextView first = posts.findViewById(R.id.tv_first_area);
        StandIn.await(() -> "李华".equals(first.getText().toString()));
        pickDate(screen, 2020, 0, 7);
        StandIn.await(() -> "赵敏".equals(((TextView) posts.findViewById(R.id.tv_second_area)).getText().toString()));
        assertEquals("", first.getText().toString());
    }

    /** Q1: a roster answer that arrives after the duty screen or the posts tab closed is dropped, with no error shown. */
    @Test
    public void rosterArrivingAfterTheDutyScreensClosedIsDropped() {
        // With school 2 the OndutyAndRecordActivity screen has its posts tab, so two screens ask
        // for the roster.
        TeacherInfoPreferences.saveData(RuntimeEnvironment.getApplication(), TeacherInfoPreferences.SCHOOL_ID, 2);
        // Keeps the real HttpManager so calls can be forwarded to it and it can be put back
        // afterwards.
        HttpManager http = x.http();
        List<Object[]> held = new ArrayList<>();
        // The proxy holds back each post to a URI ending in /roster/findByDate: held.add returns
        // true, so the call yields null with its arguments stored, and every other call goes to
        // the real manager.
        x.Ext.setHttpManager((HttpManager) Proxy.newProxyInstance(HttpManager.class.getClassLoader(), new Class<?>[] {HttpManager.class}, (proxy, method, args) ->
                method.getName().equals("post") && ((RequestParams) args[0]).getUri().endsWith("/roster/findByDate") && held.add(args) ? null : method.invoke(http, args)));
        try {
            // Each screen is created and then destroyed while its roster request is held, so its
            // answer can only arrive after it has closed.
            Robolectric.buildActivity(OnDutyActivity.class).setup().pause().stop().destroy();
            Robolectric.buildActivity(OndutyAndRecordActivity.class).setup().pause().stop().destroy();
        } finally {
            // Put back in finally, because x.Ext is global and a failure here would otherwise
            // leave the proxy in place for later tests.
            x.Ext.setHttpManager(http);
        }
        // One held request for each of the two screens.
        assertEquals(2, held.size());
        // Sends the held requests now with their original callbacks, so the answers reach screens
        // that are already destroyed.
        held.forEach(args -> http.post((RequestParams) args[0], (Callback.CommonCallback<?>) args[1]));
        // Two getOnDutyTeacher-onFinished log lines mean both callbacks have run, and only after
        // that does the lack of a toast prove anything.
        StandIn.await(() -> ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("getOnDutyTeacher-onFinished")).count() == 2);
        assertNull(ShadowToast.getLatestToast());
    }

    /** Q2: the 值日 tile lists today's duty records; the recorder deletes one with a long press. */
    @Test
    public void dutyRecordsAreListedAndTheRecorderDeletesOne() {
        OndutyAndRecordActivity screen = Robolectric.buildActivity(OndutyAndRecordActivity.class).setup().get();
        // Tab 0 holds the area duty records.
        RecyclerView list = rows(screen, 0);
        View row = row(list, 0);
        assertEquals("值日记录：课间走廊秩序良好", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        RecyclerView scores = row.findViewById(R.id.recyclerView);
        // The row's nested score list has exactly one entry.
        assertEquals(1, scores.getAdapter().getItemCount());

        row.findViewById(R.id.ll_item).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        // The server store must be empty first, then the list; the list is checked second because
        // it updates after the answer.
        StandIn.await(() -> server.records("onduty/area/record").isEmpty());
        StandIn.await(() -> list.getAdapter().getItemCount() == 0);
    }

    /** Q2: the 值班记录 button of the duty screen opens the same records. */
    @Test
    public void dutyScreenOpensTheRecordList() {
        OnDutyActivity duty = Robolectric.buildActivity(OnDutyActivity.class).setup().get();
        StandIn.click(duty, R.id.onduty_record);
        // The button starts the list directly, so the started intent is read without waiting.
        Intent toList = shadowOf(duty).getNextStartedActivity();
        OndutyRecordListActivity records = Robolectric.buildActivity(OndutyRecordListActivity.class, toList).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    /** Q3: a new duty record with a class's score, text and a photo is stored and the list is marked for reload. */
    @Test
    public void newDutyRecordIsStoredWithClassScoreAndPhoto() throws Exception {
        // Writes a file of just the PNG signature bytes into the folder the picker reads, without
        // any image data.
        Files.write(new File(gallery.getRoot(), "a.png").toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        // The property points the photo picker at this folder, and stop() clears it again.
        System.setProperty("standin.pictures.dir", gallery.getRoot().getPath());
        OndutyAndRecordActivity screen = Robolectric.buildActivity(OndutyAndRecordActivity.class).setup().get();
        StandIn.click(screen, R.id.tv_create_onduty_record);
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the type dialog must open CreateOndutyRecordActivity; the outside duty test
        // uses item 1.
        types.getListView().performItemClick(null, 0, 0);
        Intent toCreate = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreateOndutyRecordActivity.class.getName(), toCreate.getComponent().getClassName());
        CreateOndutyRecordActivity create = Robolectric.buildActivity(CreateOndutyRecordActivity.class, toCreate).setup().get();

        // Picks grade 0, class 1 and types score 3, confirmed with tv_yes; the stored record later
        // holds classNum 102 and checkScore 3 from this choice.
        chooseClass(create, R.id.rl_choose_class, 0, 1, "3", R.id.tv_yes);
        RecyclerView scores = create.findViewById(R.id.recycler_view);
        // The chosen class must show as one score row on the form.
        assertEquals(1, scores.getAdapter().getItemCount());
        StandIn.type(create, R.id.edit_content, "一(2)班门口有纸屑");
        // Clicks the last tile of the picture grid, which picks the file from the folder set
        // above.
        clickAddTile(create, R.id.pic_recycler);
        StandIn.click(create, R.id.btn_send);
        StandIn.await(create::isFinishing);

        // Index 1 is the new record, since the server already held one at index 0.
        Map<String, Object> r = server.records("onduty/area/record").get(1);
        assertEquals("一(2)班门口有纸屑", r.get("content"));
        // 101 is the logged-in teacher; assertEquals compares a boxed Integer, so the stored value
        // must be an integer and not text.
        assertEquals(101, r.get("userId"));
        Map<?, ?> score = (Map<?, ?>) ((List<?>) r.get("scoreList")).get(0);
        assertEquals(102, score.get("classNum"));
        assertEquals(2, score.get("scoreType"));
        assertEquals(3, score.get("checkScore"));
        // The uploaded picture must be stored as a path that starts with /upload/.
        assertTrue(String.valueOf(r.get("picList")).startsWith("/upload/"));
        assertTrue(OndutyAndRecordActivity.isRefresh);
    }

    /** Q4: an outside duty record with its place and a watermarked photo is stored. */
    @Test
    public void outsideDutyIsStoredWithPlaceAndWatermarkPhoto() {
        OndutyAndRecordActivity screen = Robolectric.buildActivity(OndutyAndRecordActivity.class).setup().get();
        StandIn.click(screen, R.id.tv_create_onduty_record);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the type dialog started the outside duty screen.
        Intent toCreate = shadowOf(screen).getNextStartedActivity();
        CreateOutsideOndutyActivity create = Robolectric.buildActivity(CreateOutsideOndutyActivity.class, toCreate).setup().get();

        StandIn.click(create, R.id.rl_choose_place);
        // The place dialog may be a framework or an AppCompat AlertDialog, and pickListItem
        // handles either.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Place 1 is what gets stored later as typeName 路口护导.
        pickListItem(ShadowDialog.getLatestDialog(), 1);

        // CAMERA is granted so the picture button starts WaterCameraActivity for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StandIn.click(create, R.id.img_outside_pic);
        ShadowActivity.IntentForResult toCamera = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(WaterCameraActivity.class.getName(), toCamera.intent.getComponent().getClassName());
        // A back-facing camera is registered at index 0 before the camera screen is built, so the
        // screen has a camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        WaterCameraActivity camera = Robolectric.buildActivity(WaterCameraActivity.class, toCamera.intent).setup().get();
        // Without this call the surface callbacks of the camera screen never run under
        // Robolectric.
        surfaceCreated(camera.findViewById(R.id.surfaceView));
        // The shutter click reaches FrameCamera.takePicture, which hands back a 64 by 48 JPEG, and
        // the screen must then finish.
        StandIn.click(camera, R.id.tack_pic);
        StandIn.await(camera::isFinishing);
        // Passes the camera screen's own result code and intent back to the create screen, as the
        // system would.
        shadowOf(create).receiveResult(toCamera.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        StandIn.type(create, R.id.edit_content, "路口车辆较多");
        StandIn.click(create, R.id.btn_send);
        StandIn.await(create::isFinishing);
        // Index 1 again, because the server held one outside record before this one.
        Map<String, Object> r = server.records("onduty/outer/record").get(1);
        assertEquals("路口护导", r.get("typeName"));
        assertEquals("路口车辆较多", r.get("content"));
        assertTrue(String.valueOf(r.get("picList")).startsWith("/upload/"));
        assertTrue(OndutyAndRecordActivity.isRefreshOutside);
    }

    /** Q5: the 校外值日 tab lists today's outside duty; the recorder deletes it with a long press. */
    @Test
    public void outsideDutyIsListedAndTheRecorderDeletesIt() {
        OndutyAndRecordActivity screen = Robolectric.buildActivity(OndutyAndRecordActivity.class).setup().get();
        // Tab 1 is the outside duty list.
        RecyclerView list = rows(screen, 1);
        View row = row(list, 0);
        // The row joins the labelled place and the labelled record text with a newline.
        assertEquals("值日地点：校门值勤\n值日记录：放学时校门口秩序良好", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        row.findViewById(R.id.ll_item).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        StandIn.await(() -> server.records("onduty/outer/record").isEmpty());
    }

    // ------------------------------------------------------------------ helpers

    /** Robolectric's camera, taking a picture of a small plain frame (its own hands back no image data). */
    @Implements(Camera.class)
    public static class FrameCamera extends ShadowCamera {
        /**
         * The Camera this shadow stands for, passed to onPictureTaken as its camera argument.
         */
        @RealObject
        private Camera real;

        /**
         * Replaces takePicture: the shutter and raw callbacks are ignored, and only the jpeg
         * callback is called, at once, with a 64 by 48 RGB frame encoded as JPEG.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            try {
                BufferedImage frame = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(frame, "jpg", out);
                jpeg.onPictureTaken(out.toByteArray(), real);
            } catch (IOException e) {
                // takePicture declares no checked exceptions, so an encoding failure is rethrown
                // unchecked with its cause kept.
                throw new IllegalStateException(e);
            }
        }
    }

    /** Clicks the work tile of that name and returns the screen it starts. */
    public static Intent openTile(MainActivity main, String name) {
        RecyclerView groups = main.findViewById(R.id.rv_work);
        // Lays the work grid out 480 wide and 4000 tall, so groups far down the list still get
        // view holders.
        layout(groups, 4000);
        // Searches the adapter's data rather than the views to find group g and tile t by item
        // name; the first match wins.
        List<WorkItem> items = ((WorkItemAdapter) groups.getAdapter()).getDatas();
        for (int g = 0; g < items.size(); g++) {
            for (int t = 0; t < items.get(g).getChildItems().size(); t++) {
                if (name.equals(items.get(g).getChildItems().get(t).getItemName())) {
                    RecyclerView tiles = groups.findViewHolderForAdapterPosition(g).itemView.findViewById(R.id.child_recyclerview);
                    // The group's inner tile list is laid out in turn, so holder t exists before
                    // it is clicked.
                    layout(tiles, 1000);
                    tiles.findViewHolderForAdapterPosition(t).itemView.performClick();
                    return StandIn.awaitStarted(main);
                }
            }
        }
        // If no group has a tile of that name, the test fails.
        throw new AssertionError("no tile " + name);
    }

    /**
     * Opens the class picker from the screen, expands a grade, taps a class and, when the picker asks
     * for a score, types it and presses the score button; hands the result back to the screen.
     */
    public static void chooseClass(Activity screen, int openId, int grade, int classIndex, String score, int scoreButton) {
        StandIn.click(screen, openId);
        ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ChooseClassActivity.class.getName(), forResult.intent.getComponent().getClassName());
        ChooseClassActivity choose = Robolectric.buildActivity(ChooseClassActivity.class, forResult.intent).setup().get();
        RecyclerView grades = choose.findViewById(R.id.recycler_view);
        // Waits until the picker shows two grades.
        StandIn.await(() -> grades.getAdapter().getItemCount() == 2);
        row(grades, grade).findViewById(R.id.rl).performClick();
        // The class list is read from a new lookup of the row after the click expanded the grade.
        RecyclerView classes = row(grades, grade).findViewById(R.id.recycler_view);
        row(classes, classIndex).performClick();
        // Idles so the dialog opened by the class click is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // With a score, the dialog has an et_score field and scoreButton is a view id; with null,
        // the dialog is a list and scoreButton is used as the item index.
        if (score != null) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.et_score)).setText(score);
            dialog.findViewById(scoreButton).performClick();
        } else {
            pickListItem(ShadowDialog.getLatestDialog(), scoreButton);
        }
        // The picker must have finished by now, so its result has been set.
        assertTrue(choose.isFinishing());
        // Forwards the picker's code and data to the screen that started it for a result.
        shadowOf(screen).receiveResult(forResult.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
    }

    /** Picks that day (month from 0) in the date picker the screen's date opens. */
    public static void pickDate(Activity screen, int year, int month, int day) {
        StandIn.click(screen, R.id.date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate counts months from 0, so 0 is January.
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Idles so the work posted by setting the date runs before the caller waits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks item index in the dialog's list, passing index as both position and id, then idles
     * the looper so the click's effects run.
     */
    public static void pickListItem(Dialog dialog, int index) {
        // The AppCompat and framework AlertDialog classes share no type with getListView, so each
        // is cast separately.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getListView().performItemClick(null, index, index);
        } else {
            ((android.app.AlertDialog) dialog).getListView().performItemClick(null, index, index);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The record list of a tab of the duty screen, once loaded. */
    public static RecyclerView rows(OndutyAndRecordActivity screen, int tab) {
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.viewpager);
        // Moves the pager to the tab first, so its page is current before its list is read.
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the fragment at the tab's index, which relies on the manager keeping the fragments
        // in tab order.
        androidx.fragment.app.Fragment page = screen.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // Returns only once the list holds at least one row.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    public static View row(RecyclerView list, int position) {
        // Lays the list out 2000 tall before the lookup, because holders exist only for positions
        // that were laid out; assertNotNull makes a missing one fail clearly.
        layout(list, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    public static void clickAddTile(Activity activity, int recyclerId) {
        RecyclerView grid = activity.findViewById(recyclerId);
        // The add tile is taken to be the last adapter position of the grid.
        layout(grid, 400);
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Tells the camera view its surface is there, as the window does on a device. */
    public static void surfaceCreated(View surfaceView) {
        // Robolectric's SurfaceView shadow keeps a fake holder with the callbacks the view
        // registered.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) org.robolectric.shadow.api.Shadow.extract(surfaceView)).getFakeSurfaceHolder();
        // Calls surfaceCreated on each registered callback in turn, with the fake holder.
        for (android.view.SurfaceHolder.Callback c : holder.getCallbacks()) {
            c.surfaceCreated(holder);
        }
    }

    public static void layout(View view, int height) {
        // Measures and lays out at a fixed width of 480 and the given height, both EXACTLY, so a
        // RecyclerView creates holders for the rows that fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
    }
}
