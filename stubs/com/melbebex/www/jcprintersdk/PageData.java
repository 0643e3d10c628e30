/*
 * Stand-in for the JC printer SDK's page (com.melbebex.www.jcprintersdk.PageData): the raster of
 * one label and, once built for sending, its rows of blocks. data holds a 4-byte header (bytes per
 * dot line, line count; both big-endian) and then the dot lines, 8 dots a byte, first dot in the
 * high bit, 1 for a black dot. Each row covers up to PrinterConstants.responseInterval lines; each
 * block is one frame ready to send (see data.DataGenerator).
 */
package com.melbebex.www.jcprintersdk;

import java.util.ArrayList;
import java.util.List;

public class PageData {
    public byte[] data;
    public int density;
    public int height;
    public int width;
    public List<Row> rows = new ArrayList<>();

    public static class Row {
        public List<Block> blocks = new ArrayList<>();
    }

    public static class Block {
        public byte[] data;

        public Block(byte[] data) {
            this.data = data;
        }
    }
}
