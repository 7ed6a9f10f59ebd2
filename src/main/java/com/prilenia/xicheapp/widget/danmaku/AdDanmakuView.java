/*
 * Plays a looping right-to-left bullet-comment ticker from a list of DynamicBean texts, adding one
 * item every three seconds. Construction configures the DanmakuContext and prepares an empty
 * stream that starts itself once ready, and startShow injects every item later. setDanmakuData
 * replaces the source list, while the Handler drives the loop with message 100 (next item) and
 * message 101 (restart from the new list). showData is the queue left in the current pass. When it
 * runs low the Listener is asked for fresh data, and release ends the loop.
 */
package com.prilenia.xicheapp.widget.danmaku;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.util.AttributeSet;

import com.renrafen.library.ext.DensityExtKt;
import com.prilenia.xicheapp.data.response.DynamicBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class AdDanmakuView extends DanmakuView {
    /**
     * Latest full data set, copied into showData whenever a pass runs out.
     */
    private final List<DynamicBean> dynamicBeanList = new ArrayList<>();
    /**
     * Queue for the current pass, consumed from the head one item per tick.
     */
    private final List<DynamicBean> showData = new ArrayList<>();
    private DanmakuContext mDanmakuContext;
    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {
        @Override
        public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {
            if (danmaku.text instanceof Spanned) {
                // Spanned 文本在每次准备绘制时刷新
                AdDanmakuView.this.invalidateDanmaku(danmaku, fromWorkerThread);
            }
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            // 清除弹幕的 tag
            danmaku.tag = null;
        }
    };
    /**
     * Set after the first startShow call; decides whether new data starts the loop at once or goes
     * through message 101.
     */
    private boolean isStart;
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 100 is the three-second tick scheduled at the end of startShow; message 101
            // restarts the queue after new data arrives.
            switch (msg.what) {
                case 100:
                    // Drops any other pending tick so only one loop runs, since startShow
                    // schedules the next tick itself.
                    handler.removeMessages(100);
                    startShow();
                    // Example with five items: the first show leaves four queued, then ticks leave
                    // three and two. From two down the listener is called on every tick, and also
                    // on every tick while the list is empty.
                    if (showData.size() < 3 && listener != null) {
                        listener.onRefreshDanmaku();
                    }
                    break;
                case 101:
                    // Cancels pending ticks and empties the queue so the new list plays from its
                    // head instead of after the old queue is used up.
                    handler.removeMessages(100);
                    handler.removeMessages(101);
                    showData.clear();
                    startShow();
                    break;
            }
            // Returning false lets the Handler run its own handleMessage as well, which does
            // nothing here.
            return false;
        }
    });
    private Listener listener;

    public AdDanmakuView(Context context) {
        super(context);
        init(context);
    }

    public AdDanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdDanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mDanmakuContext = DanmakuContext.create();
        // 设置最大行数, 2行
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 2);
        //防止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, false);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, false);
        mDanmakuContext.setDanmakuStyle(2, 1.0f)
                //不叠加
                .setDuplicateMergingEnabled(false)
                //设置速度
                .setScrollSpeedFactor(2.0f)
                //设置缩放比
                .setScaleTextSize(1.0f)
                //缓存
                .setCacheStuffer(new AdTextCacheStuffer(), mCacheStufferAdapter)
                //设置最大行数
                .setMaximumLines(maxLinesPair)
                //设置防弹幕重叠
                .preventOverlapping(overlappingEnablePair);

        // Preparing in the constructor means playback begins as soon as the engine is ready, with
        // no separate start call.
        prepare();
    }

    public void prepare() {
        // Only the prepared callback acts: it starts playback. The others are left empty.
        setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                AdDanmakuView.this.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        });
        // The parser yields an empty stream, so nothing shows until startShow adds items.
        prepare(new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        }, mDanmakuContext);
        showFPS(false);
        enableDanmakuDrawingCache(true);
    }

    public void setDanmakuData(List<DynamicBean> data) {
        // handler is null after release, so data arriving then is ignored.
        if (handler == null) {
            return;
        }
        // The size is read before the list is replaced. The first data set restarts after 1 ms,
        // while later replacements wait 2000 ms.
        final int first = dynamicBeanList.size() == 0 ? 1 : 2000;
        dynamicBeanList.clear();
        dynamicBeanList.addAll(data);
        // An empty replacement does not restart a running loop, which keeps showing what is left
        // of the old queue.
        if (!isStart) {
            startShow();
        } else if (dynamicBeanList.size() != 0) {
            handler.sendEmptyMessageDelayed(101, first);
        }
    }

    private void startShow() {
        // A new pass is loaded only after the previous one is fully consumed.
        if (showData.size() == 0) {
            showData.addAll(dynamicBeanList);
        }

        if (showData.size() != 0) {
            DynamicBean timedDanmakuInfo = showData.get(0);
            BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
            // Returning here skips scheduling the next tick, so the loop halts until message 101
            // restarts it.
            if (danmaku == null) {
                return;
            }
            // Non-null tag; releaseResource in the cache stuffer proxy resets it to null.
            danmaku.tag = "";
            danmaku.text = timedDanmakuInfo.text;
            danmaku.priority = 1;
            danmaku.isLive = true;
            danmaku.textSize = DensityExtKt.dp2px(14.0f);
            danmaku.textColor = 0xffffffff;
            // Scheduled 2000 ms past the engine's current time, so the item enters two seconds
            // after being added.
            danmaku.setTime(getCurrentTime() + 2000);
            addDanmaku(danmaku);
            // The item is removed only after a successful add, so a failed creation leaves it at
            // the head.
            showData.remove(0);
        }
        // The next tick is scheduled even when the queue is empty, so the view keeps polling every
        // three seconds.
        handler.sendEmptyMessageDelayed(100, 3000);
        isStart = true;
    }

    @Override
    public void release() {
        super.release();
        if (handler != null) {
            // Clearing all messages and nulling the handler ends the loop; setDanmakuData checks
            // for this null.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        //刷新
        void onRefreshDanmaku();
    }
}
