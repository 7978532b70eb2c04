/*
 * Posts straight to the StandInServer's sign-in, revise and statistics endpoints, with no screen,
 * to pin down the rules those screens rest on. start gives teacher 101 shift 1 on every day,
 * starting 08:00 with a 30-minute interval and ending 23:59, and every time below is read against
 * that shift. Refused posts answer with statusCode 0 and store nothing. revise and check wrap the
 * two revise endpoints, and monthly counts are read through SignInStand.count by keyId.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import static org.junit.Assert.assertEquals;

import com.calnovo.test.StandIn;

import backend.StandInServer;

import org.joda.time.LocalDate;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The rules the sign-in jobs rest on, as the stand-in server keeps them. */
@RunWith(RobolectricTestRunner.class)
public class SignInRulesTest {

    private StandInServer server;

    @Before
    public void start() {
        server = SignInStand.loggedIn(101, "13800000001", "08:00");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void outOfTheRangeALocationSignInIsRefusedAndAnOutsideOneNeedsItsPhoto() throws Exception {
        String today = LocalDate.now().toString();
        // The three posts here are all refused: a location sign-in far from site 1, an outside
        // sign-in with a description but no photo, and a Wi-Fi sign-in naming wifiId 99 instead of
        // the 1 that SignInStand.signIn uses.
        JSONObject far = new JSONObject(StandIn.post(server, "/mt/attend/teacher/recrod/uploadInsertRecord", "userId", "101",
                "groupId", "1", "axisId", "1", "attendDate", today, "attendTime", "07:50:00", "exteriorAttend", "0",
                "siteId", "1", "attendLat", "22.600000", "attendLng", "114.100000"));
        assertEquals(0, far.getInt("statusCode"));
        assertEquals("未进入考勤范围", far.getString("statusHint"));
        JSONObject noPhoto = new JSONObject(StandIn.post(server, "/mt/attend/teacher/recrod/uploadInsertRecord", "userId", "101",
                "groupId", "1", "axisId", "1", "attendDate", today, "attendTime", "07:50:00", "exteriorAttend", "1",
                "attendLat", "22.600000", "attendLng", "114.100000", "attendDesc", "家访"));
        assertEquals(0, noPhoto.getInt("statusCode"));
        JSONObject otherWifi = new JSONObject(StandIn.post(server, "/mt/attend/teacher/recrod/uploadInsertRecord", "userId", "101",
                "groupId", "1", "axisId", "1", "attendDate", today, "attendTime", "07:50:00", "exteriorAttend", "0", "wifiId", "99"));
        assertEquals(0, otherWifi.getInt("statusCode"));
        // None of the three refused posts is stored.
        assertEquals(0, server.records("attend/teacher/recrod").size());
    }

    @Test
    public void lateOrEarlyIsTakenFromTheShiftTimes() throws Exception {
        // Against the 08:00 start, 08:00:40 is still normal (1) and 08:10 is within the 30
        // minutes, so late (2). 08:45 is past 08:30, giving state 3, and 17:00 on axis 2 comes
        // before its 23:59, so early (4).
        SignInStand.signIn(server, 101, 1, "08:00:40");
        SignInStand.signIn(server, 102, 1, "08:10:00");
        SignInStand.signIn(server, 103, 1, "08:45:00");
        SignInStand.signIn(server, 101, 2, "17:00:00");
        Map<String, Integer> states = new java.util.HashMap<>();
        for (Map<String, Object> r : server.records("attend/teacher/recrod")) {
            states.put(r.get("userId") + "/" + r.get("axisId"), ((Number) r.get("attendState")).intValue());
        }
        assertEquals(1, (int) states.get("101/1"));
        assertEquals(2, (int) states.get("102/1"));
        assertEquals(3, (int) states.get("103/1"));
        assertEquals(4, (int) states.get("101/2"));
        // keyId 2 counts 102's late sign-in and keyId 3 counts 101's early one.
        assertEquals(1, SignInStand.count(server, 102, 2));
        assertEquals(1, SignInStand.count(server, 101, 3));
    }

    @Test
    public void anApprovedReviseChangesTheDaysCountsARejectedOneDoesNot() throws Exception {
        // data[0].recordId of each answer names the stored record that a revise request must refer
        // to.
        int late = SignInStand.signIn(server, 101, 1, "08:20:00").getJSONArray("data").getJSONObject(0).getInt("recordId");
        int early = SignInStand.signIn(server, 101, 2, "17:00:00").getJSONArray("data").getJSONObject(0).getInt("recordId");
        String today = LocalDate.now().toString();
        int lateRevise = revise(late, today, "08:00:00");
        // The early sign-in is revised to 23:59:00, the end time of axis 2.
        int earlyRevise = revise(early, today, "23:59:00");

        // checkState 2 rejects, so the early count stays 1. Then checkState 1 approves: the late
        // count drops to 0 and keyId 1 rises to 1, while the early count is still 1.
        check(earlyRevise, 2);
        assertEquals(1, SignInStand.count(server, 101, 3));
        check(lateRevise, 1);
        assertEquals(0, SignInStand.count(server, 101, 2));
        assertEquals(1, SignInStand.count(server, 101, 1));
        assertEquals(1, SignInStand.count(server, 101, 3));
    }

    private int revise(int recordId, String date, String time) throws Exception {
        // Returns data[0].reviseId from the answer, the id that check needs.
        return new JSONObject(StandIn.post(server, "/mt/attend/teacher/revise/insertRevise", "recordId", "" + recordId,
                "attendDate", date, "attendTime", time, "reviseCause", "忘记打卡")).getJSONArray("data").getJSONObject(0).getInt("reviseId");
    }

    private void check(int reviseId, int state) throws Exception {
        // Every check is made by user 102 with the view 同意; only checkState differs between
        // approving and rejecting.
        JSONObject answer = new JSONObject(StandIn.post(server, "/mt/attend/teacher/revise/checkRevise", "reviseId", "" + reviseId,
                "checkUserId", "102", "checkView", "同意", "checkState", "" + state));
        assertEquals(1, answer.getInt("statusCode"));
    }
}
