/*
 * Stand-in for SmartTable (com.bin.david.form), written for this project because the library is
 * not served here. A View that draws a TableData as a grid: optional name row, optional column
 * letters, the column titles (kept at the top), then one row per bean with a row number at the
 * left. Columns as wide as their widest text (stretched to fill the view), fixed columns kept at
 * the left edge, drag and fling scrolling, and pinch zoom when setZoom allows it.
 */
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;

import java.util.Collections;
import java.util.List;

public class SmartTable<T> extends View {

    private static final int TEXT_COLOR = 0xFF333333;
    private static final int SEQUENCE_TEXT_COLOR = 0xFF888888;
    private static final int SEQUENCE_BG_COLOR = 0xFFF5F5F5;
    private static final int TITLE_BG_COLOR = 0xFFEEEEEE;
    private static final int GRID_COLOR = 0xFFDDDDDD;

    private final TableConfig mConfig = new TableConfig(this);
    private final CellInfo mCellInfo = new CellInfo();
    private TableData<T> mTableData;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint();
    private final Paint mGridPaint = new Paint();

    // Sizes at zoom 1, in px.
    private final float mContentTextSize;
    private final float mSequenceTextSize;
    private final float mTableTitleTextSize;
    private final float mHorizontalPadding;
    private final float mDefaultVerticalPadding;

    // Cell texts and column widths at zoom 1, rebuilt when the data or the config changes.
    private boolean mDirty = true;
    private String[][] mCells = new String[0][];
    private float[] mBaseColumnWidths = new float[0];
    private float mBaseSequenceWidth;

    // Geometry at the current zoom, from computeMetrics().
    private float[] mColumnX = new float[0];
    private float[] mColumnW = new float[0];
    private float mSequenceW;
    private float mTableTitleH;
    private float mXSequenceH;
    private float mColumnTitleH;
    private float mRowH;
    private float mHeaderH;
    private float mContentW;
    private float mContentH;

    private boolean mZoomEnabled;
    private float mMaxZoom = 1f;
    private float mMinZoom = 1f;
    private float mZoom = 1f;
    private float mOffsetX;
    private float mOffsetY;

