/*
 * Stand-in for XPopup (com.lxj.xpopup), written for this project because the library is not
 * served here. A popup shown next to XPopup.Builder's atView (placed by BasePopupView).
 */
package com.lxj.xpopup.core;

import android.content.Context;

public class HorizontalAttachPopupView extends BasePopupView {

    public HorizontalAttachPopupView(Context context) {
        super(context);
    }
}
