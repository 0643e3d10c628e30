/*
 * Stand-in for the mPaaS custom scan view (com.alipay.mobile.scansdk.ui2.MPCustomScanView), the
 * screen a MPaasToolsCaptureActivity subclass lays over the camera. mPaaS scanning is not served
 * here. The subclass (the app's MyScanView) decides what a decoded code does: the capture activity
 * hands each code to onScanResult on the main thread.
 */
package com.alipay.mobile.scansdk.ui2;

import android.content.Context;
import android.widget.FrameLayout;

import com.alipay.android.phone.scancode.export.adapter.MPScanResult;

public abstract class MPCustomScanView extends FrameLayout {
    public MPCustomScanView(Context context) {
        super(context);
    }

    /**
     * A code was decoded. Scanning stays paused until the activity's restart().
     */
    public abstract void onScanResult(MPScanResult result);
}
