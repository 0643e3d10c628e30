// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), written for this project
// from the app's call sites. The library is not served by any registry here.
package com.hjq.permissions;

import java.util.List;

/**
 * Result of a permission request.
 */
public interface OnPermissionCallback {

    /**
     * @param permissions the granted permissions
     * @param allGranted  true when every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * @param permissions   the denied permissions
     * @param doNotAskAgain true when at least one of them is denied for good, so only the
     *                      system settings screen can grant it
     */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
