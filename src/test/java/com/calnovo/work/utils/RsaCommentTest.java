/*
 * Sets the app's base URL to a StandInServer started before each test and stops the server
 * afterwards. The test first fetches the server's public key, then passes that key to
 * createComment and checks the response status and the content of the last discussion record the
 * server holds. Each request's callback writes the response string into an AtomicReference, which
 * StandIn.await polls until it is non-null. A failed request is written there as a JSON answer
 * with statusCode -1, so the wait still ends and the test fails on its assertions.
 */
package com.calnovo.work.utils;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.calnovo.chat.DemoApplication;
import com.calnovo.test.StandIn;
import com.calnovo.work.bean.PublicKey;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.common.Callback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** A comment sent encrypted with the server's public key (RSAUtils through RequestUtils) is read by the server. */
@RunWith(RobolectricTestRunner.class)
public class RsaCommentTest {

    private StandInServer server;

    @Before
    public void connect() {
        server = StandIn.start();
        DemoApplication.setSystemPath(server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void encryptedCommentReachesTheServerInPlainFields() {
        AtomicReference<String> answer = new AtomicReference<>();
        RequestUtils.getInstance().getPublicKey("key", callback(answer));
        StandIn.await(() -> answer.get() != null);
        // The key is the first element of the response's "data" array, mapped onto PublicKey by
        // fastjson.
        PublicKey key = JSON.parseObject(answer.get()).getJSONArray("data").getObject(0, PublicKey.class);

        // Cleared so the next await waits for the comment's response and does not return at once
        // on the key response.
        answer.set(null);
        RequestUtils.getInstance().createComment(1, 101, 0, "同意这个方案", null, -1, key, callback(answer));
        StandIn.await(() -> answer.get() != null);

        assertEquals(1, (int) JSON.parseObject(answer.get()).getInteger("statusCode"));
        // The newest record is the last one in the list; an empty list would throw here instead of
        // failing the assertion.
        List<Map<String, Object>> comments = server.records("task/research/discuss");
        assertEquals("同意这个方案", comments.get(comments.size() - 1).get("content"));
    }

    private static Callback.CommonCallback<String> callback(AtomicReference<String> answer) {
        return new Callback.CommonCallback<String>() {
            @Override public void onSuccess(String result) { answer.set(result); }
            // Any error is reported as statusCode -1, which can never equal the 1 the test
            // expects.
            @Override public void onError(Throwable ex, boolean isOnCallback) { answer.set("{\"statusCode\":-1,\"statusHint\":\"" + ex + "\"}"); }
            @Override public void onCancelled(CancelledException cex) { }
            @Override public void onFinished() { }
        };
    }
}
