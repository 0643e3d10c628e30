/*
 * Stand-in for the JC label-printer SDK's printer entry point (com.melbebex.www.jcprintersdk.
 * printer.JCPrinter); the SDK is not served, apart from PrintTask and UdpUtil in src/. Its
 * PrinterException is the error PrintTask throws. The rest is what the app's PrintUtil drives, in
 * the call forms PrintPreviewActivity uses on it: open a printer by Bluetooth address, then
 * setTotalPrintQuantity, startPrintJob, commitImageData from the callback's onBufferFree, and
 * endPrintJob. A job runs through PrintTask on one print thread and talks to a MemoryPrinter
 * instead of a Bluetooth socket (the printer is a device; no Bluetooth traffic is made); what was
 * printed is in MemoryPrinter.getPrintedPages(). Results and faults reach the app's PrintCallback.
 */
package com.melbebex.www.jcprintersdk.printer;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;

import com.melbebex.www.jcprintersdk.PrintTask;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class JCPrinter {
    /** An SDK error code: the error class in the high byte, its detail in the low byte. */
    public static class PrinterException extends RuntimeException {
        private final int errorCode;

        public PrinterException(int errorCode) {
            super("printer error " + errorCode);
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    private static final JCPrinter sInstance = new JCPrinter();

    private volatile Thread printThread;
    private final ExecutorService printExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "jc-print");
        thread.setDaemon(true);
        printThread = thread;
        return thread;
    });

    private MemoryPrinter printer;
    private PrintCallback jobCallback;
    private int totalQuantity;
    private int printedQuantity;
    private int nextPosition;
    private boolean jobEnded = true;

    public static JCPrinter getInstance() {
        return sInstance;
    }

    /**
     * @return 0 when connected, -1 when the address is not a Bluetooth address
     */
    public synchronized int openPrinterByAddress(String address) {
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address.toUpperCase())) {
            return -1;
        }
        if (printer != null) {
            printer.close();
        }
        printer = new MemoryPrinter(address.toUpperCase());
        return 0;
    }

    /**
     * @return 0 when a printer is connected, else -1
     */
    public synchronized int isConnection() {
        return printer != null ? 0 : -1;
    }

    /**
     * Copies the whole job prints, all pages together.
     */
    public synchronized void setTotalPrintQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
        PrintTask.getInstance().setTotalQuantityOfPrints(totalQuantity);
    }

    /**
     * Starts a job; the callback's onBufferFree then asks for each page in turn.
     *
     * @param density   print darkness
     * @param labelType paper kind; the in-memory printer prints every kind the same
     * @param printMode print method; likewise
     */
    public void startPrintJob(int density, int labelType, int printMode, PrintCallback callback) {
        MemoryPrinter connected;
        synchronized (this) {
            connected = printer;
            if (connected != null) {
                jobCallback = callback;
                printedQuantity = 0;
                nextPosition = 1;
                jobEnded = false;
            }
        }
        if (connected == null) {
            if (callback != null) {
                callback.onError(DataSend.ERROR_CONNECTION >> 8, DataSend.ERROR_CONNECTION & 0xFF);
            }
            return;
        }
        PrintTask task = PrintTask.getInstance();
        task.setDensity(density);
        task.startJob(callback, connected.fromPrinter, connected.toPrinter);
        printExecutor.execute(this::requestNextPage);
    }

    /**
     * Prints one page of the job: the image turned by orientation degrees and scaled to a label of
     * width x height mm, moved by the margins (mm), quantity copies. No RFID writer; rfid is unused.
     */
    public void commitImageData(final int orientation, final Bitmap bitmap, final float width, final float height,
                                final int quantity, final int marginLeft, final int marginTop,
                                final int marginRight, final int marginBottom, final String rfid) {
        Runnable print = () -> printPage(orientation, bitmap, width, height, quantity, marginLeft, marginTop);
        if (Thread.currentThread() == printThread) {
            print.run();
        } else {
            printExecutor.execute(print);
        }
    }

    /**
     * @return whether the printer acknowledged the end of the job
     */
    public boolean endPrintJob() {
        final MemoryPrinter connected;
        final PrintCallback callback;
        synchronized (this) {
            connected = printer;
            callback = jobCallback;
            jobEnded = true;
        }
        if (connected == null) {
            return false;
        }
        if (Thread.currentThread() == printThread) {
            return PrintTask.getInstance().endJob(connected.toPrinter, connected.fromPrinter, callback);
        }
        Future<Boolean> result = printExecutor.submit(
                () -> PrintTask.getInstance().endJob(connected.toPrinter, connected.fromPrinter, callback));
        try {
            return result.get(20, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        } catch (ExecutionException | TimeoutException e) {
            return false;
        }
    }

    private void requestNextPage() {
        int position;
        int remaining;
        PrintCallback callback;
        synchronized (this) {
            if (jobEnded || jobCallback == null || printedQuantity >= totalQuantity) {
                return;
            }
            position = nextPosition;
            remaining = totalQuantity - printedQuantity;
            callback = jobCallback;
        }
        callback.onBufferFree(position, remaining);
    }

    private void printPage(int orientation, Bitmap bitmap, float width, float height, int quantity,
                           int marginLeft, int marginTop) {
        synchronized (this) {
            if (jobEnded) {
                return;
            }
        }
        PrintTask task = PrintTask.getInstance();
        boolean quarterTurn = orientation == 90 || orientation == 270;
        int labelWidth = task.mm2Pix(quarterTurn ? height : width);
        int labelHeight = task.mm2Pix(quarterTurn ? width : height);
        Bitmap turned = bitmap == null ? null : BitmapFileUtils.rotate(bitmap, orientation);
        if (task.generatePageData(labelHeight, turned, task.mm2Pix(marginTop), task.mm2Pix(marginLeft),
                labelWidth, 0, labelWidth, 0, 0) == null) {
            return;
        }
        boolean done = task.commitPage(quantity);
        boolean more;
        synchronized (this) {
            if (done) {
                printedQuantity += Math.max(1, quantity);
                nextPosition++;
            }
            more = done && !jobEnded && printedQuantity < totalQuantity;
        }
        if (more) {
            printExecutor.execute(this::requestNextPage);
        }
    }
}
