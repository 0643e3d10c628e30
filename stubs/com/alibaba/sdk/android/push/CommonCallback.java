/*
 * Stand-in for the Aliyun Mobile Push callback (com.alibaba.sdk.android.push.CommonCallback), not
 * served here. CloudPushService answers every call through it.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
