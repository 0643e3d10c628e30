/*
 * Stand-in for Aliyun Number Authentication (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper),
 * the carrier-gateway "one-tap login", which is not served here and needs a SIM, mobile data and
 * the carriers' gateways. The service is not rebuilt: on this device one-tap login is unavailable.
 * checkEnvAvailable and getLoginToken answer onTokenFailed to the app's TokenResultListener, and
 * accelerateLoginPage answers onTokenFailed to its PreLoginResultListener, so the app's own
 * fallback (account, SMS or registration screens) runs. No token is ever issued.
 *
 * Answers are posted to the main thread, as the SDK answers after its own work, so a caller that
 * shows a loading dialog right after getLoginToken sees the answer after that.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.HashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {
    private static final String TAG = "PhoneNumberAuth";
    /** The stand-in's code for "one-tap login is not available on this device". */
    private static final String CODE_UNAVAILABLE = "600008";
    /** The stand-in's code for "checkEnvAvailable before setAuthSDKInfo". */
    private static final String CODE_NO_SECRET = "600017";
    private static final String VENDOR_NONE = "none";

    private static PhoneNumberAuthHelper sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Reporter mReporter = new Reporter();
    private final Map<String, AuthRegisterViewConfig> mViewConfigs = new HashMap<>();
    private TokenResultListener mListener;
    private String mSecret;
    private AuthUIConfig mUIConfig;

    private PhoneNumberAuthHelper() {
    }

    /**
     * One helper per process; each call installs the given listener.
     */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.mListener = listener;
        return sInstance;
    }

    public Reporter getReporter() {
        return mReporter;
    }

    public void setAuthSDKInfo(String secret) {
        mSecret = secret;
    }

    public void setAuthListener(TokenResultListener listener) {
        mListener = listener;
    }

    /**
     * @param type 2 asks whether one-tap login can run
     */
    public void checkEnvAvailable(int type) {
        if (TextUtils.isEmpty(mSecret)) {
            fail(CODE_NO_SECRET, "SDK secret not set");
        } else {
            fail(CODE_UNAVAILABLE, "one-tap login is unavailable on this device");
        }
    }

    public void accelerateLoginPage(int timeoutMs, PreLoginResultListener listener) {
        if (listener == null) {
            return;
        }
        mMainHandler.post(() -> listener.onTokenFailed(VENDOR_NONE,
                new TokenRet(CODE_UNAVAILABLE, "one-tap login is unavailable on this device", null).toJsonString()));
    }

    public void getLoginToken(Context context, int timeoutMs) {
        fail(CODE_UNAVAILABLE, "one-tap login is unavailable on this device");
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        mUIConfig = config;
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
        mViewConfigs.put(viewId, config);
    }

    public void removeAuthRegisterViewConfig() {
        mViewConfigs.clear();
    }

    /**
     * The stand-in keeps no XML-registered views, so there is nothing to remove.
     */
    public void removeAuthRegisterXmlConfig() {
    }

    /**
     * The auth page is never opened, so there is no page or loading view to close.
     */
    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    /**
     * Hands the failure to the listener installed when the answer is delivered, as the SDK does.
     */
    private void fail(String code, String msg) {
        final String ret = new TokenRet(code, msg, null).toJsonString();
        mMainHandler.post(() -> {
            TokenResultListener listener = mListener;
            if (mReporter.loggerEnabled) {
                Log.i(TAG, "onTokenFailed " + ret);
            }
            if (listener != null) {
                listener.onTokenFailed(ret);
            }
        });
    }

    public static class Reporter {
        private boolean loggerEnabled;

        public void setLoggerEnable(boolean enable) {
            loggerEnabled = enable;
        }
    }
}
