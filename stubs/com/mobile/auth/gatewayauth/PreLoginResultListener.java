/*
 * Stand-in for the Aliyun Number Authentication prefetch listener
 * (com.mobile.auth.gatewayauth.PreLoginResultListener), not served here.
 */
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
