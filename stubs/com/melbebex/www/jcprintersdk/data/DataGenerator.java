/*
 * Stand-in for the JC printer SDK's frame builder (com.melbebex.www.jcprintersdk.data.
 * DataGenerator). The printer is not served, so the frames are this stand-in's own, shared with the
 * in-memory printer in printer/MemoryPrinter:
 *   to the printer:   55 55 cmd lenHi lenLo payload xor AA AA
 *   from the printer: 55 55 cmd len payload xor AA AA
 * where xor covers cmd, the length bytes and the payload. A printer acknowledges a command with
 * cmd | 0x80 and the payload 01 (00 refuses it).
 */
package com.melbebex.www.jcprintersdk.data;

public class DataGenerator {
    public static final byte HEAD = 0x55;
    public static final byte TAIL = (byte) 0xAA;

    public static final int CMD_PRINT_START = 0x01;
    public static final int CMD_PAGE_NUMBER = 0x02;
    public static final int CMD_PAGE_START = 0x03;
    public static final int CMD_MARGIN_TOP = 0x04;
    public static final int CMD_PAGE_SIZE = 0x05;
    public static final int CMD_PRINT_TIMES = 0x06;
    public static final int CMD_END_PAGE = 0x07;
    public static final int CMD_END_JOB = 0x08;
    public static final int CMD_CANCEL = 0x09;
    public static final int CMD_CHECK = 0x0A;
    /** One dot line: the payload is the line, 8 dots a byte, first dot in the high bit. */
    public static final int CMD_LINE = 0x10;
    /** Blank dot lines: count (2 bytes) and two reserved bytes. */
    public static final int CMD_BLANK = 0x11;

    public static final int REPLY_FLAG = 0x80;
    /** Copies printed of the page just ended: two big-endian bytes. */
    public static final int REPLY_PAGE_NUMBER = 0xB3;
    /** A printer fault: one byte, the fault index 1 to 8. */
    public static final int REPLY_ABNORMAL = 0xDB;

    public static byte[] command(int cmd, byte... payload) {
        byte[] frame = new byte[payload.length + 8];
        frame[0] = HEAD;
        frame[1] = HEAD;
        frame[2] = (byte) cmd;
        frame[3] = (byte) (payload.length >> 8);
        frame[4] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 5, payload.length);
        frame[payload.length + 5] = xor(frame, 2, payload.length + 5);
        frame[payload.length + 6] = TAIL;
        frame[payload.length + 7] = TAIL;
        return frame;
    }

    public static byte[] reply(int cmd, byte... payload) {
        byte[] frame = new byte[payload.length + 7];
        frame[0] = HEAD;
        frame[1] = HEAD;
        frame[2] = (byte) cmd;
        frame[3] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 4, payload.length);
        frame[payload.length + 4] = xor(frame, 2, payload.length + 4);
        frame[payload.length + 5] = TAIL;
        frame[payload.length + 6] = TAIL;
        return frame;
    }

    public static byte[] generateAbnormalResponse(int faultIndex) {
        return reply(REPLY_ABNORMAL, (byte) faultIndex);
    }

    public static byte[] shortBytes(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    static byte xor(byte[] data, int from, int to) {
        byte sum = 0;
        for (int i = from; i < to; i++) {
            sum ^= data[i];
        }
        return sum;
    }
}
