/*
 * Turns key broadcasts into scans: the first key-down starts one scan on the shared ScanThread,
 * and later key-down broadcasts are ignored until a key-up resets the latch.
 */
package com.drareno.cangkuonline.scanhelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.pda.scan.ScanThread;

public class KeyReceiver extends BroadcastReceiver {
    /**
     * Latch that a key-down starting a scan sets and any key-up clears.
     */
    private boolean mIsPressed = false;
    private ScanThread scanThread;
    public KeyReceiver(ScanThread scanThread)
    {
        this.scanThread=scanThread;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int keyCode = intent.getIntExtra("keyCode", 0);
        if (keyCode == 0) {
            keyCode = intent.getIntExtra("keycode", 0);
        }
        boolean keyDown = intent.getBooleanExtra("keydown", false);
        // Trigger a scan only once per key press
        if (keyDown&&!mIsPressed){
            mIsPressed=true;
            scanThread.scan();
        }else if (!keyDown){
            mIsPressed=false;
        }
    }
}
