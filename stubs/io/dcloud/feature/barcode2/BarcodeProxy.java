// Stand-in for the DCloud uni-app mini-program SDK's BarcodeProxy, a plain stand-in so the app's
// code can run: it holds the application context, set when DCUniMPSDK is initialised.
package io.dcloud.feature.barcode2;

import android.content.Context;

public final class BarcodeProxy {

    public static Context context;

    private BarcodeProxy() {
    }
}
