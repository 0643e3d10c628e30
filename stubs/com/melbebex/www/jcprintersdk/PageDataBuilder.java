/*
 * Stand-in for the JC printer SDK's page builder (com.melbebex.www.jcprintersdk.PageDataBuilder):
 * makes the raster in PageData.data from a bitmap, measures its blank top and bottom, and turns
 * the lines between them into the rows of frames BasePrinter sends.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.data.DataGenerator;

import java.util.ArrayList;
import java.util.List;

public class PageDataBuilder {
    static final int HEADER = 4;

    /**
     * @param pixels ARGB pixels of a width x height image; a dot is black where the pixel is at
     *               least half opaque and darker than mid grey
     */
    public static PageData fromPixels(int[] pixels, int width, int height, int density) {
        int lineBytes = (width + 7) / 8;
        byte[] data = new byte[HEADER + lineBytes * height];
        data[0] = (byte) (lineBytes >> 8);
        data[1] = (byte) lineBytes;
        data[2] = (byte) (height >> 8);
        data[3] = (byte) height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                int alpha = pixel >>> 24;
                int luma = (((pixel >> 16) & 0xFF) * 299 + ((pixel >> 8) & 0xFF) * 587 + (pixel & 0xFF) * 114) / 1000;
                if (alpha >= 128 && luma < 128) {
                    data[HEADER + y * lineBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        PageData page = new PageData();
        page.data = data;
        page.width = width;
        page.height = height;
        page.density = density;
        return page;
    }

    /**
     * Blank dot lines above the first black dot; the whole height when the page is blank.
     */
    public static int getTopMargin(byte[] data, int density) {
        int lines = lineCount(data);
        int y = 0;
        while (y < lines && isBlank(data, y)) {
            y++;
        }
        return y;
    }

    /**
     * Blank dot lines below the last black dot; the whole height when the page is blank.
     */
    public static int getBottomMargin(byte[] data, int density) {
        int lines = lineCount(data);
        int y = lines - 1;
        while (y >= 0 && isBlank(data, y)) {
            y--;
        }
        return lines - 1 - y;
    }

    public static List<Byte> createBlankLine(int count, byte reserved1, byte reserved2) {
        byte[] size = DataGenerator.shortBytes(count);
        return toList(DataGenerator.command(DataGenerator.CMD_BLANK, size[0], size[1], reserved1, reserved2));
    }

    /**
     * A page from rows of blocks, each block the bytes of one frame.
     */
    public static PageData create(List<List<List<Byte>>> rows) {
        PageData page = new PageData();
        for (List<List<Byte>> rowBlocks : rows) {
            PageData.Row row = new PageData.Row();
            for (List<Byte> block : rowBlocks) {
                byte[] bytes = new byte[block.size()];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = block.get(i);
                }
                row.blocks.add(new PageData.Block(bytes));
            }
            page.rows.add(row);
        }
        return page;
    }

    /**
     * The frames for the lines between the blank top and bottom of a raster, linesPerRow lines to
     * a row, each line cut to the head's width; runs of blank lines go as one blank frame. One
     * page is built at a time, so the start and end flags change nothing here.
     */
    public static PageData build(byte[] data, int density, int pageHeight, int linesPerRow, int headWidth,
                                 boolean isStartPage, boolean isEndPage) {
        int top = getTopMargin(data, density);
        int bottom = getBottomMargin(data, density);
        int end = lineCount(data) - bottom;
        int lineBytes = Math.min(lineBytes(data), (headWidth + 7) / 8);
        List<List<List<Byte>>> rows = new ArrayList<>();
        for (int rowStart = top; rowStart < end; rowStart += linesPerRow) {
            int rowEnd = Math.min(end, rowStart + linesPerRow);
            List<List<Byte>> blocks = new ArrayList<>();
            int y = rowStart;
            while (y < rowEnd) {
                if (isBlank(data, y)) {
                    int run = y;
                    while (run < rowEnd && isBlank(data, run)) {
                        run++;
                    }
                    blocks.add(createBlankLine(run - y, (byte) 0, (byte) 0));
                    y = run;
                } else {
                    byte[] line = new byte[lineBytes];
                    System.arraycopy(data, HEADER + y * lineBytes(data), line, 0, lineBytes);
                    blocks.add(toList(DataGenerator.command(DataGenerator.CMD_LINE, line)));
                    y++;
                }
            }
            rows.add(blocks);
        }
        PageData page = create(rows);
        page.data = data;
        page.height = pageHeight;
        page.density = density;
        page.width = lineBytes * 8;
        return page;
    }

    private static int lineBytes(byte[] data) {
        return ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
    }

    private static int lineCount(byte[] data) {
        return ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
    }

    private static boolean isBlank(byte[] data, int line) {
        int lineBytes = lineBytes(data);
        int from = HEADER + line * lineBytes;
        for (int i = from; i < from + lineBytes; i++) {
            if (data[i] != 0) {
                return false;
            }
        }
        return true;
    }

    private static List<Byte> toList(byte[] bytes) {
        List<Byte> list = new ArrayList<>(bytes.length);
        for (byte b : bytes) {
            list.add(b);
        }
        return list;
    }
}
