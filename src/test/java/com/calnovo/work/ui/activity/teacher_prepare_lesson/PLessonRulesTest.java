/*
 * These tests check three rules of lesson preparation against a server started for each test:
 * publishing needs every part filled, a gathering kept aside comes back in place of the draft
 * text, and the 我的教案 search filters the list already shown. Each test logs in through
 * PLessonScreens, walks the screens, and then reads the stored plan and content records through
 * plan() and content().
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import static com.calnovo.work.ui.activity.teacher_prepare_lesson.PLessonScreens.clickInDialog;
import static com.calnovo.work.ui.activity.teacher_prepare_lesson.PLessonScreens.follow;
import static com.calnovo.work.ui.activity.teacher_prepare_lesson.PLessonScreens.home;
import static com.calnovo.work.ui.activity.teacher_prepare_lesson.PLessonScreens.login;
import static com.calnovo.work.ui.activity.teacher_prepare_lesson.PLessonScreens.open;
import static com.calnovo.work.ui.activity.teacher_prepare_lesson.PLessonScreens.part;
import static com.calnovo.work.ui.activity.teacher_prepare_lesson.PLessonScreens.row;
import static com.calnovo.work.ui.activity.teacher_prepare_lesson.PLessonScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.R;
import com.calnovo.test.StandIn;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The rules the lesson preparation jobs rest on: complete parts to publish, the gathered text, the local search. */
@RunWith(RobolectricTestRunner.class)
public class PLessonRulesTest {

    private StandInServer server;

    @Before
    public void start() {
        // Each test starts its own server; login in each test points the app at it.
        server = StandIn.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Publishing with a part left empty is refused; the plan stays a draft and the screen stays open. */
    @Test
    public void publishWithEmptyPartIsRefused() {
        login(server, 101, false);
        PrepareLessonActivity home = home();
        CreatePLessonActivity create = open(home, home.findViewById(R.id.p_lesson_recycleview), "《江南》", CreatePLessonActivity.class);
        part(create, 1).setText("唱歌导入");
        StandIn.click(create, R.id.push);
        clickInDialog(R.id.push_now);
        // Only part 1 was filled, so the refusal names the first empty part the screen checks,
        // 高效讲学.
        StandIn.await(() -> "请填写高效讲学".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(create.isFinishing());
        // The plan keeps detailStatus 2, the status it had before the refused publish.
        assertEquals(2, plan(5).get("detailStatus"));
        // Content 52 is the part typed above, and it stays empty on the server, so the refusal
        // comes before any content is sent.
        assertEquals("", content(52).get("detailContent"));
    }

    /** A gathering kept aside replaces the draft teacher's text when the leader comes back to it. */
    @Test
    public void gatheredPartReplacesDraftTextOnReturn() {
        login(server, 101, true);
        PrepareLessonActivity home = home();
        row(home.findViewById(R.id.p_lesson_recycleview), "《小小的船》").performClick();
        clickInDialog(R.id.gather_plesson);
        GatherPLessonActivity gather = follow(home, GatherPLessonActivity.class);
        part(gather, 7);
        ((android.view.ViewGroup) gather.findViewById(R.id.content_ll)).getChildAt(0).findViewById(R.id.title).performClick();
        GatherContentActivity content = follow(gather, GatherContentActivity.class);
        StandIn.type(content, R.id.edittext, "认识十一个生字，会写“月、儿、头、里”。");
        StandIn.click(content, R.id.push);
        StandIn.click(gather, R.id.push);
        // push_wait keeps the gathering aside instead of publishing it.
        clickInDialog(R.id.push_wait);
        StandIn.await(gather::isFinishing);
        // Keeping it aside stores detailStatus 4, and the draft text of content 11 stays as it
        // was.
        assertEquals(4, plan(2).get("detailStatus"));
        assertEquals("认识十一个生字，会写四个字。", content(11).get("detailContent"));

        PrepareLessonActivity again = home();
        row(again.findViewById(R.id.p_lesson_recycleview), "《小小的船》").performClick();
        // At this status, clicking the row goes straight to the gather screen with no choice
        // dialog, unlike in J5.
        GatherPLessonActivity back = follow(again, GatherPLessonActivity.class);
        // The kept text replaces the draft text in part 0.
        assertEquals("认识十一个生字，会写“月、儿、头、里”。", part(back, 0).getText().toString());
    }

    /** The search box of 我的教案 finds a plan of the shown list by part of its title. */
    @Test
    public void searchFindsPlanByPartOfTitle() {
        login(server, 101, false);
        PrepareLessonActivity home = home();
        StandIn.click(home, R.id.tv_update_list);
        MyPrepareLessonActivity mine = follow(home, MyPrepareLessonActivity.class);
        RecyclerView rows = mine.findViewById(R.id.p_lesson_recycleview);
        // row() is called only to wait for the list and lay it out; its result is not used.
        row(rows, "《江南》");
        assertEquals(2, rows.getAdapter().getItemCount());
        // Typing 秋 filters the two shown plans down to the one whose title contains it.
        StandIn.type(mine, R.id.edittext_search, "秋");
        StandIn.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("第1课", text(row(rows, "《秋天》"), R.id.name_title));
    }

    private Map<String, Object> plan(int topicId) {
        // Topic IDs are compared as text, so numbers and strings both match. A missing topic makes
        // get() throw.
        return server.records("task/detail").stream().filter(d -> String.valueOf(topicId).equals(String.valueOf(d.get("topicId")))).findFirst().get();
    }

    private Map<String, Object> content(int contentId) {
        return server.records("task/content").stream().filter(c -> String.valueOf(contentId).equals(String.valueOf(c.get("contentId")))).findFirst().get();
    }
}
