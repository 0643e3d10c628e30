/*
 * Finishes the activity once INACTIVITY_DELAY_SECONDS (five minutes) pass without a call to
 * onActivity. A single daemon thread runs the scheduled task, which calls finish on the UI thread.
 * onActivity replaces any pending task with a new one, and shutdown cancels it and stops the
 * executor for good.
 */
package com.drareno.cangkuonline.ZXing.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 扫码界面无操作计时：一段时间内没有扫到码就关闭界面，以免摄像头一直开着耗电。
 */
public final class InactivityTimer {
    private static final long INACTIVITY_DELAY_SECONDS = 5 * 60;

    private final Activity activity;
    private final ScheduledExecutorService inactivityTimer =
            Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "inactivity");
                    thread.setDaemon(true);
                    return thread;
                }
            });
    private ScheduledFuture<?> inactivityFuture;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        // The count starts at construction.
        onActivity();
    }

    /**
     * 有扫码动作时调用，重新开始计时。
     */
    public synchronized void onActivity() {
        cancel();
        // After shutdown the executor rejects new tasks, so onActivity does nothing.
        if (!inactivityTimer.isShutdown()) {
            inactivityFuture = inactivityTimer.schedule(new Runnable() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.finish();
                        }
                    });
                }
            }, INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
        }
    }

    private void cancel() {
        if (inactivityFuture != null) {
            // true interrupts the task if it is already running.
            inactivityFuture.cancel(true);
            inactivityFuture = null;
        }
    }

    public synchronized void shutdown() {
        cancel();
        inactivityTimer.shutdown();
    }
}
