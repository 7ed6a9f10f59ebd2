// Stand-in for the DCloud uni-app mini-program SDK's init callback, a plain stand-in so the app's
// code can run.
package io.dcloud.feature.sdk.Interface;

public interface IDCUniMPPreInitCallback {
    void onInitFinished(boolean isSuccess);
}
