/*
 * Not part of the JC printer SDK: the label printer on the other end of a JCPrinter connection,
 * kept in memory because the printer is a device and no Bluetooth traffic is made. It reads the
 * command frames the SDK writes (see data.DataGenerator), answers each as a printer does, and
 * keeps every byte received and every page printed (its dot raster and copies) for a run to look
 * at through getPrintedPages() and getReceivedBytes(). setFault(index) makes it report a printer
 * fault (1 to 8) instead of printing, until setFault(0).
 */
package com.melbebex.www.jcprintersdk.printer;

import android.graphics.Bitmap;

import com.melbebex.www.jcprintersdk.data.DataGenerator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MemoryPrinter {
    private static final List<PrintedPage> sPages = Collections.synchronizedList(new ArrayList<PrintedPage>());
    private static final ByteArrayOutputStream sReceived = new ByteArrayOutputStream();
    private static volatile int sFault;

    private final String address;
    private final ArrayDeque<Byte> replies = new ArrayDeque<>();
    private byte[] frameBuffer = new byte[256];
    private int frameLength;
    private volatile boolean closed;

    private final List<byte[]> pageLines = new ArrayList<>();
    private int lineBytes;
    private int topMargin;
    private int copies = 1;
    private int density;

    final OutputStream toPrinter = new OutputStream() {
        @Override
        public void write(int b) throws IOException {
            write(new byte[]{(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] data, int offset, int length) throws IOException {
            if (closed) {
                throw new IOException("printer connection closed");
            }
            receive(data, offset, length);
        }
    };

    final InputStream fromPrinter = new InputStream() {
        @Override
        public int available() {
            synchronized (replies) {
                return replies.size();
            }
        }

        @Override
        public int read() throws IOException {
            synchronized (replies) {
                while (replies.isEmpty()) {
                    if (closed) {
                        return -1;
                    }
                    try {
                        replies.wait(100);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        throw new IOException("interrupted");
                    }
                }
                return replies.poll() & 0xFF;
            }
        }
    };

    MemoryPrinter(String address) {
        this.address = address;
    }

    public static List<PrintedPage> getPrintedPages() {
        synchronized (sPages) {
            return new ArrayList<>(sPages);
        }
    }

    public static byte[] getReceivedBytes() {
        synchronized (sReceived) {
            return sReceived.toByteArray();
        }
    }

    /**
     * @param faultIndex 1 to 8 to report that fault at the next page end; 0 to print again
     */
    public static void setFault(int faultIndex) {
        sFault = faultIndex;
    }

    void close() {
        closed = true;
        synchronized (replies) {
            replies.notifyAll();
        }
    }

    private synchronized void receive(byte[] data, int offset, int length) {
        synchronized (sReceived) {
            sReceived.write(data, offset, length);
        }
        if (frameLength + length > frameBuffer.length) {
            byte[] bigger = new byte[Math.max(frameBuffer.length * 2, frameLength + length)];
            System.arraycopy(frameBuffer, 0, bigger, 0, frameLength);
            frameBuffer = bigger;
        }
        System.arraycopy(data, offset, frameBuffer, frameLength, length);
        frameLength += length;
        parseFrames();
    }

    private void parseFrames() {
        int start = 0;
        while (frameLength - start >= 5) {
            if (frameBuffer[start] != DataGenerator.HEAD || frameBuffer[start + 1] != DataGenerator.HEAD) {
                start++;
                continue;
            }
            int payloadLength = ((frameBuffer[start + 3] & 0xFF) << 8) | (frameBuffer[start + 4] & 0xFF);
            int total = payloadLength + 8;
            if (frameLength - start < total) {
                break;
            }
            byte check = 0;
            for (int i = start + 2; i < start + 5 + payloadLength; i++) {
                check ^= frameBuffer[i];
            }
            if (check != frameBuffer[start + 5 + payloadLength]
                    || frameBuffer[start + total - 2] != DataGenerator.TAIL
                    || frameBuffer[start + total - 1] != DataGenerator.TAIL) {
                start++;
                continue;
            }
            byte[] payload = new byte[payloadLength];
            System.arraycopy(frameBuffer, start + 5, payload, 0, payloadLength);
            handle(frameBuffer[start + 2] & 0xFF, payload);
            start += total;
        }
        System.arraycopy(frameBuffer, start, frameBuffer, 0, frameLength - start);
        frameLength -= start;
    }

    private void handle(int cmd, byte[] payload) {
        switch (cmd) {
            case DataGenerator.CMD_PAGE_START:
                pageLines.clear();
                lineBytes = 0;
                topMargin = 0;
                copies = 1;
                ack(cmd);
                break;
            case DataGenerator.CMD_MARGIN_TOP:
                topMargin = shortAt(payload, 0);
                ack(cmd);
                break;
            case DataGenerator.CMD_PAGE_SIZE:
                density = payload.length > 2 ? payload[2] & 0xFF : 0;
                ack(cmd);
                break;
            case DataGenerator.CMD_PRINT_TIMES:
                copies = Math.max(1, shortAt(payload, 0));
                ack(cmd);
                break;
            case DataGenerator.CMD_LINE:
                lineBytes = Math.max(lineBytes, payload.length);
                pageLines.add(payload);
                break;
            case DataGenerator.CMD_BLANK:
                for (int i = shortAt(payload, 0); i > 0; i--) {
                    pageLines.add(new byte[0]);
                }
                break;
            case DataGenerator.CMD_END_PAGE:
                ack(cmd);
                endPage();
                break;
            case DataGenerator.CMD_PRINT_START:
            case DataGenerator.CMD_PAGE_NUMBER:
            case DataGenerator.CMD_CHECK:
            case DataGenerator.CMD_END_JOB:
            case DataGenerator.CMD_CANCEL:
                ack(cmd);
                break;
            default:
                reply(DataGenerator.reply(cmd | DataGenerator.REPLY_FLAG, (byte) 0));
                break;
        }
    }

    private void endPage() {
        int fault = sFault;
        if (fault != 0) {
            reply(DataGenerator.generateAbnormalResponse(fault));
            return;
        }
        int height = topMargin + pageLines.size();
        byte[] raster = new byte[lineBytes * height];
        for (int i = 0; i < pageLines.size(); i++) {
            byte[] line = pageLines.get(i);
            System.arraycopy(line, 0, raster, (topMargin + i) * lineBytes, line.length);
        }
        sPages.add(new PrintedPage(address, lineBytes * 8, height, raster, copies, density));
        reply(DataGenerator.reply(DataGenerator.REPLY_PAGE_NUMBER, DataGenerator.shortBytes(copies)));
    }

    private void ack(int cmd) {
        reply(DataGenerator.reply(cmd | DataGenerator.REPLY_FLAG, (byte) 1));
    }

    private void reply(byte[] frame) {
        synchronized (replies) {
            for (byte b : frame) {
                replies.add(b);
            }
            replies.notifyAll();
        }
    }

    private static int shortAt(byte[] data, int offset) {
        if (data.length < offset + 2) {
            return 0;
        }
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }

    /**
     * One page as the printer printed it: width x height dots, 8 dots a byte, first dot in the high
     * bit, 1 for black.
     */
    public static class PrintedPage {
        public final String address;
        public final int width;
        public final int height;
        public final byte[] raster;
        public final int copies;
        public final int density;

        PrintedPage(String address, int width, int height, byte[] raster, int copies, int density) {
            this.address = address;
            this.width = width;
            this.height = height;
            this.raster = raster;
            this.copies = copies;
            this.density = density;
        }

        public boolean isBlack(int x, int y) {
            return (raster[y * (width / 8) + x / 8] & (0x80 >> (x % 8))) != 0;
        }

        /**
         * The page as black dots on white.
         */
        public Bitmap toBitmap() {
            int[] pixels = new int[Math.max(1, width * height)];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = isBlack(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            return Bitmap.createBitmap(pixels, Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        }
    }
}
