// Stand-in for the DCloud uni-app mini-program SDK, a plain stand-in so the app's code can run: the
// mini programs themselves are not rebuilt. initialize succeeds (its callback is posted on the main
// looper); opening a mini program records the app id, page path and extra data and answers with a
// running IUniMP; the event callback that the app registers is kept so that a mini program's event
// can be handed to it; startActivityForUniMPTask starts the intent from the application context.
// Test hooks: getOpenedUniMPs() (every open, the last one last) and getUniMPEventCallBack().
package io.dcloud.feature.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.feature.barcode2.BarcodeProxy;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

public final class DCUniMPSDK {

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    private static final List<OpenedUniMP> OPENED = new ArrayList<>();
    private static IOnUniMPEventCallBack eventCallBack;
    private Context appContext;

    private DCUniMPSDK() {
    }

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    /** Every mini program or page opened so far, in order. */
    public static List<OpenedUniMP> getOpenedUniMPs() {
        return OPENED;
    }

    /** The callback the app registered, to hand it a mini program's event. */
    public static IOnUniMPEventCallBack getUniMPEventCallBack() {
        return eventCallBack;
    }

    public void initialize(Context context, DCSDKInitConfig config, final IDCUniMPPreInitCallback callback) {
        appContext = context.getApplicationContext();
        BarcodeProxy.context = appContext;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onInitFinished(true);
            }
        });
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        eventCallBack = callBack;
    }

    public IUniMP openUniMP(Context context, String appId, UniMPOpenConfiguration configuration) {
        appContext = context.getApplicationContext();
        OpenedUniMP opened = new OpenedUniMP(appId, configuration.redirectPath, configuration.extraData);
        OPENED.add(opened);
        return opened;
    }

    public void startActivityForUniMPTask(String appId, Intent intent) {
        appContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** One opened mini program page. */
    public static final class OpenedUniMP implements IUniMP {
        public final String appId;
        public final String redirectPath;
        public final JSONObject extraData;
        private boolean running = true;

        OpenedUniMP(String appId, String redirectPath, JSONObject extraData) {
            this.appId = appId;
            this.redirectPath = redirectPath;
            this.extraData = extraData;
        }

        @Override
        public String getAppid() {
            return appId;
        }

        @Override
        public boolean isRuning() {
            return running;
        }

        @Override
        public String getCurrentPageUrl() {
            return redirectPath;
        }

        @Override
        public void showUniMP() {
        }

        @Override
        public void hideUniMP() {
        }

        @Override
        public void closeUniMP() {
            running = false;
        }
    }
}
