// Stands in for the RxHttp library (not served), written from the app's calls: turns a response
// body into the requested type.
package rxhttp.wrapper.utils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;

public final class Converter {

    private Converter() {
    }

    /** A non-2xx status throws HttpStatusCodeException before the body is read. */
    public static <T> T convert(Response response, Type type) throws IOException {
        if (!response.isSuccessful()) throw new HttpStatusCodeException(response);
        ResponseBody body = response.body();
        return GsonUtil.fromJson(body == null ? "" : body.string(), type);
    }
}
