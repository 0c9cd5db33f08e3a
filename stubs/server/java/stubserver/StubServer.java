// Stands in for the app's backend servers (api.example, api-new.example, midapi.service.example,
// updates.example, exam-server.example, ...): HTTPS on 127.0.0.1:443, data from seed/*.json held
// in memory. See stubs/server/README.md.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import stubserver.routes.*;

import javax.net.ssl.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;

public final class StubServer {
    /** Each area's routes; one line per area. */
    static final Routes[] ROUTES = {
            new MessageRoutes(),
            new HomeRoutes(),
            new HomeRestRoutes(),
            new ChangeOrderMajorRoutes(),
            new OrderRoutes(),
            new ExamRoutes(),
            new EduAdminRoutes(),
            new LiveRoutes(),
            new NewaiRoutes(),
            new FirstPageRoutes(),
            new LoginRoutes(),
            new MineRoutes(),
    };

    public interface Routes { void register(StubServer s); }
    public interface Handler { Object handle(Req req) throws Exception; }

    public static final Path DIR = Paths.get(System.getProperty("stubserver.dir", "stubs/server"));
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer instance;
    private static JsonObject data = new JsonObject();
    private static final List<Req> requests = new CopyOnWriteArrayList<>();

    private final List<Object[]> routes = new ArrayList<>(); // {method, pattern, handler}

