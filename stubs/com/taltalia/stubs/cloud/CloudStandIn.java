package com.taltalia.stubs.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

/**
 * Stand-in for the cloud account server (accounts, logins, verify codes, device binding and the
 * device list, alarm messages, push settings, sharing, device transfers, and the open-API services
 * reached with an OAuth token: Telegram alarm forwarding), which cannot be reached here.
 * <p>
 * A small HTTPS server on 127.0.0.1 that keeps everything in memory (CloudState) and answers each
 * call from that state. Wire protocol: every call is "POST /&lt;call&gt;" with a JSON object body;
 * a logged-in call carries its session token as "Authorization: Bearer &lt;token&gt;" (second auth
 * version) or "X-Token: &lt;token&gt;" (first); every reply is HTTP 200 with {"code": int, "data": ...},
 * code 0 for success and an SDK error code (CloudError) otherwise. An unknown call gets HTTP 404.
 * The open-API services also take GETs: their fields come as URL query parameters, and a body that
 * is a JSON array (a list of requests) is read as {"list": [...]}.
 * Calls are registered in a handler map (AccountCalls, DeviceCalls, AlarmCalls, ServiceCalls,
 * TelegramCalls, TransferCalls, AppCalls); more are added with {@link #register}. Verify codes are
 * printed on the console, as the e-mail or SMS would carry them.
 */
public class CloudStandIn {
    /** One call: takes the request, returns the reply's data (or null), or throws a CloudError. */
    public interface Handler {
        Object handle(Call call) throws CloudError;
    }

    /** The request of one call: its JSON body and the account of its session, if any. */
    public static class Call {
        public final JsonObject body;
        private final CloudState.Account account;
        private final boolean accountGone;
        public final String token;

        Call(JsonObject body, String token, CloudState.Account account, boolean accountGone) {
            this.body = body;
            this.token = token;
            this.account = account;
            this.accountGone = accountGone;
        }

        /** The logged-in account; -10009 when it was deleted meanwhile, -10002 without a session. */
        public CloudState.Account user() throws CloudError {
            if (account != null) {
                return account;
            }
            throw new CloudError(accountGone ? CloudError.USER_NOT_FOUND : CloudError.NOT_LOGGED_IN);
        }

        public String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** A field that must be present and not empty, else -10004. */
        public String need(String name) throws CloudError {
            String value = str(name);
            if (value == null || value.isEmpty()) {
                throw new CloudError(CloudError.PARAM);
            }
            return value;
        }

        public int num(String name, int fallback) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? fallback : e.getAsInt();
        }

        public boolean flag(String name) {
            JsonElement e = body.get(name);
            return e != null && !e.isJsonNull() && e.getAsBoolean();
        }
    }

    static final Gson GSON = new Gson();
    private final CloudState state = new CloudState();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpsServer server;
    private final TelegramCalls telegram;

    /**
     * Listens on 127.0.0.1:port with the certificate of tls; port 0 takes a free port (see
     * {@link #getPort()}).
     */
    public CloudStandIn(int port, SSLContext tls) throws IOException {
        AccountCalls.register(this, state);
        DeviceCalls.register(this, state);
        AlarmCalls.register(this, state);
        ServiceCalls.register(this, state);
        telegram = TelegramCalls.register(this, state);
        TransferCalls.register(this, state);
        AppCalls.register(this, state);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::dispatch);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The address the server answers on, as a base URL ("https://host:port/"). */
    String baseUrl() {
        return "https://" + server.getAddress().getHostString() + ":" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void register(String call, Handler handler) {
        handlers.put(call, handler);
    }

    /** The verify code last sent to an e-mail address or phone number, or null. */
    public String getVerifyCode(String target) {
        synchronized (state) {
            CloudState.VerifyCode code = state.verifyCodes.get(target);
            return code == null ? null : code.code;
        }
    }

    /**
     * Tests only: a device raises an alarm. Every account that sees the device (its owner and those
     * it is shared with) gets a copy of the message; returns the alarm id the copies share.
     */
    public String addAlarm(String uid, int chNum, int event, String time, String alarmInfo) {
        synchronized (state) {
            return state.addAlarm(uid, chNum, event, time, alarmInfo);
        }
    }

    /** Tests only: a new version of an app is out (app/version then offers it). */
    public void publishAppVersion(String appId, int versionCode, String versionName, String msg, String urlMarket, String apkUrl) {
        synchronized (state) {
            CloudState.Release release = new CloudState.Release();
            release.appId = appId;
            release.versionCode = versionCode;
            release.versionName = versionName;
            release.msg = msg;
            release.urlMarket = urlMarket;
            release.apkUrl = apkUrl;
            state.releases.add(release);
        }
    }

    /**
     * Tests only: the Telegram user firstName starts the app's bot in chat chatId and binds the chat
     * to the account of that login name (as the bot would, with the code the app showed).
     */
    public void bindTelegramChat(String account, long chatId, String firstName) {
        synchronized (state) {
            telegram.bindChat(account, chatId, firstName);
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring(1);
        Handler handler = handlers.get(call);
        byte[] reply;
        String method = exchange.getRequestMethod();
        if (handler == null || !("POST".equals(method) || "GET".equals(method))) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = new JsonObject();
            if (!text.isBlank()) {
                JsonElement parsed = JsonParser.parseString(text);
                if (parsed.isJsonArray()) {
                    body.add("list", parsed.getAsJsonArray());
                } else {
                    body = parsed.getAsJsonObject();
                }
            }
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        body.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            JsonObject resp = new JsonObject();
            synchronized (state) {
                String token = token(exchange);
                String userName = token == null ? null : state.sessions.get(token);
                CloudState.Account account = userName == null ? null : state.accounts.get(userName);
                try {
                    Object data = handler.handle(new Call(body, token, account, userName != null && account == null));
                    resp.addProperty("code", 0);
                    if (data != null) {
                        resp.add("data", GSON.toJsonTree(data));
                    }
                } catch (CloudError e) {
                    resp.addProperty("code", e.code);
                }
            }
            reply = resp.toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            // a body that is not the JSON the call expects
            reply = ("{\"code\":" + CloudError.PARAM + "}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static String token(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            return auth.substring("Bearer ".length());
        }
        return exchange.getRequestHeaders().getFirst("X-Token");
    }
}
