// Stand-in for the DCloud uni-app mini-program SDK's event callback, a plain stand-in so the app's
// code can run: the mini program would call it with its events.
package io.dcloud.feature.sdk.Interface;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

public interface IOnUniMPEventCallBack {
    void onUniMPEventReceive(String appid, String event, Object data, DCUniMPJSCallback callback);
}
