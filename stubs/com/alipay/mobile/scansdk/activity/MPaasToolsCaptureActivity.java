/*
 * Stand-in for the mPaaS scan screen (com.alipay.mobile.scansdk.activity.MPaasToolsCaptureActivity),
 * which decodes codes from the camera and is not served here. The camera decoder is not rebuilt:
 * the code comes from a test or run through deliverScanResult(text), which hands it, as the camera
 * would, to the custom view of the scan screen in front, if that screen is scanning. Scanning
 * starts with restart(), which the app calls once it has the camera permission, and pauses after
 * each code until the next restart(), as the app's screen expects.
 *
 * The subclass builds its view in getCustomScanView, called from onCreate; the view becomes the
 * content in onPostCreate, so the subclass may still request window features after super.onCreate.
 */
package com.alipay.mobile.scansdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.mobile.scansdk.ui2.MPCustomScanView;

import java.lang.ref.WeakReference;

public abstract class MPaasToolsCaptureActivity extends Activity {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static WeakReference<MPaasToolsCaptureActivity> sResumed = new WeakReference<>(null);

    private MPCustomScanView mScanView;
    private boolean mScanning;

    protected abstract MPCustomScanView getCustomScanView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScanView = getCustomScanView();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mScanView != null) {
            setContentView(mScanView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        sResumed = new WeakReference<>(this);
    }

    @Override
    protected void onPause() {
        if (sResumed.get() == this) {
            sResumed = new WeakReference<>(null);
        }
        super.onPause();
    }

    /**
     * Starts scanning (the app calls it once the camera permission is granted) and resumes it
     * after a code.
     */
    public synchronized void restart() {
        mScanning = true;
    }

    /**
     * Not part of mPaaS: stands for the camera decoding a code. Hands text to the scan screen in
     * front on the main thread.
     *
     * @return false when no scan screen is in front or it is paused after a code
     */
    public static boolean deliverScanResult(final String text) {
        final MPaasToolsCaptureActivity activity = sResumed.get();
        if (activity == null || activity.mScanView == null || activity.isFinishing()) {
            return false;
        }
        synchronized (activity) {
            if (!activity.mScanning) {
                return false;
            }
            activity.mScanning = false;
        }
        final MPScanResult result = new MPScanResult(text);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            activity.mScanView.onScanResult(result);
        } else {
            sMainHandler.post(() -> activity.mScanView.onScanResult(result));
        }
        return true;
    }
}
