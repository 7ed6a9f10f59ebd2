// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), a small replacement
// written from the app's calls: the play time in milliseconds.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
