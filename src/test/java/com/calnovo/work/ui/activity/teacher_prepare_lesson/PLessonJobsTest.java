/*
 * These tests drive the lesson preparation screens from start to finish against a server started
 * for each test. They check what each job sends by reading the server's records. Every test first
 * logs a teacher in through PLessonScreens.login, which also sets the server address. It then
 * builds the home list and walks from screen to screen with open and follow, which build each
 * started activity in turn. Rows are found by topic title, plan parts by their row index in
 * content_ll, and server records by topicId or contentId compared as text.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import static com.calnovo.work.ui.activity.teacher_prepare_lesson.PLessonScreens.clickInDialog;
import static com.calnovo.work.ui.activity.teacher_prepare_lesson.PLessonScreens.follow;
import static com.calnovo.work.ui.activity.teacher_prepare_lesson.PLessonScreens.home;
import static com.calnovo.work.ui.activity.teacher_prepare_lesson.PLessonScreens.layout;
import static com.calnovo.work.ui.activity.teacher_prepare_lesson.PLessonScreens.login;
import static com.calnovo.work.ui.activity.teacher_prepare_lesson.PLessonScreens.open;
import static com.calnovo.work.ui.activity.teacher_prepare_lesson.PLessonScreens.part;
import static com.calnovo.work.ui.activity.teacher_prepare_lesson.PLessonScreens.row;
import static com.calnovo.work.ui.activity.teacher_prepare_lesson.PLessonScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.os.Looper;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.test.StandIn;
import com.calnovo.work.adapter.WorkItemAdapter;
import com.calnovo.work.bean.SubJectTeacher;
import com.calnovo.work.bean.WorkItem;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** J1-J9: the lesson preparation home, drafting and publishing, annotations, gathering, my plans, summary and preview. */
@RunWith(RobolectricTestRunner.class)
public class PLessonJobsTest {

    private StandInServer server;

