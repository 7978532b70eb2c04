/*
 * Robolectric tests that drive the teacher discussion screens from tile to stored record. Before
 * each test a server is started and its base URL is set as the app's system path. Each test builds
 * an activity and waits for its list to fill. It clicks a row or button, takes the intent that
 * activity started and builds the next activity from that intent. Tests then read the server's
 * records to check what was sent. The acting teacher is the TEACHER_ID kept in
 * TeacherInfoPreferences, so calling as() between screens changes who sends the later requests.
 */
package com.calnovo.work.ui.activity.teacher_talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.bean.WorkItem;
import com.calnovo.work.ui.activity.SelectTeacherActivity;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** S1-S7: the 教边研 list, a discussion with its comments, its summary, my discussions, a new discussion, a shared lesson's scoring, the list by term. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTalkJobsTest {

    /**
     * Created in loggedIn and stopped in stop; tests read its stored records under paths such as
     * task/research and task/research/discuss.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void loggedIn() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // Must run before any activity is built, so that the screens' requests go to this server.
        DemoApplication.setSystemPath(server.baseUrl());
        // Teacher 101 is the default identity; its name shows up as 张明 in the stored comment and
        // discussion. Tests needing another teacher call as() again.
        as(101);
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** S1: the 教边研 tile opens the discussion list, newest first, with author and comment count. */
    @Test
    public void s1WorkTileOpensTheDiscussionList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView groups = main.findViewById(R.id.rv_work);
        // The groups load asynchronously, so the adapter may still be empty when setup() returns.
        StandIn.await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without this pass.
        layout(groups, 4000);
        List<WorkItem> items = ((WorkItemAdapter) groups.getAdapter()).getDatas();
        View tile = null;
        // Searches every group's child items for the tile named 教边研, stopping the outer loop once
        // found. If no tile has that name, tile stays null and the click below throws a
        // NullPointerException.
        for (int g = 0; g < items.size() && tile == null; g++) {
            for (int t = 0; t < items.get(g).getChildItems().size(); t++) {
                if ("教边研".equals(items.get(g).getChildItems().get(t).getItemName())) {
                    // Each group row holds its own nested RecyclerView, which needs its own layout
                    // pass before its tiles exist as views.
                    RecyclerView tiles = groups.findViewHolderForAdapterPosition(g).itemView.findViewById(R.id.child_recyclerview);
                    layout(tiles, 1000);
                    tile = tiles.findViewHolderForAdapterPosition(t).itemView;
                }
            }
        }
        tile.performClick();
        Intent toList = StandIn.awaitStarted(main);
        assertEquals(TeacherTalkListActivity.class.getName(), toList.getComponent().getClassName());

        Activity list = Robolectric.buildActivity(TeacherTalkListActivity.class, toList).setup().get();
        // Waits for exactly two rows, the two seeded discussions checked below.
        RecyclerView rows = awaitRows(list, 2);
        View first = row(rows, 0);
        assertEquals("如何提高低年级学生的识字兴趣？欢迎大家分享经验。", text(first, R.id.tv_content));
        assertEquals("李华", text(first, R.id.tv_teac_name));
        assertEquals("1", text(first, R.id.comment_count));
        assertEquals("下学期作业分层设计，大家有什么好做法？", text(row(rows, 1), R.id.tv_content));
    }

    /** S2: a list row opens the discussion with its comment; a new comment is stored under it. */
    @Test
    public void s2CommentOnADiscussion() {
        TeacherTalkListActivity list = openList();
        row(rows(list), 0).findViewById(R.id.item_talk_list_rl).performClick();
        Intent toTalk = StandIn.awaitStarted(list);
        assertEquals(TeacherTalkActivity.class.getName(), toTalk.getComponent().getClassName());
        // The first row is discussion 1, passed on under the RESEARCH_ID extra.
        assertEquals(1, toTalk.getIntExtra(TeacherTalkListActivity.RESEARCH_ID, 0));

        TeacherTalkActivity talk = Robolectric.buildActivity(TeacherTalkActivity.class, toTalk).setup().get();
        android.widget.ListView comments = talk.findViewById(R.id.list_view);
        // Waits until the one seeded comment has loaded before typing, so the count check below
        // starts from a known state.
        StandIn.await(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1);
        StandIn.type(talk, R.id.et_sendmessage, "多读绘本也很有效");
        StandIn.click(talk, R.id.btn_send);
        // One seeded comment plus the new one gives two records, and the new one is read at index
        // 1.
        StandIn.await(() -> server.records("task/research/discuss").size() == 2);
        Map<String, Object> comment = server.records("task/research/discuss").get(1);
        assertEquals("多读绘本也很有效", comment.get("content"));
        assertEquals("1", String.valueOf(comment.get("researchId")));
        assertEquals("张明", comment.get("discussUserName"));
        StandIn.await(() -> comments.getAdapter().getCount() == 2);
    }

    /** S3: the creator's 总结 opens the summary editor; the published summary catches the discussion. */
    @Test
    public void s3GatherASummary() {
        // Teacher 103 is the creator of the second row's discussion (research 6), so the 总结 button
        // becomes visible for them.
        as(103);
        TeacherTalkListActivity list = openList();
        row(rows(list), 1).findViewById(R.id.item_talk_list_rl).performClick();
        TeacherTalkActivity talk = Robolectric.buildActivity(TeacherTalkActivity.class, StandIn.awaitStarted(list)).setup().get();
        // The button's visibility is set only after the discussion loads, so the click has to wait
        // for it.
        StandIn.await(() -> talk.findViewById(R.id.gather_comment).getVisibility() == View.VISIBLE);
        StandIn.click(talk, R.id.gather_comment);
        Intent toGather = StandIn.awaitStarted(talk);
        assertEquals(GatherCommentActivity.class.getName(), toGather.getComponent().getClassName());

        GatherCommentActivity gather = Robolectric.buildActivity(GatherCommentActivity.class, toGather).setup().get();
        assertEquals("下学期作业分层设计，大家有什么好做法？", ((TextView) gather.findViewById(R.id.tv_content)).getText().toString());
        StandIn.type(gather, R.id.et_gather_content, "分层作业：基础题人人做，拓展题自主选。");
        StandIn.click(gather, R.id.tv_push);
        // The summary screen finishes itself once the publish request succeeds, and only then is
        // the server record read.
        StandIn.await(gather::isFinishing);
        Map<String, Object> research = research(6);
        // Publishing the summary moves the discussion's researchStatus to 2 and stores the text as
        // formalContent.
        assertEquals("2", String.valueOf(research.get("researchStatus")));
        assertEquals("分层作业：基础题人人做，拓展题自主选。", research.get("formalContent"));
        // Reads a static flag on TeacherTalkActivity that the summary screen sets after
        // publishing.
        assertTrue(TeacherTalkActivity.isFinish);
    }

    /** S3: the comments' selection boxes show only while the creator picks comments for a summary. */
    @Test
    public void selectionBoxesShowOnlyWhilePickingForASummary() {
        // Teacher 102 created discussion 1, the first row, so 总结 shows for them.
        as(102);
        TeacherTalkListActivity list = openList();
        row(rows(list), 0).findViewById(R.id.item_talk_list_rl).performClick();
        TeacherTalkActivity talk = Robolectric.buildActivity(TeacherTalkActivity.class, StandIn.awaitStarted(list)).setup().get();
        android.widget.ListView comments = talk.findViewById(R.id.list_view);
        StandIn.await(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1
                && talk.findViewById(R.id.gather_comment).getVisibility() == View.VISIBLE);
        // Passing null as the convert view makes the adapter inflate and bind a new row, taken
        // before picking starts.
        View comment = comments.getAdapter().getView(0, null, comments);
        assertEquals(View.GONE, comment.findViewById(R.id.icon_select).getVisibility());
        StandIn.click(talk, R.id.gather_comment);
        // Passing the same row back as the convert view makes the adapter rebind it after 总结
        // switched picking on, so the box's visibility reflects the new mode.
        assertEquals(View.VISIBLE, comments.getAdapter().getView(0, comment, comments).findViewById(R.id.icon_select).getVisibility());
    }

    /** S4: 我的讨论 lists the teacher's own discussions; a long press deletes one. */
    @Test
    public void s4DeleteMyDiscussion() {
        as(102);
        TeacherTalkListActivity list = openList();
        // Position 2 of the teach-item strip opens 我的讨论; positions 1 and 3 are used elsewhere for
        // shared lessons and 发起讨论.
        clickTeachItem(list, 2);
        Intent toMine = StandIn.awaitStarted(list);
        assertEquals(MyTeacTalkListActivity.class.getName(), toMine.getComponent().getClassName());

        MyTeacTalkListActivity mine = Robolectric.buildActivity(MyTeacTalkListActivity.class, toMine).setup().get();
        RecyclerView rows = mine.findViewById(R.id.XRecyclerView);
        // Teacher 102 owns exactly one discussion, research 1.
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.item_talk_list_rl).performLongClick();
        // The long press shows a confirm dialog, and its yes button sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        // research() returns null once no record with researchId 1 remains on the server.
        StandIn.await(() -> research(1) == null);
        StandIn.await(() -> rows.getAdapter().getItemCount() == 0);
    }

    /** S5: 发起讨论 with a type, members and a topic stores the discussion; the list shows it. */
    @Test
    public void s5CreateADiscussion() {
        TeacherTalkListActivity list = openList();
        // Position 3 of the teach-item strip is 发起讨论.
        clickTeachItem(list, 3);
        Intent toCreate = StandIn.awaitStarted(list);
        assertEquals(CreateTeacherTalkActivity.class.getName(), toCreate.getComponent().getClassName());

        CreateTeacherTalkActivity create = Robolectric.buildActivity(CreateTeacherTalkActivity.class, toCreate).setup().get();
        chooseTypeAndMember(create, 103, "王芳");
        StandIn.type(create, R.id.edit_content, "识字课怎样用好字理？");
        // The count is taken before the click, so the new record can be found at index before,
        // however many records were seeded.
        int before = server.records("task/research").size();
        StandIn.click(create, R.id.btn_create_talk);
        StandIn.await(() -> server.records("task/research").size() == before + 1);
        Map<String, Object> talk = server.records("task/research").get(before);
        assertEquals("识字课怎样用好字理？", talk.get("content"));
        // Only one member was picked, so userIds holds a single id. Type index 0 in the type
        // dialog is stored as researchType 1.
        assertEquals("103", String.valueOf(talk.get("userIds")));
        assertEquals("1", String.valueOf(talk.get("researchType")));
        assertEquals("张明", talk.get("createUserName"));
        // The list screen, still alive, refreshes by itself to show the new discussion beside the
        // two seeded ones.
        StandIn.await(() -> rows(list).getAdapter().getItemCount() == 3);
    }

    /** S6: a shared lesson made with 发起讨论 opens with its coach; a teacher scores it item by item; its creator sees her total. */
    @Test
    public void s6ScoreASharedLesson() {
        // Teacher 102 creates the shared lesson and invites 王芳 (teacher 103), who then views it.
        as(102);
        createSharedLesson(openList());
        as(103);
        TeacherTalkListActivity list = openList();
        // Position 1 of the teach-item strip lists shared lessons. Two rows are expected: the new
        // lesson first and the seeded one.
        clickTeachItem(list, 1);
        StandIn.await(() -> rows(list).getAdapter().getItemCount() == 2);
        assertEquals("张明", text(row(rows(list), 0), R.id.tv_teac_name));
        row(rows(list), 0).findViewById(R.id.item_talk_list_rl).performClick();
        Intent toLesson = StandIn.awaitStarted(list);
        assertEquals(ShareClassDetailActivity.class.getName(), toLesson.getComponent().getClassName());
        // The coach chosen in createSharedLesson (teacher 101) reaches the detail screen under the
        // COATH_TEACHER_ID extra.
        assertEquals(101, toLesson.getIntExtra("COATH_TEACHER_ID", 0));

        ShareClassDetailActivity lesson = Robolectric.buildActivity(ShareClassDetailActivity.class, toLesson).setup().get();
        // Waits until the 评分 button is shown and mTeachId has been set from the loaded lesson,
        // since both arrive asynchronously.
        StandIn.await(() -> lesson.findViewById(R.id.gather_comment).getVisibility() == View.VISIBLE && lesson.mTeachId > 1);
        assertEquals("张明", ((TextView) lesson.findViewById(R.id.tv_coach_teacher_name)).getText().toString());
        StandIn.click(lesson, R.id.gather_comment);
        Intent toScore = StandIn.awaitStarted(lesson);
        assertEquals(ClassroomPerformanceActivity.class.getName(), toScore.getComponent().getClassName());

        ClassroomPerformanceActivity score = Robolectric.buildActivity(ClassroomPerformanceActivity.class, toScore).setup().get();
        RecyclerView themes = score.findViewById(R.id.recyclerView);
        StandIn.await(() -> themes.getAdapter() != null && themes.getAdapter().getItemCount() == 2);
        // Gives the first theme's first item 优秀 and the second theme's first item 良好.
        choose(themes, 0, R.id.rbtn_excellent);
        choose(themes, 1, R.id.rbtn_good);
        StandIn.click(score, R.id.tv_push);
        StandIn.await(score::isFinishing);
        // Submitting stores two score records, one per theme.
        assertEquals(2, server.records("task/share/score").size());

        as(102);
        // The same intent is reused to open the lesson again as its creator, who sees the score
        // list instead of the scoring screen.
        ShareClassDetailActivity mine = Robolectric.buildActivity(ShareClassDetailActivity.class, toLesson).setup().get();
        // Waits until the loaded teacher list JSON contains the scorer's name, so the button leads
        // to the list rather than scoring.
        StandIn.await(() -> mine.mTeacherListJSON != null && mine.mTeacherListJSON.contains("王芳"));
        StandIn.click(mine, R.id.gather_comment);
        Intent toList = StandIn.awaitStarted(mine);
        assertEquals(TeacherScoreListActivity.class.getName(), toList.getComponent().getClassName());
        TeacherScoreListActivity scores = Robolectric.buildActivity(TeacherScoreListActivity.class, toList).setup().get();
        RecyclerView teachers = scores.findViewById(R.id.recyclerView);
        assertEquals("王芳", text(row(teachers, 0), R.id.tv_teac_name));
        // The total is whatever the screen computes from the two stored scores for 王芳.
        assertEquals("26分", text(row(teachers, 0), R.id.tv_score));
    }

    /** S6: the seeded shared lesson shows its date with that date's weekday. */
    @Test
    public void s6SharedLessonShowsTheWeekdayOfItsDate() {
        as(103);
        TeacherTalkListActivity list = openList();
        clickTeachItem(list, 1);
        // Without the new lesson from s6ScoreASharedLesson, only the seeded shared lesson is
        // listed.
        StandIn.await(() -> rows(list).getAdapter().getItemCount() == 1);
        row(rows(list), 0).findViewById(R.id.item_talk_list_rl).performClick();
        ShareClassDetailActivity lesson = Robolectric.buildActivity(ShareClassDetailActivity.class, StandIn.awaitStarted(list)).setup().get();
        LocalDate today = LocalDate.now();
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which is followed by a tab and the
        // full weekday name for Locale.CHINA. The check therefore depends on the seeded lesson
        // being dated today.
        String date = today + "\t" + today.format(DateTimeFormatter.ofPattern("EEEE", Locale.CHINA));
        StandIn.await(() -> ((TextView) lesson.findViewById(R.id.tv_other_content)).getText().toString().endsWith(date));
    }

    /** 发起讨论 → 分享课堂: 语文课堂教学, coach 张明 and his first class, today's date, member 王芳. */
    private static void createSharedLesson(TeacherTalkListActivity list) {
        clickTeachItem(list, 3);
        CreateTeacherTalkActivity create = Robolectric.buildActivity(CreateTeacherTalkActivity.class, StandIn.awaitStarted(list)).setup().get();
        // Sets the member first, then reopens the type dialog to switch to 分享课堂 (index 1), which
        // reveals the lesson fields.
        chooseTypeAndMember(create, 103, "王芳");
        StandIn.click(create, R.id.rl_choose_type);
        pick(1);
        // Lesson titles load after the type is chosen, so their dialog can only be opened once
        // mShareClassTitleList is set.
        StandIn.await(() -> create.mShareClassTitleList != null);
        StandIn.click(create, R.id.tv_choose_lesson_type_next);
        pick(0);
        StandIn.click(create, R.id.tv_choose_coach_teacher_next);
        // Answers the coach picker started for a result with RESULT_OK and coach 101 张明, as a
        // teacher picker would.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("TEACHER_ID", 101).putExtra("TEACHER_NAME", "张明"));
        // The coach's classes are fetched after the coach is chosen, so the class dialog has to
        // wait for mClassList.
        StandIn.await(() -> create.mClassList != null);
        StandIn.click(create, R.id.tv_choose_class_next);
        pick(0);
        StandIn.click(create, R.id.tv_choose_date_next);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.type(create, R.id.et_lesson_id, "第三节");
        StandIn.type(create, R.id.et_lesson_content, "《小小的船》");
        StandIn.type(create, R.id.edit_content, "识字写字环节怎样落实？");
        StandIn.click(create, R.id.btn_create_talk);
        StandIn.await(create::isFinishing);
    }

    /**
     * Clicks entry item in the newest AlertDialog's list, passing item as both position and id.
     */
    private static void pick(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    /** S7: 全部学期 opens the list by term; choosing a term leaves only that term's discussions. */
    @Test
    public void s7BrowseByTerm() {
        TeacherTalkListActivity list = openList();
        StandIn.click(list, R.id.tv_all);
        Intent toTerm = StandIn.awaitStarted(list);
        assertEquals(TeachListByTermActivity.class.getName(), toTerm.getComponent().getClassName());

        TeachListByTermActivity byTerm = Robolectric.buildActivity(TeachListByTermActivity.class, toTerm).setup().get();
        // The term screen hides the 全部学期 button that opened it.
        assertEquals(View.GONE, byTerm.findViewById(R.id.tv_all).getVisibility());
        awaitRows(byTerm, 2);
        // Waits for three term names before opening the dialog, so that index 2 exists.
        StandIn.await(() -> byTerm.mTermNameList.size() == 3);
        StandIn.click(byTerm, R.id.tv_choose_term);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 2 is the term labelled 2024-2025学年第二学期, and choosing it reloads the rows for that
        // term.
        dialog.getListView().performItemClick(null, 2, 2);
        assertEquals("2024-2025学年第二学期", ((TextView) byTerm.findViewById(R.id.tv_choose_term)).getText().toString());
        RecyclerView rows = awaitRows(byTerm, 1);
        assertEquals("下学期作业分层设计，大家有什么好做法？", text(row(rows, 0), R.id.tv_content));
    }

    // ------------------------------------------------------------------ helpers

    private void as(int teacherId) {
        // Changes only the stored teacher id. Activities already built keep whatever they read
        // earlier, and screens built afterward act as this teacher.
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, teacherId);
    }

    /**
     * Looks for the task/research record with this researchId, comparing both sides as strings so
     * numeric and text ids match. Returns null when no record has that id.
     */
    private Map<String, Object> research(int id) {
        for (Map<String, Object> r : server.records("task/research")) {
            if (String.valueOf(id).equals(String.valueOf(r.get("researchId")))) {
                return r;
            }
        }
        return null;
    }

    /**
     * Always waits for exactly two rows. A list with any other count makes the wait fail.
     */
    static TeacherTalkListActivity openList() {
        TeacherTalkListActivity list = Robolectric.buildActivity(TeacherTalkListActivity.class).setup().get();
        awaitRows(list, 2);
        return list;
    }

    /**
     * Both the discussion list and the term list use the R.id.XRecyclerView id, so this serves
     * either screen.
     */
    static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.XRecyclerView);
    }

    static RecyclerView awaitRows(Activity activity, int count) {
        RecyclerView rows = rows(activity);
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        return rows;
    }

    /**
     * Positions used here: 1 for shared lessons, 2 for 我的讨论, 3 for 发起讨论.
     */
    static void clickTeachItem(Activity activity, int position) {
        row(activity.findViewById(R.id.rv_teach_item), position).performClick();
    }

    /** Picks the ordinary discussion type and, as SelectTeacherActivity hands back, one member. */
    static void chooseTypeAndMember(CreateTeacherTalkActivity create, int teacherId, String name) {
        StandIn.click(create, R.id.rl_choose_type);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        StandIn.click(create, R.id.choose_subject);
        // Clicking choose_subject starts the teacher picker for a result, and its intent is
        // checked before a result is faked for it.
        ShadowActivity.IntentForResult forResult = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(SelectTeacherActivity.class.getName(), forResult.intent.getComponent().getClassName());
        UserMember m = new UserMember();
        m.setTeacherId(teacherId);
        m.setTeacherName(name);
        ArrayList<UserMember> picked = new ArrayList<>();
        picked.add(m);
        // Hands back one UserMember with the given id and name under SELECT_TEACHER, in the form
        // the create screen reads.
        shadowOf(create).receiveResult(forResult.intent, 10, new Intent().putParcelableArrayListExtra(SelectTeacherActivity.SELECT_TEACHER, picked));
    }

    /**
     * Each theme row holds a nested RecyclerView of score items, and the given rating button is
     * clicked in its first item.
     */
    private static void choose(RecyclerView themes, int theme, int button) {
        RecyclerView items = row(themes, theme).findViewById(R.id.recyclerView);
        row(items, 0).findViewById(button).performClick();
    }

    /**
     * Lays the list out at 3000 px tall before looking up the holder. A position outside that area
     * has no holder, and itemView then throws a NullPointerException.
     */
    static View row(RecyclerView rv, int position) {
        layout(rv, 3000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void layout(View view, int height) {
        // Measures with EXACTLY specs so the view takes 480 by height pixels whatever its layout
        // params say, then places it at the origin.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
    }
}
