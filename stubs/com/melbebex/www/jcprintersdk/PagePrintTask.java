/*
 * Stand-in for the JC printer SDK's per-page state (the type of BasePrinter.pagePrintTask): which
 * page of the job it is and how many of its copies are printed.
 */
package com.melbebex.www.jcprintersdk;

public class PagePrintTask {
    public final int pageIndex;
    public final int printTimes;
    public final int pageTotal;
    private int printed;

    public PagePrintTask(int pageIndex, int printTimes) {
        this.pageIndex = pageIndex;
        this.printTimes = printTimes;
        this.pageTotal = printTimes;
    }

    public synchronized void advance(int copies) {
        printed = Math.max(0, Math.min(pageTotal, printed + copies));
    }

    public synchronized void complete() {
        printed = pageTotal;
    }

    public synchronized boolean isDone() {
        return printed >= pageTotal;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public synchronized int getQuantityIndex() {
        return printed;
    }
}
