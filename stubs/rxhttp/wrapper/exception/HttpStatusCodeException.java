// Stands in for the RxHttp library (not served), written from the app's calls: a response whose
// HTTP status is not 2xx.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class HttpStatusCodeException extends IOException {

    public HttpStatusCodeException(Response response) {
        super("HTTP " + response.code() + " " + response.request().url());
    }
}
