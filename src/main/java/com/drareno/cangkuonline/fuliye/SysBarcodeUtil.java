/*
 * Stores the older system's scan key switches and send mode as integers in Settings.System, the
 * same way ScanHelper does under other key names. Booleans are stored as 1 or 0, and a missing key
 * reads as 0, which means off or send mode 0. Writing needs the WRITE_SETTINGS permission.
 */
package com.drareno.cangkuonline.fuliye;

import android.content.Context;
import android.provider.Settings;

/**
 * PDA 扫描头设置（Android 4.2.2 老系统）：左右扫描键开关与条码发送模式，保存在设备的系统设置中。
 * Send mode 2 is the broadcast mode the app listens to (ScanUtils.ACTION_FULIYE).
 */
public class SysBarcodeUtil {
    private static final String KEY_SEND_MODE = "barcode_send_mode";
    private static final String KEY_LEFT_SWITCH = "barcode_left_switch";
    private static final String KEY_RIGHT_SWITCH = "barcode_right_switch";

    public static int getBarcodeSendMode(Context context) {
        // Returns 0 when never set, which is not the broadcast send mode 2.
        return Settings.System.getInt(context.getContentResolver(), KEY_SEND_MODE, 0);
    }

    public static void setBarcodeSendMode(Context context, int mode) {
        Settings.System.putInt(context.getContentResolver(), KEY_SEND_MODE, mode);
    }

    public static boolean getLeftSwitchState(Context context) {
        // Any stored value other than 1 reads as off.
        return Settings.System.getInt(context.getContentResolver(), KEY_LEFT_SWITCH, 0) == 1;
    }

    public static void setLeftSwitchState(Context context, boolean on) {
        Settings.System.putInt(context.getContentResolver(), KEY_LEFT_SWITCH, on ? 1 : 0);
    }

    public static boolean getRightSwitchState(Context context) {
        return Settings.System.getInt(context.getContentResolver(), KEY_RIGHT_SWITCH, 0) == 1;
    }

    public static void setRightSwitchState(Context context, boolean on) {
        Settings.System.putInt(context.getContentResolver(), KEY_RIGHT_SWITCH, on ? 1 : 0);
    }
}
