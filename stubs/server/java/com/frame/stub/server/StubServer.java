/*
 * STAND-IN for the app's backend, which cannot be had (not the product's server). On 127.0.0.1 only:
 *   POST <base>/any/path, form objKey=<controller>&msgKey=<method>&... ->
 *        {"errCode":"10000","errMsg":"","returnData":"<JSON text as a string>"}
 *   GET <base>/config/<file> (also <file>.json), <base>/img/<name>, <base>/ui/<name>: files of data/<dir>/.
 * Handlers: the map handlers, keyed "Controller.method" (filled by StubHandlers); state: StubState, in memory.
 */
package com.frame.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {

    /** One controller/method; params are the form fields plus "_base" (e.g. http://127.0.0.1:18080). */
    public interface Handler {
        /** Returns the returnData JSON text; throw Fail for an error reply. */
        String handle(Map<String, String> params, StubState state) throws Fail;
    }

    /** An error reply: errCode other than 10000 and a message for the user. */
    @SuppressWarnings("serial")
    public static class Fail extends Exception {
        public final String code;
        public Fail(String code, String msg) { super(msg); this.code = code; }
    }

    public static final String OK = "10000";

    /** "Controller.method" -> handler. Add to it with handlers.put(...) before or after start. */
    public final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    public final StubState state = new StubState();
    private final Path dataDir;
    private HttpServer http;
    private ExecutorService pool;

    public StubServer(Path dataDir) {
        this.dataDir = dataDir;
        state.dataDir = dataDir;
        StubHandlers.registerAll(handlers);
        SdkStubHandlers.registerAll(handlers);
        ChatHandlers.registerAll(handlers);
        SettingHandlers.registerAll(handlers);
    }

    /** Starts on 127.0.0.1:port (0 = any free port); data folder from -Dstub.server.data or stubs/server/data. */
    public static StubServer start(int port) {
        return start(port, Paths.get(System.getProperty("stub.server.data", "stubs/server/data")));
    }

    public static StubServer start(int port, Path dataDir) {
        StubServer s = new StubServer(dataDir);
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int getPort() { return http.getAddress().getPort(); }

    public String getBaseUrl() { return "http://127.0.0.1:" + getPort(); }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer s = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("stand-in backend on " + s.getBaseUrl() + " data " + s.dataDir.toAbsolutePath());
        new CountDownLatch(1).await();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) parseForm(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
            if (p.containsKey("objKey") && p.containsKey("msgKey")) {
                String host = ex.getRequestHeaders().getFirst("Host");
                p.put("_base", "http://" + (host == null ? "127.0.0.1:" + getPort() : host));
                send(ex, 200, "application/json; charset=utf-8", dispatch(p).getBytes(UTF_8));
                return;
            }
            for (String dir : new String[] {"config", "img", "ui"}) {
                int i = path.lastIndexOf("/" + dir + "/");
                if (i >= 0 && "GET".equalsIgnoreCase(ex.getRequestMethod())) {
                    serveFile(ex, dir, path.substring(i + dir.length() + 2));
                    return;
                }
            }
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    /** Runs one request (also usable without HTTP); returns the reply envelope. */
    public String dispatch(Map<String, String> p) {
        String key = p.get("objKey") + "." + p.get("msgKey");
        Handler h = handlers.get(key);
        String code = OK, msg = "", data = "{}";
        try {
            if (h == null) throw new Fail("20404", "unknown controller/method " + key);
            synchronized (state) {
                data = h.handle(p, state);
            }
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
        }
        return Json.str(Json.obj("errCode", code, "errMsg", msg, "returnData", data));
    }

    private void serveFile(HttpExchange ex, String dir, String name) throws IOException {
        name = URLDecoder.decode(name, UTF_8);
        Path f = null;
        if (!name.isEmpty() && !name.contains("/") && !name.contains("\\") && !name.contains("..")) {
            f = dataDir.resolve(dir).resolve(name);
            if (!Files.isRegularFile(f) && dir.equals("config")) f = dataDir.resolve(dir).resolve(name + ".json");
        }
        if (f == null || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", ("no such file: " + name).getBytes(UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".zip") ? "application/zip" : "application/json; charset=utf-8";
        send(ex, 200, type, Files.readAllBytes(f));
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }
}
