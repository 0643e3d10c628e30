// Stand-in for QBadgeView (q.rorbin.badgeview), written for this project from the app's call
// sites. The library is not served by any registry here.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

/**
 * A red badge with a number or a short text, drawn over a corner of a target view (in the
 * target's overlay, so the layout is left as it is). {@link #bindTarget(View)} moves the badge
 * to a view and returns this object for the chained setters.
 */
public class QBadgeView {

    private final Context mContext;
    private final BadgeDrawable mDrawable = new BadgeDrawable();
    private View mTarget;
    private final View.OnLayoutChangeListener mLayoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            mDrawable.setBounds(0, 0, right - left, bottom - top);
        }
    };

    private String mText;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX;
    private float mOffsetY;
    private boolean mShowShadow = true;
    private boolean mHidden = true;

    public QBadgeView(Context context) {
        mContext = context;
        mDrawable.mTextPaint.setTextSize(sp(11));
        mOffsetX = dp(1);
        mOffsetY = dp(1);
    }

    public QBadgeView bindTarget(View target) {
        if (target == mTarget) {
            return this;
        }
        if (mTarget != null) {
            mTarget.getOverlay().remove(mDrawable);
            mTarget.removeOnLayoutChangeListener(mLayoutListener);
        }
        mTarget = target;
        if (target != null) {
            mDrawable.setBounds(0, 0, target.getWidth(), target.getHeight());
            target.getOverlay().add(mDrawable);
            target.addOnLayoutChangeListener(mLayoutListener);
        }
        return this;
    }

    public QBadgeView setShowShadow(boolean showShadow) {
        mShowShadow = showShadow;
        return refresh();
    }

    /** Corner of the target, e.g. {@code Gravity.END | Gravity.TOP}. */
    public QBadgeView setBadgeGravity(int gravity) {
        mGravity = gravity;
        return refresh();
    }

    /** Distance of the badge from the chosen corner, in dp when isDpValue, else in pixels. */
    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        return refresh();
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        mDrawable.mTextPaint.setTextSize(isSpValue ? sp(size) : size);
        return refresh();
    }

    /** Shows the text; null or empty hides the badge. */
    public QBadgeView setBadgeText(String text) {
        mText = text;
        mHidden = TextUtils.isEmpty(text);
        return refresh();
    }

    /** Shows the number (above 99 as "99+"); 0 hides the badge. */
    public QBadgeView setBadgeNumber(int number) {
        // A negative number here shows its digits with the sign (-3 gives "-3") and keeps the
        // badge visible, while the library draws a plain dot with no text for any negative number.
        mText = number > 99 ? "99+" : String.valueOf(number);
        mHidden = number == 0;
        return refresh();
    }

    /** Hides the badge; animate is accepted but the badge disappears at once. */
    public void hide(boolean animate) {
        mHidden = true;
        refresh();
    }

    private QBadgeView refresh() {
        mDrawable.invalidateSelf();
        if (mTarget != null) {
            mTarget.invalidate();
        }
        return this;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, mContext.getResources().getDisplayMetrics());
    }

    private final class BadgeDrawable extends Drawable {
        final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();

        BadgeDrawable() {
            mTextPaint.setColor(0xFFFFFFFF);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mBackgroundPaint.setColor(0xFFE84E40);
        }

        @Override
        public void draw(Canvas canvas) {
            if (mHidden || mText == null) {
                return;
            }
            Rect bounds = getBounds();
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            float padding = textHeight * 0.3f;
            float height = textHeight + padding;
            float width = Math.max(height, mTextPaint.measureText(mText) + padding * 2);
            int layoutDirection = mTarget != null ? mTarget.getLayoutDirection() : View.LAYOUT_DIRECTION_LTR;
            int gravity = Gravity.getAbsoluteGravity(mGravity, layoutDirection);
            float left;
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    left = bounds.left + mOffsetX;
                    break;
                case Gravity.CENTER_HORIZONTAL:
                    left = bounds.exactCenterX() - width / 2f + mOffsetX;
                    break;
                default:
                    left = bounds.right - mOffsetX - width;
                    break;
            }
            float top;
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.BOTTOM:
                    top = bounds.bottom - mOffsetY - height;
                    break;
                case Gravity.CENTER_VERTICAL:
                    top = bounds.exactCenterY() - height / 2f + mOffsetY;
                    break;
                default:
                    top = bounds.top + mOffsetY;
                    break;
            }
            mRect.set(left, top, left + width, top + height);
            if (mShowShadow) {
                mBackgroundPaint.setShadowLayer(dp(1), 0, dp(1), 0x55000000);
            } else {
                mBackgroundPaint.clearShadowLayer();
            }
            canvas.drawRoundRect(mRect, height / 2f, height / 2f, mBackgroundPaint);
            float baseline = mRect.centerY() - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mText, mRect.centerX(), baseline, mTextPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mBackgroundPaint.setAlpha(alpha);
            mTextPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mBackgroundPaint.setColorFilter(colorFilter);
            mTextPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
