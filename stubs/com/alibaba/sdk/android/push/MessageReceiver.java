/*
 * Stand-in for the Alibaba cloud push SDK's com.alibaba.sdk.android.push.MessageReceiver, written
 * for this app from its calls: a BroadcastReceiver that hands a pushed notification, message or
 * notification-opened event to the subclass. The push server cannot be had here; the broadcasts
 * it would lead to are sent to the receiver (declared in the manifest for the actions below) by
 * whoever stands in for it, e.g. a test.
 *
 * Intents:
 *   ACTION_NOTIFICATION         EXTRA_TITLE, EXTRA_SUMMARY, EXTRA_EXTRA_MAP (a JSON object of
 *                               strings), optional EXTRA_NOTIFICATION_ID (int)
 *                               -> onNotification(context, title, summary, extras map)
 *   ACTION_MESSAGE              EXTRA_TITLE, EXTRA_CONTENT -> onMessage(context, CPushMessage)
 *   ACTION_NOTIFICATION_OPENED  EXTRA_TITLE, EXTRA_SUMMARY, EXTRA_EXTRA_MAP
 *                               -> onNotificationOpened(context, title, summary, extras JSON)
 * The extras map handed to onNotification always holds KEY_NOTIFICATION_ID: the id the intent
 * gives (EXTRA_NOTIFICATION_ID, or that key in the JSON), else a new one.
 */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class MessageReceiver extends BroadcastReceiver {

    private static final String TAG = "MessageReceiver";

    /** A notification arrived. */
    public static final String ACTION_NOTIFICATION = "com.alibaba.sdk.android.push.action.NOTIFICATION";
    /** A message (no notification shown) arrived. */
    public static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.action.MESSAGE";
    /** The user opened a notification. */
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.sdk.android.push.action.NOTIFICATION_OPENED";

    /** String: title of the notification or message. */
    public static final String EXTRA_TITLE = "title";
    /** String: text of the notification. */
    public static final String EXTRA_SUMMARY = "summary";
    /** String: content of the message. */
    public static final String EXTRA_CONTENT = "content";
    /** String: the notification's extra parameters, a JSON object whose values are strings. */
    public static final String EXTRA_EXTRA_MAP = "extraMap";
    /** int: the notification's id. */
    public static final String EXTRA_NOTIFICATION_ID = "notificationId";

    /** Key of the notification id in the extras map handed to onNotification. */
    public static final String KEY_NOTIFICATION_ID = "_ALIYUN_NOTIFICATION_ID_";

    private static final AtomicInteger NEXT_NOTIFICATION_ID = new AtomicInteger(1);

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (ACTION_NOTIFICATION.equals(action)) {
            Map<String, String> extras = parseExtras(intent.getStringExtra(EXTRA_EXTRA_MAP));
            if (intent.hasExtra(EXTRA_NOTIFICATION_ID)) {
                extras.put(KEY_NOTIFICATION_ID, String.valueOf(intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0)));
            } else if (!extras.containsKey(KEY_NOTIFICATION_ID)) {
                extras.put(KEY_NOTIFICATION_ID, String.valueOf(NEXT_NOTIFICATION_ID.getAndIncrement()));
            }
            onNotification(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY), extras);
        } else if (ACTION_MESSAGE.equals(action)) {
            onMessage(context, new CPushMessage(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT)));
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotificationOpened(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY),
                    intent.getStringExtra(EXTRA_EXTRA_MAP));
        } else {
            Log.w(TAG, "not a push intent: " + action);
        }
    }

    /** A notification arrived with its title, text and extra parameters. */
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    /** A message arrived. */
    protected void onMessage(Context context, CPushMessage message) {
    }

    /** The user opened a notification; extraMap is its extra parameters as JSON. */
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    private static Map<String, String> parseExtras(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null || json.length() == 0) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.isNull(key) ? null : String.valueOf(object.get(key)));
            }
        } catch (JSONException e) {
            Log.w(TAG, "extras are not a JSON object: " + json, e);
        }
        return map;
    }
}
