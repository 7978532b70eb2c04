/*
 * Stand-in for the Alibaba cloud push SDK's com.alibaba.sdk.android.push.CommonCallback, written
 * for this app from its calls: the answer to a push service request.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    /** The request was carried out; response describes the result. */
    void onSuccess(String response);

    /** The request failed. */
    void onFailed(String errorCode, String errorMessage);
}
