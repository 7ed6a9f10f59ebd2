/*
 * Draws one dot per page in a horizontal row, sized from display density. onPageChanged stores the
 * count and current page, re-measures only when the count changes, and redraws on every call.
 */
package com.prilenia.xicheapp.widget.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A row of dots, the current page's dot opaque white and the others translucent; hidden for a
 * single page.
 */
public class CircleIndicator extends View implements Indicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float space;
    private int count;
    private int currentPosition;

    public CircleIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        space = 6 * density;
    }

    @Override
    public View getIndicatorView() {
        return this;
    }

    @Override
    public void onPageChanged(int count, int currentPosition) {
        // Only a new count changes the measured width, so only then is layout requested; a page
        // change alone just redraws.
        boolean resize = this.count != count;
        this.count = count;
        this.currentPosition = currentPosition;
        setVisibility(count > 1 ? VISIBLE : GONE);
        if (resize) {
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is count diameters plus count-1 gaps: at density 2 with 3 pages, 3*12 + 2*12 = 60
        // px wide and 12 px high.
        int width = count <= 0 ? 0 : (int) (count * radius * 2 + (count - 1) * space);
        setMeasuredDimension(width, (int) (radius * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == currentPosition ? Color.WHITE : 0x88FFFFFF);
            // Dot i is centered at radius + i*(diameter+space), so the first dot touches the left
            // edge.
            canvas.drawCircle(radius + i * (radius * 2 + space), radius, radius, paint);
        }
    }
}
