/*
 * Stand-in for XPopup (com.lxj.xpopup), written for this project because the library is not
 * served here. A popup placed at XPopup.Builder's offsetX/offsetY from the top left of the
 * window, or next to atView when one is given (see BasePopupView).
 */
package com.lxj.xpopup.core;

import android.content.Context;

public class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context);
    }
}
