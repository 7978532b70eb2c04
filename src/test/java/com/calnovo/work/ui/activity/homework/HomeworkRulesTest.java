package com.calnovo.work.ui.activity.homework;

import static com.calnovo.work.ui.activity.homework.HomeworkJobsTest.chooseFirstSubject;
import static com.calnovo.work.ui.activity.homework.HomeworkJobsTest.firstRow;
import static com.calnovo.work.ui.activity.homework.HomeworkJobsTest.layout;
import static com.calnovo.work.ui.activity.homework.HomeworkJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the homework jobs rest on: what must be filled in, picture deletion, the reminded parents' state. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkRulesTest {

    /**
     * A new backend is started for each test and stopped in stop, so the seeded homework is the
     * same at the start of every test.
     */
    private StandInServer server;

    @Before
    public void loggedIn() {
        server = StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        // The app is pointed at this test's backend before any screen is built, so every request
        // reaches it.
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void noSubjectOrNoContentIsReportedAndNothingSent() {
        CreateHomeworkActivity create = Robolectric.buildActivity(CreateHomeworkActivity.class).setup().get();
        // Content is typed first, so the first refusal can only be caused by the missing subject.
        StandIn.type(create, R.id.edit_content, "抄写生字");
        StandIn.click(create, R.id.btn_create_homework);
        assertEquals("请选择班级科目。", ShadowToast.getTextOfLatestToast());

        chooseFirstSubject(create);
        // Content made only of spaces counts as empty, so even with a subject chosen the save is
        // refused.
        StandIn.type(create, R.id.edit_content, "  ");
        StandIn.click(create, R.id.btn_create_homework);
        assertEquals("作业内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        // The backend still holds just the seeded homework, which shows that neither refused
        // attempt sent anything.
        assertEquals(1, server.records("card/homework").size());
    }

    @Test
    public void deletedPictureIsGoneOnReopening() {
        CreateHomeworkActivity edit = openFirstForEditing();
        GridLayout oldPics = edit.findViewById(R.id.ll_old_pic);
        // The seeded homework has exactly one stored picture, shown as one child of the
        // old-picture grid.
        assertEquals(1, oldPics.getChildCount());
        oldPics.getChildAt(0).findViewById(R.id.ll_del).performClick();
        // Deleting goes through a confirmation dialog, and only its yes button removes the
        // picture.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        StandIn.await(() -> oldPics.getChildCount() == 0);
        // The deletion is written to the backend straight away, before any save, and leaves the
        // stored picture list with nothing in it.
        assertEquals("", server.records("card/homework").get(0).get("picList"));

        CreateHomeworkActivity again = openFirstForEditing();
        // Reopening the editor reloads the homework from the backend, so a picture that was only
        // hidden on screen would come back here.
        assertEquals(0, ((GridLayout) again.findViewById(R.id.ll_old_pic)).getChildCount());
    }

    @Test
    public void remindedParentsStayUncheckedAsTheServerReports() {
        // The Intent is built directly with HOMEWORK_ID 1, the seeded homework, rather than by
        // clicking through the list.
        Intent toCount = new Intent(RuntimeEnvironment.getApplication(), HomeworkCheckCountActivity.class).putExtra("HOMEWORK_ID", 1);
        HomeworkCheckCountActivity count = Robolectric.buildActivity(HomeworkCheckCountActivity.class, toCount).setup().get();
        StandIn.await(() -> "2位家长未查看".equals(text(count.getWindow().getDecorView(), R.id.tv_no_check)));
        StandIn.click(count, R.id.remind_no_check_people);
        StandIn.await(() -> server.records("card/homework/remind").size() == 2);

        // Building a second screen from the same Intent loads the data again; the count is still
        // two, because reminding does not mark parents as checked.
        HomeworkCheckCountActivity reopened = Robolectric.buildActivity(HomeworkCheckCountActivity.class, toCount).setup().get();
        StandIn.await(() -> "2位家长未查看".equals(text(reopened.getWindow().getDecorView(), R.id.tv_no_check)));
        RecyclerView parents = reopened.findViewById(R.id.recycler_view);
        // The parent list has to be laid out before the holders for positions 0 and 1 exist.
        layout(parents, 1000);
        assertEquals("李娜", text(parents.findViewHolderForAdapterPosition(0).itemView, R.id.stu_parent_name));
        assertEquals("王建国", text(parents.findViewHolderForAdapterPosition(1).itemView, R.id.stu_parent_name));
    }

    /** Opens the list and the editor of its first homework, as a click on the row does. */
    private static CreateHomeworkActivity openFirstForEditing() {
        HomeWorkListActivity list = Robolectric.buildActivity(HomeWorkListActivity.class).setup().get();
        firstRow(list).findViewById(R.id.ll_item).performClick();
        Intent toEdit = StandIn.awaitStarted(list);
        CreateHomeworkActivity edit = Robolectric.buildActivity(CreateHomeworkActivity.class, toEdit).setup().get();
        // The edit-mode title shows that the row click opened the existing homework rather than a
        // blank form; this title view's id comes from butterknife's R class, not the app's.
        assertEquals("编辑作业", ((TextView) edit.findViewById(butterknife.R.id.title)).getText().toString());
        return edit;
    }
}
