/*
 * Runs the school bus screens under Robolectric against a StandInServer that is started for each
 * test and logged in through BusScreens. Tests check views, map markers and the records the server
 * stored for each resource. Most tests start from BusScreens.hubOnBus1, a hub whose fragments
 * (records, seats, absences, map, back-at-school reminders) load on their own, so every check
 * waits with StandIn.await before it reads. Screens started by a click are caught with
 * StandIn.awaitStarted or awaitStartedForResult and built from that Intent, and their results are
 * handed back with receiveResult. A return to the hub is played out by cycling its
 * ActivityController, after which its lists must reload, and the record helper fails the test when
 * no stored record matches.
 */
package com.calnovo.work.ui.activity.bus_route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.calnovo.chat.R;
import com.calnovo.test.StandIn;
import com.calnovo.work.utils.DateTimeUtil;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Map;

/** The school bus jobs (H1-H4) through their screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BusJobsTest {

    /**
     * A new server for each test, stopped in stop(), so records never carry over between tests.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
        // loggedIn needs the running server, so it runs after start().
        BusScreens.loggedIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** H1: the 校车接送 tile opens the hub, which asks for a route and shows it in the title. */
    @Test
    public void hubTileOpensTheHubOnAChosenRoute() {
        Intent hubIntent = BusScreens.openTile("校车接送");
        // Checks that the tile leads to the hub before the hub is built from its intent.
        assertEquals(BusRouteAndRecordActivity.class.getName(), hubIntent.getComponent().getClassName());

        BusRouteAndRecordActivity hub = Robolectric.buildActivity(BusRouteAndRecordActivity.class, hubIntent).setup().get();
        // Lays out the whole window first, so the views of the dialog and fragments have sizes
        // before the route is picked.
        BusScreens.layout(hub.getWindow().getDecorView());
        // The route entry is matched by its exact text, with two tabs between its parts, and the
        // hub title must show that same text.
        BusScreens.pickInListDialog("2\t\t放学");
        assertEquals("2\t\t放学", hub.mTvTitle.getText().toString());
        StandIn.await(() -> hub.mRecordFragment.mBusStationList.size() > 0);
        // For this route, stop 0 must appear as 福田实验小学站 with (1) in its header.
        assertEquals("福田实验小学站(1)", BusScreens.stopHeader(hub.mRecordFragment, 0));
    }

    /** H1a: ticking a stop's students and confirming marks their records escorted. */
    @Test
    public void confirmingAStopMarksItsStudentsEscorted() {
        // hubOnBus1 returns the controller of a hub that is already on bus 1, and get() takes the
        // activity from it.
        BusRouteAndRecordActivity hub = BusScreens.hubOnBus1().get();
        BusSiteStuRecordFragment records = hub.mRecordFragment;
        assertEquals("市民中心站(2)", BusScreens.stopHeader(records, 0));
        LocalDate today = LocalDate.now();
        // The date line is today's ISO date, a tab, then DateTimeUtil's weekday text for day 1 to
        // 7 with Monday as 1, so the expected text changes from day to day.
        assertEquals(today + "\t" + DateTimeUtil.getWeekStr(today.getDayOfWeek().getValue()), records.tv_date_week.getText().toString());

        // Builds row 0 straight from the list's adapter, so its checkbox acts on stop 0 without
        // the ListView being laid out.
        View row = records.listView.getAdapter().getView(0, null, records.listView);
        row.findViewById(R.id.checkbox_rl).performClick();
        // Ticking the stop selects both of its students, so the count reads 2.
        assertEquals("已选择2人，请确认都已接到。", records.tv_choose_detail.getText().toString());
        records.getView().findViewById(R.id.btn_push).performClick();

        // Records 1 and 2 must both reach isEscort 1, while record 3, which was not ticked, must
        // stay at 0.
        StandIn.await(() -> escorted(1) && escorted(2));
        assertEquals(0, ((Number) record("locate/escort/record", "recordId", 3).get("isEscort")).intValue());
    }

    /** H1b: the seat page shows the bus's seats row by row, the last row's single seat too. */
    @Test
    public void seatPageShowsEverySeat() {
        BusRouteAndRecordActivity hub = BusScreens.hubOnBus1().get();
        BusStuSeatChartFragment seats = hub.mBusStuSeatChartFragment;
        // Two adapter items mean two seat rows for bus 1; the seat checked below is in the second
        // row, at position 1.
        StandIn.await(() -> seats.recycler_view.getAdapter() != null && seats.recycler_view.getAdapter().getItemCount() == 2);
        // findViewHolderForAdapterPosition returns null until the list is laid out, so layout
        // comes first.
        BusScreens.layout(seats.recycler_view);
        TextView lastRow = seats.recycler_view.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_seat_1);
        // The seat's text is also passed as the failure message, so a miss shows what was actually
        // there.
        assertTrue(lastRow.getText().toString(), lastRow.getText().toString().contains("陈一鸣"));
    }

    /** H1b: a bus whose only seat is the one at row 0, column 0 shows that seat in a row of its own. */
    @Test
    public void seatPageShowsALoneRowZeroSeat() {
        // Built with no Intent, so the hub asks for its route itself through the list dialog
        // picked next.
        BusRouteAndRecordActivity hub = Robolectric.buildActivity(BusRouteAndRecordActivity.class).setup().get();
        BusScreens.layout(hub.getWindow().getDecorView());
        BusScreens.pickInListDialog("2\t\t放学");
        BusStuSeatChartFragment seats = hub.mBusStuSeatChartFragment;
        // A single adapter item shows that the lone seat got a row of its own.
        StandIn.await(() -> seats.recycler_view.getAdapter() != null && seats.recycler_view.getAdapter().getItemCount() == 1);
        BusScreens.layout(seats.recycler_view);
        // The seat at row 0, column 0 is expected in the row's tv_seat_4 view.
        TextView seat = seats.recycler_view.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_seat_4);
        assertTrue(seat.getText().toString(), seat.getText().toString().contains("刘浩然"));
    }

    /** H1c: the absence tab's 设置 opens the registration; a registered absence is stored and listed when the hub comes back. */
    @Test
    public void registeringAnAbsenceListsItOnTheHub() {
        ActivityController<BusRouteAndRecordActivity> controller = BusScreens.hubOnBus1();
        BusRouteAndRecordActivity hub = controller.get();
        // The absence list must first hold its one existing entry, so the later count of 2 means
        // exactly one absence was added.
        StandIn.await(() -> hub.mExceptionFragment.mList.size() == 1);
        // Selecting tab 2 must make tv_need_setting visible before it is clicked.
        clickTab(hub, 2);
        assertEquals(View.VISIBLE, hub.tv_need_setting.getVisibility());
        StandIn.click(hub, R.id.tv_need_setting);
        Intent next = StandIn.awaitStarted(hub);
        assertEquals(BusStuExceptionActivity.class.getName(), next.getComponent().getClassName());

        BusStuExceptionActivity register = Robolectric.buildActivity(BusStuExceptionActivity.class, next).setup().get();
        StandIn.click(register, R.id.tv_student);
        // The student field opens a list dialog, and the entry is picked by its text, 李子轩.
        BusScreens.pickInListDialog("李子轩");
        StandIn.type(register, R.id.et_reason, "家长接送");
        StandIn.click(register, R.id.btn_push);
        StandIn.await(register::isFinishing);

        // The absence stored for student 5002 must keep the typed reason and belong to bus 1.
        Map<String, Object> absence = record("locate/absence", "studentId", 5002);
        assertEquals("家长接送", absence.get("reason"));
        assertEquals(1, ((Number) absence.get("busId")).intValue());

        // Cycling the controller plays out leaving the hub and coming back to it, after which the
        // hub must reload its absences.
        controller.pause().stop().restart().start().resume();
        StandIn.await(() -> hub.mExceptionFragment.mList.size() == 2);
    }

    /** H1d: the route page shows the bus's stops and where the bus is. */
    @Test
    public void routePageShowsStopsAndTheBus() {
        BusRouteAndRecordActivity hub = BusScreens.hubOnBus1().get();
        // Uses the map of the hub's map fragment, which adds markers as its data arrives.
        AMap map = hub.mMapFragment.aMap;
        // The bus marker appearing shows that the bus position has arrived; stop markers carry
        // their order in brackets before the name.
        StandIn.await(() -> BusScreens.marker(map, "1号校车") != null);
        assertNotNull(BusScreens.marker(map, "(1)市民中心站"));
        assertNotNull(BusScreens.marker(map, "(3)福田实验小学站"));
        LatLng bus = BusScreens.marker(map, "1号校车").getPosition();
        // The marker holds doubles, so the position is compared within 1e-6 degrees.
        assertEquals(22.545102, bus.latitude, 1e-6);
        assertEquals(114.058920, bus.longitude, 1e-6);
    }

    /** H1e: a back-at-school reminder written from the reminders page is stored and listed when the hub comes back. */
    @Test
    public void backAtSchoolReminderIsStoredAndListed() {
        ActivityController<BusRouteAndRecordActivity> controller = BusScreens.hubOnBus1();
        BusRouteAndRecordActivity hub = controller.get();
        // mList is null until the data loads, so it is checked for null before its size is read.
        StandIn.await(() -> hub.mBusArriveSchoolFragment.mList != null && hub.mBusArriveSchoolFragment.mList.size() == 1);
        hub.mBusArriveSchoolFragment.getView().findViewById(R.id.iv_create).performClick();
        Intent next = StandIn.awaitStarted(hub);

        CreateBusComBackActivity create = Robolectric.buildActivity(CreateBusComBackActivity.class, next).setup().get();
        // The bus field opens a list dialog, and the entry 1\t\t上学 is picked by its text.
        StandIn.click(create, R.id.tv_bus_num);
        BusScreens.pickInListDialog("1\t\t上学");
        StandIn.type(create, R.id.et_content, "1号车已回到学校");
        StandIn.click(create, R.id.btn_push);
        StandIn.await(create::isFinishing);
        // The stored reminder is found by its text and must name bus 1.
        assertEquals(1, ((Number) record("locate/backremind", "content", "1号车已回到学校").get("busId")).intValue());

        controller.pause().stop().restart().start().resume();
        StandIn.await(() -> hub.mBusArriveSchoolFragment.mList.size() == 2);
    }

    /** H2: on the stand-alone route map, tapping a stop opens that stop's pick-up records. */
    @Test
    public void routeMapStopOpensItsRecords() {
        // The route map is built with no Intent and asks for its line in a list dialog straight
        // away.
        BusRouteActivity routes = Robolectric.buildActivity(BusRouteActivity.class).setup().get();
        BusScreens.pickInListDialog("1号线\t\t上学");
        AMap map = routes.mMapView.getMap();
        StandIn.await(() -> BusScreens.marker(map, "莲花山站") != null);
        // performMarkerClick sends the tap to the map's marker click listener, which must start
        // the records screen.
        map.performMarkerClick(BusScreens.marker(map, "莲花山站"));
        Intent next = StandIn.awaitStarted(routes);
        assertEquals(BusSiteStuRecordActivity.class.getName(), next.getComponent().getClassName());

        BusSiteStuRecordActivity stop = Robolectric.buildActivity(BusSiteStuRecordActivity.class, next).setup().get();
        // Three stations load; the tapped 莲花山站 sits at index 1, and the student on its first
        // record is checked.
        StandIn.await(() -> stop.mBusStationList != null && stop.mBusStationList.size() == 3);
        assertEquals("莲花山站", stop.mBusStationList.get(1).getSiteName());
        assertEquals("陈一鸣", stop.mBusStationList.get(1).getRecordList().get(0).getStudentName());
    }

    /** H2: of two stops with the same name, tapping the first one's marker opens the records of that stop (label 1), not of the other. */
    @Test
    public void routeMapStopOpensItsOwnRecordsWhenAnotherHasItsName() {
        BusRouteActivity routes = Robolectric.buildActivity(BusRouteActivity.class).setup().get();
        BusScreens.pickInListDialog("2号线\t\t放学");
        AMap map = routes.mMapView.getMap();
        StandIn.await(() -> BusScreens.marker(map, "香蜜湖站") != null);
        // The latitude check pins down which of the two markers with this name BusScreens.marker
        // returned, before that marker is tapped.
        Marker first = BusScreens.marker(map, "福田实验小学站");
        assertEquals(22.538512, first.getPosition().latitude, 1e-6);
        map.performMarkerClick(first);
        Intent next = StandIn.awaitStarted(routes);
        // The tapped stop must go out as SITE_INDEX 1, and -1 is what gets read if the extra is
        // missing.
        assertEquals(1, next.getIntExtra("SITE_INDEX", -1));
    }

    /** H3: a bus admin taps a stop on the hub's map, moves the map to the stop's place and saves it; the map then shows the stop there. */
    @Test
    public void busAdminSetsAStopsCoordinates() {
        // Logs in again with the IsSchoolBusAdmin permission, so that tapping a stop on the hub
        // map starts a coordinate picker for a result.
        BusScreens.loggedIn(server, "IsSchoolBusAdmin");
        BusRouteAndRecordActivity hub = BusScreens.hubOnBus1().get();
        AMap map = hub.mMapFragment.aMap;
        StandIn.await(() -> BusScreens.marker(map, "(2)莲花山站") != null);
        map.performMarkerClick(BusScreens.marker(map, "(2)莲花山站"));
        // The picker is started for a result, so it is taken from the for-result queue rather than
        // from getNextStartedActivity.
        ShadowActivity.IntentForResult next = awaitStartedForResult(hub);
        assertEquals(GetLatLngMapActivity.class.getName(), next.intent.getComponent().getClassName());
        // The tapped stop (2)莲花山站 must be sent as SITE_ID 2.
        assertEquals(2, next.intent.getIntExtra("SITE_ID", -1));

        GetLatLngMapActivity pick = Robolectric.buildActivity(GetLatLngMapActivity.class, next.intent).setup().get();
        AMap pickMap = pick.mMapView.getMap();
        // Waits until the picker's map has a location before the camera is moved.
        StandIn.await(() -> pickMap.getMyLocation() != null);
        // The point that gets saved is the camera target after this move, which is 22.5601,
        // 114.0702 at zoom 17.
        pickMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.5601, 114.0702), 17));
        // Idles the main looper so the camera-change callbacks run and the picker holds the new
        // centre before sendLatlng is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.click(pick, R.id.sendLatlng);

        StandIn.await(pick::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        Map<String, Object> site = record("locate/site", "siteId", 2);
        // The stored coordinates are parsed from text, so either a number or a string passes, and
        // they are compared within 1e-9.
        assertEquals(22.5601, Double.parseDouble(String.valueOf(site.get("siteLat"))), 1e-9);
        assertEquals(114.0702, Double.parseDouble(String.valueOf(site.get("siteLng"))), 1e-9);

        // Hands the picker's result to the hub, which must then redraw the stop's marker at the
        // new latitude.
        shadowOf(hub).receiveResult(next.intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        StandIn.await(() -> {
            Marker moved = BusScreens.marker(map, "(2)莲花山站");
            return moved != null && Math.abs(moved.getPosition().latitude - 22.5601) < 1e-9;
        });
    }

    /** H4: the 乘车异常 tile lists the day's bus exceptions; a follow-up note written on one is stored. */
    @Test
    public void followUpNoteOnABusExceptionIsStored() {
        Intent listIntent = BusScreens.openTile("乘车异常");
        StuBusErrorMsgActivity list = Robolectric.buildActivity(StuBusErrorMsgActivity.class, listIntent).setup().get();
        // The day's exception list must hold exactly one record, for 王思涵.
        StandIn.await(() -> list.mList != null && list.mList.size() == 1);
        assertEquals("王思涵", list.mList.get(0).getStudentName());
        BusScreens.layout(list.mRecyclerView);
        RecyclerView.ViewHolder row = list.mRecyclerView.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(R.id.tv_create_follow_msg).performClick();
        Intent next = StandIn.awaitStarted(list);
        // The follow-up screen must receive the exception's RECORD_ID, 901.
        assertEquals(901, next.getIntExtra("RECORD_ID", -1));

        CreateErrorFollowMsgActivity create = Robolectric.buildActivity(CreateErrorFollowMsgActivity.class, next).setup().get();
        StandIn.type(create, R.id.et_content, "已与家长确认明天正常乘车");
        StandIn.click(create, R.id.btn_push);
        StandIn.await(create::isFinishing);
        // The stored track is found by its text and must point back at record 901.
        assertEquals(901, ((Number) record("locate/escort/track", "trackContent", "已与家长确认明天正常乘车").get("recordId")).intValue());
        // isRefresh is static on StuBusErrorMsgActivity, and the follow-up submit must set it.
        assertTrue(StuBusErrorMsgActivity.isRefresh);
    }

    /** H4: an exception's phone button offers each follower, even one without a mobile, and none when no names came. */
    @Test
    public void phoneChoiceTakesFollowersWithoutMobilesOrNames() {
        StuBusErrorMsgActivity list = Robolectric.buildActivity(StuBusErrorMsgActivity.class).setup().get();
        StandIn.await(() -> list.mList != null && list.mList.size() == 1);
        BusScreens.layout(list.mRecyclerView);
        View phone = list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_phone);
        // Changes the loaded item's followNames directly, so the next click builds its dialog from
        // these names.
        list.mList.get(0).setFollowNames("王芳,刘强");
        phone.performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Two names give five choices and no names give three, so each follower adds one entry
        // after three others; index 4 is therefore 刘强, whose entry ends in two tabs with no
        // number.
        assertEquals(5, choices.getCount());
        assertEquals("跟车刘强\t\t", choices.getItemAtPosition(4));
        // With null names the button must still open the dialog, showing only the other three
        // entries.
        list.mList.get(0).setFollowNames(null);
        phone.performClick();
        assertEquals(3, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
    }

    /** H4: in the grade and class popup, tapping the highlighted grade or the selected class again keeps it so. */
    @Test
    public void tappingTheCurrentGradeOrClassAgainKeepsItSelected() {
        StuBusErrorMsgActivity list = Robolectric.buildActivity(StuBusErrorMsgActivity.class).setup().get();
        StandIn.await(() -> list.mLeftListAdapter != null);
        // Grade 1 is clicked twice, each time on a newly made view, and the second tap must leave
        // it open.
        list.mLeftListAdapter.getView(1, null, list.leftLV).findViewById(R.id.tv_grade_name).performClick();
        list.mLeftListAdapter.getView(1, null, list.leftLV).findViewById(R.id.tv_grade_name).performClick();
        assertTrue(list.mGradeList.get(1).isOpening());
        // The right list now holds the classes of grade 1; class 0 tapped twice must stay
        // selected.
        list.mRightListAdapter.getView(0, null, list.rightLV).findViewById(R.id.tv_class_name).performClick();
        list.mRightListAdapter.getView(0, null, list.rightLV).findViewById(R.id.tv_class_name).performClick();
        assertTrue(list.mGradeList.get(1).getClassList().get(0).isSelect());
    }

    /**
     * Selects a hub tab by clicking its holder in the tab strip, then idles the main looper so the
     * tab switch and view changes run.
     */
    static void clickTab(BusRouteAndRecordActivity hub, int position) {
        BusScreens.layout(hub.recycler_view);
        hub.recycler_view.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ShadowActivity.IntentForResult awaitStartedForResult(Activity activity) {
        // A one-element array lets the lambda keep what it polled, because locals that a lambda
        // captures must be effectively final.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult removes the entry it returns, so the value is kept from
        // the call that found it rather than read a second time.
        StandIn.await(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    private boolean escorted(int recordId) {
        // isEscort 1 counts as escorted; a missing record makes record() throw instead of
        // returning false.
        return ((Number) record("locate/escort/record", "recordId", recordId).get("isEscort")).intValue() == 1;
    }

    /**
     * Compares String.valueOf on both sides, so integer and string values both match; the first
     * match is returned, and no match fails the test with the resource, field and value.
     */
    private Map<String, Object> record(String resource, String field, Object value) {
        for (Map<String, Object> r : server.records(resource)) {
            if (String.valueOf(value).equals(String.valueOf(r.get(field)))) {
                return r;
            }
        }
        throw new AssertionError("no " + resource + " with " + field + "=" + value);
    }
}
