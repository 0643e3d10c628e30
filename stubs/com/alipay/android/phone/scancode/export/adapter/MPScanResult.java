/*
 * Stand-in for the mPaaS scan result (com.alipay.android.phone.scancode.export.adapter.MPScanResult).
 * mPaaS scanning is not served here; the stand-in's results carry the text that a test or run
 * hands to MPaasToolsCaptureActivity.deliverScanResult.
 */
package com.alipay.android.phone.scancode.export.adapter;

public class MPScanResult {
    private final String text;

    public MPScanResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
