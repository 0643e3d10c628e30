/*
 * Stand-in for the JC printer SDK's progress reply (com.melbebex.www.jcprintersdk.PrintProgress):
 * copies the printer reports printed (-1 when the reply had none) and a fault index (0 for none).
 */
package com.melbebex.www.jcprintersdk;

public class PrintProgress {
    public int printedCount;
    public int errorCode;
    public byte[] extra;

    public PrintProgress(int printedCount, byte[] extra) {
        this.printedCount = printedCount;
        this.extra = extra;
    }
}
