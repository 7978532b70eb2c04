/*
 * Static helpers that Robolectric tests use to put the app in a logged-in state, open the main
 * screen, and drive RecyclerView lists and dialogs. logIn only writes permissions and preferences,
 * so it must run before main() builds MainActivity, which then reads them. tile, rows and texts
 * all go through layout, which idles the main looper and then forces a fixed measure and layout so
 * RecyclerView binds view holders without a real window. texts walks each row's view tree depth
 * first, so texts inside nested lists come out in layout order.
 */
package com.calnovo.work.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the account, contacts, praise and video tests share: a logged-in teacher, the main screen, lists and dialogs. */
public final class AccountScreens {

    private AccountScreens() {
    }

    /** Teacher 101 (account 13800000001) logged in, as LoginActivity leaves it, on a device that granted storage and location. */
    public static void logIn(StandInServer server) {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the shadow application before any screen is built, so permission checks made
        // by the screens find these already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Has to come before any activity is built so that the app's requests use this server's
        // base URL.
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, 101);
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.ACCOUNT, "13800000001");
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    /** The main screen with the teacher's permissions arrived. */
    public static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // main() returns only once the stored TEACHER_PERMISSION value under Principal reads 1, so
        // callers get the screen after that value has been written.
        StandIn.await(() -> SharedPreferencesUtil.getIntDataFromSP(main, "TEACHER_PERMISSION", "Principal") == 1);
        return main;
    }

    /** Clicks the work tile with this name and returns the Intent it starts. */
    public static Intent tile(MainActivity main, String name) {
        RecyclerView groups = main.findViewById(R.id.rv_work);
        // The outer list must be laid out before its holders can be looked up by adapter position.
        layout(groups);
        List<WorkItem> items = ((WorkItemAdapter) groups.getAdapter()).getDatas();
        // g is a group's adapter position and t is a tile's position inside that group's child
        // list, so the same indexes pick the holders below; only the first tile whose name matches
        // exactly is clicked.
        for (int g = 0; g < items.size(); g++) {
            for (int t = 0; t < items.get(g).getChildItems().size(); t++) {
                if (name.equals(items.get(g).getChildItems().get(t).getItemName())) {
                    // The nested child_recyclerview is laid out on its own so that the tile's
                    // holder exists before the click.
                    RecyclerView tiles = groups.findViewHolderForAdapterPosition(g).itemView.findViewById(R.id.child_recyclerview);
                    layout(tiles);
                    tiles.findViewHolderForAdapterPosition(t).itemView.performClick();
                    return StandIn.awaitStarted(main);
                }
            }
        }
        // Reached when no group holds a tile with exactly this name.
        throw new AssertionError("no tile " + name);
    }

    /** The list's rows, laid out so each has its holder. */
    public static List<View> rows(RecyclerView list) {
        layout(list);
        List<View> out = new ArrayList<>();
        // A list with no adapter gives an empty result instead of failing.
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            // Positions that got no holder, such as rows beyond the 8000-pixel height, are
            // skipped, so the result can be shorter than the item count.
            if (h != null) {
                out.add(h.itemView);
            }
        }
        return out;
    }

    /** The texts shown in the list's rows (nested lists included), in order. */
    public static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            collect(row, out);
        }
        return out;
    }

    /**
     * Depth-first walk in which a view's own text is added before its children's; isShown also
     * checks every parent, so texts under a hidden ancestor are left out.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Clicks the yes button of the HintDailog shown last. */
    public static void yesInDialog() {
        // Uses whichever dialog Robolectric recorded last, so it must be called after the dialog
        // is shown; a dialog without yesBtn fails with a NullPointerException.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.yesBtn).performClick();
        // Runs the work the click posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View list) {
        // Idling first lets pending adapter updates reach the list before it is measured.
        shadowOf(Looper.getMainLooper()).idle();
        // Exact specs of 480 by 8000 pixels give the list a fixed, tall area, so rows are bound
        // even though no window exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
    }
}