    @Before
    public void start() {
        // Login is not done here; each test logs in its own teacher and says whether that teacher
        // is a leader.
        server = StandIn.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J1: the work tile opens the home; the leader gives a topic without a teacher to 王芳. */
    @Test
    public void leaderAssignsDraftTeacherFromHome() {
        login(server, 101, false); // the main screen fetches the leader's group row
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView groups = main.findViewById(R.id.rv_work);
        StandIn.await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        // The group list is laid out at a tall size so every group row has a view holder to
        // search.
        layout(groups, 4000);
        List<WorkItem> items = ((WorkItemAdapter) groups.getAdapter()).getDatas();
        View tile = null;
        // The outer loop stops once the 集体备课 tile is found. If no group has that tile, tile stays
        // null and the click below throws, which fails the test.
        for (int g = 0; g < items.size() && tile == null; g++) {
            for (int t = 0; t < items.get(g).getChildItems().size(); t++) {
                if ("集体备课".equals(items.get(g).getChildItems().get(t).getItemName())) {
                    RecyclerView tiles = groups.findViewHolderForAdapterPosition(g).itemView.findViewById(R.id.child_recyclerview);
                    layout(tiles, 1000);
                    tile = tiles.findViewHolderForAdapterPosition(t).itemView;
                }
            }
        }
        tile.performClick();
        PrepareLessonActivity home = follow(main, PrepareLessonActivity.class);
        RecyclerView rows = home.findViewById(R.id.p_lesson_recycleview);
        // Before anyone is chosen, the topic's row shows 待备课.
        assertEquals("待备课", text(row(rows, "《四季》"), R.id.is_teacher_prepare));

        // Clicking a topic that still has no draft teacher opens a dialog whose grid lists the
        // subject's teachers.
        row(rows, "《四季》").performClick();
        GridView teachers = (GridView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
        StandIn.await(() -> teachers.getAdapter() != null && teachers.getAdapter().getCount() > 0);
        int wang = -1;
        for (int i = 0; i < teachers.getAdapter().getCount(); i++) {
            if ("王芳".equals(((SubJectTeacher) teachers.getAdapter().getItem(i)).getTeacherName())) {
                wang = i;
                break;
            }
        }
        teachers.performItemClick(null, wang, wang);
        // Records are matched by String.valueOf(topicId), so a topic stored as a number or as text
        // both match "6".
        StandIn.await(() -> server.records("task/detail").stream().anyMatch(d -> "6".equals(String.valueOf(d.get("topicId")))));
        Map<String, Object> plan = server.records("task/detail").stream().filter(d -> "6".equals(String.valueOf(d.get("topicId")))).findFirst().get();
        // Comparing with the int literal boxes it to Integer, so the server must store the ID as
        // an Integer. A Long or String would fail here.
        assertEquals(103, plan.get("draftTeacherId"));
        // After the choice, the row shows the chosen teacher's name, two tabs and 备课稿.
        StandIn.await(() -> text(row(rows, "《四季》"), R.id.is_teacher_prepare).equals("王芳\t\t备课稿"));
    }

    /** J2: the draft teacher fills the empty parts of 《江南》 and publishes it for annotation. */
    @Test
    public void draftTeacherPublishesPlan() {
        login(server, 101, false);
        PrepareLessonActivity home = home();
        CreatePLessonActivity create = open(home, home.findViewById(R.id.p_lesson_recycleview), "《江南》", CreatePLessonActivity.class);
        // Part 0 is already filled from the server, so the loop fills only parts 1 to 4.
        assertEquals("会认六个生字。", part(create, 0).getText().toString());
        for (int i = 1; i < 5; i++) {
            part(create, i).setText("第" + i + "部分");
        }
        StandIn.click(create, R.id.push);
        clickInDialog(R.id.push_now);
        // The screen finishing is the sign that publishing went through.
        StandIn.await(create::isFinishing);

        Map<String, Object> plan = server.records("task/detail").stream().filter(d -> "5".equals(String.valueOf(d.get("topicId")))).findFirst().get();
        assertEquals(3, plan.get("detailStatus"));
        // The loop wrote 第2部分 into part index 2, and that part is stored under content ID 53.
        assertEquals("第2部分", contentOf(53).get("detailContent"));
    }

    /** J3: a teacher selects words of a part of the open plan and annotates them. */
    @Test
    public void teacherAnnotatesSelectedWords() {
        login(server, 101, false);
        PrepareLessonActivity home = home();
        PLessonDetailActivity detail = open(home, home.findViewById(R.id.p_lesson_recycleview), "《小小的船》", PLessonDetailActivity.class);
        TextView goal = part(detail, 0);
        assertEquals("认识十一个生字，会写四个字。", goal.getText().toString());
        // Characters 0 to 4 of the goal text are selected. These are 认识十一, the postilContent
        // asserted below.
        Selection.setSelection((Spannable) goal.getText(), 0, 4);
        StandIn.click(detail, R.id.right_tv_edit);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bg_rl).getVisibility());
        StandIn.type(detail, R.id.postil_edit, "生字要分会认和会写");
        StandIn.click(detail, R.id.postil_send);

        // Waiting until there are two annotation records means the new one has arrived; it is read
        // at index 1.
        StandIn.await(() -> server.records("task/postil").size() == 2);
        Map<String, Object> postil = server.records("task/postil").get(1);
        assertEquals("认识十一", postil.get("postilContent"));
        // The content ID and indexes are checked as text, so the server keeps them as strings.
        assertEquals("11", postil.get("contentId"));
        assertEquals("0", postil.get("startIndex"));
        assertEquals("4", postil.get("endIndex"));
        assertEquals("张明", postil.get("teacherName"));
        // The annotated words become a clickable span over the same 0 to 4 range.
        StandIn.await(() -> ((Spannable) part(detail, 0).getText()).getSpans(0, 4, ClickableSpan.class).length == 1);
    }

    /** J4: the annotator taps the annotated words, opens the annotation and deletes it. */
    @Test
    public void annotatorOpensAndDeletesAnnotation() {
        login(server, 102, false);
        PrepareLessonActivity home = home();
        PLessonDetailActivity detail = open(home, home.findViewById(R.id.p_lesson_recycleview), "《小小的船》", PLessonDetailActivity.class);
        TextView lead = part(detail, 1);
        // Part 1 must carry exactly one clickable span, which is the existing annotation.
        StandIn.await(() -> ((Spannable) lead.getText()).getSpans(0, lead.length(), ClickableSpan.class).length == 1);
        ((Spannable) lead.getText()).getSpans(0, lead.length(), ClickableSpan.class)[0].onClick(lead);
        // Idling the main looper lets the span's click attach the postil_list dialog fragment
        // before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment list = (DialogFragment) detail.getFragmentManager().findFragmentByTag("postil_list");
        ListView postils = list.getDialog().findViewById(R.id.listview);
        postils.performItemClick(null, 0, 0);

        PostilDetailActivity postil = follow(detail, PostilDetailActivity.class);
        assertEquals("谜语可以请学生来猜", text(postil.getWindow().getDecorView(), R.id.postil_desc));
        // Teacher 102 opened this annotation, and the delete button is shown to that teacher.
        assertEquals(View.VISIBLE, postil.findViewById(R.id.delete_postil).getVisibility());
        StandIn.click(postil, R.id.delete_postil);
        clickInDialog(R.id.tv_delete);
        StandIn.await(postil::isFinishing);
        // The record list ends empty, so the deleted annotation was the only record.
        assertTrue(server.records("task/postil").isEmpty());
    }

