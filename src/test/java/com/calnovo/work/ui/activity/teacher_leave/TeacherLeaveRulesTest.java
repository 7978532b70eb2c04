/*
 * These tests check two leave rules through real screens and requests against a server started for
 * each test. The first fills the create form so the end comes before the start and expects a
 * refusal toast, no next screen and no new record. The second posts a rejection through
 * RequestUtils as one teacher. It then shows that the rejection appears in the leave list only for
 * the teacher who asked. Each test sets the logged-in teacher with loginAs before it builds any
 * screen, and each screen built afterwards reads that login.
 */
package com.calnovo.work.ui.activity.teacher_leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.utils.RequestUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.Callback;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicReference;

/** The rules teacher leave rests on: the time order of a request, and who sees a rejection. */
@RunWith(RobolectricTestRunner.class)
public class TeacherLeaveRulesTest {

    private StandInServer server;
    private Application app;

    @Before
    public void start() {
        // Each test starts its own server and points the app's requests at its base URL, so every
        // request below reaches it; stop() ends it after the test.
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aLeaveEndingBeforeItStartsIsRefused() {
        loginAs(103);
        CreateLeaveActivity create = Robolectric.buildActivity(CreateLeaveActivity.class,
                new Intent(app, CreateLeaveActivity.class)).setup().get();
        StandIn.type(create, R.id.et_reason, "外出培训");
        StandIn.type(create, R.id.et_day_count, "1");
        StandIn.type(create, R.id.et_hour_count, "0");
        LocalDate today = LocalDate.now();
        // The same date is picked for both ends, with the end given a smaller value than the
        // start, so the end falls before the start.
        TeacherLeaveJobsTest.pick(create, R.id.start_date_rl, today, 17);
        TeacherLeaveJobsTest.pick(create, R.id.end_date_rl, today, 8);
        StandIn.click(create, R.id.btn_push_notification);

        assertEquals("结束时间不能小于或等于开始时间", ShadowToast.getTextOfLatestToast());
        // A refused form must start no next screen.
        assertNull(shadowOf(create).getNextStartedActivity());
        // The server still holds two leave records, so the refused form sent nothing.
        assertEquals(2, server.records("leave/teacher/record").size());
    }

    @Test
    public void aRejectedLeaveShowsAsRejectedToTheTeacherWhoAskedOnly() throws Exception {
        // The principal rejects 王芳's waiting leave the way the approval screen sends "不同意" (2).
        loginAs(101);
        File sign = File.createTempFile("sign", ".png");
        Files.write(sign.toPath(), new byte[] {1, 2, 3});
        AtomicReference<String> answer = new AtomicReference<>();
        RequestUtils.getInstance().pushLeaveResult(2, 101, 2, "课务冲突", sign.getPath(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                answer.set(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                answer.set("error " + ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
        // await polls until the callback has stored either the reply or an error text, so a failed
        // request also ends the wait and the later assertions report it.
        StandIn.await(() -> answer.get() != null);

        // Switching teachers only rewrites preferences; myLeave() then builds a new list screen
        // that loads for this teacher.
        loginAs(103);
        RecyclerView mine = myLeave();
        StandIn.await(() -> mine.getAdapter().getItemCount() == 1);
        // RecyclerView creates view holders only after a layout pass, so without it
        // findViewHolderForAdapterPosition would return null.
        TeacherLeaveJobsTest.layout(mine);
        TextView advice = mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_check_advise);
        // The row's text is trimmed because only the words themselves are checked.
        assertEquals("意见：不批准（原因：课务冲突)", advice.getText().toString().trim());

        loginAs(104);
        RecyclerView others = myLeave();
        // The answer has come when the list marks its last page.
        StandIn.await(((XRecyclerView) others)::isNoMore);
        assertEquals(0, others.getAdapter().getItemCount());
    }

    /**
     * A new list activity is built on each call, so the list loads for whichever teacher is logged
     * in at that moment.
     */
    private RecyclerView myLeave() {
        TeacherExcuseListActivity list = Robolectric.buildActivity(TeacherExcuseListActivity.class,
                new Intent(app, TeacherExcuseListActivity.class)).setup().get();
        return list.findViewById(R.id.recycler_view);
    }

    /**
     * Only the teacher ID and the logged-in flag are written; the server's address was set once in
     * start().
     */
    private void loginAs(int teacherId) {
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, teacherId);
        TeacherInfoPreferences.saveLoginState(app, true);
    }
}
