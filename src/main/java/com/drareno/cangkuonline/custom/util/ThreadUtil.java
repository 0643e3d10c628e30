package com.drareno.cangkuonline.custom.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread, for example decoding a picked picture on the scan screen.
 */
public class ThreadUtil {

    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    public static void runOnSubThread(Runnable runnable) {
        sExecutor.execute(runnable);
    }
}
