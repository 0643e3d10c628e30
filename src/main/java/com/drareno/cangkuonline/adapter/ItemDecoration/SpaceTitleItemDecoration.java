package com.drareno.cangkuonline.adapter.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drareno.cangkuonline.R;

import java.lang.reflect.Method;

/**
 * Vertical list spacing with date group titles. When the list's adapter has public
 * isItemHeader(int) and getGroupName(int) (the history list adapters do), the first row of each
 * group gets a title band above it showing getGroupName, and the title of the group at the top of
 * the list stays pinned there until the next group's title pushes it up. Every other row gets
 * space pixels above it. Adapters without those methods get only the spacing. Positions are
 * counted in the adapter's data, after any header views, and the empty view gets no title.
 */
public class SpaceTitleItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * item之间的间隔(px)
     */
    private int mSpace;
    /**
     * 分组标题的高度和文字左边距(px)
     */
    private int mTitleHeight;
    private int mTextPadding;
    private Paint mBgPaint;
    private Paint mTextPaint;

    /**
     * The two group methods of the last adapter class seen; null when that class lacks them.
     */
    private Class<?> mAdapterClass;
    private Method mIsItemHeader;
    private Method mGetGroupName;

    public SpaceTitleItemDecoration(Context context, int space) {
        mSpace = space;
        float density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        mTitleHeight = (int) (30 * density + 0.5f);
        mTextPadding = (int) (15 * density + 0.5f);
        mBgPaint = new Paint();
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.f5f5f5));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.ziti666666));
        mTextPaint.setTextSize(13 * scaledDensity);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int dataPosition = getDataPosition(parent, view);
        if (isItemHeader(parent.getAdapter(), dataPosition)) {
            outRect.top = mTitleHeight;
        } else {
            outRect.top = mSpace;
        }
    }

    /**
     * Draws the title band in the space left above each group's first row.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int dataPosition = getDataPosition(parent, child);
            if (isItemHeader(adapter, dataPosition)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int bottom = child.getTop() - params.topMargin + Math.round(child.getTranslationY());
                drawTitle(c, left, right, bottom - mTitleHeight, getGroupName(adapter, dataPosition));
            }
        }
    }

    /**
     * Pins the title of the top row's group at the top of the list. When the row after the top
     * one starts a new group and the top row is scrolling out, the pinned title moves up with it.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getChildCount() == 0) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        View child = parent.getChildAt(0);
        int dataPosition = getDataPosition(parent, child);
        if (dataPosition < 0 || !hasGroupMethods(adapter)) {
            return;
        }
        String groupName = getGroupName(adapter, dataPosition);
        if (TextUtils.isEmpty(groupName)) {
            return;
        }
        int top = parent.getPaddingTop();
        if (isItemHeader(adapter, dataPosition + 1) && child.getBottom() < top + mTitleHeight) {
            top = child.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, groupName);
    }

    private void drawTitle(Canvas c, int left, int right, int top, String title) {
        int bottom = top + mTitleHeight;
        c.drawRect(left, top, right, bottom, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;
        c.drawText(title == null ? "" : title, left + mTextPadding, baseline, mTextPaint);
    }

    /**
     * Adapter position of the view minus the adapter's header views, or -1 for a header view, the
     * empty view or a view being removed.
     */
    private int getDataPosition(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return -1;
        }
        if (adapter instanceof BaseQuickAdapter) {
            position -= ((BaseQuickAdapter) adapter).getHeaderLayoutCount();
        }
        return position < getDataCount(adapter) ? position : -1;
    }

    private int getDataCount(RecyclerView.Adapter adapter) {
        if (adapter instanceof BaseQuickAdapter) {
            return ((BaseQuickAdapter) adapter).getData().size();
        }
        return adapter.getItemCount();
    }

    private boolean hasGroupMethods(RecyclerView.Adapter adapter) {
        if (adapter == null) {
            return false;
        }
        if (adapter.getClass() != mAdapterClass) {
            mAdapterClass = adapter.getClass();
            try {
                mIsItemHeader = mAdapterClass.getMethod("isItemHeader", int.class);
                mGetGroupName = mAdapterClass.getMethod("getGroupName", int.class);
            } catch (NoSuchMethodException e) {
                mIsItemHeader = null;
                mGetGroupName = null;
            }
        }
        return mIsItemHeader != null && mGetGroupName != null;
    }

    private boolean isItemHeader(RecyclerView.Adapter adapter, int dataPosition) {
        if (dataPosition < 0 || !hasGroupMethods(adapter) || dataPosition >= getDataCount(adapter)) {
            return false;
        }
        try {
            return (Boolean) mIsItemHeader.invoke(adapter, dataPosition);
        } catch (Exception e) {
            return false;
        }
    }

    private String getGroupName(RecyclerView.Adapter adapter, int dataPosition) {
        try {
            return (String) mGetGroupName.invoke(adapter, dataPosition);
        } catch (Exception e) {
            return "";
        }
    }
}
