/*
 * Helpers shared by the notification tests: logIn points the app at a server and saves a teacher
 * as logged in, notifyFragment finds the list fragment in a host activity, and rows, titles, row
 * and text read a RecyclerView's laid-out items. select and clickInDialog act the way taps do on a
 * MaterialSpinner drop-down and on the latest dialog. rows idles the main looper before reading,
 * and select and clickInDialog idle it after acting, so posted adapter updates and click handlers
 * have run before results are checked.
 */
package com.calnovo.work.ui.activity.notify;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.work.ui.fragment.NotifyFragment;
import com.jaredrummler.materialspinner.MaterialSpinner;

import backend.StandInServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the notification tests share: a logged-in teacher and reading the list screens. */
final class NotifyScreens {

    private NotifyScreens() {
    }

    /**
     * Can be called mid-test to switch teacher; it takes effect for screens built afterwards.
     */
    static void logIn(StandInServer server, int teacherId) {
        Application app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, teacherId);
        TeacherInfoPreferences.saveLoginState(app, true);
    }

    /**
     * Returns the first NotifyFragment among the activity's support fragments, or null when none
     * is attached.
     */
    static NotifyFragment notifyFragment(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NotifyFragment) {
                return (NotifyFragment) f;
            }
        }
        return null;
    }

    /** The list's rows, laid out so each has its holder. */
    static List<View> rows(RecyclerView list) {
        // Idling first runs posted work such as adapter updates before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 480 by 8000 pixel layout leaves room for every row, since
        // findViewHolderForAdapterPosition returns null for items not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        List<View> out = new ArrayList<>();
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            // Positions without a holder are skipped, so the result can be shorter than the
            // adapter's count.
            if (h != null) {
                out.add(h.itemView);
            }
        }
        return out;
    }

    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(text(row, R.id.tv_title));
        }
        return out;
    }

    static View row(RecyclerView list, String title) {
        for (View row : rows(list)) {
            if (title.equals(text(row, R.id.tv_title))) {
                return row;
            }
        }
        // The failure message lists the titles that are present.
        throw new AssertionError("no row " + title + " in " + titles(list));
    }

    static String text(View parent, int id) {
        // Throws ClassCastException when the id is not a TextView and NullPointerException when it
        // is absent.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Picks an item of a MaterialSpinner's drop-down the way a tap does (the shown item is left out of it). */
    static void select(MaterialSpinner spinner, int item) {
        // The drop-down leaves out the selected item, so items after it sit one position lower.
        // Example: with index 0 selected, item 2 is clicked at position 1; with index 2 selected,
        // item 1 stays at 1.
        spinner.getListView().performItemClick(null, item > spinner.getSelectedIndex() ? item - 1 : item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with this text in the dialog shown last. */
    static void clickInDialog(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = find(d.getWindow().getDecorView(), label);
        if (v == null) {
            throw new AssertionError("no " + label + " in the dialog");
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String label) {
        // Only a shown TextView whose text equals the label matches, so hidden views with the same
        // text are passed over; the first match in depth-first order wins.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
