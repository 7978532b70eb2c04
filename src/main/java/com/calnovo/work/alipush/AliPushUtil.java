/*
 * Keeps one lazily created instance and uses the CloudPushService to bind this device to an
 * account or to tags. Each call logs whether the asynchronous result succeeded or failed.
 * getInstance must run before bindAccount or bindTag, because only getInstance sets the static
 * mPushService.
 */
package com.calnovo.work.alipush;

import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

public class AliPushUtil {

    private static AliPushUtil single = null;

    public static AliPushUtil getInstance() {
        // Not synchronized; the first call both creates the instance and fetches the push service.
        if (single == null) {
            single = new AliPushUtil();
            mPushService = PushServiceFactory.getCloudPushService();
        }
        return single;
    }

    static CloudPushService mPushService;

    /**
     * 绑定账号
     *
     * @param account 用户的唯一ID(精确推送的唯一标识)
     */
    public void bindAccount(String account) {
        mPushService.bindAccount(account, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d("TTTTTTTTTTTTTTTTTTTTTTT", "绑定账号成功 " + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d("TTTTTTTTTTTTTTTTTTTTTTT", "绑定账号失败 " + s + s1);
            }
        });
    }

    /**
     * 设置用户标签(目标类型 2)
     *
     * @param tags 用户的标签
     */
    public void bindTag(String[] tags) {
        // Results only reach the log, so callers get no signal when binding fails.
        mPushService.bindTag(2, tags, "", new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d("TTTTTTTTTTTTTTTTTTTTTTT", "设置标签成功 " + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d("TTTTTTTTTTTTTTTTTTTTTTT", "设置标签失败 " + s + s1);
            }
        });
    }

}
