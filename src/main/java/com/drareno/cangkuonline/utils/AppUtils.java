/*
 * Reads the app's label, package name and version fields from the PackageManager, always through
 * the application-wide context from MyApplication. The version getters share one PackageInfo
 * query, which yields null on failure, and each getter turns that null into 0 or an empty string
 * instead of throwing.
 */
package com.drareno.cangkuonline.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.drareno.cangkuonline.MyApplication;

/**
 * 应用信息：名称、包名、版本号
 */
public class AppUtils {

    private static Context getContext() {
        return MyApplication.getGlobalContext();
    }

    /**
     * Queries this app's own package with no flags; NameNotFoundException is logged and becomes
     * null for the callers to check.
     */
    private static PackageInfo getPackageInfo() {
        Context context = getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 应用名称
     */
    public static String getAppName() {
        Context context = getContext();
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    /**
     * 包名
     */
    public static String getPackageName() {
        return getContext().getPackageName();
    }

    /**
     * 版本号（versionCode）
     */
    public static int getVisionCode() {
        PackageInfo info = getPackageInfo();
        if (info == null) {
            return 0;
        }
        // From API 28 the long version code is cast to int, keeping only its low 32 bits; older
        // releases read the int field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return (int) info.getLongVersionCode();
        }
        return info.versionCode;
    }

    /**
     * 版本名称（versionName）
     */
    public static String getVisionName() {
        PackageInfo info = getPackageInfo();
        // A failed lookup and an unset versionName both give an empty string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
