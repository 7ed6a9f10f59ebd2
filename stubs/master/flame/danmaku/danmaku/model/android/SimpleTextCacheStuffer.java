// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), a small replacement
// written from the app's calls: draws an item's text on one line inside its padding, over the
// background.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SimpleTextCacheStuffer extends BaseCacheStuffer {

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        paint.setTextSize(danmaku.textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        danmaku.paintWidth = paint.measureText(text, 0, text.length()) + 2 * danmaku.padding;
        danmaku.paintHeight = fm.descent - fm.ascent + 2 * danmaku.padding;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        int saved = canvas.save();
        drawBackground(danmaku, canvas, left, top);
        paint.setTextSize(danmaku.textSize);
        paint.setColor(danmaku.textColor);
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        canvas.drawText(text, 0, text.length(), left + danmaku.padding,
                top + danmaku.padding - paint.getFontMetrics().ascent, paint);
        canvas.restoreToCount(saved);
    }

    /** Draws nothing; subclasses draw behind the text here. */
    protected void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }
}
