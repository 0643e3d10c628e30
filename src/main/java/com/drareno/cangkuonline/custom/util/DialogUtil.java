package com.drareno.cangkuonline.custom.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.drareno.cangkuonline.R;

/**
 * Plain alerts for the scan screens.
 */
public class DialogUtil {

    /**
     * Shows msg with an OK button, unless the activity is already going away.
     */
    public static void alert(Activity activity, String msg) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
