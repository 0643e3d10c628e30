/*
 * Draws a scan viewfinder over the whole view: each onDraw recomputes a centred square, dims
 * everything outside it, marks its four corners with L-shaped bars and draws a horizontal line
 * that steps down a little each frame. The line position is the only state kept between draws.
 * Each draw schedules the next one, redrawing only the square, so the line keeps moving while the
 * view is drawn.
 */
package com.drareno.custom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码取景框：居中的方框四角标记和一条移动的扫描线，框外半透明。
 */
public class FinderView extends View {
    private static final int MASK_COLOR = 0x80000000;
    private static final int CORNER_COLOR = 0xFF1890FF;
    private static final int LINE_COLOR = 0xFF1890FF;
    private static final long ANIMATION_DELAY = 16L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private int lineTop = -1;

    public FinderView(Context context) {
        this(context, null);
    }

    public FinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A view that has not been laid out yet has no size, so it draws nothing and schedules no
        // further redraw.
        if (width == 0 || height == 0) {
            return;
        }
        // The square's side is 70% of the shorter side; for a 1080x1920 view the side is 756 and
        // the frame runs from 162,582 to 918,1338.
        int side = Math.min(width, height) * 7 / 10;
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // Four bands cover the area outside the frame: full width above and below it, frame height
        // at its sides, so no pixel is dimmed twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        float density = getResources().getDisplayMetrics().density;
        int cornerLength = (int) (20 * density);
        int cornerWidth = (int) (4 * density);
        paint.setColor(CORNER_COLOR);
        // left top
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        // right top
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        // left bottom
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        // right bottom
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        // Puts the line just under the top corner bars when it is unset (-1) or has reached the
        // bottom bars, so it wraps from bottom to top.
        if (lineTop < frame.top || lineTop >= frame.bottom - cornerWidth) {
            lineTop = frame.top + cornerWidth;
        }
        paint.setColor(LINE_COLOR);
        canvas.drawRect(frame.left + cornerWidth, lineTop, frame.right - cornerWidth, lineTop + density * 2, paint);
        lineTop += (int) (3 * density);
        // Re-posting from onDraw itself keeps the animation going at about one frame every 16 ms.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
