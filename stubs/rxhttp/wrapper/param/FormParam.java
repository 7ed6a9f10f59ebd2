// Stands in for the RxHttp library (not served), written from the app's calls: a POST form,
// sent form-urlencoded, or multipart/form-data once a file is added.
package rxhttp.wrapper.param;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class FormParam {

    private final String url;
    private final List<String[]> fields = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();

    public FormParam(String url) {
        this.url = url;
    }

    /** A null value leaves the field out. */
    public FormParam add(String key, Object value) {
        if (value != null) fields.add(new String[]{key, String.valueOf(value)});
        return this;
    }

    public FormParam addFile(String key, File file) {
        files.add(new Object[]{key, file});
        return this;
    }

    /** Each file becomes one part under the same key, in list order. */
    public FormParam addFiles(String key, List<? extends File> list) {
        for (File file : list) addFile(key, file);
        return this;
    }

    public Request buildRequest() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] f : fields) form.add(f[0], f[1]);
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] f : fields) multipart.addFormDataPart(f[0], f[1]);
            for (Object[] f : files) {
                File file = (File) f[1];
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart((String) f[0], file.getName(), RequestBody.create(file, mediaType));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }
}
