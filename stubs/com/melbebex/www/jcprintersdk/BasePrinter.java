/*
 * Stand-in for the JC printer SDK's printer base class (com.melbebex.www.jcprintersdk.BasePrinter),
 * which PrintTask in src/ extends; the SDK is not served. It holds one job's state and streams,
 * turns images into pages (see PageDataBuilder), sends page lines and page start, and reports to
 * the job's PrintCallback. The protocol steps themselves are PrintTask's.
 */
package com.melbebex.www.jcprintersdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataGenerator;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;
import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePrinter {
    private static final int ERROR_BAD_IMAGE = 6656;

    /**
     * 0 idle, 1 printing (start and page number sent), 2 paused, 3 cancelling, 4 failed.
     */
    protected final AtomicInteger printState = new AtomicInteger(0);
    protected final Object lock = new Object();
    protected final Queue<PrintTaskRunnable> taskQueue = new ConcurrentLinkedQueue<>();
    protected PrintCallback callback;
    protected InputStream inputStream;
    protected OutputStream outputStream;
    protected PageData pageData;
    protected PagePrintTask pagePrintTask;
    protected int printQuantity = 1;
    protected int finishedPrintCount;
    protected int density = 3;
    private int pageIndex;

    public abstract void setTotalQuantityOfPrints(int totalQuantityOfPrints);

    public abstract boolean endJob(OutputStream outputStream, InputStream inputStream, PrintCallback callback);

    public abstract boolean sendEndJob();

    public abstract boolean cancelJob(OutputStream outputStream, InputStream inputStream, PrintCallback callback);

    public abstract boolean sendCancelPrint();

    public abstract int[] getMargins(int bluetoothVersion, int orientation, double width, double height);

    /** Width of the print head in dots. */
    public abstract int getOriginalWidth();

    /** Dots per millimetre. */
    public abstract float getPrintPrecision();

    public abstract int mm2Pix(double mm);

    public abstract void sendPageSize(PageData pageData);

    public abstract void sendPageData(PageData pageData);

    public abstract void printPage();

    public abstract void sendEndPage();

    public abstract void sendPrintStart();

    public abstract PageData buildPageData(byte[] data, int density, int pageHeight, boolean isStartPage, boolean isEndPage);

    public abstract PrintProgress getPrintProgress(boolean isContinue);

    public abstract HashSet<Integer> getIgnoredErrors();

    public abstract void waitProgress(boolean isContinue);

    public void startJob(PrintCallback callback, InputStream inputStream, OutputStream outputStream) {
        this.callback = callback;
        this.inputStream = inputStream;
        this.outputStream = outputStream;
        printState.set(0);
        pageIndex = 0;
        finishedPrintCount = 0;
        pageData = null;
        pagePrintTask = null;
        DataSend.sCancelJob = false;
        PrinterConfig.printerAbnormal = false;
        PrintStateManager.getInstance().setIdle(false);
    }

    /** Print darkness sent with each page. */
    public void setDensity(int density) {
        this.density = density;
    }

    /**
     * Prints the page the last generatePageData made, copies times.
     *
     * @return whether the printer reported all copies printed
     */
    public boolean commitPage(int copies) {
        if (pageData == null) {
            return false;
        }
        pagePrintTask = new PagePrintTask(++pageIndex, Math.max(1, copies));
        finishedPrintCount = 0;
        try {
            synchronized (this) {
                printPage();
            }
        } catch (JCPrinter.PrinterException e) {
            // Page checks that PrintTask makes before its own error handling.
            printState.set(4);
            onPrintError(e);
            return false;
        }
        PagePrintTask task = pagePrintTask;
        return task != null && task.isDone();
    }

    /**
     * A Base64 image and its JSON settings: printerImageProcessingInfo with width and height (mm),
     * optional orientation (degrees; else direction) and margin [top, right, bottom, left] (mm).
     * The image is scaled into the label inside the margins.
     */
    public Object generatePageData(String thumbnailImg, String printerImageProcessingInfo, int direction) {
        try {
            JSONObject info = new JSONObject(printerImageProcessingInfo).getJSONObject("printerImageProcessingInfo");
            int orientation = info.optInt("orientation", direction);
            double widthMm = info.getDouble("width");
            double heightMm = info.getDouble("height");
            if (orientation == 90 || orientation == 270) {
                double swap = widthMm;
                widthMm = heightMm;
                heightMm = swap;
            }
            double[] margin = {0, 0, 0, 0};
            JSONArray margins = info.optJSONArray("margin");
            for (int i = 0; margins != null && i < 4 && i < margins.length(); i++) {
                margin[i] = margins.getDouble(i);
            }
            byte[] image = Base64.decode(thumbnailImg, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            if (bitmap == null) {
                reportBadImage();
                return null;
            }
            int width = mm2Pix(widthMm);
            int height = mm2Pix(heightMm);
            int left = mm2Pix(margin[3]);
            int top = mm2Pix(margin[0]);
            int display = Math.max(1, width - left - mm2Pix(margin[1]));
            return generatePageData(height, BitmapFileUtils.rotate(bitmap, orientation), top, left, width, 0, display, 0, 0);
        } catch (JSONException | IllegalArgumentException e) {
            reportBadImage();
            return null;
        }
    }

    /**
     * Encoded image bytes (PNG, JPEG, ...), rotated by rotation degrees and drawn displayWidth dots
     * wide at (startX, startY) on a templateWidth x templateHeight dot label.
     */
    public Object generatePageData(int templateHeight, byte[] thumbnailData, int startX, int startY, int templateWidth,
                                   int rotation, int displayWidth, int printerHeadCnt, int scalingX) {
        Bitmap bitmap = thumbnailData == null ? null : BitmapFactory.decodeByteArray(thumbnailData, 0, thumbnailData.length);
        if (bitmap == null) {
            reportBadImage();
            return null;
        }
        return generatePageData(templateHeight, BitmapFileUtils.rotate(bitmap, rotation), startY, startX, templateWidth, 0, displayWidth,
                printerHeadCnt, scalingX);
    }

    /**
     * The image drawn display dots wide (its height to scale) at (leftA, tp) on a width x height dot
     * label; the page made is the one commitPage prints. The remaining arguments are kept for the
     * SDK's signature and change nothing here.
     */
    public Object generatePageData(int height, Bitmap img, float tp, float leftA, int width, int i, int display,
                                   int printerHeadCnt, int scalingX) {
        if (img == null || img.isRecycled() || img.getWidth() == 0 || img.getHeight() == 0) {
            reportBadImage();
            return null;
        }
        width = Math.max(1, width);
        height = Math.max(1, height);
        int sourceWidth = img.getWidth();
        int sourceHeight = img.getHeight();
        int[] source = new int[sourceWidth * sourceHeight];
        img.getPixels(source, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int drawWidth = display > 0 ? display : width;
        int drawHeight = Math.max(1, Math.round((float) sourceHeight * drawWidth / sourceWidth));
        int left = Math.round(leftA);
        int top = Math.round(tp);
        int[] label = new int[width * height];
        for (int y = Math.max(0, top); y < Math.min(height, top + drawHeight); y++) {
            int sy = (y - top) * sourceHeight / drawHeight;
            for (int x = Math.max(0, left); x < Math.min(width, left + drawWidth); x++) {
                int sx = (x - left) * sourceWidth / drawWidth;
                label[y * width + x] = source[sy * sourceWidth + sx];
            }
        }
        pageData = PageDataBuilder.fromPixels(label, width, height, density);
        return pageData;
    }

    protected void sendPageStart() {
        int result = DataSend.sendCommand(DataGenerator.CMD_PAGE_START, new byte[0], outputStream, inputStream, 3000);
        if (result != 0) {
            printState.set(4);
            throw new JCPrinter.PrinterException(result);
        }
    }

    /**
     * Sends one frame of page lines; the printer answers these only at the checks between rows.
     */
    protected void sendBlock(PageData.Block block) {
        if (DataSend.sCancelJob) {
            return;
        }
        try {
            outputStream.write(block.data);
            outputStream.flush();
        } catch (IOException e) {
            printState.set(4);
            throw new JCPrinter.PrinterException(DataSend.ERROR_CONNECTION);
        }
    }

    protected void notifyProgress(int pageIndex, int quantityIndex, HashMap<String, Object> feedback) {
        if (callback != null) {
            callback.onProgress(pageIndex, quantityIndex, feedback);
        }
    }

    /**
     * Reports an SDK error code as its class (high byte) and detail (low byte).
     */
    protected void onPrintError(JCPrinter.PrinterException e) {
        PrinterLog.info("BasePrinter", "onPrintError", "code " + e.getErrorCode());
        if (callback != null) {
            callback.onError(e.getErrorCode() >> 8, e.getErrorCode() & 0xFF);
        }
    }

    protected void onPrintFinished() {
        finishedPrintCount = 0;
        PrinterLog.info("BasePrinter", "onPrintFinished", "page " + (pagePrintTask == null ? -1 : pagePrintTask.getPageIndex()));
    }

    protected void resetTask() {
        finishedPrintCount = 0;
        pageData = null;
    }

    protected int indexOf(byte[] data, byte[] pattern, int from, int to) {
        return ByteUtil.indexOf(data, pattern, from, to);
    }

    private void reportBadImage() {
        if (callback != null) {
            callback.onError(ERROR_BAD_IMAGE);
        }
    }
}
