// Stand-in for FpShadowLayout (com.mxy.fpshadowlayout), written for this project from the app's
// call sites. The library is not served by any registry here; the app uses it as a FrameLayout.
package com.mxy.fpshadowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout container declared in the app's layouts; the app only shows and hides it.
 */
public class FpShadowLayout extends FrameLayout {

    public FpShadowLayout(Context context) {
        super(context);
    }

    public FpShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FpShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
