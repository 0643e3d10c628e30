/*
 * Stand-in for the JC printer SDK's busy flag (com.melbebex.www.jcprintersdk.PrintStateManager):
 * whether a print job is running.
 */
package com.melbebex.www.jcprintersdk;

public class PrintStateManager {
    private static final PrintStateManager sInstance = new PrintStateManager();
    private volatile boolean idle = true;

    public static PrintStateManager getInstance() {
        return sInstance;
    }

    public void setIdle(boolean idle) {
        this.idle = idle;
    }

    public boolean isIdle() {
        return idle;
    }
}
