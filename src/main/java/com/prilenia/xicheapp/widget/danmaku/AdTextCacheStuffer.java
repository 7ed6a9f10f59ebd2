/*
 * Draws each bullet comment as text on a translucent black pill. measure adds 7 dp padding before
 * the base measurement, so the paintWidth and paintHeight used in drawBackground already include
 * it.
 */
package com.prilenia.xicheapp.widget.danmaku;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import com.renrafen.library.ext.DensityExtKt;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SimpleTextCacheStuffer;

public class AdTextCacheStuffer extends SimpleTextCacheStuffer {

    /**
     * Both Paint objects are reused on every draw and reconfigured each time.
     */
    Paint paint = new Paint();
    Paint paint1 = new Paint();

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        // 设置弹幕的内边距
        danmaku.padding = DensityExtKt.dp2px(7.0f);
        super.measure(danmaku, paint, fromWorkerThread);
    }

    @Override
    protected void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        paint.setStyle(Paint.Style.STROKE);
        // Colour 0x00000000 has zero alpha, so this outline leaves no visible mark.
        paint.setColor(0x00000000);
        canvas.drawRect(new RectF(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight), paint);

        paint1.setStyle(Paint.Style.FILL);  //设置实心
        paint1.setColor(Color.BLACK);
        // Alpha 140 of 255 gives about 55% opaque black.
        paint1.setAlpha(140);
        paint1.setAntiAlias(true);

        // The pill is inset 0.5 dp on each side and 4 dp top and bottom. Its 100 dp corner radius
        // fully rounds the ends whenever it exceeds half the pill's height.
        canvas.drawRoundRect(
                new RectF(left + DensityExtKt.dp2px(0.5f), top + DensityExtKt.dp2px(4.0f), left + danmaku.paintWidth - DensityExtKt.dp2px(0.5f), top + danmaku.paintHeight - DensityExtKt.dp2px(4.0f)),
                DensityExtKt.dp2px(100.0f),
                DensityExtKt.dp2px(100.0f),
                paint1);
        canvas.save();
        canvas.restore();
    }
}
