/*
 * Shows long toasts, either through the application's global context so callers need no Context,
 * or through a given one; the int overload takes a string resource id.
 */
package com.drareno.cangkuonline.helper;

import android.content.Context;
import android.widget.Toast;

import com.drareno.cangkuonline.MyApplication;

public class ToastHelper {
    public static void showToast(String content) {
        Toast.makeText(MyApplication.getGlobalContext(), content, Toast.LENGTH_LONG).show();
    }

    public static void showToast(int content) {
        Toast.makeText(MyApplication.getGlobalContext(), content, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }
}
