/*
 * Drives the family-school interaction screens end to end under Robolectric, with one test per
 * requirement R1 to R12, against a StandInServer started before each test. The tests read back
 * what that server stored, by path such as task/research. Each test builds an activity, acts on
 * its views, takes the Intent it started with StandIn.awaitStarted, and builds the next activity
 * from that Intent, so it walks the same chain of screens a user would. Static helpers open a
 * discussion, an activity or a questionnaire from its type list, lay out RecyclerViews so their
 * view holders exist, and read TextView text. Checks on loaded data wait on a condition through
 * StandIn.await before asserting.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.bean.eventbus.InteractionEvent;
import com.calnovo.work.ui.activity.ChooseClassStuActivity;
import com.calnovo.work.ui.fragment.InteractionCheckDetailFragment;
import com.calnovo.work.ui.fragment.InteractionFeedbackDetailFragment;
import com.calnovo.work.ui.fragment.InteractionFragment;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** R1-R12: the interaction home, lists, discussions, activities, questionnaires, feedback and the health questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class InteractionJobsTest {

    /**
     * A new server is started in loggedIn and stopped in stop for every test; research, answerOf
     * and the record checks read from it, which is why those helpers are instance methods.
     */
    private StandInServer server;

    /**
     * Runs before each test so that every screen opens as a logged-in teacher whose server path is
     * this test's server.
     */
    @Before
    public void loggedIn() {
        server = StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        // The server's base URL goes to DemoApplication.setSystemPath before any activity is
        // built, so screens built afterwards see it.
        DemoApplication.setSystemPath(server.baseUrl());
        // Teacher id 101 is the userId that R10 expects on the stored questionnaire answer.
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** R1: a push counts on the main screen's 家校 entry, which opens the home with that type's unread count. */
    @Test
    public void pushCountsUnreadOnTheInteractionHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two pushes of type 2 must add up to a badge of 2; type 2 is also the RESEARCH_TYPE that
        // the discussion row passes in R2.
        EventBus.getDefault().post(new InteractionEvent(2));
        EventBus.getDefault().post(new InteractionEvent(2));
        assertEquals("2", text(main, R.id.tv_interaction_badge));

        StandIn.click(main, R.id.tv_tab_interaction);
        // awaitStarted returns the Intent the main screen started, so building InteractionActivity
        // from it carries along any extras the main screen added.
        Intent toHome = StandIn.awaitStarted(main);
        assertEquals(InteractionActivity.class.getName(), toHome.getComponent().getClassName());
        InteractionActivity home = Robolectric.buildActivity(InteractionActivity.class, toHome).setup().get();
        // The count is set once loaded, so the test waits for the discussion label to show; only
        // that type had pushes, so the activity label stays GONE.
        StandIn.await(() -> home.findViewById(R.id.tv_talk_unread).getVisibility() == View.VISIBLE);
        assertEquals("2", text(home, R.id.tv_talk_unread));
        assertEquals(View.GONE, home.findViewById(R.id.tv_active_unread).getVisibility());
    }

    /** R2: the home's 班级讨论 row lists the discussions in progress; the teacher deletes her own. */
    @Test
    public void typeListShowsAndDeletesOwnPost() {
        InteractionActivity home = Robolectric.buildActivity(InteractionActivity.class).setup().get();
        StandIn.click(home, R.id.rl_interaction_talk);
        Intent toList = StandIn.awaitStarted(home);
        // The discussion row opens the list with type 2, the same extra that openDiscussion builds
        // by hand.
        assertEquals(2, toList.getIntExtra(InteractionSingleTypeActivity.RESEARCH_TYPE, 0));
        InteractionSingleTypeActivity list = Robolectric.buildActivity(InteractionSingleTypeActivity.class, toList).setup().get();
        View row = firstRow(list);
        assertEquals("一年级(1)班家长讨论：如何培养孩子的阅读习惯", text(row, R.id.tv_content));

        // A long press on the teacher's own row offers deletion, and yesBtn in the latest dialog
        // confirms it.
        row.findViewById(R.id.item_talk_list_rl).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        // Deletion is checked on both sides: first no research record with id 2 is left on the
        // server, then the list shows no rows.
        StandIn.await(() -> server.records("task/research").stream().noneMatch(r -> Integer.valueOf(2).equals(r.get("researchId"))));
        StandIn.await(() -> list.<RecyclerView>findViewById(R.id.XRecyclerView).getAdapter().getItemCount() == 0);
    }

    /** R3: a list row opens the discussion; a comment is stored, replied to under it and liked; the teacher's own reply is deleted. */
    @Test
    public void discussionTakesCommentsAndLikes() {
        StuParentTalkActivity talk = openDiscussion();
        StandIn.type(talk, R.id.et_sendmessage, "请家长每天陪孩子读书二十分钟");
        StandIn.click(talk, R.id.btn_send);
        // The server already holds one discussion record, so a count of 2 means the new comment
        // has arrived, and the test reads it at index 1.
        StandIn.await(() -> server.records("task/research/discuss").size() == 2);
        Map<String, Object> comment = server.records("task/research/discuss").get(1);
        assertEquals("请家长每天陪孩子读书二十分钟", comment.get("content"));
        assertEquals(2, comment.get("researchId"));

        ListView comments = talk.findViewById(R.id.list_view);
        StandIn.await(() -> comments.getAdapter() != null && comments.getAdapter().getCount() > 0);
        // getView with a null convertView inflates a new row bound to position 0; its icon_select
        // is expected to be hidden.
        assertEquals(View.GONE, comments.getAdapter().getView(0, null, comments).findViewById(R.id.icon_select).getVisibility());
        // Clicking the comment control on the first comment opens the reply box comment_et_send
        // for a reply to that comment.
        comments.getAdapter().getView(0, null, comments).findViewById(R.id.comment).performClick();
        StandIn.type(talk, R.id.comment_et_send, "好的，我们坚持");
        StandIn.click(talk, R.id.comment_send);
        StandIn.await(() -> comments.getAdapter().getCount() == 2);
        // The reply appears as a second row, prefixed with 回复 and the name of the commenter it
        // answers.
        assertEquals("回复张明：好的，我们坚持", text(comments.getAdapter().getView(1, null, comments), R.id.tv_content));

        // Liking row 0 must raise its good_count to 1 and store exactly one praise record.
        comments.getAdapter().getView(0, null, comments).findViewById(R.id.good_ll).performClick();
        StandIn.await(() -> "1".equals(text(comments.getAdapter().getView(0, null, comments), R.id.good_count)));
        assertEquals(1, server.records("task/research/praise").size());

        // Row 1 is the teacher's own reply, the row whose img_delete is clicked.
        comments.getAdapter().getView(1, null, comments).findViewById(R.id.img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        // The count back at 2 equals the count right after the first comment, so the reply's
        // record is gone; the list then drops to one row.
        StandIn.await(() -> server.records("task/research/discuss").size() == 2);
        StandIn.await(() -> comments.getAdapter().getCount() == 1);
    }

    /** R3: an emoji tapped on a discussion just opened goes into its comment box. */
    @Test
    public void emojiTappedOnOpeningADiscussionIsTyped() {
        StuParentTalkActivity talk = openDiscussion();
        StandIn.click(talk, R.id.iv_emoticons_normal);
        View pager = talk.findViewById(R.id.viewPager);
        // ViewPager creates its pages only during layout, so the emoji grid can be found and
        // clicked only after this call.
        layout(pager, 800);
        ((android.widget.GridView) pager.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        // Any non-empty text passes; the test does not check which emoji was inserted.
        assertTrue(text(talk, R.id.et_sendmessage).length() > 0);
    }

    /** R4: the discussion's 设置 opens its settings, where the teacher ends it; the discussion then shows it ended. */
    @Test
    public void settingsEndTheDiscussion() {
        StuParentTalkActivity talk = openDiscussion();
        // The 设置 label appears only after the discussion has loaded, so the test waits for it
        // before clicking.
        StandIn.await(() -> "设置".equals(text(talk, R.id.gather_comment)));
        StandIn.click(talk, R.id.gather_comment);
        Intent toSetting = StandIn.awaitStarted(talk);
        assertEquals(StuParentTalkSettingActivity.class.getName(), toSetting.getComponent().getClassName());
        StuParentTalkSettingActivity setting = Robolectric.buildActivity(StuParentTalkSettingActivity.class, toSetting).setup().get();
        // A discussion with no end time shows 不限时 on its settings screen.
        assertEquals("不限时", text(setting, R.id.tv_end_time));

        StandIn.click(setting, R.id.tv_finish_talk);
        // Ending the discussion finishes the settings screen; the test waits for that before
        // reading the stored status.
        StandIn.await(setting::isFinishing);
        // The server stores status 5 on research 2 once it is ended.
        assertEquals(5, research(2).get("researchStatus"));
        // The discussion screen that opened the settings stays alive, and it must show
        // comment_finish after the discussion ends.
        StandIn.await(() -> talk.findViewById(R.id.comment_finish).getVisibility() == View.VISIBLE);
    }

    /** R5: an activity from its list takes a comment, and the comment's page takes a second-level reply. */
    @Test
    public void activityTakesCommentsAndReplies() {
        ActiveDetailActivity active = openActivity();
        // tv_join_active opens the comment input, and tv_push_content sends what was typed into
        // et_description.
        StandIn.click(active, R.id.tv_join_active);
        StandIn.type(active, R.id.et_description, "我们一家报名参加");
        StandIn.click(active, R.id.tv_push_content);
        StandIn.await(() -> server.records("task/research/discuss").size() == 2);
        // The new comment sits at index 1 and belongs to research 3, the activity opened from the
        // type-3 list.
        assertEquals(3, server.records("task/research/discuss").get(1).get("researchId"));

        RecyclerView comments = active.findViewById(R.id.XRecyclerView);
        // More than one item means the header at position 0 and at least one comment at position
        // 1.
        StandIn.await(() -> comments.getAdapter().getItemCount() > 1);
        layout(comments, 2000);
        // The content_ll of the comment at position 1 opens that comment's own page.
        comments.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content_ll).performClick();
        Intent toComment = StandIn.awaitStarted(active);
        ActiveCommentDetailActivity comment = Robolectric.buildActivity(ActiveCommentDetailActivity.class, toComment).setup().get();
        StandIn.click(comment, R.id.comment_ll);
        StandIn.type(comment, R.id.comment_et_send, "欢迎欢迎");
        StandIn.click(comment, R.id.comment_send);
        StandIn.await(() -> server.records("task/research/discuss").size() == 3);
        Map<String, Object> reply = server.records("task/research/discuss").get(2);
        assertEquals("欢迎欢迎", reply.get("content"));
        // The reply's replyId must equal the discussId of the comment it answers; comparing
        // String.valueOf forms keeps the check independent of the numeric type each field holds.
        assertEquals(String.valueOf(server.records("task/research/discuss").get(1).get("discussId")), String.valueOf(reply.get("replyId")));
    }

    /** R6: the activity's settings change its end time. */
    @Test
    public void activitySettingsChangeEndTime() {
        ActiveDetailActivity active = openActivity();
        RecyclerView list = active.findViewById(R.id.XRecyclerView);
        // The list is laid out again on every check, because the header holder at position 0
        // exists only after data has arrived and a layout has run.
        StandIn.await(() -> {
            layout(list, 2000);
            return "结束时间：2099-12-31 18:00:00".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_time));
        });
        StandIn.click(active, R.id.tv_to_setting);
        Intent toSetting = StandIn.awaitStarted(active);
        assertEquals(ActiveSettingActivity.class.getName(), toSetting.getComponent().getClassName());
        ActiveSettingActivity setting = Robolectric.buildActivity(ActiveSettingActivity.class, toSetting).setup().get();
        assertEquals("2099-12-31 18:00:00", text(setting, R.id.tv_end_time));

        // Pressing tv_cancel in the time dialog clears the end time, which then reads 不限时 on
        // screen and is stored as an empty string.
        StandIn.click(setting, R.id.rl_end_time);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        StandIn.await(() -> "不限时".equals(text(setting, R.id.tv_end_time)));
        assertEquals("", research(3).get("endTime"));
    }

    /** R7: the home's 发起活动 creates an activity for a whole class chosen in the member picker. */
    @Test
    public void newActivityGoesToTheChosenClass() {
        InteractionActivity home = Robolectric.buildActivity(InteractionActivity.class).setup().get();
        StandIn.click(home, R.id.tv_create_active);
        CreateActiveActivity create = Robolectric.buildActivity(CreateActiveActivity.class, StandIn.awaitStarted(home)).setup().get();
        // chooseFirstClass picks every parent of the first class in the member picker and hands
        // the result back to this form.
        chooseFirstClass(create);
        // The form shows the chosen class with its member count of three.
        assertEquals("一年级(1)班(3人)", text(create, R.id.tv_stu_parent_name));

        StandIn.type(create, R.id.edit_content, "下周三学校运动会，欢迎家长观看");
        StandIn.click(create, R.id.btn_create_talk);
        StandIn.await(create::isFinishing);
        Map<String, Object> active = server.records("task/research").get(server.records("task/research").size() - 1);
        assertEquals("下周三学校运动会，欢迎家长观看", active.get("content"));
        assertEquals(3, active.get("researchType"));
        // The three member ids of the chosen class are stored joined by commas, in this order.
        assertEquals("6001,6002,6003", active.get("userIds"));
        // No start time was chosen, and that is stored as an empty string.
        assertEquals("", active.get("startTime"));
        // The static flag InteractionFragment.isRefreshInteraction is expected to be set after a
        // successful creation.
        assertTrue(InteractionFragment.isRefreshInteraction);
    }

    /** R8: the home's 发起调查 builds a questionnaire with a single-choice question and stores it with its options. */
    @Test
    public void newQuestionnaireIsStoredWithItsQuestion() {
        InteractionActivity home = Robolectric.buildActivity(InteractionActivity.class).setup().get();
        StandIn.click(home, R.id.tv_create_examine);
        // The controller is kept so the form's lifecycle can be driven by hand while the question
        // screen is in front.
        ActivityController<CreateExamineActivity> controller = Robolectric.buildActivity(CreateExamineActivity.class, StandIn.awaitStarted(home)).setup();
        CreateExamineActivity create = controller.get();
        chooseFirstClass(create);
        StandIn.type(create, R.id.edit_content, "家长会时间意向调查");

        // tv_create_question opens an AlertDialog listing question types, and item 0 is chosen.
        StandIn.click(create, R.id.tv_create_question);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The form is paused and stopped while the question screen is in front, then restarted and
        // resumed after that screen finishes, so any onRestart or onResume handling of the new
        // question runs.
        controller.pause().stop();
        // awaitStarted on the form returns the Intent that the dialog choice started.
        CreateQuestionActivity question = Robolectric.buildActivity(CreateQuestionActivity.class, StandIn.awaitStarted(create)).setup().get();
        StandIn.type(question, R.id.edit_content, "您方便哪天参加家长会？");
        RecyclerView options = question.findViewById(R.id.recyclerView);
        // Laying out the option list creates holders for its first two option rows, which the test
        // fills in directly.
        layout(options, 1000);
        ((TextView) options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_content)).setText("周六");
        ((TextView) options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_content)).setText("周日");
        StandIn.click(question, R.id.tv_confirm);
        // Confirming finishes the question screen at once; no server call is awaited here.
        assertTrue(question.isFinishing());
        controller.restart().resume();

        StandIn.click(create, R.id.btn_create);
        StandIn.await(create::isFinishing);
        Map<String, Object> examine = server.records("task/research").get(server.records("task/research").size() - 1);
        assertEquals("家长会时间意向调查", examine.get("content"));
        assertEquals(4, examine.get("researchType"));
        // examineList holds the questions, and each question carries an optionList whose content
        // fields keep the order typed.
        List<?> questions = (List<?>) examine.get("examineList");
        assertEquals(1, questions.size());
        Map<?, ?> q = (Map<?, ?>) questions.get(0);
        assertEquals("您方便哪天参加家长会？", q.get("content"));
        assertEquals("[周六, 周日]", ((List<?>) q.get("optionList")).stream().map(o -> ((Map<?, ?>) o).get("content")).collect(Collectors.toList()).toString());
    }

    /** R9: the teacher's own questionnaire shows each option's count and a fill-in question's share; an option opens the parents who chose it. */
    @Test
    public void questionnaireResultsShowWhoChoseAnOption() {
        // Questionnaire 4 is the teacher's own, so it opens on the results screen
        // ExamineDetailActivity.
        RecyclerView questions = openQuestionnaire(4, ExamineDetailActivity.class).findViewById(R.id.recyclerView);
        RecyclerView options = options(questions);
        // Option 0 was chosen by 1 of 2 respondents, shown as 50 %.
        assertEquals("1人选择,占比50 %", text(options.findViewHolderForAdapterPosition(0).itemView, R.id.tv_percentage));
        // Position 2 is a fill-in question, whose text counts participants rather than choices.
        assertEquals("1人参与,占比50 %", text(questions.findViewHolderForAdapterPosition(2).itemView, R.id.tv_percentage));

        // Clicking an option row starts the screen that lists who chose it, from the activity that
        // owns the question list.
        options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();
        Intent toUsers = StandIn.awaitStarted((Activity) questions.getContext());
        // The option's click passes EXAMINE_ID 411 to the user list screen.
        assertEquals(411, toUsers.getIntExtra("EXAMINE_ID", 0));
        ChooseItemUserListActivity users = Robolectric.buildActivity(ChooseItemUserListActivity.class, toUsers).setup().get();
        RecyclerView names = users.findViewById(R.id.recyclerView);
        // The list loads one name, so the test waits for exactly one item before laying it out.
        StandIn.await(() -> names.getAdapter() != null && names.getAdapter().getItemCount() == 1);
        layout(names, 1000);
        assertEquals("张伟", text(names.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
    }

    /** R10: another teacher's questionnaire is answered and the answer stored against the chosen option; the optional fill-in left empty is no answer. */
    @Test
    public void othersQuestionnaireIsAnswered() {
        // Questionnaire 7 belongs to another teacher, so it opens on the answering screen instead.
        ExamineAnswerDetailActivity answer = openQuestionnaire(7, ExamineAnswerDetailActivity.class);
        RecyclerView options = options(answer.findViewById(R.id.recyclerView));
        // Tapping option position 1 selects it, and the stored answer for question 501 must be
        // 512.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        StandIn.click(answer, R.id.tv_push_examine);
        StandIn.await(answer::isFinishing);
        // Records are matched on String.valueOf(examineId), so the match holds whether the id was
        // stored as a number or as text.
        Map<String, Object> stored = server.records("task/research/examanswer").stream().filter(a -> "501".equals(String.valueOf(a.get("examineId")))).findFirst().get();
        assertEquals("512", stored.get("answer"));
        assertEquals("101", String.valueOf(stored.get("userId")));
        // Question 502 is the optional fill-in left empty, so no answer record may exist for it at
        // all.
        assertFalse(server.records("task/research/examanswer").stream().anyMatch(a -> "502".equals(String.valueOf(a.get("examineId")))));
    }

    /** R11: the questionnaire's 反馈 shows who has read it and who has answered, and reminds the one who hasn't answered. */
    @Test
    public void feedbackStatisticsRemindTheParentWhoHasNotAnswered() {
        ExamineDetailActivity examine = openQuestionnaire(4, ExamineDetailActivity.class);
        StandIn.click(examine, R.id.tv_feedback);
        Intent toFeedback = StandIn.awaitStarted(examine);
        // The feedback screen hosts two fragments, one for who has read the questionnaire and one
        // for who has answered it.
        InteractionFeedbackDetailActivity feedback = Robolectric.buildActivity(InteractionFeedbackDetailActivity.class, toFeedback).setup().get();
        View read = fragmentView(feedback, InteractionCheckDetailFragment.class);
        View answered = fragmentView(feedback, InteractionFeedbackDetailFragment.class);
        // Each fragment loads its own counts, so each label is awaited on its own: 3 have not read
        // it and 2 have answered.
        StandIn.await(() -> "3人未查看".equals(text(read, R.id.tv_no_check)));
        StandIn.await(() -> "2人已反馈".equals(text(answered, R.id.tv_checked)));
        assertEquals("1人未反馈", text(answered, R.id.tv_no_check));

        // The remind control sends one reminder, for student 5003 under check id 2.
        answered.findViewById(R.id.remind_no_check_people).performClick();
        StandIn.await(() -> server.records("task/research/remind").size() == 1);
        Map<String, Object> remind = server.records("task/research/remind").get(0);
        assertEquals(5003, remind.get("studentId"));
        assertEquals(2, remind.get("checkId"));
    }

    /**
     * Waits until a fragment of the given class is attached and has created its view, then returns
     * the view of the first such fragment.
     */
    static View fragmentView(FragmentActivity activity, Class<?> type) {
        StandIn.await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    /** R12: the day's health questionnaire (the 健康问卷 tile's screen) is answered and stored. */
    @Test
    public void healthQuestionnaireIsAnswered() {
        // Built from an explicit Intent of its own class, so no tile or home screen is involved.
        TodayNcpQuestionnaireActivity ncp = Robolectric.buildActivity(TodayNcpQuestionnaireActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TodayNcpQuestionnaireActivity.class)).setup().get();
        RecyclerView questions = ncp.findViewById(R.id.recyclerView);
        // More than two items ensures rows exist at positions 1 and 2, which the next steps use.
        StandIn.await(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() > 2);
        // A 4000 px height lays out enough rows for the holders at positions 1 and 2 to exist.
        layout(questions, 4000);
        // options() takes the first question at position 1, and its option 0 is chosen.
        options(questions).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row at position 2 holds a nested symptom list; it needs its own layout before its
        // first entry can be clicked.
        RecyclerView symptoms = questions.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recyclerView);
        layout(symptoms, 1000);
        symptoms.findViewHolderForAdapterPosition(0).itemView.performClick();
        StandIn.click(ncp, R.id.tv_push_examine);

        // The test waits until at least four answer records exist before reading the two it
        // checks.
        StandIn.await(() -> server.records("task/research/examanswer").size() >= 4);
        assertEquals("9111", answerOf(9101));
        // The symptom answer is expected as the chosen id followed by a comma, while the
        // single-choice answer above has none.
        assertEquals("9121,", answerOf(9102));
    }

    /**
     * Returns the stored answer of the first record whose examineId, compared as text, equals the
     * question id; get() throws NoSuchElementException if there is none.
     */
    String answerOf(int question) {
        return String.valueOf(server.records("task/research/examanswer").stream()
                .filter(a -> String.valueOf(question).equals(String.valueOf(a.get("examineId")))).findFirst().get().get("answer"));
    }

    /** Opens questionnaire id from the 调查问卷 list as a user does. */
    static <T extends Activity> T openQuestionnaire(int id, Class<T> screen) {
        // The type-4 list Intent is built directly, so the home screen takes no part.
        Intent toList = new Intent(RuntimeEnvironment.getApplication(), InteractionSingleTypeActivity.class);
        toList.putExtra(InteractionSingleTypeActivity.RESEARCH_TYPE, 4);
        InteractionSingleTypeActivity list = Robolectric.buildActivity(InteractionSingleTypeActivity.class, toList).setup().get();
        RecyclerView rows = list.findViewById(R.id.XRecyclerView);
        // firstRow waits for rows and lays the list out, so the holders the loop reads exist.
        firstRow(list);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // Id 4 selects the row titled 家长对课后服务满意度调查 and any other id selects the row titled
            // 教师午餐口味调查; the id itself is not read from the rows.
            if (((TextView) row.findViewById(R.id.tv_content)).getText().toString().equals(id == 4 ? "家长对课后服务满意度调查" : "教师午餐口味调查")) {
                row.findViewById(R.id.item_talk_list_rl).performClick();
            }
        }
        // The clicked row decides which screen starts, and the assertion checks it against the
        // expected class.
        Intent toScreen = StandIn.awaitStarted(list);
        assertEquals(screen.getName(), toScreen.getComponent().getClassName());
        return Robolectric.buildActivity(screen, toScreen).setup().get();
    }

    /** The options of the first question of a questionnaire screen's list (after its header). */
    static RecyclerView options(RecyclerView questions) {
        // More than one item is required because position 0 is the header and the first question
        // is at position 1.
        StandIn.await(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() > 1);
        layout(questions, 3000);
        // Each question row nests its own RecyclerView of options, which must be laid out
        // separately before its holders exist.
        RecyclerView options = questions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerView);
        layout(options, 1000);
        return options;
    }

    /** Chooses the first class, all its parents, in the member picker the form opens. */
    static void chooseFirstClass(Activity create) {
        StandIn.click(create, R.id.choose_stu);
        // The picker is started for a result, so its Intent comes from the shadow's
        // started-for-result record rather than from awaitStarted.
        ShadowActivity.IntentForResult forResult = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(ChooseClassStuActivity.class.getName(), forResult.intent.getComponent().getClassName());
        ChooseClassStuActivity choose = Robolectric.buildActivity(ChooseClassStuActivity.class, forResult.intent).setup().get();
        RecyclerView classes = choose.findViewById(R.id.recycler_view);
        StandIn.await(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() > 0);
        layout(classes, 2000);
        // checkbox_rl on class 0 selects the whole class, and tv_confirm then finishes the picker
        // with its result.
        classes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox_rl).performClick();
        StandIn.click(choose, R.id.tv_confirm);
        assertTrue(choose.isFinishing());
        // The picker's result Intent is handed to the form as RESULT_OK, so the form's
        // onActivityResult fills in the chosen members.
        shadowOf(create).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
    }

    /**
     * Opens the first row of the type-3 list and returns the activity detail screen built from the
     * Intent that row started.
     */
    static ActiveDetailActivity openActivity() {
        Intent toList = new Intent(RuntimeEnvironment.getApplication(), InteractionSingleTypeActivity.class);
        toList.putExtra(InteractionSingleTypeActivity.RESEARCH_TYPE, 3);
        InteractionSingleTypeActivity list = Robolectric.buildActivity(InteractionSingleTypeActivity.class, toList).setup().get();
        firstRow(list).findViewById(R.id.item_talk_list_rl).performClick();
        Intent toActive = StandIn.awaitStarted(list);
        assertEquals(ActiveDetailActivity.class.getName(), toActive.getComponent().getClassName());
        return Robolectric.buildActivity(ActiveDetailActivity.class, toActive).setup().get();
    }

    /**
     * Returns the server record whose researchId equals id as an Integer; get() throws
     * NoSuchElementException if no record matches.
     */
    Map<String, Object> research(int id) {
        return server.records("task/research").stream().filter(r -> Integer.valueOf(id).equals(r.get("researchId"))).findFirst().get();
    }

    /** Opens discussion 2 from its type list as a user does. */
    static StuParentTalkActivity openDiscussion() {
        // Type 2 selects the discussion list, and its first row is discussion 2.
        Intent toList = new Intent(RuntimeEnvironment.getApplication(), InteractionSingleTypeActivity.class);
        toList.putExtra(InteractionSingleTypeActivity.RESEARCH_TYPE, 2);
        InteractionSingleTypeActivity list = Robolectric.buildActivity(InteractionSingleTypeActivity.class, toList).setup().get();
        firstRow(list).findViewById(R.id.item_talk_list_rl).performClick();
        Intent toTalk = StandIn.awaitStarted(list);
        assertEquals(StuParentTalkActivity.class.getName(), toTalk.getComponent().getClassName());
        return Robolectric.buildActivity(StuParentTalkActivity.class, toTalk).setup().get();
    }

    /**
     * Waits for the list to have rows, lays it out, and returns the view of row 0.
     */
    static View firstRow(Activity list) {
        RecyclerView rows = list.findViewById(R.id.XRecyclerView);
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out, so
        // the list is given 2000 px of height first.
        layout(rows, 2000);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Measures the view at exactly 480 px wide by the given height and places it at the origin;
     * every helper that reads view holders calls this first, because RecyclerView binds holders
     * only during layout.
     */
    static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
    }

    /**
     * Reads the text of a TextView inside a row or other view; the Activity overload below
     * searches the whole screen instead.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
