// Stand-in for the app's backend (api.shop.example:9292, image.shop.example:9191), which can't be had here:
// a small in-memory server on 127.0.0.1 with the app's {code, msg, data} envelope. The areas register their
// routes; tests and the start run it in their own JVM (start() is idempotent).
package com.belnero.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    public static final int API_PORT = 9292;
    public static final int IMAGE_PORT = 9191;
    public static final String IMAGE_URL = "http://image.shop.example:" + IMAGE_PORT;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static StubServer instance;

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();

    public interface Route {
        Object handle(Req req);
    }

    /** An answer with a code other than 0. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(1, msg);
        }
    }

    public static class Req {
        public final String method;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final byte[] body;
        final Store store;

        Req(HttpExchange ex, Store store) throws IOException {
            this.store = store;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
            for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            body = readAll(ex.getRequestBody());
        }

        public String q(String key) {
            String v = query.get(key);
            if (v == null) {
                throw new Fail("missing " + key);
            }
            return v;
        }

        public String lan() {
            String lan = headers.get("lan");
            return lan != null ? lan : query.get("lan");
        }

        public boolean english() {
            return "en_US".equals(lan());
        }

        /** The account the access_token header belongs to; 801 when the token is unknown, 802 when disabled. */
        public Store.Account user() {
            Store.Account account = store.byAccessToken(headers.get("access_token"));
            if (account == null) {
                throw new Fail(801, "token expired");
            }
            if (!account.enabled) {
                throw new Fail(802, "account disabled");
            }
            return account;
        }

        @SuppressWarnings("unchecked")
        public Map<String, Object> json() {
            return GSON.fromJson(new String(body, StandardCharsets.UTF_8), LinkedHashMap.class);
        }

        public <T> T json(Class<T> type) {
            return GSON.fromJson(new String(body, StandardCharsets.UTF_8), type);
        }

        /** The first file part of a multipart body. */
        public byte[] file() {
            String type = headers.get("content-type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) {
                return body;
            }
            byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String b = new String(boundary, StandardCharsets.ISO_8859_1);
            int start = all.indexOf("\r\n\r\n", all.indexOf(b)) + 4;
            int end = all.indexOf("\r\n" + b, start);
            return all.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                StubServer server = new StubServer();
                server.listen("api.shop.example", API_PORT);
                server.listen("image.shop.example", IMAGE_PORT);
                AccountApi.register(server);
                ShopApi.register(server);
                ShopRunApi.register(server);
                CouponApi.register(server);
                ServeApi.register(server);
                MineApi.register(server);
                instance = server;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public static void main(String[] args) {
        start();
        System.out.println("stand-in backend on :" + API_PORT + " and :" + IMAGE_PORT);
    }

    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** Listens where stubs/hosts points the app's host name (127.0.0.1). */
    private void listen(String host, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    private void serve(HttpExchange ex) throws IOException {
        Req req = new Req(ex, store);
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        byte[] file = store.files.get(req.path);
        if (file != null) {
            out = file;
            contentType = "image/jpeg";
        } else {
            Map<String, Object> envelope = new LinkedHashMap<>();
            Route route = routes.get(req.method + " " + req.path);
            try {
                if (route == null) {
                    throw new Fail(404, "no such endpoint: " + req.method + " " + req.path);
                }
                Object data;
                synchronized (store) {
                    data = route.handle(req);
                }
                envelope.put("code", 0);
                envelope.put("msg", "success");
                envelope.put("data", data);
            } catch (Fail f) {
                envelope.put("code", f.code);
                envelope.put("msg", f.getMessage());
                envelope.put("data", null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                envelope.put("code", 1);
                envelope.put("msg", String.valueOf(e));
                envelope.put("data", null);
            }
            out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }
}