    private final OverScroller mScroller;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContentTextSize = sp(14);
        mSequenceTextSize = sp(12);
        mTableTitleTextSize = sp(16);
        mHorizontalPadding = dp(10);
        mDefaultVerticalPadding = dp(8);
        mFillPaint.setStyle(Paint.Style.FILL);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(GRID_COLOR);
        mGridPaint.setStrokeWidth(1f);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollTable(distanceX, distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                computeMetrics();
                mScroller.fling((int) mOffsetX, (int) mOffsetY, (int) -velocityX, (int) -velocityY,
                        0, (int) maxOffsetX(), 0, (int) maxOffsetY());
                postInvalidateOnAnimation();
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float zoom = Math.max(mMinZoom, Math.min(mMaxZoom, mZoom * detector.getScaleFactor()));
                if (zoom != mZoom) {
                    float ratio = zoom / mZoom;
                    mOffsetX = (mOffsetX + detector.getFocusX()) * ratio - detector.getFocusX();
                    mOffsetY = (mOffsetY + detector.getFocusY()) * ratio - detector.getFocusY();
                    mZoom = zoom;
                    requestLayout();
                    invalidate();
                }
                return true;
            }
        });
    }

    public TableConfig getConfig() {
        return mConfig;
    }

    /** Pinch zoom on or off, between minZoom and maxZoom times the normal size. */
    public void setZoom(boolean zoom, float maxZoom, float minZoom) {
        mZoomEnabled = zoom;
        mMaxZoom = Math.max(1f, maxZoom);
        mMinZoom = Math.min(1f, Math.max(0.1f, minZoom));
        mZoom = zoom ? Math.max(mMinZoom, Math.min(mMaxZoom, mZoom)) : 1f;
        requestLayout();
        invalidate();
    }

    /** Shows tableData, from its first row. */
    public void setTableData(TableData<T> tableData) {
        mTableData = tableData;
        mOffsetX = 0;
        mOffsetY = 0;
        mScroller.forceFinished(true);
        dataChanged();
    }

    public TableData<T> getTableData() {
        return mTableData;
    }

    /** Adds rows after (atFoot) or before the rows shown, keeping the scroll position. */
    public void addData(List<T> t, boolean atFoot) {
        if (mTableData == null || t == null || t.isEmpty()) {
            return;
        }
        if (atFoot) {
            mTableData.getT().addAll(t);
        } else {
            mTableData.getT().addAll(0, t);
        }
        dataChanged();
    }

    void onConfigChanged() {
        dataChanged();
    }

    private void dataChanged() {
        mDirty = true;
        requestLayout();
        invalidate();
    }

    private List<Column> columns() {
        return mTableData == null ? Collections.<Column>emptyList() : mTableData.getColumns();
    }

    private List<T> rows() {
        return mTableData == null ? Collections.<T>emptyList() : mTableData.getT();
    }

    /** Reads every cell's text and sizes the columns at zoom 1. */
    private void ensureMeasured() {
        if (!mDirty) {
            return;
        }
        mDirty = false;
        List<Column> columns = columns();
        List<T> rows = rows();
        int n = columns.size();
        mCells = new String[rows.size()][n];
        mBaseColumnWidths = new float[n];
        FontStyle titleStyle = mConfig.getColumnTitleStyle();
        for (int c = 0; c < n; c++) {
            Column column = columns.get(c);
            mTextPaint.setTextSize(titleStyle != null ? titleStyle.getTextSize() : mContentTextSize);
            float width = mTextPaint.measureText(column.getColumnName());
            mTextPaint.setTextSize(mContentTextSize);
            for (int r = 0; r < rows.size(); r++) {
                String text = column.getCellText(rows.get(r));
                text = text == null ? "" : text.replace('\n', ' ');
                mCells[r][c] = text;
                width = Math.max(width, mTextPaint.measureText(text));
            }
            mBaseColumnWidths[c] = Math.max(width + 2 * mHorizontalPadding, dp(48));
        }
        mTextPaint.setTextSize(mSequenceTextSize);
        mBaseSequenceWidth = mTextPaint.measureText(String.valueOf(Math.max(rows.size(), 1)))
                + 2 * mHorizontalPadding;
    }

    /** Sizes and positions at the current zoom and view width. */
    private void computeMetrics() {
        ensureMeasured();
        float z = mZoom;
        float vPad = (mConfig.getVerticalPadding() >= 0 ? mConfig.getVerticalPadding() : mDefaultVerticalPadding) * z;
        FontStyle titleStyle = mConfig.getColumnTitleStyle();
        mTableTitleH = mConfig.isShowTableTitle() ? lineHeight(mTableTitleTextSize * z) + 2 * vPad : 0;
        mXSequenceH = mConfig.isShowXSequence() ? lineHeight(mSequenceTextSize * z) + 2 * vPad : 0;
        mColumnTitleH = lineHeight((titleStyle != null ? titleStyle.getTextSize() : mContentTextSize) * z) + 2 * vPad;
        mRowH = lineHeight(mContentTextSize * z) + 2 * vPad;
        mHeaderH = mTableTitleH + mXSequenceH + mColumnTitleH;
        mSequenceW = mBaseSequenceWidth * z;

        int n = mBaseColumnWidths.length;
        mColumnX = new float[n];
        mColumnW = new float[n];
        float total = mSequenceW;
        for (int c = 0; c < n; c++) {
            mColumnW[c] = mBaseColumnWidths[c] * z;
            total += mColumnW[c];
        }
        // Narrow tables are stretched to the view's width.
        float extra = n > 0 && getWidth() > total ? (getWidth() - total) / n : 0;
        float x = mSequenceW;
        for (int c = 0; c < n; c++) {
            mColumnW[c] += extra;
            mColumnX[c] = x;
            x += mColumnW[c];
        }
        mContentW = x;
        mContentH = mHeaderH + mCells.length * mRowH;
        mOffsetX = Math.max(0, Math.min(mOffsetX, maxOffsetX()));
        mOffsetY = Math.max(0, Math.min(mOffsetY, maxOffsetY()));
    }

    private float maxOffsetX() {
        return Math.max(0, mContentW - getWidth());
    }

    private float maxOffsetY() {
        return Math.max(0, mContentH - getHeight());
    }

    private void scrollTable(float dx, float dy) {
        computeMetrics();
        float x = Math.max(0, Math.min(mOffsetX + dx, maxOffsetX()));
        float y = Math.max(0, Math.min(mOffsetY + dy, maxOffsetY()));
        if (x != mOffsetX || y != mOffsetY) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            mOffsetX = x;
            mOffsetY = y;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureMeasured();
        float z = mZoom;
        float width = mBaseSequenceWidth * z;
        for (float w : mBaseColumnWidths) {
            width += w * z;
        }
        computeMetrics();
        int wantH = (int) Math.ceil(mContentH);
        setMeasuredDimension(resolveSize((int) Math.ceil(width), widthMeasureSpec),
                resolveSize(wantH, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mZoomEnabled) {
            mScaleDetector.onTouchEvent(event);
        }
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mOffsetX = mScroller.getCurrX();
            mOffsetY = mScroller.getCurrY();
            postInvalidateOnAnimation();
        }
    }

    // These let parents (refresh layouts, pagers) ask whether the table can still scroll.
    @Override
    protected int computeVerticalScrollRange() {
        computeMetrics();
        return (int) Math.ceil(mContentH);
    }

    @Override
    protected int computeVerticalScrollOffset() {
        computeMetrics();
        return (int) mOffsetY;
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        computeMetrics();
        return (int) Math.ceil(mContentW);
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        computeMetrics();
        return (int) mOffsetX;
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeMetrics();
        int rowCount = mCells.length;
        int firstRow = Math.max(0, (int) (mOffsetY / Math.max(1f, mRowH)));
        int lastRow = Math.min(rowCount - 1, (int) ((mOffsetY + getHeight() - mHeaderH) / Math.max(1f, mRowH)));
        boolean fixedSequence = mConfig.isFixedYSequence();

        for (int c = 0; c < mColumnW.length; c++) {
            if (!isFixed(c)) {
                drawColumn(canvas, c, mColumnX[c] - mOffsetX, firstRow, lastRow);
            }
        }
        if (!fixedSequence) {
            drawSequenceColumn(canvas, -mOffsetX, firstRow, lastRow);
        }
        float stick = fixedSequence ? mSequenceW : 0;
        for (int c = 0; c < mColumnW.length; c++) {
            if (isFixed(c)) {
                float x = Math.max(mColumnX[c] - mOffsetX, stick);
                drawColumn(canvas, c, x, firstRow, lastRow);
                stick = x + mColumnW[c];
            }
        }
        if (fixedSequence) {
            drawSequenceColumn(canvas, 0, firstRow, lastRow);
        }
        if (mTableTitleH > 0) {
            fill(canvas, 0, 0, getWidth(), mTableTitleH, Color.WHITE);
            drawText(canvas, mTableData == null ? "" : mTableData.getTableName(), getWidth() / 2f,
                    mTableTitleH / 2f, mTableTitleTextSize * mZoom, TEXT_COLOR);
        }
    }

    private boolean isFixed(int c) {
        List<Column> columns = columns();
        return c < columns.size() && columns.get(c).isFixed();
    }

    private void drawColumn(Canvas canvas, int c, float x, int firstRow, int lastRow) {
        float w = mColumnW[c];
        if (x > getWidth() || x + w < 0) {
            return;
        }
        BaseCellBackgroundFormat<CellInfo> cellBackground = mConfig.getContentCellBackgroundFormat();
        canvas.save();
        canvas.clipRect(x, mHeaderH, x + w, getHeight());
        for (int r = firstRow; r <= lastRow; r++) {
            float y = mHeaderH + r * mRowH - mOffsetY;
            int color = Color.WHITE;
            if (cellBackground != null) {
                mCellInfo.row = r;
                color = cellBackground.getBackGroundColor(mCellInfo);
            }
            fill(canvas, x, y, w, mRowH, color);
            canvas.drawRect(x, y, x + w, y + mRowH, mGridPaint);
            drawText(canvas, mCells[r][c], x + w / 2f, y + mRowH / 2f, mContentTextSize * mZoom, TEXT_COLOR);
        }
        canvas.restore();

        if (mXSequenceH > 0) {
            float y = mTableTitleH;
            fill(canvas, x, y, w, mXSequenceH, SEQUENCE_BG_COLOR);
            canvas.drawRect(x, y, x + w, y + mXSequenceH, mGridPaint);
            drawText(canvas, letters(c), x + w / 2f, y + mXSequenceH / 2f, mSequenceTextSize * mZoom, SEQUENCE_TEXT_COLOR);
        }
        float y = mTableTitleH + mXSequenceH;
        BaseBackgroundFormat titleBackground = mConfig.getColumnTitleBackground();
        FontStyle titleStyle = mConfig.getColumnTitleStyle();
        fill(canvas, x, y, w, mColumnTitleH, titleBackground != null ? titleBackground.getColor() : TITLE_BG_COLOR);
        canvas.drawRect(x, y, x + w, y + mColumnTitleH, mGridPaint);
        drawText(canvas, columns().get(c).getColumnName(), x + w / 2f, y + mColumnTitleH / 2f,
                (titleStyle != null ? titleStyle.getTextSize() : mContentTextSize) * mZoom,
                titleStyle != null ? titleStyle.getTextColor() : TEXT_COLOR);
    }

    /** Row numbers, 1 for the first row, with blank corner cells above them. */
    private void drawSequenceColumn(Canvas canvas, float x, int firstRow, int lastRow) {
        float w = mSequenceW;
        if (x + w < 0) {
            return;
        }
        canvas.save();
        canvas.clipRect(x, mHeaderH, x + w, getHeight());
        for (int r = firstRow; r <= lastRow; r++) {
            float y = mHeaderH + r * mRowH - mOffsetY;
            fill(canvas, x, y, w, mRowH, SEQUENCE_BG_COLOR);
            canvas.drawRect(x, y, x + w, y + mRowH, mGridPaint);
            drawText(canvas, String.valueOf(r + 1), x + w / 2f, y + mRowH / 2f, mSequenceTextSize * mZoom, SEQUENCE_TEXT_COLOR);
        }
        canvas.restore();
        float top = mTableTitleH;
        fill(canvas, x, top, w, mHeaderH - top, SEQUENCE_BG_COLOR);
        canvas.drawRect(x, top, x + w, mHeaderH, mGridPaint);
    }

    private void fill(Canvas canvas, float x, float y, float w, float h, int color) {
        mFillPaint.setColor(color);
        canvas.drawRect(x, y, x + w, y + h, mFillPaint);
    }

    private void drawText(Canvas canvas, String text, float cx, float cy, float size, int color) {
        mTextPaint.setTextSize(size);
        mTextPaint.setColor(color);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
    }

    private float lineHeight(float textSize) {
        mTextPaint.setTextSize(textSize);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** Column letters as in a spreadsheet: A..Z, AA, AB, ... */
    private static String letters(int index) {
        StringBuilder sb = new StringBuilder();
        for (int i = index; i >= 0; i = i / 26 - 1) {
            sb.insert(0, (char) ('A' + i % 26));
        }
        return sb.toString();
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
