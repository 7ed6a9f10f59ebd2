// Stand-in for the DCloud uni-app mini-program SDK's IUniMP (a running mini program), a plain
// stand-in so the app's code can run.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    String getAppid();

    boolean isRuning();

    String getCurrentPageUrl();

    void showUniMP();

    void hideUniMP();

    void closeUniMP();
}
