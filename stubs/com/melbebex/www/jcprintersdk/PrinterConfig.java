/*
 * Stand-in for the JC printer SDK's shared printer state (com.melbebex.www.jcprintersdk.
 * PrinterConfig). The frame layouts are the stand-in's own (see data.DataGenerator).
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.data.DataGenerator;

public class PrinterConfig {
    /**
     * Start of the printer's printed-count reply: head, head, reply type. The length byte follows,
     * then the count as two big-endian bytes (offsets 4 and 5).
     */
    public static byte[] pageNumberResponseHead = {DataGenerator.HEAD, DataGenerator.HEAD,
            (byte) DataGenerator.REPLY_PAGE_NUMBER};

    /** Set when the printer reported a fault (cover open, no paper, ...) in the current job. */
    public static volatile boolean printerAbnormal;
}
