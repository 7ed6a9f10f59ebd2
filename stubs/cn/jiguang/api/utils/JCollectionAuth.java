// Stand-in for JCore's JCollectionAuth (JPush's data-collection consent), a plain stand-in so the
// app's code can run: the stand-in push collects nothing, so the consent needs no keeping.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
    }
}
