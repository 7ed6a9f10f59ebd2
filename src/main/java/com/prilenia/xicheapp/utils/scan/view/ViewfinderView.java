/*
 * Draws the scanner overlay from one rectangle. onSizeChanged computes the frame, and onDraw uses
 * it for the mask bands, the corner marks and the range of the moving line. Each onDraw advances
 * lineTop by lineStep and posts a redraw of just the frame area, so the line keeps moving as long
 * as the view keeps drawing. Until the first size change the frame is empty, so nothing is drawn
 * and no animation is scheduled.
 */
package com.prilenia.xicheapp.utils.scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prilenia.xicheapp.R;

/**
 * Overlay of the camera preview: darkens everything outside a centred square scan frame, marks the
 * frame's corners and sweeps a line down through it.
 */
public class ViewfinderView extends View {
    /**
     * Milliseconds between redraws, about 60 frames a second.
     */
    private static final long ANIMATION_DELAY = 16L;
    /**
     * A translucent black with alpha 0x60 over the camera image.
     */
    private static final int MASK_COLOR = 0x60000000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final int cornerLength;
    private final int cornerWidth;
    private final int lineStep;
    private final int mainColor;
    private int lineTop;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The dp sizes become pixels here; at density 3, corners are 54 px long and 12 px thick,
        // and the line moves 6 px per frame.
        cornerLength = (int) (18 * density);
        cornerWidth = (int) (4 * density);
        // Kept at least 1 so the line still advances if the cast truncates to 0.
        lineStep = Math.max(1, (int) (2 * density));
        mainColor = ContextCompat.getColor(context, R.color.colorMain);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 1080x1920 view: side = 720, left = 180, top = (1920 - 720) / 2 - 120 = 480, so the
        // frame spans y 480 to 1200.
        int side = Math.min(w, h) * 2 / 3;
        int left = (w - side) / 2;
        // A little above the centre, where the eye expects it.
        int top = Math.max(0, (h - side) / 2 - side / 6);
        frame.set(left, top, left + side, top + side);
        lineTop = frame.top;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame.isEmpty()) return;
        int width = getWidth();
        int height = getHeight();
        paint.setColor(MASK_COLOR);
        // Four bands that do not overlap (full-width above and below, frame-height at the sides)
        // keep the mask an even shade.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(mainColor);
        // top-left, top-right, bottom-left, bottom-right corners
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        lineTop += lineStep;
        // When the line reaches the bottom corner marks it jumps back just under the top ones, so
        // it always stays inside the frame.
        if (lineTop >= frame.bottom - cornerWidth) {
            lineTop = frame.top + cornerWidth;
        }
        canvas.drawRect(frame.left + cornerWidth, lineTop, frame.right - cornerWidth, lineTop + cornerWidth / 2f, paint);
        // Invalidating only the frame rectangle limits each animation repaint to the area where
        // the line moves.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
