// Stands in for the RxHttp library (not served), written from the app's calls: a cookie jar kept
// in a file, so cookies the server sets survive a restart.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {

    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();

    /** Each line of the file: the URL a cookie was set for, a tab, the cookie as a Set-Cookie value. */
    public CookieStore(File file) {
        this.file = file;
        if (!file.isFile()) return;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int tab = line.indexOf('\t');
                HttpUrl url = tab < 0 ? null : HttpUrl.parse(line.substring(0, tab));
                Cookie cookie = url == null ? null : Cookie.parse(url, line.substring(tab + 1));
                if (cookie != null) cookies.add(cookie);
            }
        } catch (IOException ignored) {
            // An unreadable file starts an empty jar.
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        for (Cookie cookie : received) {
            cookies.removeIf(c -> c.name().equals(cookie.name()) && c.domain().equals(cookie.domain())
                    && c.path().equals(cookie.path()));
            if (cookie.expiresAt() > System.currentTimeMillis()) cookies.add(cookie);
        }
        StringBuilder text = new StringBuilder();
        for (Cookie c : cookies) {
            text.append(c.secure() ? "https://" : "http://").append(c.domain()).append(c.path())
                    .append('\t').append(c).append('\n');
        }
        try {
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // The cookies still hold for this run.
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            Cookie c = it.next();
            if (c.expiresAt() <= System.currentTimeMillis()) it.remove();
            else if (c.matches(url)) matching.add(c);
        }
        return matching;
    }
}
