/*
 * Stand-in for XPopup (com.lxj.xpopup), written for this project because the library is not
 * served here. A popup is a FrameLayout holding the layout of getImplLayoutId(); show() puts it
 * in a full-screen translucent dialog window over the current screen, centred (CenterPopupView),
 * next to XPopup.Builder.atView, or at the offsets (PositionPopupView), and calls onCreate() once
 * its views exist.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {

    /** Set by XPopup.Builder; defaults apply to a popup shown without a builder. */
    public PopupInfo popupInfo = new PopupInfo();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mCreated;
    private Dialog mDialog;
    private Runnable mAfterDismiss;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout inflated into the popup before onCreate(); 0 when onCreate() builds the views. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the popup's views exist, before it first appears. */
    protected void onCreate() {
    }

    /** true places the popup in the middle of the screen. */
    boolean isCentered() {
        return false;
    }

    public BasePopupView show() {
        Context context = getContext();
        Activity activity = findActivity(context);
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return this;
        }
        if (mDialog != null && mDialog.isShowing()) {
            return this;
        }
        if (!mCreated) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(context).inflate(layoutId, this, true);
            }
            // Touches on the popup itself never reach the shade behind it.
            setClickable(true);
            mCreated = true;
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        PopupHost host = new PopupHost(context, this);
        host.setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
        host.setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
        host.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(host);
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.setOnDismissListener(d -> onHostDismissed(dialog));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        mDialog = dialog;
        dialog.show();
        return this;
    }

    public void dismiss() {
        Dialog dialog = mDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The activity's window is already gone, and the dialog with it.
                onHostDismissed(dialog);
            }
        }
    }

    /** Dismisses after delay ms, then runs runnable (at once if the popup is no longer showing). */
    public void delayDismissWith(long delay, Runnable runnable) {
        mHandler.postDelayed(() -> {
            if (mDialog != null && mDialog.isShowing()) {
                mAfterDismiss = runnable;
                dismiss();
            } else if (runnable != null) {
                runnable.run();
            }
        }, delay);
    }

    private void onHostDismissed(Dialog dialog) {
        if (mDialog != dialog) {
            return;
        }
        mDialog = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            mCreated = false;
        }
        Runnable after = mAfterDismiss;
        mAfterDismiss = null;
        if (after != null) {
            after.run();
        }
    }

    /** Measures the popup for a window of w x h px. */
    private void measureIn(int w, int h) {
        int maxW = isCentered() ? (int) (w * 0.85f) : w;
        int maxH = popupInfo.maxHeight > 0 ? Math.min(popupInfo.maxHeight, h) : h;
        int wantW = ViewGroup.LayoutParams.WRAP_CONTENT;
        int wantH = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (getChildCount() > 0) {
            ViewGroup.LayoutParams lp = getChildAt(0).getLayoutParams();
            wantW = lp.width;
            wantH = lp.height;
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams mlp = (MarginLayoutParams) lp;
                if (wantW > 0) {
                    wantW += mlp.leftMargin + mlp.rightMargin;
                }
                if (wantH > 0) {
                    wantH += mlp.topMargin + mlp.bottomMargin;
                }
            }
        }
        measure(spec(wantW, maxW), spec(wantH, maxH));
    }

    private static int spec(int want, int max) {
        if (want == ViewGroup.LayoutParams.MATCH_PARENT) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY);
        }
        if (want >= 0) {
            return MeasureSpec.makeMeasureSpec(Math.min(want, max), MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
    }

    /** Places the measured popup inside host, which is w x h px. */
    private void placeIn(View host, int w, int h) {
        int pw = getMeasuredWidth();
        int ph = getMeasuredHeight();
        int x;
        int y;
        View at = popupInfo.atView;
        if (isCentered()) {
            x = (w - pw) / 2 + popupInfo.offsetX;
            y = (h - ph) / 2 + popupInfo.offsetY;
        } else if (at != null && at.isAttachedToWindow()) {
            int[] hostLoc = new int[2];
            int[] atLoc = new int[2];
            host.getLocationOnScreen(hostLoc);
            at.getLocationOnScreen(atLoc);
            int ax = atLoc[0] - hostLoc[0];
            int ay = atLoc[1] - hostLoc[1];
            y = ay + at.getHeight() + popupInfo.offsetY;
            if (y + ph > h && ay - popupInfo.offsetY - ph >= 0) {
                y = ay - popupInfo.offsetY - ph;
            }
            x = ax + popupInfo.offsetX;
            if (x + pw > w) {
                x = ax + at.getWidth() - pw - popupInfo.offsetX;
            }
        } else {
            x = popupInfo.offsetX;
            y = popupInfo.offsetY;
        }
        x = Math.max(0, Math.min(x, w - pw));
        y = Math.max(0, Math.min(y, h - ph));
        layout(x, y, x + pw, y + ph);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The full-window layer under the popup: it shades the screen and takes outside touches. */
    private static final class PopupHost extends FrameLayout {

        private final BasePopupView mPopup;

        PopupHost(Context context, BasePopupView popup) {
            super(context);
            mPopup = popup;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int h = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(w, h);
            if (mPopup.getParent() == this) {
                mPopup.measureIn(w, h);
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            if (mPopup.getParent() == this) {
                mPopup.placeIn(this, right - left, bottom - top);
            }
        }
    }
}
