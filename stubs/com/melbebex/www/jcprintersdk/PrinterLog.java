/*
 * Stand-in for the JC printer SDK's log helper (com.melbebex.www.jcprintersdk.PrinterLog): writes
 * to logcat under the tag "JCPrinter".
 */
package com.melbebex.www.jcprintersdk;

import android.util.Log;

public class PrinterLog {
    private static final String TAG = "JCPrinter";

    public static void info(String tag, String method, String message) {
        Log.i(TAG, tag + "." + method + ": " + message);
    }

    public static void debug(String tag, String method, String message) {
        Log.d(TAG, tag + "." + method + ": " + message);
    }

    public static void log(String tag, String method, String message) {
        Log.v(TAG, tag + "." + method + ": " + message);
    }
}
