// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster), a small replacement
// written from the app's calls: a list of items.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

import java.util.ArrayList;
import java.util.Collection;

public class Danmakus implements IDanmakus {

    private final Collection<BaseDanmaku> items = new ArrayList<>();

    @Override
    public Collection<BaseDanmaku> getCollection() {
        return items;
    }
}
