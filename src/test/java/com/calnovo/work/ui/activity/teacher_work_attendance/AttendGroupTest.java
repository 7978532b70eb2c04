/*
 * Creates an attendance group through CreateWorkAttendanceGroupActivity, with the leader delivered
 * as if chosen in SelectTeacherActivity. formWithLeader() opens the form, checks that tapping the
 * leader field opens the picker, and feeds back one picked teacher. The two tests then either
 * submit a named group and read the stored record, or submit a blank name and check that nothing
 * new is stored. The server already holds one group, so a new group is at index 1.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.ui.activity.SelectTeacherActivity;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

/** Creating an attendance group from the office tile 考勤组. */
@RunWith(RobolectricTestRunner.class)
public class AttendGroupTest {

    private StandInServer server;

    @Before
    public void loggedIn() {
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

    /** The office tile's Intent, then the leader picked in SelectTeacherActivity. */
    private CreateWorkAttendanceGroupActivity formWithLeader() {
        CreateWorkAttendanceGroupActivity a = Robolectric.buildActivity(CreateWorkAttendanceGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateWorkAttendanceGroupActivity.class)).setup().get();
        StandIn.click(a, R.id.tv_group_leader);
        // The picker is not run; its Intent is only captured so that the result below can be
        // matched to it.
        Intent toPicker = StandIn.awaitStarted(a);
        assertEquals(SelectTeacherActivity.class.getName(), toPicker.getComponent().getClassName());
        UserMember leader = new UserMember();
        leader.setTeacherId(102);
        leader.setTeacherName("李华");
        ArrayList<UserMember> picked = new ArrayList<>();
        picked.add(leader);
        // The result code given is 10, and the data holds a one-teacher list under SELECT_TEACHER,
        // the form the screen reads after the picker.
        shadowOf(a).receiveResult(toPicker, 10, new Intent().putParcelableArrayListExtra(SelectTeacherActivity.SELECT_TEACHER, picked));
        return a;
    }

    @Test
    public void groupCreatedWithItsLeader() {
        CreateWorkAttendanceGroupActivity a = formWithLeader();
        StandIn.type(a, R.id.edit_name, "后勤考勤组");
        // Checking this box is what makes allowLegwork come out as 1 in the stored group.
        StandIn.click(a, R.id.is_outside_sign_in);
        StandIn.click(a, R.id.nextBtn);
        StandIn.await(() -> server.records("attend/teacher/group").size() == 2);
        Map<String, Object> g = server.records("attend/teacher/group").get(1);
        assertEquals("后勤考勤组", g.get("groupName"));
        // Numbers are compared as strings, so the check passes whether the server keeps them as
        // numbers or as text.
        assertEquals("102", String.valueOf(g.get("principalIds")));
        assertEquals("李华", g.get("principalNames"));
        assertEquals("1", String.valueOf(g.get("allowLegwork")));
        StandIn.await(a::isFinishing);
    }

    @Test
    public void groupWithNoNameRefused() {
        CreateWorkAttendanceGroupActivity a = formWithLeader();
        // A name made only of spaces is refused like an empty one.
        StandIn.type(a, R.id.edit_name, "  ");
        StandIn.click(a, R.id.nextBtn);
        assertEquals("考勤组名称不能为空。", ShadowToast.getTextOfLatestToast());
        // One is the group already stored, so the count shows the blank form sent nothing.
        assertEquals(1, server.records("attend/teacher/group").size());
        assertEquals(false, a.isFinishing());
    }
}
