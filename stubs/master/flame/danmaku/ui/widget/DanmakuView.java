// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), a small replacement
// written from the app's calls: a view that draws the added items, each from its time on, through
// the context's cache stuffer. Scrolling items cross from right to left in the line with the most
// room; other items stand centred in a line for the same time.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class DanmakuView extends View {

    /** How long an item stays on screen at a scroll speed factor of 1. */
    private static final long DURATION = 3800;

    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private final List<Item> items = new ArrayList<>();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private long startTime = -1;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Takes the parser's items; the callback hears prepared() once the view runs its queue. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        for (BaseDanmaku danmaku : parser.getDanmakus().getCollection()) {
            items.add(new Item(danmaku));
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    /** Play time starts at 0. */
    public void start() {
        startTime = SystemClock.uptimeMillis();
        postInvalidateOnAnimation();
    }

    /** The play time in milliseconds; 0 before start. */
    public long getCurrentTime() {
        return startTime < 0 ? 0 : SystemClock.uptimeMillis() - startTime;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        items.add(new Item(danmaku));
        postInvalidateOnAnimation();
    }

    public void invalidateDanmaku(BaseDanmaku danmaku, boolean remeasure) {
        if (remeasure && config != null) {
            config.cacheStuffer.measure(danmaku, paint, false);
        }
        postInvalidateOnAnimation();
    }

    /** No frame counter is drawn. */
    public void showFPS(boolean show) {
    }

    /** Items are always drawn straight to the canvas. */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /** Stops playing and drops every item. */
    public void release() {
        startTime = -1;
        for (Item item : items) {
            releaseItem(item);
        }
        items.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (startTime < 0 || config == null) {
            return;
        }
        long now = getCurrentTime();
        timer.currMillisecond = now;
        if (callback != null) {
            callback.updateTimer(timer);
        }
        boolean emptied = false;
        Iterator<Item> it = items.iterator();
        while (it.hasNext()) {
            Item item = it.next();
            BaseDanmaku danmaku = item.danmaku;
            if (danmaku.getTime() > now) {
                continue;
            }
            if (!item.shown) {
                danmaku.textSize *= config.scaleTextSize;
                config.cacheStuffer.measure(danmaku, paint, false);
                if (config.cacheStufferProxy != null) {
                    config.cacheStufferProxy.prepareDrawing(danmaku, false);
                }
                item.line = freeLine(danmaku, now);
                item.shown = true;
                if (callback != null) {
                    callback.danmakuShown(danmaku);
                }
            }
            if (now - danmaku.getTime() > duration()) {
                releaseItem(item);
                it.remove();
                emptied = items.isEmpty();
                continue;
            }
            config.cacheStuffer.drawDanmaku(danmaku, canvas, left(item, now), item.line * danmaku.paintHeight, paint);
        }
        if (!items.isEmpty()) {
            postInvalidateOnAnimation();
        } else if (emptied && callback != null) {
            callback.drawingFinished();
        }
    }

    private long duration() {
        return (long) (DURATION * config.scrollSpeedFactor);
    }

    private float left(Item item, long now) {
        BaseDanmaku danmaku = item.danmaku;
        if (danmaku.getType() != BaseDanmaku.TYPE_SCROLL_RL) {
            return (getWidth() - danmaku.paintWidth) / 2;
        }
        float progress = (now - danmaku.getTime()) / (float) duration();
        return getWidth() - progress * (getWidth() + danmaku.paintWidth);
    }

    /** The line, among those allowed for the type, whose last item has moved furthest left. */
    private int freeLine(BaseDanmaku danmaku, long now) {
        Integer max = config.maximumLines.get(danmaku.getType());
        int lines = max != null ? max : Math.max(1, (int) (getHeight() / danmaku.paintHeight));
        float[] rightEdge = new float[lines];
        Arrays.fill(rightEdge, Float.NEGATIVE_INFINITY);
        for (Item other : items) {
            if (other.shown && other.line < lines && other.danmaku.getType() == danmaku.getType()) {
                rightEdge[other.line] = Math.max(rightEdge[other.line], left(other, now) + other.danmaku.paintWidth);
            }
        }
        int best = 0;
        for (int line = 1; line < lines; line++) {
            if (rightEdge[line] < rightEdge[best]) {
                best = line;
            }
        }
        return best;
    }

    private void releaseItem(Item item) {
        if (item.shown && config != null && config.cacheStufferProxy != null) {
            config.cacheStufferProxy.releaseResource(item.danmaku);
        }
    }

    private static final class Item {
        final BaseDanmaku danmaku;
        int line;
        boolean shown;

        Item(BaseDanmaku danmaku) {
            this.danmaku = danmaku;
        }
    }
}
