/*
 * Stand-in for a camera or NVR on the network: a small HTTP server on 127.0.0.1 that answers the
 * device's JSON API (the calls HttpDeviceJsonManager sends) and its file transfers, keeping each
 * configuration it is sent so that a later query returns it. It starts from
 * device-defaults.json (same folder, on the class path).
 *
 * Wire protocol of the JSON API: POST /json with
 *   {"head": {"user": ..., "password": ...}, "body": {"method": "get.audio.outvolume", "content": {...}}}
 * answered with {"body": {"error": 0, "content": {...}}}; the methods in RAW_REPLY are answered
 * without the envelope, as {"error": 0, ...content fields}. A wrong user or password gives
 * error ERROR_AUTH. Methods without a handler of their own use one store keyed by the method
 * without its prefix: "set."/"s." merges the content into the stored object, "get."/"g." returns
 * it. Other paths (file uploads and downloads) are routes added by path. DeviceCalls and
 * DeviceCgiCalls hold the methods with handlers of their own.
 */
package com.taltalia.stubs.device;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DeviceStandIn {
    /** Wrong user name or password in the request head. */
    public static final int ERROR_AUTH = -24;
    /** A method the device does not know, or a query of something it does not keep. */
    public static final int ERROR_UNSUPPORTED = -4;
    /** A request that is not the JSON envelope, or content the call cannot use. */
    public static final int ERROR_BAD_REQUEST = -6;

    /** Methods whose reply carries its fields and the error at the top level, without "body". */
    private static final Set<String> RAW_REPLY = new HashSet<>(Arrays.asList(
            "g.alm.disarm", "g.alm.disarm.number", "s.alm.disarm", "get.hdr.config"));

    /** Handles one path of the HTTP server. */
    public interface Route {
        void handle(HttpExchange exchange) throws IOException;
    }

    /** Handles one JSON method: returns the reply content (or null), or throws a DeviceError. */
    public interface Method {
        JsonElement call(JsonObject content);
    }

    /** A device error code, answered in the reply's error field. */
    public static class DeviceError extends RuntimeException {
        final int code;

        public DeviceError(int code) {
            super(String.valueOf(code));
            this.code = code;
        }
    }

    private final String user;
    private final String password;
    /** The device's configuration: one object per method name without its prefix. */
    final JsonObject config;
    /** Files the device holds, by "audio/<fileid>" and "file/<name>". */
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixRoutes = new HashMap<>();
    private final Map<String, Method> methods = new HashMap<>();
    private HttpServer server;

    public DeviceStandIn(String user, String password) {
        this.user = user;
        this.password = password;
        try (InputStream in = DeviceStandIn.class.getResourceAsStream("device-defaults.json")) {
            config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("device-defaults.json not readable", e);
        }
        route("/json", this::handleJson);
        DeviceCalls.install(this);
        DeviceCgiCalls.install(this);
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = any free port); see getPort(). */
    public DeviceStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::dispatch);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    /** Replaces one configuration (as device-defaults.json would have it) before a test. */
    public DeviceStandIn configure(String key, String json) {
        config.add(key, JsonParser.parseString(json));
        return this;
    }

    /** Answers requests to exactly this path. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Answers requests to every path below this prefix (ending in "/"). */
    public void routePrefix(String prefix, Route route) {
        prefixRoutes.put(prefix, route);
    }

    /** Answers this JSON method instead of the generic store. */
    public void method(String name, Method method) {
        methods.put(name, method);
    }

    private synchronized void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Route route = routes.get(path);
            if (route == null) {
                for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                    if (path.startsWith(e.getKey())) {
                        route = e.getValue();
                    }
                }
            }
            if (route == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                route.handle(exchange);
            }
        } finally {
            exchange.close();
        }
    }

    private void handleJson(HttpExchange exchange) throws IOException {
        String method = null;
        JsonObject reply;
        try {
            JsonObject request = JsonParser.parseString(new String(readBody(exchange), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject body = request.getAsJsonObject("body");
            method = body.get("method").getAsString();
            JsonObject head = request.getAsJsonObject("head");
            if (head == null || !user.equals(string(head, "user")) || !password.equals(string(head, "password"))) {
                throw new DeviceError(ERROR_AUTH);
            }
            JsonElement content = body.get("content");
            reply = envelope(method, 0, call(method, content != null && content.isJsonObject() ? content.getAsJsonObject() : null));
        } catch (DeviceError e) {
            reply = envelope(method, e.code, null);
        } catch (RuntimeException e) {
            reply = envelope(method, ERROR_BAD_REQUEST, null);
        }
        sendJson(exchange, reply);
    }

    private JsonElement call(String method, JsonObject content) {
        Method handler = methods.get(method);
        if (handler != null) {
            return handler.call(content);
        }
        int dot = method.indexOf('.');
        String prefix = dot < 0 ? "" : method.substring(0, dot);
        String key = method.substring(dot + 1);
        switch (prefix) {
            case "get":
            case "g":
                JsonElement stored = config.get(key);
                if (stored == null) {
                    throw new DeviceError(ERROR_UNSUPPORTED);
                }
                return stored.deepCopy();
            case "set":
            case "s":
                if (content != null) {
                    config.add(key, merge(config.get(key), content));
                }
                return null;
            default:
                throw new DeviceError(ERROR_UNSUPPORTED);
        }
    }

    private static JsonObject envelope(String method, int error, JsonElement content) {
        if (RAW_REPLY.contains(method)) {
            JsonObject raw = content != null && content.isJsonObject() ? content.getAsJsonObject() : new JsonObject();
            raw.addProperty("error", error);
            return raw;
        }
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        if (content != null) {
            body.add("content", content);
        }
        JsonObject reply = new JsonObject();
        reply.add("body", body);
        return reply;
    }

    /** Objects merge field by field; anything else replaces what was there. */
    static JsonElement merge(JsonElement into, JsonElement from) {
        if (into != null && into.isJsonObject() && from.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : from.getAsJsonObject().entrySet()) {
                into.getAsJsonObject().add(e.getKey(), merge(into.getAsJsonObject().get(e.getKey()), e.getValue()));
            }
            return into;
        }
        return from.deepCopy();
    }

    static String string(JsonObject object, String name) {
        JsonElement e = object == null ? null : object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static byte[] readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void sendJson(HttpExchange exchange, JsonElement json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
