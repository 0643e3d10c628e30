/*
 * Stand-in for the JC printer SDK's reply filter (com.melbebex.www.jcprintersdk.data.DataProcess):
 * printer fault indexes that the current page does not treat as errors.
 */
package com.melbebex.www.jcprintersdk.data;

public class DataProcess {
    private static volatile byte[] sIgnoredErrors = new byte[0];

    public static void setIgnoredErrors(byte[] faultIndexes) {
        sIgnoredErrors = faultIndexes == null ? new byte[0] : faultIndexes.clone();
    }

    public static boolean isIgnored(int faultIndex) {
        for (byte ignored : sIgnoredErrors) {
            if ((ignored & 0xFF) == faultIndex) {
                return true;
            }
        }
        return false;
    }
}
