/*
 * Stand-in for Aliyun Mobile Push (com.alibaba.sdk.android.push.noonesdk.PushServiceFactory), the
 * Alibaba Cloud push channel, which is not served here. The push service is not rebuilt: the
 * CloudPushService it returns keeps the channel switch and the bound account in memory and answers
 * each call at once through the callback the app passes, with the value it was given. No network
 * traffic; no push ever arrives.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {
    private static final MemoryPushService sService = new MemoryPushService();

    public static CloudPushService getCloudPushService() {
        return sService;
    }

    private static class MemoryPushService implements CloudPushService {
        private boolean channelOn = true;
        private String account;

        @Override
        public synchronized void turnOnPushChannel(CommonCallback callback) {
            channelOn = true;
            if (callback != null) {
                callback.onSuccess("on");
            }
        }

        @Override
        public synchronized void turnOffPushChannel(CommonCallback callback) {
            channelOn = false;
            if (callback != null) {
                callback.onSuccess("off");
            }
        }

        @Override
        public synchronized void bindAccount(String account, CommonCallback callback) {
            if (TextUtils.isEmpty(account)) {
                if (callback != null) {
                    callback.onFailed("INVALID_ACCOUNT", "account is empty");
                }
                return;
            }
            this.account = account;
            if (callback != null) {
                callback.onSuccess(account);
            }
        }
    }
}
