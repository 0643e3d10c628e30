/*
 * Stand-in for the JC printer SDK's print-job callback (com.melbebex.www.jcprintersdk.callback.
 * PrintCallback); the SDK is not served here apart from PrintTask and UdpUtil in src/. The SDK
 * calls it from its print thread.
 */
package com.melbebex.www.jcprintersdk.callback;

import java.util.HashMap;

public interface PrintCallback {
    /**
     * A page was printed: its index in the job and how many copies of it are done.
     */
    void onProgress(int pageIndex, int quantityIndex, HashMap<String, Object> feedback);

    void onError(int errorCode);

    /**
     * @param errorCode the error class (the high byte of the SDK's code)
     * @param detail    the low byte of the SDK's code
     */
    void onError(int errorCode, int detail);

    void onCancelJob(boolean success);

    /**
     * The printer can take the page at position (1-based); remaining copies are still to print.
     */
    void onBufferFree(int position, int remaining);
}
