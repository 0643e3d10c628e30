/*
 * Stand-in for the JC printer SDK's image helpers (com.melbebex.www.jcprintersdk.util.
 * BitmapFileUtils): how much of a label falls outside the print head, and turning an image by
 * quarter turns.
 */
package com.melbebex.www.jcprintersdk.util;

import android.graphics.Bitmap;

public class BitmapFileUtils {
    /** Cut the overhang evenly from both sides. */
    public static final int CUTTING_POSITION_BOTH_SIDES = 0;

    /**
     * Dots to cut from each cut side so the label fits the head, or a negative number (the room
     * left) when it fits. Any other cutting position cuts the whole overhang from one side. At 90
     * and 270 degrees the label's height lies across the head.
     *
     * @param headWidth the print head's width in dots
     */
    public static int getTrimming(int orientation, int width, int height, int cuttingPosition, int headWidth) {
        int across = (orientation == 90 || orientation == 270) ? height : width;
        int overhang = across - headWidth;
        if (overhang <= 0 || cuttingPosition != CUTTING_POSITION_BOTH_SIDES) {
            return overhang;
        }
        return (overhang + 1) / 2;
    }

    /**
     * The image turned clockwise by degrees, rounded down to quarter turns; the same bitmap when
     * that is none. Works on the pixels, without a Canvas.
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        int turns = ((degrees % 360) + 360) % 360 / 90;
        if (turns == 0) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] source = new int[w * h];
        bitmap.getPixels(source, 0, w, 0, 0, w, h);
        int outWidth = turns % 2 == 0 ? w : h;
        int outHeight = turns % 2 == 0 ? h : w;
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int nx;
                int ny;
                if (turns == 1) {
                    nx = h - 1 - y;
                    ny = x;
                } else if (turns == 2) {
                    nx = w - 1 - x;
                    ny = h - 1 - y;
                } else {
                    nx = y;
                    ny = w - 1 - x;
                }
                out[ny * outWidth + nx] = source[y * w + x];
            }
        }
        return Bitmap.createBitmap(out, outWidth, outHeight, Bitmap.Config.ARGB_8888);
    }
}
