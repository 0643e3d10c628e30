package com.drareno.cangkuonline.helper;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap operations for printing.
 */
public class BitmapHelper {

    /**
     * A copy of bitmap turned clockwise by degrees (90 turns a portrait label into landscape).
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
