/*
 * Stand-in for XPopup (com.lxj.xpopup), written for this project because the library is not
 * served here. The settings XPopup.Builder hands to a popup.
 */
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {

    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    /** Dims the screen behind the popup. */
    public boolean hasShadowBg = true;
    /** Kept for the callers; this stand-in never shades the status bar. */
    public boolean hasStatusBarShadow;
    /** Drops the popup's views on dismiss, so a later show() builds them and calls onCreate again. */
    public boolean isDestroyOnDismiss;
    /** Kept for the callers; this stand-in always shows the popup in its own dialog window. */
    public boolean isViewMode;
    /** Non-centred popups are placed next to this view (below it, or above when there is no room). */
    public View atView;
    public int offsetX;
    public int offsetY;
    /** In px; 0 means the window's height. */
    public int maxHeight;
}
