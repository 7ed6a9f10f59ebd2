// Stand-in for the app's backend (which cannot be had), for tests and local runs:
// serves every endpoint the app calls on 127.0.0.1, on the JDK's own HTTP server.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's backend on 127.0.0.1: POST forms (multipart for the uploads) answered with the
 * envelope {code, message, data, traceId}, always with HTTP status 200. Each start() begins from a
 * fresh copy of seed.json.
 */
public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final State state;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();

    private BackendServer(HttpServer http, ExecutorService executor) throws IOException {
        this.http = http;
        this.executor = executor;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.state = new State(readSeed(), baseUrl);
    }

    /** Starts on 127.0.0.1 at port (0 picks a free one), seeded from server/seed.json. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            BackendServer server = new BackendServer(http, executor);
            http.createContext("/", server::handle);
            http.setExecutor(executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/" */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last code "sent" by app/user/login/sendSms to this mobile, or null. */
    public String lastSmsCode(String mobile) {
        return state.lastSmsCode(mobile);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    private static String readSeed() throws IOException {
        try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("server/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Path.of("stubs/server/seed.json"), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("files/") && "GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path.substring("files/".length()));
                return;
            }
            JsonObject envelope = new JsonObject();
            try {
                if (!"POST".equals(ex.getRequestMethod())) throw new State.Refused(405, "请使用POST请求");
                State.Req req = parse(ex, body);
                Object data = state.call(path, req);
                envelope.addProperty("code", 200);
                envelope.addProperty("message", "success");
                envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            } catch (State.Refused e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("message", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                envelope.addProperty("code", 500);
                envelope.addProperty("message", "服务器错误");
            }
            envelope.addProperty("success", envelope.get("code").getAsInt() == 200);
            envelope.addProperty("traceId", Long.toHexString(random.nextLong()));
            byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }

    private void serveFile(HttpExchange ex, String id) throws IOException {
        State.Upload upload = state.upload(id);
        if (upload == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", upload.contentType);
        ex.sendResponseHeaders(200, upload.data.length == 0 ? -1 : upload.data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(upload.data);
        }
    }

    /** Query string plus body: form-urlencoded, multipart/form-data or a JSON object. */
    private static State.Req parse(HttpExchange ex, byte[] body) {
        Map<String, String> form = new HashMap<>();
        Map<String, List<Multipart.Part>> files = new HashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), form);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase().startsWith("multipart/form-data")) {
            Multipart m = Multipart.parse(type, body);
            form.putAll(m.fields);
            files.putAll(m.files);
        } else if (type.toLowerCase().contains("json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    form.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else {
            decodeForm(new String(body, StandardCharsets.UTF_8), form);
        }
        String token = ex.getRequestHeaders().getFirst("token");
        return new State.Req(form, files, token == null || token.isBlank() ? null : token.trim());
    }

    private static void decodeForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
