/*
 * Stand-in for XPopup (com.lxj.xpopup), written for this project because the library is not
 * served here. Only the helper the app calls.
 */
package com.lxj.xpopup.util;

import android.content.Context;
import android.util.TypedValue;

public class XPopupUtils {

    /** dp to whole pixels, rounded. */
    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
