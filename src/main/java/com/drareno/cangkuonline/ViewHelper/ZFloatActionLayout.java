/*
 * Keeps a FrameLayout tucked half out of view while idle. Attaching, becoming visible and the end
 * of every touch post hideRunnable after HIDE_DELAY_MS. startHide and startExpend both go through
 * animateTo, which replaces any running ObjectAnimator on translationX and reports start, cancel
 * and end to the listener. The flags isHiding and isHidden are set by those steps and read by the
 * touch code. A down while hidden or hiding is intercepted, so that gesture only expands the
 * layout; any other gesture goes to the children. isHidden changes only when an animation ends
 * without being cancelled.
 */
package com.drareno.cangkuonline.ViewHelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A floating layout at a screen edge that slides half of itself out of sight after a few idle
 * seconds, and slides back in when touched. The touch that brings it back only expands it; the
 * children get the touches after that. Every step is reported to the HalfHiddenListener.
 */
public class ZFloatActionLayout extends FrameLayout {

    /**
     * Idle time in milliseconds between the last finished touch, attach or expansion and the start
     * of the hide animation.
     */
    private static final long HIDE_DELAY_MS = 3000;
    private static final long ANIM_DURATION_MS = 300;

    private HalfHiddenListener mHalfHiddenListener;
    private ObjectAnimator mAnimator;
    /**
     * True from startHide until the hide ends or an expansion starts; a down in that window is
     * treated like a down on the hidden layout.
     */
    private boolean isHiding;
    /**
     * Written only by a finished animation: true after a hide, false after an expansion.
     */
    private boolean isHidden;
    /**
     * True when the current gesture was claimed by the down that started an expansion;
     * onTouchEvent clears it on that gesture's up or cancel.
     */
    private boolean isConsumingTouch;

    /**
     * Posted and removed through the view's own queue, so removing it before each post leaves at
     * most one pending hide.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            startHide();
        }
    };

    public ZFloatActionLayout(Context context) {
        super(context);
    }

    public ZFloatActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZFloatActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnHalfHiddenListener(HalfHiddenListener listener) {
        this.mHalfHiddenListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleHide();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null && mAnimator.isStarted()) {
            // Finish at once so the flags and the translation agree.
            mAnimator.end();
        }
        // Without this, a queued startHide would still run after the view left the window.
        removeCallbacks(hideRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            scheduleHide();
        } else {
            removeCallbacks(hideRunnable);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the down decides; the later events of the gesture reuse isConsumingTouch.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(hideRunnable);
            // A touch while hidden or while hiding only brings the layout back.
            isConsumingTouch = isHidden || isHiding;
            if (isConsumingTouch) {
                startExpend();
            }
        }
        // True sends this event and the rest of the gesture to onTouchEvent instead of the
        // children.
        return isConsumingTouch || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isConsumingTouch) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                isConsumingTouch = false;
                scheduleHide();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Normal dispatch runs first; then any gesture ending here restarts the idle delay,
        // whether a child or this layout handled it.
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleHide();
        }
        return handled;
    }

    private void scheduleHide() {
        removeCallbacks(hideRunnable);
        // Nothing is posted while hidden. Example: an up 100 ms into the 300 ms expansion still
        // finds isHidden true, so the idle delay starts only from onAnimationEnd.
        if (getVisibility() == VISIBLE && !isHidden) {
            postDelayed(hideRunnable, HIDE_DELAY_MS);
        }
    }

    private void startHide() {
        // A width of zero means the view is not laid out yet and has no half to slide; a later
        // scheduleHide tries again.
        if (isHidden || isHiding || getWidth() == 0) {
            return;
        }
        isHiding = true;
        // Half of the layout goes past the nearer edge of the parent.
        float half = getWidth() / 2f;
        View parent = getParent() instanceof View ? (View) getParent() : null;
        // The centre of the layout picks the side. With a parent 1080 wide, a 200-wide layout at
        // left 900 has its centre at 1000 ≥ 540 and slides +100; at left 20 its centre is 120 and
        // it slides -100. Without a View parent it slides right.
        boolean toRight = parent == null || getLeft() + half >= parent.getWidth() / 2f;
        animateTo(toRight ? half : -half, true);
    }

    private void startExpend() {
        isHiding = false;
        animateTo(0, false);
    }

    private void animateTo(float translationX, final boolean hide) {
        // Cancelling fires the old listener's cancel callback, so that animation leaves the flags
        // alone and the listener hears cancelHide or cancelExpend before the new start.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starting from the current translationX lets an expansion that cuts a hide short return
        // from wherever the layout had reached.
        mAnimator = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), translationX);
        mAnimator.setDuration(ANIM_DURATION_MS);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // ObjectAnimator still calls onAnimationEnd after a cancel; this flag keeps that end
            // from changing isHiding or isHidden.
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                if (mHalfHiddenListener == null) {
                    return;
                }
                if (hide) {
                    mHalfHiddenListener.startHide();
                } else {
                    mHalfHiddenListener.startExpend();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                if (mHalfHiddenListener == null) {
                    return;
                }
                if (hide) {
                    mHalfHiddenListener.cancelHide();
                } else {
                    mHalfHiddenListener.cancelExpend();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                isHiding = false;
                isHidden = hide;
                if (!hide) {
                    // Expanded again: hides after the next idle delay.
                    scheduleHide();
                }
                if (mHalfHiddenListener == null) {
                    return;
                }
                if (hide) {
                    mHalfHiddenListener.endHide();
                } else {
                    mHalfHiddenListener.endExpend();
                }
            }
        });
        mAnimator.start();
    }

    /**
     * Steps of hiding half of the layout and of bringing it back. A cancelled hide leaves it
     * expanded, a cancelled expansion leaves it hidden.
     */
    public interface HalfHiddenListener {
        void startHide();

        void endHide();

        void cancelHide();

        void startExpend();

        void endExpend();

        void cancelExpend();
    }
}
