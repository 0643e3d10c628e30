/*
 * Forces a handheld scanner's left and right scan switches on and its barcode send mode to 2,
 * picking one of two helper APIs by the Android release string. Each setting is read first and
 * written only when it differs. Any exception from either path is caught and ignored, so a failed
 * call stops the later settings silently.
 */
package com.drareno.cangkuonline.utils;

import android.content.Context;
import android.os.Build;

import com.drareno.cangkuonline.fuliye.ScanHelper;
import com.drareno.cangkuonline.fuliye.SysBarcodeUtil;

public class ScanUtils {
    public static final String ACTION_FULIYE = "com.barcode.sendBroadcast";

    public static void ScanSetting(Context context) {
        //芙丽叶
        try {
            // This is an exact string match, so only release "4.2.2" uses SysBarcodeUtil. Any
            // other release, such as "4.4", goes to ScanHelper.
            if (Build.VERSION.RELEASE.equals("4.2.2")) {  //老版本
                int barcodeModel = SysBarcodeUtil.getBarcodeSendMode(context);
                boolean leftScan = SysBarcodeUtil.getLeftSwitchState(context);
                boolean rightScan = SysBarcodeUtil.getRightSwitchState(context);
                if (!leftScan) {
                    SysBarcodeUtil.setLeftSwitchState(context, true);
                }
                if (!rightScan) {
                    SysBarcodeUtil.setRightSwitchState(context, true);
                }
                //调节扫描枪的广播发送模式
                if (barcodeModel != 2) {
                    SysBarcodeUtil.setBarcodeSendMode(context, 2);
                }
            } else {
                int barcodeModel = ScanHelper.getBarcodeReceiveModel(context);
                boolean leftScan = ScanHelper.getScanSwitchLeft(context);
                boolean rightScan = ScanHelper.getScanSwitchRight(context);
                // Only the ScanHelper path also turns the scan sound on.
                boolean scanSound = ScanHelper.getScanSound(context);
                if (!scanSound) {
                    ScanHelper.setScanSound(context, true);
                }
                if (!leftScan) {
                    ScanHelper.setScanSwitchLeft(context, true);
                }
                if (!rightScan) {
                    ScanHelper.setScanSwitchRight(context, true);
                }
                //调节扫描枪的广播发送模式
                if (barcodeModel != 2) {
                    // If the mode already equals 2, no write happens.
                    ScanHelper.setBarcodeReceiveModel(context, 2);
                }

            }
        } catch (Exception e) {
        }
    }
}