    /** Starts the server once per JVM (later calls do nothing) and loads the seed data. */
    public static synchronized void start() throws Exception {
        if (instance != null) return;
        StubServer s = new StubServer();
        for (Routes r : ROUTES) r.register(s);
        reset();
        // Robolectric loads this class anew in each sandbox: the socket is the JVM's, this copy takes it over
        HttpsServer server = (HttpsServer) System.getProperties().get("stubserver.socket");
        if (server != null) server.removeContext("/");
        else {
            // one test JVM at a time holds 127.0.0.1:443: a second one waits here for the first to end
            System.getProperties().put("stubserver.lock", java.nio.channels.FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "stubserver.lock"),
                    java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.WRITE).lock());
            char[] pw = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("JKS");
            try (InputStream in = Files.newInputStream(DIR.resolve("keystore.jks"))) { ks.load(in, pw); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
            server.start();
            System.getProperties().put("stubserver.socket", server);
        }
        server.createContext("/", s::serve);
        instance = s;
    }

    /** Reloads every seed/*.json (top-level keys are table names) and forgets the requests received. */
    public static synchronized void reset() throws IOException {
        JsonObject d = new JsonObject();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(DIR.resolve("seed"), "*.json")) {
            for (Path f : files) JsonParser.parseString(Files.readString(f)).getAsJsonObject().entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
        }
        data = d;
        requests.clear();
    }

    // ---- data, for routes and tests (handlers run one at a time, under the class lock) ----
    public static synchronized JsonObject data() { return data; }
    /** The rows of a table (an empty table is made when missing). */
    public static synchronized JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }
    public static List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) out.add(e.getAsJsonObject());
        return out;
    }
    /** First row whose field equals value (compared as text), or null. */
    public static JsonObject find(String table, String field, Object value) {
        for (JsonObject r : rows(table)) if (r.has(field) && !r.get(field).isJsonNull() && r.get(field).getAsString().equals(String.valueOf(value))) return r;
        return null;
    }
    /** The requests received since the last reset, oldest first. */
    public static List<Req> requests() { return requests; }
    /** The last request to this path, or null. */
    public static Req last(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) if (requests.get(i).path.equals(path)) return requests.get(i);
        return null;
    }

    // ---- registration ----
    /** path: exact ("/MD/X/Y"), with {var} segments ("/a/code/{code}") or a prefix ending in "/*" (rest in var "*"). */
    public void get(String path, Handler h) { routes.add(new Object[]{"GET", path, h}); }
    public void post(String path, Handler h) { routes.add(new Object[]{"POST", path, h}); }
    public void any(String path, Handler h) { routes.add(new Object[]{null, path, h}); }

    // ---- wrappers the app parses ----
    /** BaseResult {Message, Token, Data, Success, StatusCode}. */
    public static Map<String, Object> ok(Object data) { return result("", data, true, "200"); }
    public static Map<String, Object> fail(String message) { return result(message, null, false, "500"); }
    public static Map<String, Object> result(String message, Object data, boolean success, String code) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Message", message); m.put("Token", ""); m.put("Data", data); m.put("Success", success); m.put("StatusCode", code);
        return m;
    }
    /** BaseResultNew {message, token, data, success, statusCode, total}. */
    public static Map<String, Object> okNew(Object data, int total) { return resultNew("", data, true, "200", total); }
    public static Map<String, Object> failNew(String message) { return resultNew(message, null, false, "500", 0); }
    public static Map<String, Object> resultNew(String message, Object data, boolean success, String code, int total) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", message); m.put("token", ""); m.put("data", data); m.put("success", success); m.put("statusCode", code); m.put("total", total);
        return m;
    }
    /** One page (1-based index) of a list. */
    public static <T> List<T> page(List<T> all, int index, int size) {
        int from = Math.max(0, (index - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A reply other than JSON-of-the-returned-object (status, content type, headers such as Set-Cookie). */
    public static final class Reply {
        public final int status; public final String type; public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public Reply(int status, String type, String body) { this(status, type, body.getBytes(StandardCharsets.UTF_8)); }
        public Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        public Reply header(String k, String v) { headers.put(k, v); return this; }
    }

    /** A received request: host (Host header, no port), JSON or form body as an object, query, {var}s. */
    public static final class Req {
        public final String method, path, host, type;
        public final Headers headers;
        public final Map<String, String> query, vars = new HashMap<>();
        public final byte[] raw;
        public final JsonElement json;
        public final JsonObject body;

        Req(HttpExchange x) throws IOException {
            method = x.getRequestMethod();
            path = x.getRequestURI().getPath();
            headers = x.getRequestHeaders();
            host = String.valueOf(headers.getFirst("Host")).replaceFirst(":\\d+$", "");
            type = String.valueOf(headers.getFirst("Content-Type"));
            query = form(x.getRequestURI().getRawQuery());
            raw = x.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8);
            JsonElement j = null;
            if (type.contains("x-www-form-urlencoded")) j = GSON.toJsonTree(form(text));
            else if (!text.isBlank() && !type.contains("multipart")) try { j = JsonParser.parseString(text); } catch (JsonParseException e) { j = new JsonPrimitive(text); }
            json = j;
            body = j != null && j.isJsonObject() ? j.getAsJsonObject() : new JsonObject();
        }

        /** A field from the body, else the query, else the path vars; null when absent. */
        public String str(String key) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.containsKey(key) ? query.get(key) : vars.get(key);
        }
        public int num(String key, int def) {
            String s = str(key);
            try { return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s); } catch (NumberFormatException e) { return def; }
        }
        public String header(String name) { return headers.getFirst(name); }
        @Override public String toString() { return method + " " + host + path + " " + (json != null ? json : query); }

        static Map<String, String> form(String s) {
            Map<String, String> m = new LinkedHashMap<>();
            if (s == null || s.isEmpty()) return m;
            for (String p : s.split("&")) {
                int i = p.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
            }
            return m;
        }
    }

    private Handler match(Req r) {
        for (int exact = 1; exact >= 0; exact--)
            for (Object[] route : routes) {
                String pattern = (String) route[1];
                if (route[0] != null && !route[0].equals(r.method)) continue;
                if (exact == 1 ? pattern.equals(r.path) : matches(pattern, r)) return (Handler) route[2];
            }
        return null;
    }

    private static boolean matches(String pattern, Req r) {
        if (pattern.endsWith("/*") && r.path.startsWith(pattern.substring(0, pattern.length() - 1))) {
            r.vars.put("*", r.path.substring(pattern.length() - 1));
            return true;
        }
        String[] p = pattern.split("/"), a = r.path.split("/");
        if (!pattern.contains("{") || p.length != a.length) return false;
        Map<String, String> v = new HashMap<>();
        for (int i = 0; i < p.length; i++) {
            if (p[i].startsWith("{") && p[i].endsWith("}")) v.put(p[i].substring(1, p[i].length() - 1), URLDecoder.decode(a[i], StandardCharsets.UTF_8));
            else if (!p[i].equals(a[i])) return false;
        }
        r.vars.putAll(v);
        return true;
    }

    private void serve(HttpExchange x) throws IOException {
        Reply reply;
        try {
            Req r = new Req(x);
            requests.add(r);
            Handler h = match(r);
            Object out;
            if (h == null) out = new Reply(404, "application/json", GSON.toJson(result("no route: " + r.method + " " + r.path, null, false, "404")));
            else synchronized (StubServer.class) { out = h.handle(r); }
            reply = out instanceof Reply ? (Reply) out : new Reply(200, "application/json; charset=utf-8", GSON.toJson(out));
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "application/json", GSON.toJson(result(String.valueOf(e), null, false, "500")));
        }
        reply.headers.forEach(x.getResponseHeaders()::add);
        x.getResponseHeaders().set("Content-Type", reply.type);
        x.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = x.getResponseBody()) { os.write(reply.body); }
    }
}
