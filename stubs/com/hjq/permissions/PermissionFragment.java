// Stand-in for XXPermissions' PermissionFragment (com.hjq.permissions), written for this project
// from the app's call sites. The library is not served by any registry here.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * A headless platform fragment that asks the system for the permissions, then reports the
 * outcome to the interceptor (denied, granted, finish) and removes itself.
 */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    private static final String TAG = "com.hjq.permissions.PermissionFragment";
    private static final int REQUEST_CODE = 0x5E11;

    private ArrayList<String> mPermissions;
    private IPermissionInterceptor mInterceptor;
    private OnPermissionCallback mCallback;
    private boolean mRequested;
    private boolean mDelivered;

    public static void launch(Activity activity, ArrayList<String> permissions,
                              IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mInterceptor = interceptor;
        fragment.mCallback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the request and its listeners across a configuration change.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPermissions == null) {
            // Recreated by the system without its request: nothing to report to.
            detach();
            return;
        }
        if (mRequested) {
            return;
        }
        mRequested = true;
        List<String> request = XXPermissions.toRequest(getActivity(), mPermissions);
        if (request.isEmpty()) {
            deliver();
        } else {
            requestPermissions(request.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            deliver();
        }
    }

    private void deliver() {
        Activity activity = getActivity();
        if (mDelivered || activity == null) {
            return;
        }
        mDelivered = true;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : mPermissions) {
            if (XXPermissions.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // After a denial the system offers no rationale only when it will not ask again.
                String platform = XXPermissions.platformPermission(permission);
                if (!activity.shouldShowRequestPermissionRationale(platform)) {
                    never = true;
                }
            }
        }
        IPermissionInterceptor interceptor = mInterceptor != null ? mInterceptor : new IPermissionInterceptor() {
        };
        if (denied.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, mPermissions, granted, true, mCallback);
        } else {
            interceptor.deniedPermissionRequest(activity, mPermissions, denied, never, mCallback);
            if (!granted.isEmpty()) {
                interceptor.grantedPermissionRequest(activity, mPermissions, granted, false, mCallback);
            }
        }
        interceptor.finishPermissionRequest(activity, mPermissions, false, mCallback);
        detach();
    }

    private void detach() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
