/*
 * Callback that returns the Bitmap for a given position.
 */
package com.drareno.cangkuonline.callback;

import android.graphics.Bitmap;

public interface PrintImageCallBack {
    Bitmap getBitmap(int position);
}
