/*
 * Stand-in for SmartTable (com.bin.david.form), written for this project because the library is
 * not served here. Text size and colour of a part of the table.
 */
package com.bin.david.form.data.style;

import android.content.Context;
import android.util.TypedValue;

public class FontStyle {

    private final float mTextSizePx;
    private final int mTextColor;

    /** textSizeSp in sp. */
    public FontStyle(Context context, int textSizeSp, int textColor) {
        mTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                context.getResources().getDisplayMetrics());
        mTextColor = textColor;
    }

    public float getTextSize() {
        return mTextSizePx;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
