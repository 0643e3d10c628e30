/*
 * Stand-in for cn.pda.scan.ScanThread, the driver of a rugged handheld's built-in barcode engine,
 * which is not served here. The scan engine is not rebuilt: a test or run puts the code in front
 * of it with supplyCode(text); scan() (the app's KeyReceiver calls it when the scan-key broadcast
 * comes: action android.rfid.FUN_KEY, extras keyCode and keydown) reads the next supplied code
 * and sends it to the handler given at construction as message 1001 with the code under "data",
 * the message the app's screens handle. A trigger with no code supplied reads nothing, as a
 * trigger with no barcode in front of the engine.
 */
package cn.pda.scan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.ConcurrentLinkedQueue;

public class ScanThread extends Thread {
    public static final int SCAN = 1001;

    private static final ConcurrentLinkedQueue<String> sPendingCodes = new ConcurrentLinkedQueue<>();

    private final Handler mHandler;
    private volatile boolean mClosed;

    public ScanThread(Handler handler) {
        mHandler = handler;
    }

    /**
     * Not part of the driver: stands for a barcode held in front of the engine; the next scan()
     * reads it.
     */
    public static void supplyCode(String code) {
        if (code != null) {
            sPendingCodes.add(code);
        }
    }

    public void scan() {
        if (mClosed || mHandler == null) {
            return;
        }
        String code = sPendingCodes.poll();
        if (code == null) {
            return;
        }
        Message message = mHandler.obtainMessage(SCAN);
        Bundle data = new Bundle();
        data.putString("data", code);
        message.setData(data);
        mHandler.sendMessage(message);
    }

    public void close() {
        mClosed = true;
    }
}
