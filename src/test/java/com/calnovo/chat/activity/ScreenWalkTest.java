/*
 * Walks the app by simulated touch from the first screen through login into the main screen, its
 * tabs, a work tile and a notification. On every screen it reaches, it checks that each visible
 * clickable view has a size, lies wholly on the screen unless an ancestor scrolls, and receives a
 * touch at its middle. Every activity started along the way is rebuilt from its Intent by open,
 * and settle runs the main looper for a while so lists fill before views are measured. tap and
 * takesTouch both send events through the window's decor view, so the normal hit-testing decides
 * which view gets each touch.
 */
package com.calnovo.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.test.StandIn;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The way in from the launcher on a phone of 360 by 740 dp, by touch: each control that a screen shows has a size, lies on
 * the screen (or in something that scrolls) and takes a touch at its middle; the touches open the next screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /**
     * Created in start and stopped in stop, so each test gets its own server.
     */
    private StandInServer server;

    @Before
    public void start() {
        server = StandIn.start();
        StandIn.netTime(server);
        // Set before any activity is built, so the path is already in place when the first screen
        // starts.
        DemoApplication.setSystemPath(server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the shadow application before any screen exists, so permission checks made by
        // the screens find them granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void fromTheLauncherEachShownControlHasRoomAndTakesATouch() {
        // setup() takes the activity through create, start and resume, so its views are laid out
        // before assertUsable measures them.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertUsable(splash);
        // Robolectric does not launch started activities by itself; the Intent that splash started
        // is turned into a live activity by open.
        Activity login = open(StandIn.awaitStarted(splash));
        assertUsable(login);

        StandIn.type(login, R.id.username, "13800000001");
        StandIn.type(login, R.id.password, "123456");
        // Login goes through a real touch, so the button must also pass the hit test rather than
        // being clicked directly.
        tap(login, login.findViewById(R.id.loginBtn));
        Intent next = StandIn.awaitStarted(login);
        // Confirms the login led to MainActivity before the cast below relies on it.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = (MainActivity) open(next);

        int[] tabs = {R.id.tv_tab_work, R.id.tv_tab_notify, R.id.tv_tab_sign_in, R.id.tv_tab_me, R.id.tv_tab_manage, R.id.tv_tab_interaction};
        // Each tab changes what the main screen shows, so each one is tapped, given time to load
        // and then checked again.
        for (int tab : tabs) {
            tap(main, main.findViewById(tab));
            settle();
            assertUsable(main);
        }

        // a tile of the work tab, and a notification of the 通知 tab, by touch
        tap(main, main.findViewById(R.id.tv_tab_work));
        RecyclerView work = main.findViewById(R.id.rv_work);
        StandIn.await(() -> work.getChildCount() > 0);
        // Row 0 of the outer list holds the nested list of tiles.
        RecyclerView tiles = ((ViewGroup) work.getChildAt(0)).findViewById(R.id.child_recyclerview);
        tap(main, tiles.getChildAt(0));
        assertUsable(open(StandIn.awaitStarted(main)));
        tap(main, main.findViewById(R.id.tv_tab_notify));
        RecyclerView notices = main.findViewById(R.id.recycler_view);
        // At least two rows are required, because the row at index 1 is the one tapped.
        StandIn.await(() -> notices.getChildCount() > 1);
        tap(main, notices.getChildAt(1).findViewById(R.id.ll_notify));
        assertUsable(open(StandIn.awaitStarted(main)));
    }

    private Activity open(Intent intent) {
        try {
            // The class is loaded from the Intent's component name; if it is not found, the test
            // fails with an IllegalStateException.
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            settle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the screen's requests answer and its lists fill. */
    private static void settle() {
        // Runs for 1.5 s of wall time, idling the main looper every 10 ms, so work that is posted
        // later from other threads still runs before the views are measured.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
    }

    /** Fails on a shown control (a view with a click) that is 0 px, off the screen, or that a touch at its middle does not reach. */
    private static void assertUsable(Activity screen) {
        View root = screen.getWindow().getDecorView();
        List<View> controls = new ArrayList<>();
        collect(root, controls);
        List<String> faults = new ArrayList<>();
        for (View control : controls) {
            String name = screen.getClass().getSimpleName() + " " + describe(control);
            Rect shown = new Rect();
            // This is false when no part of the control is visible; otherwise shown holds the
            // visible part in window coordinates.
            boolean onScreen = control.getGlobalVisibleRect(shown);
            // The checks run in order, and each control gets at most one fault. For example, a
            // 100x40 view showing only 100x20 with no scrolling ancestor is reported as off the
            // screen.
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                faults.add(name + " is " + control.getWidth() + "x" + control.getHeight() + " px");
            } else if (!scrolls(control) && (!onScreen || shown.width() < control.getWidth() || shown.height() < control.getHeight())) {
                faults.add(name + " is off the screen");
            } else if (onScreen && !takesTouch(root, control, shown)) {
                faults.add(name + " is covered: a touch at its middle does not reach it");
            }
        }
        // All the faults are joined into one message, so a single run lists every failing control.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private static void collect(View view, List<View> controls) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so hidden controls
        // are never checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view counts as a control only if it has a listener and is also clickable.
        if (view.hasOnClickListeners() && view.isClickable()) {
            controls.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), controls);
            }
        }
    }

    private static boolean scrolls(View view) {
        // The walk climbs the parents that are Views and stops at the first parent that is not
        // one. Scrolling in either direction on either axis counts.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            View p = (View) parent;
            if (p.canScrollVertically(1) || p.canScrollVertically(-1) || p.canScrollHorizontally(1) || p.canScrollHorizontally(-1)) {
                return true;
            }
        }
        return false;
    }

    /** Puts a finger down at the middle of the control's shown part: the control is pressed if the touch reaches it; then lifts it off as a cancel. */
    private static boolean takesTouch(View root, View control, Rect shown) {
        long now = SystemClock.uptimeMillis();
        // For example, if shown is (0,100,200,148), the finger goes down at (100,124).
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0);
        root.dispatchTouchEvent(down);
        // Inside a scrolling container a view becomes pressed only after the tap timeout, so the
        // clock is advanced just past it before reading isPressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10));
        boolean pressed = control.isPressed();
        // The gesture ends with a cancel instead of an up, so no click fires and the screen stays
        // put for the next control.
        MotionEvent cancel = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, shown.exactCenterX(), shown.exactCenterY(), 0);
        root.dispatchTouchEvent(cancel);
        shadowOf(Looper.getMainLooper()).idle();
        return pressed;
    }

    /** Taps the view by touch at the middle of its shown part. */
    private static void tap(Activity screen, View view) {
        // Idling first runs any pending posted work before the visible rect is read.
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue(describe(view) + " is not on the screen", view.getGlobalVisibleRect(shown));
        View root = screen.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        // A down followed by an up at the same point makes a click, and the idle afterwards runs
        // whatever the click posted.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String describe(View view) {
        // A view without an id gets an empty id part; any TextView, buttons included, also shows
        // its text.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        return view.getClass().getSimpleName() + " " + id + text;
    }
}
