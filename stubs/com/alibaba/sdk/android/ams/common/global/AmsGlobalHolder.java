/*
 * Stand-in for the Alibaba cloud push SDK's com.alibaba.sdk.android.ams.common.global.AmsGlobalHolder,
 * written for this app from its calls: the package name the push service was started for
 * (PushServiceFactory.init stores it).
 */
package com.alibaba.sdk.android.ams.common.global;

public final class AmsGlobalHolder {

    private static volatile String packageName;

    private AmsGlobalHolder() {
    }

    /** Package name given at PushServiceFactory.init, or null before it. */
    public static String getPackageName() {
        return packageName;
    }

    public static void setPackageName(String name) {
        packageName = name;
    }
}
