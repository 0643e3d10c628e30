/*
 * Stand-in for the JC printer SDK's acknowledged commands (com.melbebex.www.jcprintersdk.data.
 * DataCheck): page end, job end and the check after each block of page lines, each answered by the
 * printer (see DataSend for the answers), and a search for a reply inside received bytes.
 */
package com.melbebex.www.jcprintersdk.data;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.io.InputStream;
import java.io.OutputStream;

public class DataCheck {
    private static final int CHECK_TIMEOUT_MS = 3000;

    public static int checkEndPage(int timeoutSeconds, OutputStream out, InputStream in, PrintCallback callback) {
        return DataSend.sendCommand(DataGenerator.CMD_END_PAGE, new byte[0], out, in, timeoutSeconds * 1000);
    }

    public static int checkEndJob(int timeoutSeconds, OutputStream out, InputStream in, PrintCallback callback) {
        return DataSend.sendCommand(DataGenerator.CMD_END_JOB, new byte[0], out, in, timeoutSeconds * 1000);
    }

    /**
     * @param index    the number of the block of lines just sent, from 1
     * @param idle     whether the job had not started printing; the stand-in checks the same way
     */
    public static boolean printCheckData200(OutputStream out, InputStream in, int index, boolean idle) {
        return DataSend.sendCommand(DataGenerator.CMD_CHECK, DataGenerator.shortBytes(index), out, in, CHECK_TIMEOUT_MS) == 0;
    }

    public static boolean isContainData(byte[] data, byte[] pattern) {
        return data != null && ByteUtil.indexOf(data, pattern, 0, data.length) >= 0;
    }
}
