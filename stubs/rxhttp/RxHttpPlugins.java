// Stands in for the RxHttp library (not served), written from the app's calls: holds the
// OkHttpClient every request is sent with.
package rxhttp;

import okhttp3.OkHttpClient;

public final class RxHttpPlugins {

    private static OkHttpClient okHttpClient;

    private RxHttpPlugins() {
    }

    public static void init(OkHttpClient client) {
        okHttpClient = client;
    }

    /** The client given to init, or a plain one when init has not run. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) okHttpClient = new OkHttpClient();
        return okHttpClient;
    }
}
