/*
 * Checks the rules the interaction screens keep: a required questionnaire answer, a reply to a
 * comment deleted by someone else, a comment on a discussion ended by someone else, and unread
 * badges falling once a post is read. It reuses openQuestionnaire, openDiscussion, firstRow,
 * options and text from InteractionJobsTest. Changes made "meanwhile" go straight to the server
 * through post, outside the app, so the open screen still holds its earlier state when the test
 * acts. Each test then checks what the screen shows and how many records the server keeps.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import static com.calnovo.work.ui.activity.stuparent_interaction.InteractionJobsTest.firstRow;
import static com.calnovo.work.ui.activity.stuparent_interaction.InteractionJobsTest.openDiscussion;
import static com.calnovo.work.ui.activity.stuparent_interaction.InteractionJobsTest.openQuestionnaire;
import static com.calnovo.work.ui.activity.stuparent_interaction.InteractionJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.bean.eventbus.InteractionEvent;

import backend.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The rules the interaction jobs rest on: required answers, deleted comments, ended posts, unread counts. */
@RunWith(RobolectricTestRunner.class)
public class InteractionRulesTest {

    private StandInServer server;

    @Before
    public void loggedIn() {
        // A fresh server per test, so the seeded record counts asserted below hold.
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

    /** A required question left unanswered is refused before anything is sent. */
    @Test
    public void requiredQuestionLeftUnansweredIsRefused() {
        // Questionnaire 7 is opened in the answering screen.
        ExamineAnswerDetailActivity answer = openQuestionnaire(7, ExamineAnswerDetailActivity.class);
        InteractionJobsTest.options(answer.findViewById(R.id.recyclerView));
        StandIn.click(answer, R.id.tv_push_examine);
        assertEquals("第1项为必答题，请回答完再提交。", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request, so the server holds only its 3 seeded answers.
        assertEquals(3, server.records("task/research/examanswer").size()); // the seeded answers only
    }

    /** A reply to a comment deleted meanwhile is refused, and the comment leaves the list. */
    @Test
    public void deletedCommentIsGone() throws Exception {
        StuParentTalkActivity talk = openDiscussion();
        StandIn.type(talk, R.id.et_sendmessage, "周末作业已布置");
        StandIn.click(talk, R.id.btn_send);
        ListView comments = talk.findViewById(R.id.list_view);
        // The comment just sent is the single row of the discussion's list.
        StandIn.await(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1);
        // Index 1 is the comment just sent. Index 0 is the record that is left at the end.
        Object discussId = server.records("task/research/discuss").get(1).get("discussId");
        // Deletes that comment as another client, while the open screen still lists it.
        post("/mt/task/research/discuss/deleteDiscuss", "userId=101&discussId=" + discussId);

        // getView builds the row straight from the adapter, so the ListView needs no layout. The
        // comment button opens the reply box.
        comments.getAdapter().getView(0, null, comments).findViewById(R.id.comment).performClick();
        StandIn.type(talk, R.id.comment_et_send, "收到");
        StandIn.click(talk, R.id.comment_send);
        // Sending the reply makes the screen drop the deleted comment. The server keeps only the
        // other record, with no reply added.
        StandIn.await(() -> comments.getAdapter().getCount() == 0);
        assertEquals(1, server.records("task/research/discuss").size());
    }

    /** A discussion ended meanwhile takes no more comments. */
    @Test
    public void endedDiscussionTakesNoComment() throws Exception {
        StuParentTalkActivity talk = openDiscussion();
        // 设置 in gather_comment means the discussion has loaded before it is changed from outside.
        StandIn.await(() -> "设置".equals(text(talk, R.id.gather_comment)));
        // Ends research 2 from outside the app, while the screen still accepts input.
        post("/mt/task/research/updateResearch", "userId=101&researchId=2&researchStatus=5");

        StandIn.type(talk, R.id.et_sendmessage, "还有一个问题");
        StandIn.click(talk, R.id.btn_send);
        // A cleared input box marks the send as handled, and the server still holds just its one
        // record.
        StandIn.await(() -> ((TextView) talk.findViewById(R.id.et_sendmessage)).getText().length() == 0);
        assertEquals(1, server.records("task/research/discuss").size());
    }

    /** The unread count a push left falls when the post is read. */
    @Test
    public void unreadCountFallsWhenThePostIsRead() {
        // The main screen is built before the InteractionEvent is posted, and its badge is checked
        // at the end.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        EventBus.getDefault().post(new InteractionEvent(2));
        ActivityController<InteractionActivity> home = Robolectric.buildActivity(InteractionActivity.class).setup();
        // The home shows the talk unread marker once it has the count.
        StandIn.await(() -> home.get().findViewById(R.id.tv_talk_unread).getVisibility() == View.VISIBLE);
        Intent toList = new Intent(RuntimeEnvironment.getApplication(), InteractionSingleTypeActivity.class);
        toList.putExtra(InteractionSingleTypeActivity.RESEARCH_TYPE, 2);
        // Opens the type-2 list directly with RESEARCH_TYPE, as the home would.
        InteractionSingleTypeActivity list = Robolectric.buildActivity(InteractionSingleTypeActivity.class, toList).setup().get();
        View row = firstRow(list);
        assertEquals("1", text(row, R.id.new_msg_count));

        row.findViewById(R.id.item_talk_list_rl).performClick();
        // Builds the talk screen from the Intent the row click started, so that it runs its setup
        // and opens the post.
        Robolectric.buildActivity(StuParentTalkActivity.class, StandIn.awaitStarted(list)).setup();
        // Pausing and resuming makes the home go through onResume again; the marker is expected to
        // hide after that.
        home.pause().resume();
        StandIn.await(() -> home.get().findViewById(R.id.tv_talk_unread).getVisibility() == View.GONE);
        // Same for the main screen's badge, which is checked straight after its resume.
        main.pause().resume();
        assertEquals(View.GONE, main.get().findViewById(R.id.tv_interaction_badge).getVisibility());
    }

    /** A request of another client (another teacher's phone) straight to the server. */
    private void post(String path, String form) throws Exception {
        // Sends a form POST as a second client.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The form body is written as UTF-8 and the stream is closed. Reading getInputStream
        // afterwards sends the request and takes the reply, which must contain statusCode 1.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"statusCode\":1"));
    }
}
