/*
 * Draws the scan overlay over the camera preview and animates it by redrawing itself. Each onDraw
 * works out the square frame from the current size, paints the mask around it, the border and a
 * red line at laserTop. It then moves laserTop down by LASER_STEP and asks for the next draw of
 * the frame area after ANIMATION_DELAY ms. drawViewfinder puts the line back at the top.
 */
package com.drareno.cangkuonline.ZXing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 盖在摄像头预览上的取景框：框外半透明遮罩，框内一条上下移动的扫描线。
 */
public final class ViewfinderView extends View {
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = Color.WHITE;
    private static final int LASER_COLOR = 0xFFF5222D;
    private static final long ANIMATION_DELAY = 20L;
    private static final int LASER_STEP = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private int laserTop = -1;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // A centred square of 2/3 of the shorter side.
        int side = Math.min(width, height) * 2 / 3;
        // Example: on 1080x1920 the side is 720, and the frame spans 180 to 900 across and 600 to
        // 1320 down.
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // Four rectangles that do not overlap cover the areas above, left of, right of and below
        // the frame, so the mask shade is even.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // 2 dp in pixels, used as the thickness of both the border and the line.
        float stroke = 2 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame, paint);

        // Restarts the line at the top after it passes the bottom, on the first draw (-1), or
        // after the frame moves.
        if (laserTop < frame.top || laserTop >= frame.bottom) {
            laserTop = frame.top;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(LASER_COLOR);
        canvas.drawRect(frame.left + stroke, laserTop, frame.right - stroke, laserTop + stroke, paint);
        laserTop += LASER_STEP;

        // Only the frame is redrawn for the moving line.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    /**
     * 重新绘制取景框（重新开始扫码时调用）。
     */
    public void drawViewfinder() {
        // -1 lies outside any frame, so the next onDraw starts the line at the top.
        laserTop = -1;
        invalidate();
    }
}
