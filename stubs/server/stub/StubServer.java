/*
 * Routes each HTTP request on the loopback interface. The path loses its leading slashes, and
 * query and urlencoded form fields go into separate maps. An exact route answers first, else the
 * first registered prefix route that matches, else a file under data/files; any exception becomes
 * a 500 JSON error. The route classes register once, on the first start, and read their JSON
 * through data(), which needs the server already started because it puts in the bound port.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own servers (promo/ads, vehicle data, celebrity/RC/DL) and Google's
 * Places web service, which cannot be reached here. JDK only. Each area's routes live in a class
 * beside this one and compute their replies from the requests and the data files in
 * stubs/server/data; files under data/files are served as they are (images, sounds).
 *
 * Run alone: javac -d target/stub-server stubs/server/stub/*.java &&
 *            java -cp target/stub-server stub.StubServer 18931
 * The tests and the start command start it in-process (ensureStarted).
 */
public final class StubServer {

    /** Answers one request. */
    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    /** One request: method, path without the leading slash, query, form fields and body. */
    public static final class Request {
        public String method;
        public String path;
        public Map<String, String> query = new LinkedHashMap<>();
        public Map<String, String> form = new LinkedHashMap<>();
        public String body = "";

        /** The body parsed as JSON (an empty map when it is empty). */
        @SuppressWarnings("unchecked")
        public Map<String, Object> json() {
            return body.trim().isEmpty() ? new LinkedHashMap<>() : (Map<String, Object>) Json.parse(body);
        }

        /** A query or form value, or "" when absent. */
        public String param(String name) {
            // Query values win over form values of the same name; a repeated key keeps its last
            // value, because parseForm overwrites.
            String v = query.containsKey(name) ? query.get(name) : form.get(name);
            return v == null ? "" : v;
        }
    }

    /** A reply: status, content type and bytes. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] bytes;

        public Reply(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public static Reply json(Object value) {
            return json(200, value);
        }

        public static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final Map<String, Route> ROUTES = new LinkedHashMap<>();
    private static final Map<String, Route> PREFIX_ROUTES = new LinkedHashMap<>();
    private static HttpServer server;
    public static Path dataDir = Paths.get(System.getProperty("stub.data", "stubs/server/data"));

    private StubServer() {
    }

    /** Registers a route for a path given without its leading slash, e.g. "AP/updateFCM". */
    public static void route(String path, Route route) {
        ROUTES.put(path, route);
    }

    /** Registers a route for every path that starts with prefix, e.g. "api/celeb/info/". */
    public static void routePrefix(String prefix, Route route) {
        PREFIX_ROUTES.put(prefix, route);
    }

    /** Reads a data file (parsed JSON) from stubs/server/data; "${server}" in it becomes this server's URL. */
    public static Object data(String name) throws IOException {
        String text = new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
        // server must already be set, so a call before start throws a NullPointerException; the
        // file is re-read and re-parsed on every call.
        return Json.parse(text.replace("${server}", "http://127.0.0.1:" + server.getAddress().getPort() + "/"));
    }

