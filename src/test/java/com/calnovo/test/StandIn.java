package com.calnovo.test;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import backend.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.xutils.HttpManager;
import org.xutils.x;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Map;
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
        // Both static leftovers of earlier tests are reset before the new server is wired in.
        freshEventBus();
        forgetFileProviderRoots();
        // Port 0 lets the system pick a free port.
        StandInServer server = StandInServer.start(0);
        HttpManager current = x.http();
        // Unwraps the previous test's rewriter, so each test rewrites only to its own server.
        HttpManager plain = current instanceof RewritingHttpManager ? ((RewritingHttpManager) current).delegate() : current;
        x.Ext.setHttpManager(new RewritingHttpManager(plain, PORTAL, server.baseUrl()));
        return server;
    }

    /** Screens of earlier tests are never destroyed and stay subscribed to the default EventBus: each test gets a new one. */
    private static void freshEventBus() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            // With the static default cleared, the next EventBus.getDefault() builds a new bus.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** FileProvider keeps the roots it found under the first test's data folder; each test has its own. */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (requests answer on xUtils' threads). */
    public static void await(BooleanSupplier condition) {
        // 30-second deadline.
        long end = System.currentTimeMillis() + 30000;
        RuntimeException notYet = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
                // A false result clears an earlier exception, so only an exception from the last
                // attempt is rethrown.
                notYet = null;
            } catch (RuntimeException e) {
                notYet = e; // a view the condition reads is not there yet (a list before its adapter)
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // At timeout, the last exception from the condition is more telling than a plain failure.
        if (notYet != null) {
            throw notYet;
        }
        fail("condition not met in 30 s");
    }

    /** Waits for the next screen the activity starts. */
    public static Intent awaitStarted(Activity activity) {
        AtomicReference<Intent> next = new AtomicReference<>();
        await(() -> {
            // getNextStartedActivity consumes the intent, so it is kept here to be returned.
            next.set(shadowOf(activity).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    /** Types into a text field of the activity. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // Idling lets the field's text listeners run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the activity the way a user would (ButterKnife drops a click in the same frame as the last). */
    public static void click(Activity activity, int id) {
        // Pending work runs first, so the click does not land in the same frame as an earlier one.
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
    /** The site the sign-in screens read the network time from (the Date header of its answer). */
    public static final String NET_TIME_HOST = "www.baidu.com";

    /**
     * Points the network-time site at the server, which answers with its own Date header; other
     * https hosts keep the JDK's handler. The handler is installed once per JVM and reads the
     * server of the current test from the system property standin.nettime.
     */
    public static void netTime(StandInServer server) {
        System.setProperty("standin.nettime", server.baseUrl());
        // URL.setURLStreamHandlerFactory can be called only once per JVM; the lock and the
        // property keep a second call from happening.
        synchronized (URL.class) {
            if (System.getProperty("standin.nettime.installed") != null) {
                return;
            }
            try {
                // Created before the factory is installed, so it carries the JDK's https handler;
                // new URL(plain, spec) reuses that handler and does not come back into this
                // factory.
                final URL plain = new URL("https://localhost/");
                // Returning null for other protocols leaves their default handlers in place.
                URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL u) throws IOException {
                        return openConnection(u, null);
                    }

                    @Override
                    protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
                        // The property is read at each connection, so later tests reach their own
                        // server through the handler installed once.
                        URL target = NET_TIME_HOST.equals(u.getHost())
                                ? new URL(System.getProperty("standin.nettime") + "/") : new URL(plain, u.toExternalForm());
                        return proxy == null ? target.openConnection() : target.openConnection(proxy);
                    }
                });
                System.setProperty("standin.nettime.installed", "1");
            } catch (IOException | Error e) {
                throw new IllegalStateException("network time site not redirected", e);
            }
        }
    }
    /** Posts a form to the server as the app would (e.g. a setting an admin screen makes); returns the answer. */
    public static String post(StandInServer server, String path, String... keysAndValues) {
        try {
            StringBuilder body = new StringBuilder();
            // A trailing key without a value is dropped.
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                // Example: "a", "1 2", "b", "x" gives the body "a=1+2&b=x".
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(keysAndValues[i], "UTF-8"))
                        .append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            // No proxy, so the request goes straight to the loopback server.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection(Proxy.NO_PROXY);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            // An error status makes getInputStream throw, which surfaces as an
            // IllegalStateException.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
