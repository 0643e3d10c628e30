/*
 * Stand-in for the JC printer SDK's printer-search callback (com.melbebex.www.jcprintersdk.
 * callback.ScanCallback), which the SDK's UdpUtil in src/ calls.
 */
package com.melbebex.www.jcprintersdk.callback;

import com.melbebex.www.jcprintersdk.bean.PrinterDevice;

public interface ScanCallback {
    void onScan(PrinterDevice device);

    void onFinish();
}
