/*
 * Tests that BaseActivity.getPublicKey fills in the event object it is handed and posts it on the
 * default EventBus, with the test class itself as subscriber. Setup registers the test and
 * teardown unregisters it before stopping the server. onKey stores each event in an
 * AtomicReference that the test polls. Each key is then used for a RequestUtils call: a comment is
 * created with the first key and deleted with the second, and the server's discussion records are
 * checked after each.
 */
package com.calnovo.work.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.calnovo.chat.activity.SettingActivity;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.test.StandIn;
import com.calnovo.work.bean.eventbus.BasePublicKeyEvent;
import com.calnovo.work.bean.eventbus.CreateCommentPublicKeyEvent;
import com.calnovo.work.bean.eventbus.DeleteCommentPublicKeyEvent;
import com.calnovo.work.utils.RequestUtils;

import backend.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xutils.common.Callback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** A12: BaseActivity.getPublicKey hands the server's key to the subscribers of the event it is given; a comment sent and deleted with it. */
@RunWith(RobolectricTestRunner.class)
public class PublicKeyEventsTest {

    private StandInServer server;
    /**
     * Holds the last key event; the test sets it back to null between requests so a wait cannot
     * end on the earlier event.
     */
    private final AtomicReference<BasePublicKeyEvent> received = new AtomicReference<>();

    @Before
    public void start() {
        server = StandIn.start();
        AccountScreens.logIn(server);
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        // The default EventBus is shared across tests, so unregistering stops this instance from
        // getting events posted in later tests.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * Subscribed on the base event type, so both the create and the delete events reach this one
     * method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKey(BasePublicKeyEvent event) {
        received.set(event);
    }

    @Test
    public void keyEventsCarryTheKeyThatEncryptsACommentAndItsDeletion() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The user key saved at login is read back as text and passed with each key request.
        String userKey = String.valueOf(TeacherInfoPreferences.getData(screen, TeacherInfoPreferences.USER_KEY));

        screen.getPublicKey(screen, userKey, new CreateCommentPublicKeyEvent());
        StandIn.await(() -> received.get() != null);
        assertTrue(received.get() instanceof CreateCommentPublicKeyEvent);
        assertNotNull(received.get().getPublicKey().getModulus());
        AtomicReference<String> answer = new AtomicReference<>();
        RequestUtils.getInstance().createComment(1, 101, 0, "赞成周五统一教研", null, -1, received.get().getPublicKey(), callback(answer));
        StandIn.await(() -> answer.get() != null);
        List<Map<String, Object>> comments = server.records("task/research/discuss");
        // The comment just made is taken to be the last discussion record; its discussId is used
        // later to delete it.
        Map<String, Object> made = comments.get(comments.size() - 1);
        assertEquals("赞成周五统一教研", made.get("content"));

        // Cleared so that the next wait ends only when the delete event arrives.
        received.set(null);
        screen.getPublicKey(screen, userKey, new DeleteCommentPublicKeyEvent());
        StandIn.await(() -> received.get() != null);
        assertTrue(received.get() instanceof DeleteCommentPublicKeyEvent);
        answer.set(null);
        int id = Integer.parseInt(String.valueOf(made.get("discussId")));
        RequestUtils.getInstance().deleteComment(id, 101, received.get().getPublicKey(), callback(answer));
        StandIn.await(() -> answer.get() != null);
        // An error answer becomes statusCode -1 through callback(), so a failed delete fails this
        // check instead of leaving the wait running.
        assertEquals(1, (int) JSON.parseObject(answer.get()).getInteger("statusCode"));
        assertEquals(comments.size() - 1, server.records("task/research/discuss").size());
    }

    /**
     * Success stores the server's body; an error stores a body with statusCode -1. Either way the
     * answer becomes non-null, so the waits end.
     */
    private static Callback.CommonCallback<String> callback(AtomicReference<String> answer) {
        return new Callback.CommonCallback<String>() {
            @Override public void onSuccess(String result) { answer.set(result); }
            @Override public void onError(Throwable ex, boolean isOnCallback) { answer.set("{\"statusCode\":-1}"); }
            @Override public void onCancelled(CancelledException cex) { }
            @Override public void onFinished() { }
        };
    }
}
