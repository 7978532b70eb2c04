package com.calnovo.test;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.StandInServer;

import org.xutils.HttpManager;
import org.xutils.x;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The stand-in server for a test, and the setting that points the app's fixed portal host at it. */
public final class StandIn {
    /** The host RequestUtils names for the account calls. */
    public static final String PORTAL = "https://api.portal-service.example";

    private StandIn() {
    }

    /** Starts a fresh server on a free loopback port and points the portal host at it. */
    public static StandInServer start() {
        StandInServer server = StandInServer.start(0);
        HttpManager current = x.http();
        HttpManager plain = current instanceof RewritingHttpManager ? ((RewritingHttpManager) current).delegate() : current;
        x.Ext.setHttpManager(new RewritingHttpManager(plain, PORTAL, server.baseUrl()));
        return server;
    }

    /** Runs the main looper until the condition holds (requests answer on xUtils' threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in 10 s");
    }

    /** Waits for the next screen the activity starts. */
    public static Intent awaitStarted(Activity activity) {
        AtomicReference<Intent> next = new AtomicReference<>();
        await(() -> {
            next.set(shadowOf(activity).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    /** Types into a text field of the activity. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the activity the way a user would (ButterKnife drops a click in the same frame as the last). */
    public static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
