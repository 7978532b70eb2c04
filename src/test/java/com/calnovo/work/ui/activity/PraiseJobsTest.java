/*
 * Drives the praise screens under Robolectric against a StandInServer that is started for each
 * test and logged in through AccountScreens. Each test checks both what the screens show and the
 * praise records the server stored under "push/praises". Screens are chained by hand: the Intent a
 * click starts is awaited with StandIn.awaitStarted, the next activity is built from it, and
 * picker results are handed back with receiveResult. The list helper reaches PraiseListActivity
 * through its work tile and waits until rows have loaded, so tests that use it need the server to
 * already hold praises. The praise helper looks up one stored record by its praisesId.
 */
package com.calnovo.work.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.test.StandIn;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** X1, X2, W3: the praise list from its work tile, a student and a teacher praised through the pickers, an own praise edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class PraiseJobsTest {

    /**
     * A new server for each test: start() assigns it and stop() shuts it down, so records written
     * by one test never reach the next.
     */
    private StandInServer server;

    @Before
    public void start() {
        server = StandIn.start();
        // Logging in needs the running server, so it comes after start(); the screens that follow
        // load their data for this account.
        AccountScreens.logIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    private PraiseListActivity list() {
        MainActivity main = AccountScreens.main();
        Intent toList = AccountScreens.tile(main, "表扬");
        // Checks where the tile leads before building the activity, so a wrong tile fails here
        // rather than later with a missing view.
        assertEquals(PraiseListActivity.class.getName(), toList.getComponent().getClassName());
        PraiseListActivity list = Robolectric.buildActivity(PraiseListActivity.class, toList).setup().get();
        // Waits for loaded rows, not just an adapter, because the list fills asynchronously and
        // callers read or click rows straight away.
        StandIn.await(() -> list.mRecyclerView.getAdapter() != null && list.mRecyclerView.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void studentPraisedThroughThePickerIsStored() {
        PraiseListActivity list = list();
        StandIn.click(list, R.id.iv_create);
        Intent toCreate = StandIn.awaitStarted(list);
        CreatePraiseActivity create = Robolectric.buildActivity(CreatePraiseActivity.class, toCreate).setup().get();

        StandIn.click(create, R.id.tv_praise_student);
        StandIn.click(create, R.id.tv_choose_student);
        Intent toPicker = StandIn.awaitStarted(create);
        ChooseStudentActivity picker = Robolectric.buildActivity(ChooseStudentActivity.class, toPicker).setup().get();
        StandIn.await(() -> picker.mRecyclerView.getAdapter() != null && picker.mRecyclerView.getAdapter().getItemCount() > 0);
        // Clicking row 0 picks the first student the picker lists; the assertion below expects
        // that student to be 张小雨.
        AccountScreens.rows(picker.mRecyclerView).get(0).performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between activities built by hand, so the picker's
        // result intent is delivered to the create screen here with RESULT_OK.
        shadowOf(create).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("张小雨", ((TextView) create.findViewById(R.id.tv_choose_student)).getText().toString());

        StandIn.type(create, R.id.et_praise_honour, "三好学生");
        StandIn.type(create, R.id.et_praise_content, "主动帮助同学打扫教室。");
        StandIn.type(create, R.id.et_praise_inscribe, "一年级(1)班");
        StandIn.click(create, R.id.tv_praise_submit);
        // Submitting is asynchronous, and the create screen finishing is the sign that the server
        // answered.
        StandIn.await(create::isFinishing);

        List<Map<String, Object>> praises = server.records("push/praises");
        // The new praise is the last stored record, because the store may already hold others.
        Map<String, Object> made = praises.get(praises.size() - 1);
        assertEquals("张小雨", made.get("appellation"));
        assertEquals("主动帮助同学打扫教室。", made.get("content"));
        // Compared through String.valueOf, so the check passes whether targetType was stored as a
        // number or as text.
        assertEquals("2", String.valueOf(made.get("targetType")));
        // isRefresh is a static field of PraiseListActivity, so it outlives the activities; the
        // submit must have set it.
        assertTrue(PraiseListActivity.isRefresh);
    }

    @Test
    public void teacherPraisedThroughTheTeacherPicker() {
        // Builds the create screen straight from an Intent and skips the list, because this case
        // needs only the form.
        Intent toCreate = new Intent(RuntimeEnvironment.getApplication(), CreatePraiseActivity.class);
        CreatePraiseActivity create = Robolectric.buildActivity(CreatePraiseActivity.class, toCreate).setup().get();
        StandIn.click(create, R.id.tv_choose_teacher);
        Intent toPicker = StandIn.awaitStarted(create);
        // The teacher picker must open in single-choice mode; if the extra is missing it reads as
        // false and the check fails.
        assertTrue(toPicker.getBooleanExtra("IS_SINGLE_CHOOSE", false));
        SelectTeacherActivity picker = Robolectric.buildActivity(SelectTeacherActivity.class, toPicker).setup().get();
        RecyclerView departments = picker.findViewById(R.id.recycler_view);
        // The department list must load before the search is typed, which shows the picker has its
        // data.
        StandIn.await(() -> departments.getAdapter() != null && departments.getAdapter().getItemCount() > 0);
        StandIn.type(picker, R.id.edittext_search, "刘强");
        RecyclerView found = picker.findViewById(R.id.recycler_view_search);
        StandIn.await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        AccountScreens.rows(found).get(0).performClick();
        assertTrue(picker.isFinishing());
        // Passes on the picker's own result code instead of assuming RESULT_OK.
        shadowOf(create).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        StandIn.type(create, R.id.et_praise_score, "4");
        StandIn.type(create, R.id.et_praise_content, "刘强老师数学竞赛辅导成绩突出。");
        StandIn.click(create, R.id.tv_praise_submit);
        StandIn.await(create::isFinishing);
        List<Map<String, Object>> praises = server.records("push/praises");
        Map<String, Object> made = praises.get(praises.size() - 1);
        // The teacher picked through the 刘强 search must be stored under targetId 104, and the
        // typed score must be stored as 4.
        assertEquals("104", String.valueOf(made.get("targetId")));
        assertEquals("4", String.valueOf(made.get("score")));
        // Opens the list again to check that the new praise appears under the teacher's name
        // followed by a colon.
        assertTrue(AccountScreens.texts(list().mRecyclerView).contains("刘强:"));
    }

    @Test
    public void ownPraiseEditedThenDeleted() {
        PraiseListActivity list = list();
        View row = AccountScreens.rows(list.mRecyclerView).get(0);
        // Clicking the row's item_ll opens the edit screen for that praise; UPDATE_PRAISE_ID must
        // be 1, and -1 is what gets read if the extra is missing.
        row.findViewById(R.id.item_ll).performClick();
        Intent toEdit = StandIn.awaitStarted(list);
        assertEquals(1, toEdit.getIntExtra("UPDATE_PRAISE_ID", -1));
        CreatePraiseActivity edit = Robolectric.buildActivity(CreatePraiseActivity.class, toEdit).setup().get();
        // The edit screen must show the stored score before anything is typed.
        assertEquals("5", ((TextView) edit.findViewById(R.id.et_praise_score)).getText().toString());
        StandIn.type(edit, R.id.et_praise_content, "王芳老师公开课获评优秀。");
        StandIn.click(edit, R.id.tv_praise_submit);
        StandIn.await(edit::isFinishing);
        // Checks the record on the server, looked up by praisesId, rather than the text in the
        // list.
        assertEquals("王芳老师公开课获评优秀。", praise(1).get("content"));

        // A long press on the row asks for confirmation, and AccountScreens.yesInDialog confirms
        // it; the wait ends once praise(1) finds no record.
        row.findViewById(R.id.item_ll).performLongClick();
        AccountScreens.yesInDialog();
        StandIn.await(() -> praise(1) == null);
    }

    @Test
    public void praiseWithNoStudentIsRefused() {
        Intent toCreate = new Intent(RuntimeEnvironment.getApplication(), CreatePraiseActivity.class);
        CreatePraiseActivity create = Robolectric.buildActivity(CreatePraiseActivity.class, toCreate).setup().get();
        // Counts the records before submitting, so the last line can prove that nothing was
        // stored.
        int before = server.records("push/praises").size();
        // Picks the student target but never chooses a student, which leaves the form incomplete.
        StandIn.click(create, R.id.tv_praise_student);
        StandIn.type(create, R.id.et_praise_content, "积极发言。");
        StandIn.click(create, R.id.tv_praise_submit);
        // The toast is read straight after the click with no wait, so the refusal must happen
        // before any request is made.
        assertEquals("请选择表扬的学生", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.records("push/praises").size());
    }

    /** X1: a load-more answered with a failure status is asked again for the same page. */
    @Test
    public void failedLoadMoreAsksTheSamePageAgain() {
        // Ten posted praises added to those the server already holds make more than the 10 rows
        // the first load shows, so there is another page to ask for.
        for (int i = 0; i < 10; i++) {
            StandIn.post(server, "/mt/push/praises/insertPraises", "targetType", "1", "targetId", "104", "content", "表扬" + i);
        }
        PraiseListActivity list = list();
        // The first load must stop at 10 rows; an 11th entry can only come from the next page.
        assertEquals(10, list.mList.size());
        // page 2 is posted with a ciphertext the stand-in cannot decrypt, so it answers statusCode 0
        DemoApplication.setSystemPath(server.baseUrl() + "/mt/push/praises/findByType?ciphertext=-&path=");
        // Lays the list out so the scroll listener sees its rows before the idle scroll event is
        // sent.
        AccountScreens.rows(list.mRecyclerView);
        list.mRecyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Waiting for this toast proves that the failed page-2 answer was handled before the path
        // is set back.
        StandIn.await(() -> "数据解密失败".equals(ShadowToast.getTextOfLatestToast()));

        // Setting the base URL back lets the same idle event ask again; reaching exactly 11
        // entries, with the expected text at index 10, shows that the same page was fetched and
        // none was skipped.
        DemoApplication.setSystemPath(server.baseUrl());
        list.mRecyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        StandIn.await(() -> list.mList.size() == 11);
        assertEquals("王芳老师认真负责，深受学生喜爱。", list.mList.get(10).getContent());
    }

    /**
     * Finds a stored praise by praisesId, comparing both sides as text so integer and string ids
     * match; it returns null when nothing matches, which the wait after the delete relies on.
     */
    private Map<String, Object> praise(int id) {
        for (Map<String, Object> p : server.records("push/praises")) {
            if (String.valueOf(p.get("praisesId")).equals(String.valueOf(id))) {
                return p;
            }
        }
        return null;
    }
}
