/*
 * Stand-in for the JC printer SDK's command sender (com.melbebex.www.jcprintersdk.data.DataSend):
 * writes one command frame (see DataGenerator) and waits for the printer's acknowledgement. Each
 * send answers 0 when the printer accepted it, else an SDK error code: 5644 no reply in time,
 * 5632 a broken connection or a refusal, or fault << 8 when the printer reported a fault.
 */
package com.melbebex.www.jcprintersdk.data;

import com.melbebex.www.jcprintersdk.PrinterLog;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataSend {
    public static final int ERROR_CONNECTION = 5632;
    public static final int ERROR_NO_REPLY = 5644;
    private static final int REPLY_TIMEOUT_MS = 3000;
    private static final int POLL_MS = 5;

    /** Set while a job is being cancelled; page lines are no longer sent. */
    public static volatile boolean sCancelJob;

    public static int printStartInstructionSend(OutputStream out, InputStream in) {
        return sendCommand(DataGenerator.CMD_PRINT_START, new byte[0], out, in, REPLY_TIMEOUT_MS);
    }

    public static int cancelPrintInstructionSend(OutputStream out, InputStream in) {
        return sendCommand(DataGenerator.CMD_CANCEL, new byte[0], out, in, REPLY_TIMEOUT_MS);
    }

    public static int printPageNumberInstructionSend(int startCount, int totalQuantity, OutputStream out, InputStream in, PrintCallback callback) {
        byte[] start = DataGenerator.shortBytes(startCount);
        byte[] total = DataGenerator.shortBytes(totalQuantity);
        return sendCommand(DataGenerator.CMD_PAGE_NUMBER, new byte[]{start[0], start[1], total[0], total[1]}, out, in, REPLY_TIMEOUT_MS);
    }

    public static int printMarginTopInstructionSend(int topMargin, OutputStream out, InputStream in, PrintCallback callback) {
        return sendCommand(DataGenerator.CMD_MARGIN_TOP, DataGenerator.shortBytes(topMargin), out, in, REPLY_TIMEOUT_MS);
    }

    public static int sendPageSize(int remainLength, int density, OutputStream out, InputStream in, PrintCallback callback) {
        byte[] length = DataGenerator.shortBytes(remainLength);
        return sendCommand(DataGenerator.CMD_PAGE_SIZE, new byte[]{length[0], length[1], (byte) density}, out, in, REPLY_TIMEOUT_MS);
    }

    public static int printTimesInstructionSend(int times, OutputStream out, InputStream in, PrintCallback callback) {
        return sendCommand(DataGenerator.CMD_PRINT_TIMES, DataGenerator.shortBytes(times), out, in, REPLY_TIMEOUT_MS);
    }

    /**
     * Reads exactly data.length bytes.
     */
    public static void readData(InputStream in, byte[] data) throws IOException {
        int read = 0;
        while (read < data.length) {
            int n = in.read(data, read, data.length - read);
            if (n < 0) {
                throw new IOException("printer connection closed");
            }
            read += n;
        }
    }

    public static int sendCommand(int cmd, byte[] payload, OutputStream out, InputStream in, int timeoutMs) {
        try {
            out.write(DataGenerator.command(cmd, payload));
            out.flush();
            byte[] reply = readFrame(in, timeoutMs);
            if (reply == null) {
                PrinterLog.info("DataSend", "sendCommand", "no reply to command " + cmd);
                return ERROR_NO_REPLY;
            }
            int replyCmd = reply[2] & 0xFF;
            if (replyCmd == DataGenerator.REPLY_ABNORMAL && reply.length > 4) {
                int fault = reply[4] & 0xFF;
                return DataProcess.isIgnored(fault) ? 0 : fault << 8;
            }
            if (replyCmd == (cmd | DataGenerator.REPLY_FLAG) && reply.length > 4 && reply[4] == 1) {
                return 0;
            }
            return ERROR_CONNECTION;
        } catch (IOException e) {
            return ERROR_CONNECTION;
        }
    }

    /**
     * Reads one frame from the printer, skipping anything before its head.
     *
     * @return the whole frame, or null when none came within timeoutMs
     */
    public static byte[] readFrame(InputStream in, int timeoutMs) throws IOException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        int previous = -1;
        while (true) {
            int b = readByte(in, deadline);
            if (b < 0) {
                return null;
            }
            if (previous == (DataGenerator.HEAD & 0xFF) && b == (DataGenerator.HEAD & 0xFF)) {
                break;
            }
            previous = b;
        }
        int cmd = readByte(in, deadline);
        int length = readByte(in, deadline);
        if (cmd < 0 || length < 0) {
            return null;
        }
        byte[] frame = new byte[length + 7];
        frame[0] = DataGenerator.HEAD;
        frame[1] = DataGenerator.HEAD;
        frame[2] = (byte) cmd;
        frame[3] = (byte) length;
        for (int i = 4; i < frame.length; i++) {
            int b = readByte(in, deadline);
            if (b < 0) {
                return null;
            }
            frame[i] = (byte) b;
        }
        return frame;
    }

    private static int readByte(InputStream in, long deadline) throws IOException {
        while (in.available() <= 0) {
            if (System.currentTimeMillis() >= deadline) {
                return -1;
            }
            try {
                Thread.sleep(POLL_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return -1;
            }
        }
        return in.read();
    }
}