    /** J5: the leader gathers 《小小的船》: takes a part's text with its annotation and makes the plan formal. */
    @Test
    public void leaderGathersPlanIntoFormal() {
        // A leader gets the local group row, and that is what lets the gather choice appear.
        login(server, 101, true);
        PrepareLessonActivity home = home();
        row(home.findViewById(R.id.p_lesson_recycleview), "《小小的船》").performClick();
        clickInDialog(R.id.gather_plesson);
        GatherPLessonActivity gather = follow(home, GatherPLessonActivity.class);
        // part(gather, 7) waits until at least eight rows exist, so all parts are present before
        // row 1 is taken.
        part(gather, 7);
        // Child 1 of content_ll is the lead-in part.
        View leadRow = ((ViewGroup) gather.findViewById(R.id.content_ll)).getChildAt(1);
        leadRow.findViewById(R.id.title).performClick();
        GatherContentActivity content = follow(gather, GatherContentActivity.class);
        RecyclerView postils = content.findViewById(R.id.recylerview);
        // The part's single annotation is listed on the content screen.
        StandIn.await(() -> postils.getAdapter() != null && postils.getAdapter().getItemCount() == 1);
        StandIn.type(content, R.id.edittext, "猜谜语导入，请学生来猜：弯弯的月亮像小船。");
        StandIn.click(content, R.id.push);
        // Pushing on the content screen writes the text back into the gather screen's row at once,
        // before anything is published.
        assertEquals("猜谜语导入，请学生来猜：弯弯的月亮像小船。", text(leadRow, R.id.content));

        StandIn.click(gather, R.id.push);
        clickInDialog(R.id.push_now);
        StandIn.await(gather::isFinishing);
        Map<String, Object> plan = server.records("task/detail").stream().filter(d -> "2".equals(String.valueOf(d.get("topicId")))).findFirst().get();
        // Publishing now from the gather screen stores detailStatus 1 for topic 2.
        assertEquals(1, plan.get("detailStatus"));
        assertEquals("猜谜语导入，请学生来猜：弯弯的月亮像小船。", contentOf(12).get("formalContent"));
    }

    /** J6: 我的教案 lists the teacher's own plans; one opens as the teacher's plan. */
    @Test
    public void myPlansOpenOwnPlan() {
        login(server, 101, false);
        PrepareLessonActivity home = home();
        // tv_update_list opens 我的教案.
        StandIn.click(home, R.id.tv_update_list);
        MyPrepareLessonActivity mine = follow(home, MyPrepareLessonActivity.class);
        RecyclerView rows = mine.findViewById(R.id.p_lesson_recycleview);
        assertEquals(2, waitRows(rows));
        PLessonDetailActivity detail = open(mine, rows, "《秋天》", PLessonDetailActivity.class);
        assertEquals("认识本课生字。", part(detail, 0).getText().toString());
        // Part 5 shows the homework text of the teacher's own plan.
        assertEquals("朗读课文三遍", part(detail, 5).getText().toString());
    }

