/*
 * Shows a short toast through the application context, doing nothing when the context is null or
 * the message is null or empty.
 */
package com.drareno.custom;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 扫码模块的小工具
 */
public class Utils {

    public static void toast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
