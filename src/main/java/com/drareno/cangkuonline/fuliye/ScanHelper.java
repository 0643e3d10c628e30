/*
 * Reads and writes the scan settings as integers in Settings.System, where the device's scan
 * service reads them. Switches and sound are stored as 1 for on and 0 for off. A key that was
 * never written reads as 0, so it counts as off or receive mode 0. The setters write system
 * settings, which Android allows only with the WRITE_SETTINGS permission.
 */
package com.drareno.cangkuonline.fuliye;

import android.content.Context;
import android.provider.Settings;

/**
 * PDA 扫描头设置（新系统）：扫描键开关、提示音、条码接收模式，保存在设备的系统设置中，
 * 由设备的扫描服务读取。
 * Barcode receive mode 2 is the broadcast mode the app listens to (ScanUtils.ACTION_FULIYE).
 */
public class ScanHelper {
    private static final String KEY_RECEIVE_MODEL = "scan_barcode_receive_model";
    private static final String KEY_SWITCH_LEFT = "scan_switch_left";
    private static final String KEY_SWITCH_RIGHT = "scan_switch_right";
    private static final String KEY_SOUND = "scan_sound";

    /**
     * Returns 0 when the key is absent, so an unconfigured device reports mode 0, not the
     * broadcast mode 2.
     */
    public static int getBarcodeReceiveModel(Context context) {
        return Settings.System.getInt(context.getContentResolver(), KEY_RECEIVE_MODEL, 0);
    }

    public static void setBarcodeReceiveModel(Context context, int model) {
        Settings.System.putInt(context.getContentResolver(), KEY_RECEIVE_MODEL, model);
    }

    public static boolean getScanSwitchLeft(Context context) {
        // Only the exact value 1 counts as on; a stored 2 reads as off.
        return Settings.System.getInt(context.getContentResolver(), KEY_SWITCH_LEFT, 0) == 1;
    }

    public static void setScanSwitchLeft(Context context, boolean on) {
        // Writes 1 or 0, the two values the getter tells apart.
        Settings.System.putInt(context.getContentResolver(), KEY_SWITCH_LEFT, on ? 1 : 0);
    }

    public static boolean getScanSwitchRight(Context context) {
        return Settings.System.getInt(context.getContentResolver(), KEY_SWITCH_RIGHT, 0) == 1;
    }

    public static void setScanSwitchRight(Context context, boolean on) {
        Settings.System.putInt(context.getContentResolver(), KEY_SWITCH_RIGHT, on ? 1 : 0);
    }

    public static boolean getScanSound(Context context) {
        return Settings.System.getInt(context.getContentResolver(), KEY_SOUND, 0) == 1;
    }

    public static void setScanSound(Context context, boolean on) {
        Settings.System.putInt(context.getContentResolver(), KEY_SOUND, on ? 1 : 0);
    }
}
