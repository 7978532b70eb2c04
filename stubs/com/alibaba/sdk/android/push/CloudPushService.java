/*
 * Stand-in for the Alibaba cloud push SDK's com.alibaba.sdk.android.push.CloudPushService,
 * written for this app from its calls. The push server cannot be had here: each request is
 * recorded (readable through the getters) and answered with onSuccess.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class CloudPushService {

    private boolean registered;
    private String deviceId;
    private String account;
    private int tagTarget;
    private final List<String> tags = new ArrayList<>();
    private String tagAlias;

    /** Registers the device with the push service; the response is this device's id. */
    public void register(Context context, CommonCallback callback) {
        synchronized (this) {
            if (deviceId == null) {
                // The id is made here, and kept across calls; the SDK gets its id from the push
                // server.
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            registered = true;
        }
        if (callback != null) {
            callback.onSuccess(deviceId);
        }
    }

    /** Binds the device to an account (the user's unique id); the response is the account. */
    public void bindAccount(String account, CommonCallback callback) {
        synchronized (this) {
            this.account = account;
        }
        if (callback != null) {
            callback.onSuccess(account);
        }
    }

    /**
     * Binds tags to a target (the app passes 2, the account); alias names the alias when the
     * target is one. The response is the tags, comma separated.
     */
    public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
        synchronized (this) {
            this.tagTarget = target;
            this.tags.clear();
            if (tags != null) {
                this.tags.addAll(Arrays.asList(tags));
            }
            this.tagAlias = alias;
        }
        if (callback != null) {
            callback.onSuccess(tags == null ? "" : TextUtils.join(",", tags));
        }
    }

    public synchronized boolean isRegistered() {
        return registered;
    }

    /** Id given at register, or null before it. */
    public synchronized String getDeviceId() {
        return deviceId;
    }

    /** Account last bound, or null. */
    public synchronized String getAccount() {
        return account;
    }

    /** Target of the last bindTag. */
    public synchronized int getTagTarget() {
        return tagTarget;
    }

    /** Tags of the last bindTag. */
    public synchronized List<String> getTags() {
        return new ArrayList<>(tags);
    }

    /** Alias of the last bindTag. */
    public synchronized String getTagAlias() {
        return tagAlias;
    }
}
