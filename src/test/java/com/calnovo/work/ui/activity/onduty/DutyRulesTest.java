/*
 * Checks the rules behind the duty and patrol record screens against a StandInServer holding one
 * record of each kind. A duty or patrol record sent without a class must show 请选择班级 and leave the
 * server's count at one, and a photo deleted while editing a duty record must stay gone when the
 * record is reopened. loggedIn does the same login as NotifyScreens.logIn, and the list helpers
 * come from DutyJobsTest. openFirstRecord builds the duty list, taps its first row and builds the
 * edit screen from the started Intent.
 */
package com.calnovo.work.ui.activity.onduty;

import static com.calnovo.work.ui.activity.onduty.DutyJobsTest.row;
import static com.calnovo.work.ui.activity.onduty.DutyJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.ui.activity.check_classroom.CreateCheckClassRoomActivity;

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

/** The rules the duty and patrol jobs rest on: a record needs a class; a deleted photo stays deleted. */
@RunWith(RobolectricTestRunner.class)
public class DutyRulesTest {

    private StandInServer server;

    @Before
    public void loggedIn() {
        // Same steps as NotifyScreens.logIn: base URL, teacher id 101 and the logged-in flag.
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

    /** A duty record without a class score is refused and nothing is sent. */
    @Test
    public void dutyRecordWithoutClassIsRefused() {
        CreateOndutyRecordActivity create = Robolectric.buildActivity(CreateOndutyRecordActivity.class).setup().get();
        StandIn.type(create, R.id.edit_content, "走廊有积水");
        StandIn.click(create, R.id.btn_send);
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        // The count stays at the one record the server starts with.
        assertEquals(1, server.records("onduty/area/record").size());
    }

    /** A patrol record without a class is refused and nothing is sent. */
    @Test
    public void patrolRecordWithoutClassIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateCheckClassRoomActivity.class);
        // These extras open the patrol screen as a new record for roster 1 and session 1.
        intent.putExtra("ROSTER_ID", 1);
        intent.putExtra("SESSION_ID", 1);
        intent.putExtra("IS_NEW_CREATE", true);
        CreateCheckClassRoomActivity create = Robolectric.buildActivity(CreateCheckClassRoomActivity.class, intent).setup().get();
        StandIn.type(create, R.id.edit_content, "纪律良好");
        StandIn.click(create, R.id.btn_create_check_classroom);
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.records("onduty/classroom/record").size());
    }

    /** A photo deleted while editing a duty record is gone when the record is opened again. */
    @Test
    public void deletedPhotoIsGoneOnReopening() {
        CreateOndutyRecordActivity edit = openFirstRecord();
        LinearLayout oldPics = edit.findViewById(R.id.ll_old_pic);
        // The first record starts with two old photos.
        assertEquals(2, oldPics.getChildCount());
        oldPics.getChildAt(0).findViewById(R.id.ll_del).performClick();
        // The delete goes through only after the dialog's yesBtn is clicked; the photo count then
        // drops to one.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        StandIn.await(() -> oldPics.getChildCount() == 1);
        // The server's picList must then hold only the remaining path.
        assertEquals("/iscp/onduty/r1b.jpg", server.records("onduty/area/record").get(0).get("picList"));

        // Reopening builds both screens anew, so the single remaining photo must come from the
        // server, not from the earlier screen.
        assertEquals(1, ((LinearLayout) openFirstRecord().findViewById(R.id.ll_old_pic)).getChildCount());
    }

    private static CreateOndutyRecordActivity openFirstRecord() {
        OndutyAndRecordActivity screen = Robolectric.buildActivity(OndutyAndRecordActivity.class).setup().get();
        // Tapping ll_item of the first row starts the edit screen, and getNextStartedActivity
        // hands over its Intent.
        row(rows(screen, 0), 0).findViewById(R.id.ll_item).performClick();
        Intent toEdit = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(CreateOndutyRecordActivity.class, toEdit).setup().get();
    }
}
