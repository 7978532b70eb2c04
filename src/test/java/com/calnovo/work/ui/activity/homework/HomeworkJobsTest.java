package com.calnovo.work.ui.activity.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.adapter.WorkItemAdapter;
import com.calnovo.work.bean.WorkItem;
import com.calnovo.work.ui.activity.ChooseSubjectActivity;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.widget.CanDoBlankGridView;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** I1-I4: the homework list, creating homework with pictures and answer, the parents who haven't checked, a voice answer. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkJobsTest {

    /**
     * A fresh folder for each test serves as the picture gallery, and JUnit deletes it afterwards;
     * the two picture tests write their image file into it.
     */
    @Rule
    public TemporaryFolder gallery = new TemporaryFolder();

    /**
     * A new backend is created for each test in loggedIn and shut down in stop, so records written
     * by one test never reach the next.
     */
    private StandInServer server;

    @Before
    public void loggedIn() {
        // The backend has to be running before setSystemPath, because its baseUrl is only known
        // once it has started.
        server = StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        // Saving the teacher id and the logged-in flag lets the screens act as teacher 101 without
        // going through a login screen.
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    @After
    public void stop() {
        server.stop();
        // System properties are JVM-wide, so the gallery path set by the picture tests is removed
        // here; otherwise it would carry into later tests in the same run.
        System.clearProperty("standin.pictures.dir");
    }

    /** I1: the work tile opens today's homework with its picture and the parents' check count. */
    @Test
    public void workTileShowsTodaysHomework() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The work grid is only read after the IsSubjectTeacher flag under TEACHER_PERMISSION
        // reaches 1.
        StandIn.await(() -> SharedPreferencesUtil.getIntDataFromSP(main, "TEACHER_PERMISSION", "IsSubjectTeacher") == 1);
        RecyclerView groups = main.findViewById(R.id.rv_work);
        // Under Robolectric a RecyclerView binds no rows until it is measured and laid out, and
        // findViewHolderForAdapterPosition returns null for unbound positions; 4000 pixels of
        // height is enough for every group row here.
        layout(groups, 4000);
        List<WorkItem> items = ((WorkItemAdapter) groups.getAdapter()).getDatas();
        View tileView = null;
        // This scans every group, then the child tiles of each group, for the tile named 作业; the
        // outer loop stops after the group in which it was found.
        for (int g = 0; g < items.size() && tileView == null; g++) {
            for (int t = 0; t < items.get(g).getChildItems().size(); t++) {
                if ("作业".equals(items.get(g).getChildItems().get(t).getItemName())) {
                    // Each group row holds its own nested RecyclerView of tiles, and that view
                    // also needs layout before its holders can be looked up.
                    RecyclerView tiles = groups.findViewHolderForAdapterPosition(g).itemView.findViewById(R.id.child_recyclerview);
                    layout(tiles, 1000);
                    tileView = tiles.findViewHolderForAdapterPosition(t).itemView;
                }
            }
        }
        // If no tile named 作业 was found, tileView is still null here and the test fails with a
        // NullPointerException.
        tileView.performClick();
        // awaitStarted hands back the Intent that MainActivity started, and the list screen is
        // then built from that Intent, extras included.
        Intent toList = StandIn.awaitStarted(main);
        assertEquals(HomeWorkListActivity.class.getName(), toList.getComponent().getClassName());

        View row = firstRow(Robolectric.buildActivity(HomeWorkListActivity.class, toList).setup().get());
        assertEquals("一年级(1)班语文作业", text(row, R.id.homework_title));
        assertEquals("已有1位家长查看", text(row, R.id.check_count));
        CanDoBlankGridView pics = row.findViewById(R.id.can_do_gridview);
        assertEquals(View.VISIBLE, pics.getVisibility());
        // The picture URL is the backend's base URL joined to the relative path the backend stores
        // for the seeded homework.
        assertEquals(server.baseUrl() + "/iscp/homework/hw1.jpg", pics.getAdapter().getItem(0));
        assertEquals(2, pics.getNumColumns()); // one picture: two columns
    }

    /** I2: a new homework with subject, text, a picture and an answer picture is stored for the class. */
    @Test
    public void newHomeworkIsStoredWithPictureAndAnswer() throws Exception {
        // This writes a tiny file named a.png into the gallery so the add-picture tiles have a
        // file to pick.
        Files.write(new File(gallery.getRoot(), "a.png").toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        System.setProperty("standin.pictures.dir", gallery.getRoot().getPath());
        HomeWorkListActivity list = Robolectric.buildActivity(HomeWorkListActivity.class).setup().get();
        // The row itself is not used; calling firstRow only makes sure the list has loaded before
        // the create button is clicked.
        firstRow(list);
        StandIn.click(list, R.id.create_homework);
        CreateHomeworkActivity create = Robolectric.buildActivity(CreateHomeworkActivity.class, StandIn.awaitStarted(list)).setup().get();

        chooseFirstSubject(create);
        StandIn.type(create, R.id.edit_content, "背诵古诗两首");
        // clickAddTile clicks the last tile of a grid, which is the add tile. The question-picture
        // grid is clicked first, then the answer-picture grid.
        clickAddTile(create, R.id.pic_recycler);
        clickAddTile(create, R.id.pic_recycler_answer);
        StandIn.await(() -> !create.hintPicListStr.isEmpty()); // the answer picture came back from its upload
        StandIn.click(create, R.id.btn_create_homework);
        // Finishing the editor is the sign that the save request completed.
        StandIn.await(create::isFinishing);

        // The backend is seeded with one homework at index 0, so the homework just created is at
        // index 1.
        Map<String, Object> hw = server.records("card/homework").get(1);
        assertEquals("背诵古诗两首", hw.get("homework"));
        assertEquals(101, hw.get("classNum"));
        assertEquals("语文", hw.get("subjectName"));
        assertTrue(String.valueOf(hw.get("picList")).startsWith("/upload/"));
        // The answer picture is uploaded and awaited before saving, so its record is the first one
        // under upload, and the homework must store that same path as its hint picture list.
        assertEquals(server.records("upload").get(0).get("filePath"), hw.get("hintPicList"));
        // This static flag is set so the list screen knows to reload its data.
        assertTrue(HomeWorkListActivity.isRefreshData);
    }

    /** I2: editing from the list keeps the old picture, adds the new one and saves the text. */
    @Test
    public void editedHomeworkKeepsOldPictureAndAddsNewOne() throws Exception {
        Files.write(new File(gallery.getRoot(), "b.png").toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        System.setProperty("standin.pictures.dir", gallery.getRoot().getPath());
        HomeWorkListActivity list = Robolectric.buildActivity(HomeWorkListActivity.class).setup().get();
        // Clicking a row's ll_item opens the editor for that homework with its current text filled
        // in.
        firstRow(list).findViewById(R.id.ll_item).performClick();
        CreateHomeworkActivity edit = Robolectric.buildActivity(CreateHomeworkActivity.class, StandIn.awaitStarted(list)).setup().get();
        assertEquals("朗读课文《秋天》三遍，抄写生字。", ((TextView) edit.findViewById(R.id.edit_content)).getText().toString());

        StandIn.type(edit, R.id.edit_content, "朗读课文《秋天》五遍");
        clickAddTile(edit, R.id.pic_recycler);
        StandIn.click(edit, R.id.btn_create_homework);
        StandIn.await(edit::isFinishing);

        Map<String, Object> hw = server.records("card/homework").get(0);
        // Editing updates the seeded record in place, so there is still exactly one homework.
        assertEquals(1, server.records("card/homework").size());
        assertEquals("朗读课文《秋天》五遍", hw.get("homework"));
        // picList is a comma-separated list: the kept picture comes first and the new upload is
        // appended after it, for example "/iscp/homework/hw1.jpg,/upload/…" splits into two
        // entries.
        String[] pics = String.valueOf(hw.get("picList")).split(",");
        assertEquals(2, pics.length);
        assertEquals("/iscp/homework/hw1.jpg", pics[0]);
        assertTrue(pics[1].startsWith("/upload/"));
    }

    /** I3: the check count opens the parents who haven't checked, and they are reminded. */
    @Test
    public void uncheckedParentsAreListedAndReminded() {
        HomeWorkListActivity list = Robolectric.buildActivity(HomeWorkListActivity.class).setup().get();
        firstRow(list).findViewById(R.id.check_count).performClick();
        Intent toCount = StandIn.awaitStarted(list);
        // The seeded homework has id 1, and the check-count click passes it on as the HOMEWORK_ID
        // extra.
        assertEquals(1, toCount.getIntExtra("HOMEWORK_ID", 0));

        HomeworkCheckCountActivity count = Robolectric.buildActivity(HomeworkCheckCountActivity.class, toCount).setup().get();
        StandIn.await(() -> "2位家长未查看".equals(((TextView) count.findViewById(R.id.tv_no_check)).getText().toString()));
        StandIn.click(count, R.id.remind_no_check_people);
        // One remind record is expected for each unchecked parent, which makes two for the seeded
        // homework.
        StandIn.await(() -> server.records("card/homework/remind").size() == 2);
        StandIn.await(() -> "已提醒2位家长".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** I4: the editor's voice button opens the recorder; holding the button records an answer of its length. */
    @Test
    public void heldButtonRecordsVoiceAnswer() throws InterruptedException {
        // Building the editor without an Intent opens it empty, as for a new homework.
        CreateHomeworkActivity create = Robolectric.buildActivity(CreateHomeworkActivity.class).setup().get();
        StandIn.click(create, R.id.iv_open_voice);
        Intent toVoice = shadowOf(create).getNextStartedActivity();
        assertEquals(CreateHomeworkAnswerActivity.class.getName(), toVoice.getComponent().getClassName());

        // RECORD_AUDIO is granted before the recorder screen is built, so its permission check
        // passes as soon as the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CreateHomeworkAnswerActivity voice = Robolectric.buildActivity(CreateHomeworkAnswerActivity.class, toVoice).setup().get();
        View button = voice.findViewById(R.id.ll_press_to_speak);
        // Before anything is recorded, the panel for a chosen voice answer is hidden.
        assertEquals(View.GONE, voice.findViewById(R.id.rl_choosed_voice).getVisibility());
        touch(button, MotionEvent.ACTION_DOWN);
        // the recorder times on the wall clock: hold for a little over a second
        long release = System.currentTimeMillis() + 1200;
        // Each pass moves the main looper on by 100 ms and also lets real time pass, so the
        // recorder's wall-clock timing and its posted callbacks both advance during the roughly
        // 1200 ms hold.
        while (System.currentTimeMillis() < release) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // One last idle runs any callbacks that are still pending before the finger is lifted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        touch(button, MotionEvent.ACTION_UP);

        assertEquals(View.VISIBLE, voice.findViewById(R.id.rl_choosed_voice).getVisibility());
        // Holding for about 1.2 seconds is expected to show a length of 1 followed by a double
        // quote.
        assertEquals("1\"", ((TextView) voice.findViewById(R.id.tv_length)).getText().toString());
    }

    /**
     * This opens the subject picker, selects its first subject, confirms, and feeds the picker's
     * result back to the editor. Robolectric does not route results between activities that were
     * built separately, so receiveResult passes the code and Intent on by hand, and it must run
     * after tv_confirm has set them.
     */
    static void chooseFirstSubject(CreateHomeworkActivity create) {
        StandIn.click(create, R.id.choose_subject);
        ShadowActivity.IntentForResult forResult = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(ChooseSubjectActivity.class.getName(), forResult.intent.getComponent().getClassName());
        ChooseSubjectActivity choose = Robolectric.buildActivity(ChooseSubjectActivity.class, forResult.intent).setup().get();
        RecyclerView subjects = choose.findViewById(R.id.recycler_view);
        // The backend offers exactly two subjects; the first one is the subject the create test
        // later expects to find stored.
        StandIn.await(() -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 2);
        layout(subjects, 1000);
        subjects.findViewHolderForAdapterPosition(0).itemView.performClick();
        StandIn.click(choose, R.id.tv_confirm);
        shadowOf(create).receiveResult(forResult.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
    }

    /**
     * The add tile is the last adapter position of the grid. If the grid were empty, position -1
     * would give a null holder and the click would throw.
     */
    static void clickAddTile(Activity activity, int recyclerId) {
        RecyclerView grid = activity.findViewById(recyclerId);
        layout(grid, 400);
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        // Idling the main looper runs the work the click posted, such as the picture being added
        // to the grid.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the list's first row and returns it laid out. */
    static View firstRow(HomeWorkListActivity list) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // This waits until an adapter is attached and has at least one row; an attached adapter
        // alone may still be empty.
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        layout(rows, 2000);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Every helper lays views out 480 pixels wide at the given height. Rows that do not fit in
     * that height get no view holder, so callers choose a height large enough for the rows they
     * read.
     */
    static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
    }

    private static void touch(View view, int action) {
        // The event uses the current uptime as both its down and event time and lands at (10, 10)
        // inside the view. After dispatch it is recycled, and the main looper is idled so the
        // handlers the touch posted run before the caller continues.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
