// Stand-in for the DCloud uni-app mini-program SDK's DCUniMPJSCallback, a plain stand-in so the
// app's code can run: the mini program that would get the answer is not rebuilt, so the answer is
// logged; a test can subclass this to read it.
package io.dcloud.feature.unimp;

import android.util.Log;

public class DCUniMPJSCallback {

    public void invoke(Object data) {
        Log.i("DCUniMPJSCallback", String.valueOf(data));
    }
}