    /** J7: a teacher with no plan of their own sees 暂无数据！ in 我的教案; from the formal plan they write one, sent under them. */
    @Test
    public void teacherWritesOwnPlanFromFormal() {
        login(server, 103, false);
        PrepareLessonActivity home = home();
        StandIn.click(home, R.id.tv_update_list);
        MyPrepareLessonActivity none = follow(home, MyPrepareLessonActivity.class);
        // The empty state counts only once both its text and its visibility are set.
        StandIn.await(() -> "暂无数据！".equals(text(none.getWindow().getDecorView(), R.id.loading_no_data))
                && none.findViewById(R.id.loading_no_data).getVisibility() == View.VISIBLE);
        // The home screen from before is still live, so the formal 《秋天》 plan is opened from its
        // list.
        PLessonDetailActivity detail = open(home, home.findViewById(R.id.p_lesson_recycleview), "《秋天》", PLessonDetailActivity.class);
        assertEquals("出示秋天的图片导入。", part(detail, 1).getText().toString());
        StandIn.click(detail, R.id.tv_edit);
        CreateMyPLessonActivity write = follow(detail, CreateMyPLessonActivity.class);
        // The writing screen starts filled with the formal plan's text.
        assertEquals("认识本课生字，正确流利地朗读课文。", part(write, 0).getText().toString());
        part(write, 0).setText("会认生字，会背课文。");
        StandIn.click(write, R.id.submit);
        clickInDialog(R.id.push_now);
        // Submitting closes both the writing screen and the detail it came from.
        StandIn.await(() -> write.isFinishing() && detail.isFinishing());

        // The new plan is found by the logged-in teacher's ID, 103.
        Map<String, Object> mine = server.records("task/teachingplan").stream().filter(r -> "103".equals(String.valueOf(r.get("teacherId")))).findFirst().get();
        assertEquals("会认生字，会背课文。", mine.get("teachObjectives"));
        // Part 1 was left unchanged, so it carries the formal lead-in into the teacher's own plan.
        assertEquals("出示秋天的图片导入。", mine.get("efficientleadInto"));
    }

    /** J8: the summary of the teacher's own plan is written from its detail. */
    @Test
    public void summaryOfOwnPlanIsSaved() {
        login(server, 101, false);
        PrepareLessonActivity home = home();
        StandIn.click(home, R.id.tv_update_list);
        MyPrepareLessonActivity mine = follow(home, MyPrepareLessonActivity.class);
        PLessonDetailActivity detail = open(mine, mine.findViewById(R.id.p_lesson_recycleview), "《秋天》", PLessonDetailActivity.class);
        // Waiting for part 0 ensures the detail has loaded before its button is clicked.
        part(detail, 0);
        // In J3 the same right_tv_edit showed the annotation box. On a plan opened from 我的教案 it
        // starts the summary screen instead.
        StandIn.click(detail, R.id.right_tv_edit);
        PLessonConcludedActivity concluded = follow(detail, PLessonConcludedActivity.class);
        StandIn.await(() -> text(concluded.getWindow().getDecorView(), R.id.homework_content).equals("朗读课文三遍"));
        StandIn.type(concluded, R.id.summary_content, "学生朗读有进步");
        StandIn.click(concluded, R.id.push);
        StandIn.await(concluded::isFinishing);
        // The summary is read from the first teachingplan record.
        assertEquals("学生朗读有进步", server.records("task/teachingplan").get(0).get("summary"));
    }

    /** J9: the preview shows what the draft teacher has typed, before anything is sent. */
    @Test
    public void previewShowsTypedPlan() {
        login(server, 101, false);
        PrepareLessonActivity home = home();
        CreatePLessonActivity create = open(home, home.findViewById(R.id.p_lesson_recycleview), "《江南》", CreatePLessonActivity.class);
        part(create, 1).setText("唱歌导入");
        StandIn.click(create, R.id.preview);
        PreviewPLessonActivity preview = follow(create, PreviewPLessonActivity.class);
        assertEquals("会认六个生字。", part(preview, 0).getText().toString());
        assertEquals("唱歌导入", part(preview, 1).getText().toString());
        // Content 52 is the part typed above, and it is still empty on the server, so the preview
        // sent nothing.
        assertEquals("", contentOf(52).get("detailContent"));
    }

    /**
     * findFirst().get() throws NoSuchElementException when no record has this content ID, which
     * fails the test.
     */
    private Map<String, Object> contentOf(int contentId) {
        return server.records("task/content").stream().filter(c -> String.valueOf(contentId).equals(String.valueOf(c.get("contentId")))).findFirst().get();
    }

    /**
     * This returns the count as soon as the list is non-empty, so rows that arrive later are not
     * counted.
     */
    private static int waitRows(RecyclerView rows) {
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return rows.getAdapter().getItemCount();
    }
}
