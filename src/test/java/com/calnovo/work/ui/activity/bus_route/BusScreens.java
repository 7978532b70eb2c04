package com.calnovo.work.ui.activity.bus_route;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.Marker;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.adapter.WorkItemAdapter;
import com.calnovo.work.bean.WorkItem;
import com.calnovo.work.utils.SharedPreferencesUtil;

import backend.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** What the bus tests share: a logged-in teacher, the hub with a route picked, list dialogs and map markers. */
final class BusScreens {

    private BusScreens() {
    }

    /** Teacher 101 logged in against the server, with the given position flags set to 1. */
    static void loggedIn(StandInServer server, String... flags) {
        // All writes go to the application's preferences, so they must run before any activity is
        // built that reads login state, teacher id or permissions.
        Application app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveLoginState(app, true);
        // TeachClassNum is stored as an int; the screens read it through the same SP_INT type, so
        // passing another type would not be found.
        SharedPreferencesUtil.setDataToSP(app, "TEACHER_PERMISSION", "TeachClassNum", 101, SharedPreferencesUtil.SP_INT);
        for (String flag : flags) {
            SharedPreferencesUtil.setDataToSP(app, "TEACHER_PERMISSION", flag, 1, SharedPreferencesUtil.SP_INT);
        }
    }

    /** Opens the hub, lays it out so its pages exist, and picks the first route (bus 1) in the dialog it opens. */
    static ActivityController<BusRouteAndRecordActivity> hubOnBus1() {
        // setup() runs create, start and resume, but pager pages and list rows exist only after
        // the layout pass below.
        ActivityController<BusRouteAndRecordActivity> controller = Robolectric.buildActivity(BusRouteAndRecordActivity.class).setup();
        layout(controller.get().getWindow().getDecorView());
        // Matched against String.valueOf of the adapter item, so the two tabs must be kept
        // exactly.
        pickInListDialog("1\t\t上学");
        // The record fragment loads stations from the server after the route is picked; callers
        // expect at least one station.
        StandIn.await(() -> controller.get().mRecordFragment.mBusStationList != null
                && controller.get().mRecordFragment.mBusStationList.size() > 0);
        return controller;
    }

    static void layout(View view) {
        // Fixed 480x2000 EXACTLY sizes make lists create their rows; idling the main looper then
        // runs work posted during layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a list dialog (androidx or platform) showing an item with this text and taps it. */
    static void pickInListDialog(String item) {
        // position() answers -1 until a matching dialog is showing, so this also waits for the
        // server-filled list.
        StandIn.await(() -> position(item) >= 0);
        // The row view is passed as null; the position doubles as the item id.
        listOf(ShadowDialog.getLatestDialog()).performItemClick(null, position(item), position(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView listOf(Dialog d) {
        if (d instanceof AlertDialog) {
            return ((AlertDialog) d).getListView();
        }
        // Other dialog types give null, which position() treats as "no list".
        return d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView() : null;
    }

    private static int position(String item) {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as absent, so a closed dialog is never clicked.
        ListView list = d == null || !d.isShowing() ? null : listOf(d);
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** The marker of the map whose title is this one, or null. */
    static Marker marker(com.amap.api.maps.AMap map, String title) {
        // The first marker with an equal title wins; a null title never matches.
        for (Marker m : map.getMapScreenMarkers()) {
            if (title.equals(m.getTitle())) {
                return m;
            }
        }
        return null;
    }

    /** The header of the hub's pick-up list row of a stop (name and number of students), as shown. */
    static String stopHeader(BusSiteStuRecordFragment records, int position) {
        ListView list = records.listView;
        // A null convertView makes the adapter build a fresh row, so this works even if the
        // ListView was never laid out.
        View row = list.getAdapter().getView(position, null, list);
        return ((android.widget.TextView) row.findViewById(R.id.tv_bus_site_name)).getText().toString();
    }
    /** Opens the main screen, waits for the teacher's permissions and taps the work tile with this name; the screen it starts. */
    static Intent openTile(String name) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Permissions arrive from the server; the tile list is built from them, so tiles are
        // looked up only after Principal is 1.
        StandIn.await(() -> SharedPreferencesUtil.getIntDataFromSP(main, "TEACHER_PERMISSION", "Principal") == 1);
        RecyclerView groups = main.findViewById(R.id.rv_work);
        layout(groups);
        List<WorkItem> items = ((WorkItemAdapter) groups.getAdapter()).getDatas();
        for (int g = 0; g < items.size(); g++) {
            for (int t = 0; t < items.get(g).getChildItems().size(); t++) {
                if (name.equals(items.get(g).getChildItems().get(t).getItemName())) {
                    // Nested holders are null until laid out, which is why both the outer list and
                    // this one get layout() first.
                    RecyclerView tiles = groups.findViewHolderForAdapterPosition(g).itemView.findViewById(R.id.child_recyclerview);
                    layout(tiles);
                    tiles.findViewHolderForAdapterPosition(t).itemView.performClick();
                    // Only the first tile with this name is clicked.
                    return StandIn.awaitStarted(main);
                }
            }
        }
        throw new AssertionError("no tile " + name);
    }
}
