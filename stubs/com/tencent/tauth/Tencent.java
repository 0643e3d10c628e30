/*
 * Stand-in for the QQ Open SDK entry point (com.tencent.tauth.Tencent), which shares through the
 * QQ app and is not served here. There is no QQ app to hand a share to, so shareToQQ checks the
 * request and then answers through the app's IUiListener on the main thread: onError for a request
 * it cannot send (no privacy consent, no image), otherwise onCancel, as when the user backs out of
 * QQ. It never reports a share as done.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class Tencent {
    private static final int REQ_TYPE_IMAGE = 5;
    private static final int ERROR_NO_CONSENT = -1;
    private static final int ERROR_BAD_PARAMS = -6;

    private static boolean sPermissionGranted;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static Tencent createInstance(String appId, Context context, String fileProviderAuthority) {
        return new Tencent();
    }

    /**
     * The user's consent to the SDK's privacy terms; without it no share is sent.
     */
    public static void setIsPermissionGranted(boolean granted) {
        sPermissionGranted = granted;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener == null) {
            return;
        }
        final UiError error;
        if (!sPermissionGranted) {
            error = new UiError(ERROR_NO_CONSENT, "privacy consent not granted");
        } else if (params == null || params.getInt("req_type", 0) != REQ_TYPE_IMAGE
                || TextUtils.isEmpty(params.getString("imageLocalUrl", params.getString("imageUrl")))) {
            error = new UiError(ERROR_BAD_PARAMS, "no image to share");
        } else {
            error = null;
        }
        mMainHandler.post(() -> {
            if (error != null) {
                listener.onError(error);
            } else {
                // No QQ app on this device: the share comes back as cancelled.
                listener.onCancel();
            }
        });
    }
}
