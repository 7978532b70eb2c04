package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.bean.Group;

import backend.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the lesson preparation tests: the logged-in teacher, the home list, rows and dialogs. */
final class PLessonScreens {

    private PLessonScreens() {
    }

    /** Logs the teacher in against the server; a leader also has the local group row of 一年级语文. */
    static void login(StandInServer server, int teacherId, boolean leader) {
        // Each test calls this before building any screen, so the screens start from the teacher
        // id and login state set here.
        Application app = RuntimeEnvironment.getApplication();
        DemoApplication.setSystemPath(server.baseUrl());
        TeacherInfoPreferences.saveData(app, TeacherInfoPreferences.TEACHER_ID, teacherId);
        TeacherInfoPreferences.saveLoginState(app, true);
        // Clearing the group table first means a leader row left by an earlier test cannot make a
        // non-leader look like a leader.
        DemoApplication.getInstance().getDaoSession().getGroupDao().deleteAll();
        if (leader) {
            // This single row of 一年级 语文 is the only group a leader has here.
            DemoApplication.getInstance().getDaoSession().getGroupDao().insert(new Group(null, "1", "一年级", "1", "语文", 1));
        }
    }

    /** The home screen with its topic list loaded. */
    static PrepareLessonActivity home() {
        PrepareLessonActivity home = Robolectric.buildActivity(PrepareLessonActivity.class).setup().get();
        RecyclerView rows = home.findViewById(R.id.p_lesson_recycleview);
        // The count is checked before returning, so callers can look up rows by title at once.
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return home;
    }

    /** The row of the list whose topic name is the given title. */
    static View row(RecyclerView rows, String title) {
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // RecyclerView binds view holders only during layout. At 3000 px tall every expected row
        // gets one; a row below that stays unbound and fails on the next line.
        layout(rows, 3000);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // This returns null for a position that was not laid out, so a row beyond the 3000 px
            // height fails here.
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (title.equals(text(row, R.id.topic_name))) {
                return row;
            }
        }
        // Failing here names the missing title instead of handing a null row back to the caller.
        throw new AssertionError("no row " + title);
    }

    /** Clicks a topic of the home list and follows the screen it starts. */
    static <T extends Activity> T open(Activity from, RecyclerView rows, String title, Class<T> screen) {
        row(rows, title).performClick();
        return follow(from, screen);
    }

    /**
     * The started class is checked before the screen is built, so a wrong navigation fails with
     * the class it did start.
     */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = StandIn.awaitStarted(from);
        if (!screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Clicks a view of the dialog shown last. */
    static void clickInDialog(int id) {
        // The idle before the lookup lets a dialog shown from posted work appear. The idle after
        // it runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content views of the rows of a plan screen (each row's R.id.content). */
    static TextView part(Activity screen, int index) {
        ViewGroup rows = screen.findViewById(R.id.content_ll);
        // The index is zero-based, so index 2 needs at least three child rows.
        StandIn.await(() -> rows.getChildCount() > index);
        return rows.getChildAt(index).findViewById(R.id.content);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The width is always exactly 480 px; only the height varies with the caller.
     */
    static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
    }
}
