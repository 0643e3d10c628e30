/*
 * Drives a label print job over a pair of streams. It turns the page's margin settings into
 * checked millimetre values, converts millimetres to pixels, sends the start, page-number,
 * page-size, data and end commands, and polls the device for printed-page counts until the job's
 * page task is done. printPage builds the page, puts three runnables into the shared taskQueue and
 * drains that queue on the calling thread; the progress runnable re-queues itself after each
 * report, and cancelJob may append its own runnable to the same queue from another thread. The
 * methods share the atomic printState and the topMargin, remainLength and pageCount fields: a
 * command that fails while a page is sent sets state 4, a sent page number sets 1, a cancel or bad
 * JSON sets 3, and a finished cancel sets 0. startJob must run before printPage so the queue and
 * page counter start empty, and endJob or cancelJob closes the job and marks the printer idle.
 */
package com.melbebex.www.jcprintersdk;

import android.graphics.Bitmap;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataGenerator;
import com.melbebex.www.jcprintersdk.data.DataProcess;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;
import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrintTask extends BasePrinter {

    private static final String TAG = "a4";
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built object.
     */
    public static volatile PrintTask instance;
    /**
     * Used as the total in the page-number command; printPage refuses to start when it is zero or
     * below.
     */
    public int totalQuantityOfPrints;
    /**
     * Reset by startJob and raised by one for each progress report in waitProgress, then sent as
     * the start count of the next page-number command.
     */
    public int pageCount;

    /**
     * Set by printPage from the page data's leading blank rows, or to 30 for an empty page, and
     * sent by printMarginTop.
     */
    public int topMargin;//顶部
    /**
     * Page height minus top and bottom margins; it sets the length sent by sendPageSize, how many
     * acknowledgements sendPageData waits for, and the carbonUsed value reported in waitProgress.
     */
    public int remainLength;

    public static PrintTask getInstance() {
        if (null == instance) {
            synchronized (PrintTask.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (null == instance) {
                    instance = new PrintTask();
                }
            }
        }
        return instance;
    }

    @Override
    public void setTotalQuantityOfPrints(int totalQuantityOfPrints) {
        this.totalQuantityOfPrints = totalQuantityOfPrints;
    }

    @Override
    public void startJob(PrintCallback callback, InputStream inputStream, OutputStream outputStream) {
        super.startJob(callback, inputStream, outputStream);
        // Drops runnables left over from an earlier job so the next printPage drains only its own
        // tasks.
        taskQueue.clear();
        pageCount = 0;
    }

    @Override
    public boolean endJob(OutputStream outputStream, InputStream inputStream, PrintCallback callback) {
        boolean isEndJobSuccess = false;
        try {
            // A PrinterException from here goes to onPrintError and the method returns false; the
            // printer is marked idle only on the normal path.
            boolean ended = sendEndJob();
            PrintStateManager.getInstance().setIdle(true);
            isEndJobSuccess = ended;
        } catch (JCPrinter.PrinterException e) {
            onPrintError(e);
        }
        return isEndJobSuccess;
    }

    @Override
    public boolean sendEndJob() {
        boolean result = false;
        int endJobResult = 0;
        try {
            // The queue is cleared whether the device answers or not, so no stale page or progress
            // task survives the job end.
            endJobResult = DataCheck.checkEndJob(15, outputStream, inputStream, callback);
            taskQueue.clear();
            if (endJobResult == 0) {
                result = true;
            } else {
                if (callback != null) {
                    callback.onError(5632, 3);
                }
            }
        } finally {
            // Runs even if checkEndJob throws, so the printer is never left marked busy after an
            // end attempt.
            PrintStateManager.getInstance().setIdle(true);
        }
        return result;
    }

    @Override
    public boolean cancelJob(final OutputStream outputStream, final InputStream inputStream, final PrintCallback callback) {
        PrinterLog.info("d2", "cancelJob", "begin---printState:" + printState);
        try {
            // A job in state 2 has sent nothing to cancel, so it is reset to 0 and reported as
            // cancelled without any device command.
            synchronized (lock) {
                if (printState.get() == 2) {
                    printState.set(0);
                    return true;
                }
            }

            // After an earlier failure (state 4) only the end-of-job command is sent, with no
            // cancel instruction.
            if (printState.get() == 4) {
                boolean isSuccess = endJob(outputStream, inputStream, callback);
                printState.set(0);
                PrintStateManager.getInstance().setIdle(true);
                return isSuccess;
            }

            printState.set(3);
            // Sets a static flag in DataSend before the cancel runnable is queued, so sending code
            // can see the cancel while it waits for its turn.
            DataSend.sCancelJob = true;
            final CountDownLatch latch = new CountDownLatch(1);
            final AtomicBoolean isCancelJob = new AtomicBoolean();
            taskQueue.add(new PrintTaskRunnable("cancel_job") {
                @Override
                public void run() {
                    if (sendCancelPrint()) {
                        // State 1 lets waitPrintQuantityResponse raise its timeout;
                        // waitProgress(false) then reads one more progress report so the page
                        // task's counts are up to date before the job ends, and its errors are
                        // ignored.
                        printState.set(1);
                        if (pagePrintTask != null && !pagePrintTask.isDone()) {
                            try {
                                waitProgress(false);
                            } catch (JCPrinter.PrinterException e) {
                                //do nothing
                            }
                        }
                        endJob(outputStream, inputStream, callback);
                        PrintStateManager.getInstance().setIdle(true);
                        resetTask();
                        pagePrintTask = null;
                        taskQueue.clear();
                        printState.set(0);
                        isCancelJob.set(true);
                    } else {
                        isCancelJob.set(false);
                    }
                    latch.countDown();
                }
            });
            // Only the cancel runnable is in the queue, so no printPage loop is draining it and it
            // runs here; otherwise this thread waits up to 5 seconds for the draining thread to
            // reach it, and a timeout leaves isCancelJob false.
            if (taskQueue.size() == 1) {
                taskQueue.poll().run();
            } else {
                try {
                    latch.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            PrinterLog.info("d2", "cancelJob", "end");
            return isCancelJob.get();
        } finally {
            PrintStateManager.getInstance().setIdle(true);
        }
    }

    @Override
    public boolean sendCancelPrint() {
        boolean isCancelJob = false;
        try {
            // Succeeds only when the cancel instruction returns 0; any exception is printed and
            // counts as a failed cancel.
            isCancelJob = DataSend.cancelPrintInstructionSend(outputStream, inputStream) == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isCancelJob;
    }

    //底板设置上下左右边距
    public void applyMargin(int orientation, JSONObject printerImageProcessingInfo, double width, double height) throws JSONException {
        if (printerImageProcessingInfo.has("margin")) {
            JSONArray margins = printerImageProcessingInfo.getJSONArray("margin");
            // Any count other than four, or any negative entry, rejects the whole job with error
            // 5376.
            if (margins.length() != 4) {
                throw new JCPrinter.PrinterException(5376);
            }
            for (int index = 0; index < margins.length(); index++) {
                if (margins.getDouble(index) < 0) {
                    throw new JCPrinter.PrinterException(5376);
                }
            }
            // Trimming is taken from the sizes before the swap below, converted to pixels with
            // mm2Pix.
            int trimming = BitmapFileUtils.getTrimming(orientation, mm2Pix(width), mm2Pix(height), BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getOriginalWidth());
            // At 90 or 270 degrees the label is turned, so the width and height trade places
            // before the margins are checked against them.
            if (orientation == 90 || orientation == 270) {
                double tmp = width;
                width = height;
                height = tmp;
            }
            // The check runs on the margins as given, before the even entries are raised to 2.0.
            if (height <= margins.getDouble(0) + margins.getDouble(2)
                    || width <= margins.getDouble(1) + margins.getDouble(3)) {//传入的边距不满足边界条件
                throw new JCPrinter.PrinterException(5376);
            }
            // With trimming, only indices 0 and 2 are raised to at least 2.0; indices 1 and 3 are
            // written back unchanged.
            if (trimming > 0) {
                margins.put(0, Math.max(margins.getDouble(0), 2.0));
                margins.put(1, margins.getDouble(1));
                margins.put(2, Math.max(margins.getDouble(2), 2.0));
                margins.put(3, margins.getDouble(3));
                return;
            }
            if (trimming <= 0) {
                // Even indices are raised to 2.0 when smaller; odd indices keep their value.
                for (int i = 0; i < margins.length(); i++) {//上下边距不能比2小
                    double m = margins.getDouble(i);
                    if (m < 2.0 && i % 2 == 0) { //top and bottom
                        m = 2.0;
                    }
                    margins.put(i, m);
                }
            }
        } else {
            // Without a "margin" key, stores 2.0 at indices 0 and 2 and 0 at indices
            // 1 and 3.
            JSONArray defaultMargins = new JSONArray();
            double defaultMarginSize = 2.0;
            defaultMargins.put(defaultMarginSize).put(0).put(defaultMarginSize).put(0);
            printerImageProcessingInfo.put("margin", defaultMargins);
        }
    }

    @Override
    public int[] getMargins(int bluetoothVersion, int orientation, double width, double height) {//设置上下左右边距
        // Only indices 1 and 3 get the trimming value, which is clamped to zero when negative;
        // indices 0 and 2 are always 0. Unlike applyMargin, width and height are cast straight to
        // int here, with no mm2Pix conversion.
        int[] margins = new int[4];
        int margin = BitmapFileUtils.getTrimming(orientation, (int) width, (int) height, BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getOriginalWidth());
        if (margin <= 0) {
            margin = 0;
        }
        margins[0] = 0;
        margins[1] = margin;
        margins[2] = 0;
        margins[3] = margin;
        return margins;
    }

    @Override
    public int getOriginalWidth() { // 横向打印时的标签原始宽度 单位像素
        return 664;
    }

    @Override
    public float getPrintPrecision() {//获取打印精度
        // The same factor mm2Pix multiplies by and pixToMm divides by.
        return 11.81F;
    }

    @Override
    public int mm2Pix(double mmNum) {
        // Any fractional part rounds up. For example, 2 mm gives 23.62, which becomes 24, while a
        // remainder under 1e-10 is treated as float noise and adds nothing.
        int pix = (int) (mmNum * 11.81);
        if (mmNum * 11.81 - Math.floor(mmNum * 11.81) >= 1e-10) {
            pix += 1;
        }
        return pix;
    }

    public double pixToMm(double pixNum) {
        // Rounds up to two decimals. For example, 60 pixels gives 5.0804 mm, which is reported as
        // 5.09.
        BigDecimal bigDecimal = new BigDecimal((pixNum / 11.81));
        return bigDecimal.setScale(2, BigDecimal.ROUND_CEILING).doubleValue();
    }

    @Override
    public Object generatePageData(String thumbnailImg, String printerImageProcessingInfo, int direction) {
        try {
            // Requires a nested printerImageProcessingInfo object with printQuantity, width and
            // height; orientation is optional and defaults to 0.
            JSONObject jsonObject = new JSONObject(printerImageProcessingInfo);
            JSONObject processingInfo = jsonObject.getJSONObject("printerImageProcessingInfo");
            printQuantity = processingInfo.getInt("printQuantity");
            double width = processingInfo.getDouble("width");//标签宽度
            double height = processingInfo.getDouble("height");//标签高度
            int orientation = 0; //processingInfo下有orientation值获取
            if (processingInfo.has("orientation")) {
                orientation = processingInfo.getInt("orientation");
            }
            // The margin array is checked or filled in on processingInfo itself, and the whole
            // JSON is then written back to a string for the base class.
            applyMargin(orientation, processingInfo, width, height);
            jsonObject.put("printerImageProcessingInfo", processingInfo);
            printerImageProcessingInfo = jsonObject.toString();

        } catch (Exception ex) {
            printState.set(3); //json对象问题，不允许打印
            callback.onError(6656);
            return null;
        }
        return super.generatePageData(thumbnailImg, printerImageProcessingInfo, direction);
    }

    @Override
    public Object generatePageData(int templateHeight, byte[] thumbnailData, int startX, int startY, int templateWidth, int rotation, int displayWidth, int printerHeadCnt, int scalingX) {
        // Widths under 2 are raised to 2 before the millimetre-to-pixel conversion. For example, 0
        // becomes 2 mm, which is 24 pixels.
        templateWidth = mm2Pix(Math.max(templateWidth, 2));
        displayWidth = mm2Pix(Math.max(displayWidth, 2));
        return super.generatePageData(templateHeight, thumbnailData, startX, startY, templateWidth, rotation, displayWidth, printerHeadCnt, scalingX);
    }

    @Override
    public Object generatePageData(int height, Bitmap img, float tp, float leftA, int width, int i, int display, int printerHeadCnt, int scalingX) {
        // i and printerHeadCnt are raised to at least 2 before the base class builds the page.
        i = Math.max(i, 2);
        printerHeadCnt = Math.max(printerHeadCnt, 2);
        return super.generatePageData(height, img, tp, leftA, width, i, display, printerHeadCnt, scalingX);
    }

    @Override
    public void sendPageSize(PageData pageData) {
        // Sends remainLength, not the full page height, along with the density; a nonzero result
        // sets state 4 and is thrown as the error code.
        int sendSizeResult = DataSend.sendPageSize(remainLength, pageData.density, outputStream, inputStream, callback);
        if (sendSizeResult != 0) {
            printState.set(4);
            throw new JCPrinter.PrinterException(sendSizeResult);
        }
    }

    public void printMarginTop(int topMargin) {
        int topResult = DataSend.printMarginTopInstructionSend(topMargin, outputStream, inputStream, callback);
        if (topResult != 0) {
            printState.set(4);
            throw new JCPrinter.PrinterException(topResult);
        }
    }

    @Override
    public void sendPageData(PageData pageObj) {
        // Counts down from the printable length; each row sent while at least one responseInterval
        // remains waits for a numbered acknowledgement. For example, with remainLength 500 and an
        // interval of 200, only the first two rows wait (500 to 300 to 100).
        int usedLength = remainLength;//总_顶部_底部
        int index = 1;
        for (PageData.Row row : pageObj.rows) {
            for (PageData.Block block : row.blocks) {
                sendBlock(block);//真正发送命令
            }
            //每段需要等一次回应
            if (usedLength >= PrinterConstants.responseInterval) {
                // The last argument is true only while the job is in state 0; a missing
                // acknowledgement sets state 4 and throws 1539.
                boolean isOk = DataCheck.printCheckData200(outputStream, inputStream, index++, printState.get() == 0);
                usedLength -= PrinterConstants.responseInterval;
                if (!isOk) {
                    printState.set(4);
                    throw new JCPrinter.PrinterException(1539);
                }
            }
        }
    }

    public void printTimes(int printTime) {//发送打印张数
        int printTimesResult = DataSend.printTimesInstructionSend(printTime, outputStream, inputStream, callback);
        if (printTimesResult != 0) {
            printState.set(4);
            throw new JCPrinter.PrinterException(printTimesResult);
        }
    }

    public void printPageNumber(int startCnt, int printQuantity) {//发送页码
        // Once a page number has gone through, state stays 1, so later pages skip this command and
        // the start instruction in sendPrintStart.
        if (printState.get() == 1) {
            return;
        }
        int printPageNumberResult = DataSend.printPageNumberInstructionSend(startCnt, printQuantity, outputStream, inputStream, callback);
        if (printPageNumberResult != 0) {
            printState.set(4);
            throw new JCPrinter.PrinterException(printPageNumberResult);
        } else {
            printState.set(1);
        }
    }


    @Override
    public void printPage() {
        // Clears the ignored-error list and marks the printer busy before anything is sent.
        DataProcess.setIgnoredErrors(new byte[0]);
        PrintStateManager.getInstance().setIdle(false);
        PageData pageEndObj = pageData;
        byte[] templateData = pageData.data;
        topMargin = PageDataBuilder.getTopMargin(templateData, pageEndObj.density);//content_start
        int bottomMargin = PageDataBuilder.getBottomMargin(templateData, pageEndObj.density);
        // The top and bottom margins come from the raw template rows at its density, and their sum
        // is taken off the page height to give the printable length.
        remainLength = pageEndObj.height - topMargin - bottomMargin;

        // When the bottom margin covers the whole page there is nothing to print, so a single
        // 60-row blank line at density 30 is sent instead, with topMargin 30 and remainLength 60.
        if (pageEndObj.height == bottomMargin) { //页面无内容时发送一段空白数据
            List<List<List<Byte>>> temp = new ArrayList<>();
            int now = remainLength = 60;
            List<List<Byte>> subTemp = new ArrayList<>();
            subTemp.add(PageDataBuilder.createBlankLine(now, (byte) 0, (byte) 0));
            temp.add(subTemp);

            pageEndObj = PageDataBuilder.create(temp);
            pageEndObj.height = 60;
            pageEndObj.density = 30;
            topMargin = 30;
        } else {
            PrinterLog.info(TAG, "printPage", "重新组装打印数据开始");
            // Non-empty pages are rebuilt as both the start and the end page of the job.
            pageEndObj = buildPageData(pageEndObj.data, pageEndObj.density, pageEndObj.height, true, true);
            PrinterLog.info(TAG, "printPage", "重新组装打印数据结束");
        }

        try {
            // Any exception from this short wait, including one from not holding the monitor, is
            // only printed.
            this.wait(10);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Checked against the original pageData height, not the rebuilt page; these two throws sit
        // outside the try below, so they reach the caller rather than onPrintError.
        if (topMargin > pageData.height || bottomMargin > pageData.height || remainLength <= 0) {
            throw new JCPrinter.PrinterException(6145);
        } else if (totalQuantityOfPrints <= 0) {
            throw new JCPrinter.PrinterException(24737);
        }
        try {
            // A job already in state 2 stops here before anything is queued or sent.
            if (printState.get() == 2) {
                PrinterLog.info(TAG, "printPage", "开始任务之前点击了暂停");
                return;
            }
            final PageData realPageData = pageEndObj;
            // Three runnables run in this order: start and page number, then the page itself, then
            // the first progress wait.
            taskQueue.add(new PrintTaskRunnable("print_start") {
                @Override
                public void run() {
                    PrinterLog.info("a4", "printPage", "print_start Queue :" + printState);
                    sendPrintStart();//打印开始
                    printPageNumber(pageCount, totalQuantityOfPrints);//总共打印多少张
                }
            });
            taskQueue.add(new PrintTaskRunnable("print_page") {
                @Override
                public void run() {
                    PrinterLog.info("a4", "printPage", "sendPageStart Queue :" + printState);
                    sendPageStart();//打印页面开始
                    printMarginTop(topMargin);//设置顶部距离
                    sendPageSize(realPageData);//发送页面打印长度和剩余长度
                    // Requires pagePrintTask to be set by this point, since its printTimes is read
                    // here.
                    printTimes(pagePrintTask.printTimes);//发送打印张数
                    sendPageData(realPageData);
                    sendEndPage();//页面打印结束
                }
            });

            taskQueue.add(new PrintTaskRunnable("wait_progress") {
                @Override
                public void run() {
                    PrinterLog.info("a4", "printPage", "wait_progress Queue :" + printState);
                    waitProgress(true);
                }
            });

            // Drains on this thread; waitProgress may append further wait_progress runnables, and
            // cancelJob may append cancel_job, so the loop runs until none are left.
            while (!taskQueue.isEmpty()) {
                PrinterLog.info("a4", "printPage", "printState :" + printState);
                taskQueue.poll().run();
            }
        } catch (JCPrinter.PrinterException e) {
            printState.set(4);
            taskQueue.clear();
            onPrintError(e);
        }
    }

    @Override
    public void sendEndPage() {
        // A nonzero end-page answer is thrown as 5638; printPage's catch then sets state 4.
        int endResult = DataCheck.checkEndPage(20, outputStream, inputStream, callback);
        PrinterLog.debug(PrinterConstants.class.getCanonicalName(), "sendEndPage", "receive response");
        if (endResult != 0) {
            throw new JCPrinter.PrinterException(5638);
        }
    }

    @Override
    public void sendPrintStart() {
        // Skipped while in state 1, so the start instruction goes out only until the first page
        // number succeeds.
        if (printState.get() != 1) {
            int startPrintResult = DataSend.printStartInstructionSend(outputStream, inputStream);
            if (startPrintResult != 0) {
                throw new JCPrinter.PrinterException(2306);
            }
        }
    }


    @Override
    public PageData buildPageData(byte[] data, int density, int pageHeight, boolean isStartPage, boolean isEndPage) {
        return PageDataBuilder.build(data, density, pageHeight, 200, getOriginalWidth(), isStartPage, isEndPage);
    }

    public void waitPrintQuantityResponse(int cnt, int bytesAvailable) throws IOException {
        PrinterLog.info(TAG, "waitPrintQuantityResponse", "begin");
        // Polls available() every 40 ms for up to 500 tries. Even when bytes are already waiting,
        // the loop sleeps once before leaving.
        while (bytesAvailable == 0) {
            bytesAvailable = inputStream.available();
            ++cnt;
            try {
                if (cnt <= 500) {
                    Thread.sleep(40);
                    continue;
                } else {
                    PrinterLog.info(TAG, "waitPrintQuantityResponse", "timeout");
                    if (printState.get() == 1) {
                        printState.set(4);
                        throw new JCPrinter.PrinterException(5644);//状态超时
                    }

                }
            } catch (InterruptedException e) {
                // An interrupt sets state 4, restores the thread's interrupt flag and ends the
                // wait without an exception.
                printState.set(4);//状态超时
                PrinterLog.info(TAG, "waitPrintQuantityResponse", "InterruptedException");
                Thread.currentThread().interrupt();
            }
            break;
        }
    }

    @Override
    public PrintProgress getPrintProgress(boolean isContinue) {//等待响应

        try {
            waitPrintQuantityResponse(0, 0);
            // Reads every byte available at this moment as one response buffer.
            byte[] data = new byte[inputStream.available()];
            DataSend.readData(inputStream, data); //拿到底板返回的数据-页码数据
            final PrintProgress progress = parsePrintQuantity(data);
            PrinterLog.info(TAG, "waitPrintQuantityResponse", "progress is null " + (progress.printedCount == -1));
            // Abnormal responses 1 to 8 are checked in turn, and each match overwrites errorCode,
            // so the highest matching index is kept.
            for (int index = 1; index <= 8; ++index) {//检查返回数据中的异常响应
                if (DataCheck.isContainData(data, DataGenerator.generateAbnormalResponse(index))) {
                    progress.errorCode = index;
                }
            }
            // A page count is returned even with errorCode set; waitProgress decides whether to
            // throw.
            if (progress.printedCount != -1) {
                return progress;
            }
            // With no page count, the first matching abnormal response is thrown as its index
            // times 256. For example, index 3 becomes 768.
            for (int index = 1; index <= 8; ++index) {
                if (DataCheck.isContainData(data, DataGenerator.generateAbnormalResponse(index))) {
                    PrinterConfig.printerAbnormal = true;
                    printState.set(4);
                    throw new JCPrinter.PrinterException(index << 8);
                }
            }
        } catch (IOException e) {
            printState.set(4);
            throw new JCPrinter.PrinterException(5632);
        }
        PrinterLog.info(TAG, "waitPrintQuantityResponse", "progress return null");
        // Reached when the data holds neither a page count nor an abnormal response, for example
        // after a timeout outside state 1; waitProgress then queues nothing more.
        return null;
    }

    @Override
    public HashSet<Integer> getIgnoredErrors() {
        // A new empty set on each call, so no error is ignored for this printer.
        return new HashSet<>();
    }

    @Override
    public void waitProgress(boolean isContinue) {
        PrinterLog.info(TAG, "waitProgress", "begin" + "isContinue:" + isContinue + "   finishedPrintCount:" + finishedPrintCount);
        if (null == pagePrintTask) {
            PrinterLog.info(TAG, "waitProgress", "null == pagePrintTask");
            return;
        }
        // Continuing waits only poll while the job is in state 1; the cancel path passes false to
        // read one report regardless of state.
        if (printState.get() != 1 && isContinue) {
            return;
        }
        PrintProgress progress = getPrintProgress(isContinue);
        if (progress != null && -1 != progress.printedCount) {
            // A count past pageTotal completes the task outright. Otherwise it advances by the
            // pages printed since the last report: finishedPrintCount 3 and printedCount 5 advance
            // it by 2.
            if (progress.printedCount > pagePrintTask.pageTotal) {
                pagePrintTask.complete();
            } else {
                pagePrintTask.advance(progress.printedCount - finishedPrintCount);
            }
            HashMap<String, Object> feedBack = new HashMap<>(1);
            // Reports the printable length in millimetres; for example, the 60-row blank page
            // reports 5.09.
            feedBack.put("carbonUsed", pixToMm(remainLength));
            notifyProgress(pagePrintTask.getPageIndex(), pagePrintTask.getQuantityIndex(), feedBack);
            ++pageCount;
            if (pagePrintTask.isDone()) {
                onPrintFinished();
            } else {
                // A one-off read from cancelJob stops here, so no further polling is queued and no
                // abnormal response is thrown.
                if (!isContinue) {
                    return;
                }

                if (progress.errorCode != 0) {
                    PrinterConfig.printerAbnormal = true;
                    printState.set(4);
                    // The device error index times 256 becomes the exception code; for example, 2
                    // gives 512.
                    throw new JCPrinter.PrinterException(progress.errorCode * 256);
                } else {
                    // Re-queues itself so printPage's drain loop polls again, until the task is
                    // done or an error or null response ends the chain.
                    taskQueue.add(new PrintTaskRunnable("wait_progress") {
                        @Override
                        public void run() {
                            waitProgress(true);
                        }
                    });
                }
            }
        }
    }


    public final PrintProgress parsePrintQuantity(byte[] data) {//解析页码数据
        PrinterLog.debug("P1PrintTask", "checkPrintQuantity", "SDK-功能测试-解析页码数据-数据为:" + ByteUtil.toHexLog(data));
        int indexEnd = -1;
        int index = indexOf(data, PrinterConfig.pageNumberResponseHead, 0, data.length);
        // The count is two bytes, big-endian, at offsets 4 and 5 after the header. For example,
        // 0x01 and 0x02 give 258; a missing header or short data leaves -1.
        if (index != -1 && index + 5 < data.length) {
            indexEnd = ByteUtil.byte2int(data[index + 4]) * 256 + ByteUtil.byte2int(data[index + 5]);
        }
        PrinterLog.debug("P1PrintTask", "checkPrintQuantity", "SDK-功能测试-解析页码数据-解析完成页码为:" + indexEnd);
        return new PrintProgress(indexEnd, new byte[0]);
    }
}
