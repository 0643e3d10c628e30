/*
 * Converts a text size in sp to whole pixels by the display's scaledDensity; adding 0.5 before the
 * cast rounds, e.g. 15sp at 1.5 gives 23.
 */
package com.drareno.cangkuonline.pdf.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class ScreenUtil {

    /**
     * sp 转 px
     */
    public static int sp2px(Context context, float spValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaledDensity + 0.5f);
    }
}
