/*
 * Stand-in for the JC printer SDK's constants (com.melbebex.www.jcprintersdk.PrinterConstants).
 */
package com.melbebex.www.jcprintersdk;

public class PrinterConstants {
    /** Dot lines sent between two acknowledgements from the printer. */
    public static final int responseInterval = 200;
}
