// Stand-in for XXPermissions' IPermissionInterceptor (com.hjq.permissions), written for this project
// from the app's call sites (callback/MyXXPermissionInterceptor). The library is not served here.
package com.hjq.permissions;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hooks around a permission request. The defaults run the request through {@link PermissionFragment}
 * and pass the outcome straight to the callback.
 */
public interface IPermissionInterceptor {

    /** Starts the system request; called only when something is still missing. */
    default void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        PermissionFragment.launch(activity, new ArrayList<>(allPermissions), this, callback);
    }

    default void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                          boolean allGranted, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(grantedPermissions, allGranted);
        }
    }

    default void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                         boolean doNotAskAgain, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
    }

    /**
     * Called last for every request. skipRequest is true when everything was already granted and
     * no system prompt was shown.
     */
    default void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest,
                                         OnPermissionCallback callback) {
    }
}
