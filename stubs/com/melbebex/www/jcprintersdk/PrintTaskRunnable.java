/*
 * Stand-in for the JC printer SDK's queued print step (com.melbebex.www.jcprintersdk.
 * PrintTaskRunnable): a named step that PrintTask puts on BasePrinter's task queue.
 */
package com.melbebex.www.jcprintersdk;

public abstract class PrintTaskRunnable implements Runnable {
    private final String name;

    public PrintTaskRunnable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
