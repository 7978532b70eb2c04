/*
 * Checks the research screens and the score upload against the server: an empty topic or an empty
 * summary is refused before anything is sent, and a score sheet with any score out of range is
 * refused as a whole. Each test starts its own StandInServer, points DemoApplication at it and
 * logs in teacher 103; the same id is passed to uploadPerformanceScore in upload(). The two form
 * tests drive activities and read the latest toast, while the score test posts JSON directly
 * through RequestUtils and reads the parsed reply.
 */
package com.calnovo.work.ui.activity.teacher_talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.utils.RequestUtils;

import backend.StandInServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.Callback;

import java.util.concurrent.atomic.AtomicReference;

/** The rules the research jobs rest on: no empty discussion or summary, no score outside an item's range. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTalkRulesTest {

    private StandInServer server;

    @Before
    public void loggedIn() {
        server = StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 103);
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A discussion with members but no topic is refused before anything is sent. */
    @Test
    public void emptyDiscussionIsRefused() {
        CreateTeacherTalkActivity create = Robolectric.buildActivity(CreateTeacherTalkActivity.class).setup().get();
        // Type and member are filled first, so the empty topic is the only thing the form can
        // object to.
        TeacherTalkJobsTest.chooseTypeAndMember(create, 101, "张明");
        StandIn.type(create, R.id.edit_content, "");
        // The count is read just before the click, so the check does not depend on how many
        // records the server already has.
        int before = server.records("task/research").size();
        StandIn.click(create, R.id.btn_create_talk);
        assertEquals("请输入要讨论的主题", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.records("task/research").size());
    }

    /** An empty summary is refused and the discussion stays open. */
    @Test
    public void emptySummaryIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GatherCommentActivity.class)
                .putExtra(TeacherTalkListActivity.RESEARCH_ID, 6)
                .putExtra("GATHER_CONTENT", "  ");
        GatherCommentActivity gather = Robolectric.buildActivity(GatherCommentActivity.class, intent).setup().get();
        StandIn.click(gather, R.id.tv_push);
        assertEquals("请输入总结内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.records("task/research/gather").size());
        assertTrue(!gather.isFinishing());
    }

    /** A score above an item's excellent score is refused and nothing of the sheet is kept; the top score is accepted. */
    @Test
    public void scoreOutOfRangeIsRefused() throws Exception {
        // Item 111's 8 is in range, yet nothing is stored, because one bad score (30 for item 121)
        // makes the server refuse the whole sheet.
        JSONObject refused = upload("[{\"themeId\":111,\"themeScore\":8},{\"themeId\":121,\"themeScore\":30}]");
        assertEquals(0, refused.getInt("statusCode"));
        assertTrue(refused.getString("statusHint").contains("超出范围"));
        assertEquals(0, server.records("task/share/score").size());

        // 10 and 20 are the top scores the test treats as allowed for the two items; one record is
        // stored per item.
        JSONObject accepted = upload("[{\"themeId\":111,\"themeScore\":10},{\"themeId\":121,\"themeScore\":20}]");
        assertEquals(1, accepted.getInt("statusCode"));
        assertEquals(2, server.records("task/share/score").size());
    }

    private static JSONObject upload(String json) throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        // 103 matches the teacher id logged in by loggedIn().
        RequestUtils.getInstance().uploadPerformanceScore(103, 1, json, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                answer.set(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The error is wrapped as a reply with statusCode -1, so it can still be parsed
                // and fails the status assertion instead of causing a null parse.
                answer.set("{\"statusCode\":-1,\"statusHint\":\"" + ex + "\"}");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
        StandIn.await(() -> answer.get() != null);
        return new JSONObject(answer.get());
    }
}
