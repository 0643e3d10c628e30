// Stand-in for NavigationTabStrip (com.gigamole.navigationtabstrip), written for this project from
// the app's call sites. The library is not served by any registry here.
package com.gigamole.navigationtabstrip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

/**
 * A row of equally wide text tabs with an indicator line under the selected one, kept in step with
 * a ViewPager: swiping moves the indicator, tapping a tab turns the pager.
 * <p>
 * Titles come from {@link #setTitles(int...)} or from the layout attribute {@code app:nts_titles}
 * (a string-array); with neither, the pager adapter's page titles are used. Optional layout
 * attributes: {@code nts_active_color}, {@code nts_inactive_color}, {@code nts_color} (indicator),
 * {@code nts_size} (text size), {@code nts_weight} (indicator thickness).
 */
public class NavigationTabStrip extends View {

    /**
     * Only these six attributes are read in this stub. The library's other nts_* attributes, such
     * as nts_type, nts_gravity, nts_factor, nts_typeface, nts_corners_radius and
     * nts_animation_duration, are ignored here.
     */
    private static final String[] ATTR_NAMES = {"nts_titles", "nts_active_color", "nts_inactive_color",
            "nts_color", "nts_size", "nts_weight"};

    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] mTitles = new String[0];
    private int mActiveColor = 0xFF1E88E5;
    private int mInactiveColor = 0xFF757575;
    private float mIndicatorWeight;

    private ViewPager mViewPager;
    private int mTabIndex;
    /** Indicator position in tabs, fractional while a page is dragged. */
    private float mIndicatorPosition;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mIndicatorPosition = position + positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            mTabIndex = position;
            mIndicatorPosition = position;
            invalidate();
        }
    };

    public NavigationTabStrip(Context context) {
        this(context, null);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        mIndicatorWeight = dp(3);
        int indicatorColor = mActiveColor;
        if (attrs != null) {
            indicatorColor = readAttributes(context, attrs, indicatorColor);
        }
        mIndicatorPaint.setColor(indicatorColor);
        setClickable(true);
    }

    /** Reads the nts_* attributes, looked up by name so that no generated R class is needed. */
    private int readAttributes(Context context, AttributeSet attrs, int indicatorColor) {
        int[] ids = new int[ATTR_NAMES.length];
        for (int i = 0; i < ATTR_NAMES.length; i++) {
            ids[i] = context.getResources().getIdentifier(ATTR_NAMES[i], "attr", context.getPackageName());
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        if (sorted[sorted.length - 1] == 0) {
            return indicatorColor;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        try {
            for (int i = 0; i < ATTR_NAMES.length; i++) {
                if (ids[i] == 0) {
                    continue;
                }
                int index = Arrays.binarySearch(sorted, ids[i]);
                if (!a.hasValue(index)) {
                    continue;
                }
                switch (i) {
                    case 0:
                        CharSequence[] titles = a.getTextArray(index);
                        if (titles != null) {
                            mTitles = new String[titles.length];
                            for (int t = 0; t < titles.length; t++) {
                                mTitles[t] = String.valueOf(titles[t]);
                            }
                        }
                        break;
                    case 1:
                        mActiveColor = a.getColor(index, mActiveColor);
                        indicatorColor = mActiveColor;
                        break;
                    case 2:
                        mInactiveColor = a.getColor(index, mInactiveColor);
                        break;
                    case 3:
                        indicatorColor = a.getColor(index, indicatorColor);
                        break;
                    case 4:
                        mTextPaint.setTextSize(a.getDimension(index, mTextPaint.getTextSize()));
                        break;
                    case 5:
                        mIndicatorWeight = a.getDimension(index, mIndicatorWeight);
                        break;
                    default:
                        break;
                }
            }
        } finally {
            a.recycle();
        }
        return indicatorColor;
    }

    public void setTitles(int... titleResIds) {
        mTitles = new String[titleResIds.length];
        for (int i = 0; i < titleResIds.length; i++) {
            mTitles[i] = getContext().getString(titleResIds[i]);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Binds the strip to the pager and selects the tab at index (turning the pager to it).
     */
    public void setViewPager(ViewPager viewPager, int index) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPageListener);
        }
        setTabIndex(index);
    }

    private void setTabIndex(int index) {
        int count = getTabCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        mTabIndex = index;
        mIndicatorPosition = index;
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index, true);
        }
        invalidate();
    }

    private int getTabCount() {
        if (mTitles.length > 0) {
            return mTitles.length;
        }
        PagerAdapter adapter = mViewPager != null ? mViewPager.getAdapter() : null;
        return adapter != null ? adapter.getCount() : 0;
    }

    private String getTitle(int index) {
        if (index < mTitles.length) {
            return mTitles[index];
        }
        PagerAdapter adapter = mViewPager != null ? mViewPager.getAdapter() : null;
        CharSequence title = adapter != null && index < adapter.getCount() ? adapter.getPageTitle(index) : null;
        return title != null ? title.toString() : "";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) dp(44), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getTabCount();
        if (count == 0) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float tabWidth = width / count;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = (top + bottom - mIndicatorWeight) / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < count; i++) {
            // The colour fades between active and inactive as the indicator passes.
            float closeness = Math.max(0f, 1f - Math.abs(mIndicatorPosition - i));
            mTextPaint.setColor(blend(mInactiveColor, mActiveColor, closeness));
            String title = TextUtils.ellipsize(getTitle(i), mTextPaint,
                    tabWidth - dp(4), TextUtils.TruncateAt.END).toString();
            canvas.drawText(title, left + tabWidth * i + tabWidth / 2f, baseline, mTextPaint);
        }
        float inset = tabWidth * 0.2f;
        float indicatorLeft = left + tabWidth * mIndicatorPosition + inset;
        // This stub always draws the indicator as a line along the bottom edge. In the library,
        // nts_type can make it a point and nts_gravity can put it at the top.
        canvas.drawRect(indicatorLeft, bottom - mIndicatorWeight, indicatorLeft + tabWidth - 2 * inset,
                bottom, mIndicatorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getTabCount();
        if (count == 0 || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            int index = (int) ((event.getX() - getPaddingLeft()) / (width / count));
            if (index >= 0 && index < count) {
                setTabIndex(index);
            }
        }
        super.onTouchEvent(event);
        return true;
    }

    private static int blend(int from, int to, float ratio) {
        float inverse = 1f - ratio;
        int a = (int) (((from >>> 24) & 0xFF) * inverse + ((to >>> 24) & 0xFF) * ratio);
        int r = (int) (((from >> 16) & 0xFF) * inverse + ((to >> 16) & 0xFF) * ratio);
        int g = (int) (((from >> 8) & 0xFF) * inverse + ((to >> 8) & 0xFF) * ratio);
        int b = (int) ((from & 0xFF) * inverse + (to & 0xFF) * ratio);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
