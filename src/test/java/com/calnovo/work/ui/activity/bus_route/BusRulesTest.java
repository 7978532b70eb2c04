/*
 * Checks rules behind the bus screens against a StandInServer, with BusScreens giving the
 * logged-in setup, the hub on bus 1, list-dialog picks, layout and map markers. The tests read
 * fragment and activity fields such as mRecordFragment, mBusStationList and mMapView directly, not
 * only views. One test confirms a stop and ticks stops again. One registers an absence and deletes
 * it from the hub. One saves a stop's coordinates and finds its marker on the route map.
 */
package com.calnovo.work.ui.activity.bus_route;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.calnovo.chat.R;
import com.calnovo.test.StandIn;
import com.calnovo.work.bean.BusStation;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules the bus jobs rest on: who still waits at a stop, who rides today, where a stop is. */
@RunWith(RobolectricTestRunner.class)
public class BusRulesTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
        BusScreens.loggedIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Once a stop's students are confirmed, ticking that stop selects nobody to confirm; another stop still has its student. */
    @Test
    public void confirmedStudentsNoLongerWaitAtTheirStop() {
        BusRouteAndRecordActivity hub = BusScreens.hubOnBus1().get();
        BusSiteStuRecordFragment records = hub.mRecordFragment;
        // Ticking stop 0 must show the bottom bar, whose push button sends the confirmation.
        tickStop(records, 0);
        records.getView().findViewById(R.id.btn_push).performClick();
        // the bar closes when the server has taken the confirmation, then the list comes back from it
        StandIn.await(() -> records.rl_bottom.getVisibility() == View.GONE && records.mBusStationList.size() == 3 && escortedAt(records, 0));

        // Every student at stop 0 is now escorted, so ticking it selects nobody and the bar stays
        // hidden; stop 1 still has one student waiting.
        tickStop(records, 0);
        assertEquals(View.GONE, records.rl_bottom.getVisibility());
        tickStop(records, 1);
        assertEquals(View.VISIBLE, records.rl_bottom.getVisibility());
        assertEquals("已选择1人，请确认都已接到。", records.tv_choose_detail.getText().toString());
    }

    /** A registered absence takes the student off the day's pick-up list; deleting it on the hub brings the student back. */
    @Test
    public void anAbsenceTakesTheStudentOffTheDaysList() {
        BusStuExceptionActivity register = Robolectric.buildActivity(BusStuExceptionActivity.class).setup().get();
        StandIn.click(register, R.id.tv_student);
        BusScreens.pickInListDialog("李子轩");
        StandIn.click(register, R.id.btn_push);
        StandIn.await(register::isFinishing);

        BusRouteAndRecordActivity hub = BusScreens.hubOnBus1().get();
        // The first stop's header counts 1 while the absence stands, and 2 after it is deleted.
        assertEquals("市民中心站(1)", BusScreens.stopHeader(hub.mRecordFragment, 0));
        assertEquals("张小雨", hub.mRecordFragment.mBusStationList.get(0).getRecordList().get(0).getStudentName());

        BusStuExceptionFragment absences = hub.mExceptionFragment;
        StandIn.await(() -> absences.mList.size() == 2);
        // Picks whichever of the two absence rows holds the registered student.
        int row = "李子轩".equals(absences.mList.get(0).getStudentName()) ? 0 : 1;
        BusScreens.layout(absences.recycler_view);
        // A long click on the row's cl_item must open the confirmation dialog whose yes button
        // deletes the absence.
        absences.recycler_view.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cl_item).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yesBtn).performClick();
        StandIn.await(() -> absences.mList.size() == 1);

        // Choosing route 1 again reloads the stop list, so the header reflects the deleted
        // absence.
        StandIn.click(hub, R.id.tv_choose_route);
        BusScreens.pickInListDialog("1\t\t上学");
        StandIn.await(() -> hub.mRecordFragment.mBusStationList.size() == 3);
        assertEquals("市民中心站(2)", BusScreens.stopHeader(hub.mRecordFragment, 0));
    }

    /** A stop's coordinates saved on the coordinate screen are where the stand-alone route map puts the stop. */
    @Test
    public void savedCoordinatesAreWhereTheRouteMapShowsTheStop() {
        Intent setSite = new Intent().putExtra("SITE_ID", 2).putExtra("SITE_NAME", "莲花山站");
        GetLatLngMapActivity pick = Robolectric.buildActivity(GetLatLngMapActivity.class, setSite).setup().get();
        AMap pickMap = pick.mMapView.getMap();
        // The camera moves only once the map has a location. The camera is then set to the stop's
        // point at zoom 17, and the main looper runs before saving.
        StandIn.await(() -> pickMap.getMyLocation() != null);
        pickMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.5488, 114.0611), 17));
        shadowOf(Looper.getMainLooper()).idle();
        // The screen must save the point for site 2 and finish once it is done.
        StandIn.click(pick, R.id.sendLatlng);
        StandIn.await(pick::isFinishing);

        BusRouteActivity routes = Robolectric.buildActivity(BusRouteActivity.class).setup().get();
        BusScreens.pickInListDialog("1号线\t\t上学");
        AMap map = routes.mMapView.getMap();
        StandIn.await(() -> BusScreens.marker(map, "莲花山站") != null);
        LatLng stop = BusScreens.marker(map, "莲花山站").getPosition();
        // The marker must sit at the saved point within 1e-9 degrees in each axis.
        assertEquals(22.5488, stop.latitude, 1e-9);
        assertEquals(114.0611, stop.longitude, 1e-9);
    }

    /**
     * Builds the row view straight from the adapter, clicks its checkbox area and runs the main
     * looper so the bar updates.
     */
    private static void tickStop(BusSiteStuRecordFragment records, int position) {
        View row = records.listView.getAdapter().getView(position, null, records.listView);
        row.findViewById(R.id.checkbox_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True when every record at the stop has isEscort 1; a stop with no records counts as
     * escorted.
     */
    private static boolean escortedAt(BusSiteStuRecordFragment records, int position) {
        for (BusStation.RecordListBean r : records.mBusStationList.get(position).getRecordList()) {
            if (r.getIsEscort() != 1) {
                return false;
            }
        }
        return true;
    }
}
