package com.calnovo.work.ui.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.utils.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.xutils.common.Callback;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.StandInServer;

/** What the file and print-centre tests share: a logged-in teacher, list rows found by their text, dialogs. */
final class FilesTesting {

    /**
     * Only static helpers; no instances.
     */
    private FilesTesting() {
    }

    /** Logs a teacher in with the given permission flags set to 1. */
    static void login(StandInServer server, int teacherId, String... flags) {
        Application app = RuntimeEnvironment.getApplication();
        // The app has to point at the server before any screen makes a request.
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, teacherId);
        TeacherInfoPreferences.saveLoginState(app, true);
        // All three flags go back to 0 first, so one left from an earlier login in the same test
        // doesn't carry over. A flag outside these three can be set to 1 but is never reset.
        for (String flag : new String[] {"BigDirector", "PlanChairman", "Printer"}) {
            SharedPreferencesUtil.setDataToSP(app, "TEACHER_PERMISSION", flag, 0, SharedPreferencesUtil.SP_INT);
        }
        for (String flag : flags) {
            SharedPreferencesUtil.setDataToSP(app, "TEACHER_PERMISSION", flag, 1, SharedPreferencesUtil.SP_INT);
        }
    }

    /** Starts a screen by the intent and sets it up. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row view of the list whose text view (by id) shows the text, waiting for it to appear. */
    static View row(RecyclerView list, int textId, String text) {
        // A one-element array, so the lambda can hand the view back.
        View[] found = new View[1];
        StandIn.await(() -> {
            // findViewHolderForAdapterPosition gives null for rows that are not laid out, so every
            // try measures and lays out at 480×4000. Rows below 4000 px are never found.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            // Reset on each try, so a hit from an earlier layout is not returned.
            found[0] = null;
            if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) {
                return false;
            }
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
                if (h != null && text.equals(((TextView) h.itemView.findViewById(textId)).getText().toString())) {
                    // No break: when the text shows on several rows, the last one is returned.
                    found[0] = h.itemView;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether the loaded list shows a row with the text. */
    static boolean shows(RecyclerView list, int textId, String text) {
        // Only waits for a visible list with an adapter, not for rows. A false result can mean the
        // rows are not loaded yet, so callers wait for a known row first.
        StandIn.await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && text.equals(((TextView) h.itemView.findViewById(textId)).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** Clicks a view of a row or dialog and lets the main looper run. */
    static void click(View view) {
        // Idling before the click lets pending posts settle. Idling after runs the work the click
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog shown last. */
    static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails rather than returning a dialog dismissed earlier in the test.
        if (d == null || !d.isShowing()) {
            fail("no dialog showing");
        }
        return d;
    }

    /** Makes one of the app's RequestUtils calls and waits for its answer. */
    static String call(Consumer<Callback.CommonCallback<String>> request) {
        AtomicReference<String> answer = new AtomicReference<>();
        request.accept(new Callback.CommonCallback<String>() {
            public void onSuccess(String result) { answer.set(result); }
            // An error still sets a non-null answer, so the wait ends and callers get the
            // exception text instead of JSON.
            public void onError(Throwable ex, boolean isOnCallback) { answer.set(ex.toString()); }
            // A cancel leaves the answer null, so the wait does not end through this path.
            public void onCancelled(CancelledException cex) { }
            public void onFinished() { }
        });
        StandIn.await(() -> answer.get() != null);
        return answer.get();
    }
}
