/*
 * Stand-in for JPush's common service (cn.jpush.android.service.JCommonService), not served here.
 * The app's Jpushhlper/MyJpushService extends it and overrides nothing. With no push service
 * behind it, it offers no binding and stops when started.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
