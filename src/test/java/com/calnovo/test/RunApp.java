package com.calnovo.test;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovo.chat.R;

import backend.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The run command, not a test (surefire runs it only when asked by name): starts the stand-in server, launches the
 * app from its launcher under Robolectric and prints each screen it lands on; with run.account and run.password it
 * logs in on the login screen and prints the screen after.
 *
 * mvn -q test -Dtest=RunApp [-Drun.account=13800000001 -Drun.password=123456]
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        StandInServer server = StandIn.start();
        System.out.println("stand-in server: " + server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Location is granted as well, since the main screen asks for it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Starts wherever the manifest's launcher intent points.
        Activity screen = follow(start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        print(screen);
        String account = System.getProperty("run.account");
        // Logs in only when the landing screen has a login button; otherwise only the landing
        // screen is printed.
        if (account != null && screen.findViewById(R.id.loginBtn) != null) {
            StandIn.type(screen, R.id.username, account);
            // A missing run.password is typed as an empty string.
            StandIn.type(screen, R.id.password, System.getProperty("run.password", ""));
            StandIn.click(screen, R.id.loginBtn);
            print(follow(screen));
        }
        server.stop();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent has to name its component explicitly; its class is built directly.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Goes on to each screen the current one starts, until one stays for 5 seconds. */
    private static Activity follow(Activity screen) throws Exception {
        // The 5-second quiet window restarts with each new screen, so a chain of screens can run
        // longer than 5 seconds.
        long quiet = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < quiet) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = start(next);
                quiet = System.currentTimeMillis() + 5000;
            }
            // The sleep gives background threads time to deliver answers before the looper is
            // idled again.
            Thread.sleep(10);
        }
        return screen;
    }

    private static void print(Activity screen) {
        System.out.println("== screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // The text if any, else the hint in parentheses, else nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            // Empty text views are left out, but an empty input field is still printed as "[input]
            // ".
            if (!shown.isEmpty() || view instanceof EditText) {
                System.out.println("   " + (view instanceof EditText ? "[input] " : "") + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