    /** Starts the server once in this JVM; a port already served (by an earlier start) is left as it is. */
    public static synchronized void ensureStarted(int port) {
        if (server != null) {
            return;
        }
        try {
            start(port);
        } catch (BindException e) {
            // already served on this machine
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized HttpServer start(int port) throws IOException {
        if (ROUTES.isEmpty()) {
            AdsRoutes.register();
            VehicleRoutes.register();
            CelebrityRoutes.register();
            SoundRoutes.register();
            PlaceRoutes.register();
            FuelRoutes.register();
        }
        // A backlog of 0 lets the JDK pick its default, and handler threads are daemon threads.
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        s.createContext("/", StubServer::serve);
        s.start();
        server = s;
        return s;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request();
            request.method = exchange.getRequestMethod();
            request.path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            parseForm(exchange.getRequestURI().getRawQuery(), request.query);
            request.body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(request.body, request.form);
            }
            Route route = ROUTES.get(request.path);
            // Prefix routes are tried only when no exact route matched, in registration order; the
            // first match wins because route is then no longer null.
            for (Map.Entry<String, Route> e : PREFIX_ROUTES.entrySet()) {
                if (route == null && request.path.startsWith(e.getKey())) {
                    route = e.getValue();
                }
            }
            if (route != null) {
                reply = route.handle(request);
            } else {
                Path files = dataDir.resolve("files").normalize();
                Path file = files.resolve(request.path).normalize();
                // Normalising and then requiring the result to stay under files keeps paths with
                // ../ from reaching outside the files folder.
                if (file.startsWith(files) && Files.isRegularFile(file)) {
                    String contentType = Files.probeContentType(file);
                    reply = new Reply(200, contentType == null ? "application/octet-stream" : contentType, Files.readAllBytes(file));
                } else {
                    reply = Reply.json(404, Json.object("error", "not found: " + request.path));
                }
            }
        } catch (Exception e) {
            reply = Reply.json(500, Json.object("error", String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        // A length of -1 tells HttpExchange that no body follows, which is used for an empty
        // reply.
        exchange.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18931;
        start(port);
        System.out.println("stub server on http://127.0.0.1:" + port + "/ (data " + dataDir.toAbsolutePath() + ")");
    }

    /** A small JSON reader and writer: objects are LinkedHashMaps, arrays Lists, numbers Long or Double. */
    public static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        public static Object parse(String text) {
            Json p = new Json(text);
            Object v = p.value();
            p.space();
            if (p.i != p.s.length()) {
                throw new IllegalArgumentException("trailing text at " + p.i);
            }
            return v;
        }

        /** Builds an object from key, value pairs. */
        public static Map<String, Object> object(Object... keyValues) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int k = 0; k < keyValues.length; k += 2) {
                m.put((String) keyValues[k], keyValues[k + 1]);
            }
            return m;
        }

        private void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private Object value() {
            space();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                space();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                while (true) {
                    space();
                    String key = string();
                    space();
                    expect(':');
                    m.put(key, value());
                    space();
                    if (s.charAt(i) == ',') {
                        i++;
                    } else {
                        expect('}');
                        return m;
                    }
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                space();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                while (true) {
                    l.add(value());
                    space();
                    if (s.charAt(i) == ',') {
                        i++;
                    } else {
                        expect(']');
                        return l;
                    }
                }
            }
            if (c == '"') {
                return string();
            }
            if (s.startsWith("true", i)) {
                i += 4;
                return Boolean.TRUE;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return Boolean.FALSE;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String n = s.substring(start, i);
            if (n.isEmpty()) {
                throw new IllegalArgumentException("unexpected '" + c + "' at " + start);
            }
            // Only plain integers become Long; any text with a point or exponent becomes Double,
            // so 2 and 2.0 differ in type.
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
        }

        private void expect(char c) {
            if (s.charAt(i) != c) {
                throw new IllegalArgumentException("expected '" + c + "' at " + i);
            }
            i++;
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') {
                    return b.toString();
                }
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': b.append('\n'); break;
                        case 't': b.append('\t'); break;
                        case 'r': b.append('\r'); break;
                        case 'b': b.append('\b'); break;
                        case 'f': b.append('\f'); break;
                        case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: b.append(e);
                    }
                } else {
                    b.append(c);
                }
            }
        }

        public static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        private static void write(Object v, StringBuilder b) {
            if (v == null) {
                b.append("null");
            } else if (v instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first) {
                        b.append(',');
                    }
                    first = false;
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                boolean first = true;
                for (Object o : (List<?>) v) {
                    if (!first) {
                        b.append(',');
                    }
                    first = false;
                    write(o, b);
                }
                b.append(']');
            } else if (v instanceof String) {
                b.append('"');
                for (char c : ((String) v).toCharArray()) {
                    switch (c) {
                        case '"': b.append("\\\""); break;
                        case '\\': b.append("\\\\"); break;
                        case '\n': b.append("\\n"); break;
                        case '\r': b.append("\\r"); break;
                        case '\t': b.append("\\t"); break;
                        default:
                            if (c < 0x20) {
                                b.append(String.format("\\u%04x", (int) c));
                            } else {
                                b.append(c);
                            }
                    }
                }
                b.append('"');
            } else {
                // Numbers and booleans are written with their toString, so a Double 1.0 appears as
                // 1.0 and a Long 1 as 1.
                b.append(v);
            }
        }
    }
}
