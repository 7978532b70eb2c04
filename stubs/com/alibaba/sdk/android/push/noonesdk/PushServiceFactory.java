/*
 * Stand-in for the Alibaba cloud push SDK's com.alibaba.sdk.android.push.noonesdk.PushServiceFactory,
 * written for this app from its calls: starts the push service for the app and hands out its one
 * CloudPushService.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.ams.common.global.AmsGlobalHolder;
import com.alibaba.sdk.android.push.CloudPushService;

public final class PushServiceFactory {

    private static final CloudPushService SERVICE = new CloudPushService();

    private PushServiceFactory() {
    }

    /** Starts the push service for the app: records its package name (AmsGlobalHolder). */
    public static void init(Context context) {
        AmsGlobalHolder.setPackageName(context.getApplicationContext() != null
                ? context.getApplicationContext().getPackageName() : context.getPackageName());
    }

    /** The one push service. */
    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
