/*
 * Stand-in for the JC printer SDK's byte helpers (com.melbebex.www.jcprintersdk.util.ByteUtil).
 */
package com.melbebex.www.jcprintersdk.util;

public class ByteUtil {
    public static int byte2int(byte b) {
        return b & 0xFF;
    }

    /**
     * Bytes as upper-case hex pairs separated by spaces, e.g. "55 55 B3".
     */
    public static String toHexLog(byte[] data) {
        if (data == null) {
            return "null";
        }
        StringBuilder text = new StringBuilder(data.length * 3);
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                text.append(' ');
            }
            text.append(String.format("%02X", data[i] & 0xFF));
        }
        return text.toString();
    }

    /**
     * First index of pattern in data[from, to), or -1.
     */
    public static int indexOf(byte[] data, byte[] pattern, int from, int to) {
        if (data == null || pattern == null || pattern.length == 0) {
            return -1;
        }
        int end = Math.min(to, data.length) - pattern.length;
        for (int i = Math.max(0, from); i <= end; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }
}
