package rxhttp.wrapper.param;

import com.prilenia.xicheapp.app.api.NetUrl;

/**
 * What RxHttp's code generator makes from this app (NetUrl.DEV_URL as the default domain),
 * checked in because the generator is not served.
 */
public class RxHttp {

    public static FormParam postForm(String url) {
        return new FormParam(format(url));
    }

    /** A relative path, with or without a leading slash, is joined to NetUrl.DEV_URL. */
    private static String format(String url) {
        if (url.startsWith("http")) return url;
        return NetUrl.DEV_URL + (url.startsWith("/") ? url.substring(1) : url);
    }
}
