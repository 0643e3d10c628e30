/*
 * Stand-in for SmartTable (com.bin.david.form), written for this project because the library is
 * not served here. A plain background colour (used for the column title row).
 */
package com.bin.david.form.data.format.bg;

public class BaseBackgroundFormat {

    private final int mColor;

    public BaseBackgroundFormat(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }
}
