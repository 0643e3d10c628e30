// Stand-in for XXPermissions (com.hjq.permissions), written for this project from the app's call
// sites. The library is not served by any registry here. Requests go through the platform
// (Activity permission API via a headless PermissionFragment).
package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for one runtime permission request:
 * {@code XXPermissions.with(activity).permission(...).interceptor(...).request(callback)}.
 */
public final class XXPermissions {

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();
    private IPermissionInterceptor mInterceptor;

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (permission != null && !mPermissions.contains(permission)) {
                    mPermissions.add(permission);
                }
            }
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    /**
     * Reports at once when everything is already granted (skipRequest = true); otherwise hands the
     * request to the interceptor, whose launch step asks the system.
     */
    public void request(OnPermissionCallback callback) {
        if (mActivity == null || mActivity.isFinishing() || mPermissions.isEmpty()) {
            return;
        }
        IPermissionInterceptor interceptor = mInterceptor != null ? mInterceptor : new IPermissionInterceptor() {
        };
        List<String> all = new ArrayList<>(mPermissions);
        if (isGranted(mActivity, all)) {
            interceptor.grantedPermissionRequest(mActivity, all, all, true, callback);
            interceptor.finishPermissionRequest(mActivity, all, true, callback);
            return;
        }
        interceptor.launchPermissionRequest(mActivity, all, callback);
    }

    public static boolean isGranted(Context context, String permission) {
        String platform = platformPermission(permission);
        return platform == null
                || context.checkSelfPermission(platform) == PackageManager.PERMISSION_GRANTED;
    }

    static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens this app's page in the system settings, where permanently denied permissions can be
     * granted by hand.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    /**
     * The permission the running platform actually checks for a requested name, or null when the
     * name needs no runtime grant on this platform version:
     * READ_MEDIA_IMAGES is READ_EXTERNAL_STORAGE before Android 13; WRITE_EXTERNAL_STORAGE grants
     * nothing from Android 13 on; before Android 12, BLUETOOTH_SCAN is ACCESS_FINE_LOCATION and
     * BLUETOOTH_CONNECT/ADVERTISE are install-time permissions.
     */
    static String platformPermission(String permission) {
        int sdk = Build.VERSION.SDK_INT;
        if (Permission.READ_MEDIA_IMAGES.equals(permission) && sdk < Build.VERSION_CODES.TIRAMISU) {
            return "android.permission.READ_EXTERNAL_STORAGE";
        }
        if (Permission.WRITE_EXTERNAL_STORAGE.equals(permission) && sdk >= Build.VERSION_CODES.TIRAMISU) {
            return null;
        }
        if (sdk < Build.VERSION_CODES.S) {
            if (Permission.BLUETOOTH_SCAN.equals(permission)) {
                return "android.permission.ACCESS_FINE_LOCATION";
            }
            if (Permission.BLUETOOTH_CONNECT.equals(permission) || Permission.BLUETOOTH_ADVERTISE.equals(permission)) {
                return null;
            }
        }
        return permission;
    }

    /** The platform permissions still to ask the system for, without duplicates. */
    static List<String> toRequest(Context context, List<String> permissions) {
        List<String> request = new ArrayList<>();
        for (String permission : permissions) {
            String platform = platformPermission(permission);
            if (platform != null && !request.contains(platform)
                    && context.checkSelfPermission(platform) != PackageManager.PERMISSION_GRANTED) {
                request.add(platform);
            }
        }
        return request.isEmpty() ? Collections.<String>emptyList() : request;
    }
}
