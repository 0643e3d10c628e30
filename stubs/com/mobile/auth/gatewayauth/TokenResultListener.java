/*
 * Stand-in for the Aliyun Number Authentication result listener
 * (com.mobile.auth.gatewayauth.TokenResultListener), not served here. Each call receives a
 * TokenRet as JSON.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
