/*
 * Stand-in for the Aliyun Mobile Push service interface (com.alibaba.sdk.android.push.
 * CloudPushService), not served here. PushServiceFactory hands out the in-memory implementation.
 */
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    void turnOnPushChannel(CommonCallback callback);

    void turnOffPushChannel(CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);
}
