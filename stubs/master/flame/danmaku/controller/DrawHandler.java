// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), a small replacement
// written from the app's calls: holds the view's callback type.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public final class DrawHandler {

    private DrawHandler() {
    }

    public interface Callback {
        /** The view has its items and settings and may be started. */
        void prepared();

        /** Each drawn frame, with the play time. */
        void updateTimer(DanmakuTimer timer);

        /** An item appears on screen. */
        void danmakuShown(BaseDanmaku danmaku);

        /** The last item on screen has gone. */
        void drawingFinished();
    }
}
