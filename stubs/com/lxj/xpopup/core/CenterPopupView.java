/*
 * Stand-in for XPopup (com.lxj.xpopup), written for this project because the library is not
 * served here. A popup shown in the middle of the screen (see BasePopupView).
 */
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    boolean isCentered() {
        return true;
    }
}
