/*
 * Stand-in for JPush's message receiver base class (cn.jpush.android.service.JPushMessageReceiver),
 * not served here. The app's Jpushhlper/MyJpushReceiver extends it and overrides nothing. JPush
 * would route its own internal broadcasts here; with no push service there are none, so it only
 * logs what it is sent.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("JPush", "stand-in receiver got " + (intent == null ? null : intent.getAction()));
    }
}
