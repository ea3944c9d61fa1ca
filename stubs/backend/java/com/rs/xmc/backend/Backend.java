/*
 * Serves the app's HTTP and HTTPS requests from in-memory State on the loopback ports. start()
 * records its stop action in the JVM system properties, so a later start() from another loaded
 * copy of this class first stops the servers already running. handle() serves a GET from the
 * stored files; any other request is parsed by read() into a Call, using parts() for a multipart
 * body. The Call is dispatched by its "action" param, or by its host when that is absent, while
 * holding the STATE lock. answer() turns a Call.Failure into an error_code reply, and the session
 * cookie and any extra headers the handler set are added before the body is sent.
 */
package com.rs.xmc.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the app's server, which is not available: one small program on 127.0.0.1, ports 80
 * (http) and 443 (https, with the build's certificate for the names in stubs/hosts). The app POSTs
 * JSON with an "action" field, or multipart with a "json" part (and "file" parts); the action names
 * the handler. All state lives in memory for the run (State); every answer is computed from it and
 * from the request. GET serves the files the state holds (skill images, uploads) by their path.
 */
public final class Backend {

    /** Answers one action; throws Call.Failure for an error code the app handles. */
    public interface Action {
        JsonObject answer(Call call);
    }

    /** Action name (or, for a POST without one, the host name) -> its handler; one line per area. */
    private static final Map<String, Action> ACTIONS = new HashMap<>();

    static {
        AccountActions.register(ACTIONS);
        SettingsActions.register(ACTIONS);
        ShareActions.register(ACTIONS);
        ProfileActions.register(ACTIONS);
        ShopActions.register(ACTIONS);
        OrderActions.register(ACTIONS);
        MainActions.register(ACTIONS);
        ContestActions.register(ACTIONS);
        AppointmentActions.register(ACTIONS);
        ChatActions.register(ACTIONS);
    }

    static final State STATE = new State();

    /**
     * JVM-wide key of the running servers' stop action. Each Robolectric sandbox loads its own copy
     * of this class (and of the app and the chat stand-in), so the sandbox that calls start() takes
     * the ports over, with its own state.
     */
    private static final String SERVERS = "xmc.backend.servers";

    private static Runnable stop;

    private Backend() {
    }

    /** Starts both servers; does nothing while they run. Needs -Dtls.keystore (the build's). */
    public static void start() {
        Properties jvm = System.getProperties();
        synchronized (jvm) {
            Object running = jvm.get(SERVERS);
            if (running != null && running == stop) {
                return;
            }
            if (running instanceof Runnable) {
                ((Runnable) running).run();
            }
            try {
                InetAddress loopback = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
                HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
                HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                for (HttpServer server : new HttpServer[] {http, https}) {
                    server.createContext("/", Backend::handle);
                    server.start();
                }
                stop = () -> {
                    http.stop(0);
                    https.stop(0);
                };
            } catch (Exception e) {
                throw new IllegalStateException("backend replacement: cannot listen on 127.0.0.1:80 and :443", e);
            }
            jvm.put(SERVERS, stop);
        }
        log("listening on 127.0.0.1:80 (http) and 127.0.0.1:443 (https)");
    }

    public static void main(String[] args) {
        start();
    }

    /** For tests: every session cookie handed out so far is expired (the next request gets 701). */
    public static void expireSessions() {
        synchronized (STATE) {
            for (State.Session session : STATE.sessions.values()) {
                session.expiresAt = 0;
            }
        }
    }

    static void log(String message) {
        System.out.println("[backend] " + message);
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("tls.keystore");
        if (path == null) {
            throw new IllegalStateException("system property tls.keystore (the build's tls/server.p12) is not set");
        }
        char[] password = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            store.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                State.StoredFile file;
                synchronized (STATE) {
                    file = STATE.files.get(exchange.getRequestURI().getPath());
                }
                if (file == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, file.contentType, file.bytes);
                }
                return;
            }
            Call call = read(exchange);
            String name = call.text("action") != null ? call.text("action") : call.host;
            Action action = ACTIONS.get(name);
            if (action == null) {
                log("unknown action " + name);
                JsonObject answer = new JsonObject();
                answer.addProperty("status", "error");
                answer.addProperty("error", "unknown action: " + name);
                send(exchange, 404, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer;
            synchronized (STATE) {
                answer = answer(name, action, call);
            }
            if (call.setCookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", call.setCookie);
            }
            call.headers.forEach((header, value) -> exactHeader(exchange.getResponseHeaders(), header, value));
            send(exchange, call.httpStatus, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "error");
            answer.addProperty("error", String.valueOf(e));
            send(exchange, 500, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /**
     * Adds the header under its name as given, where Headers would write "X-reqid" for "X-Reqid"
     * and the upload SDK reads the name as the upload service writes it (the test JVM opens
     * com.sun.net.httpserver for this, pom argLine).
     */
    @SuppressWarnings("unchecked")
    private static void exactHeader(Headers headers, String name, String value) {
        try {
            Field map = Headers.class.getDeclaredField("map");
            map.setAccessible(true);
            ((Map<String, List<String>>) map.get(headers)).put(name, new ArrayList<>(Arrays.asList(value)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 703 while -Dxmc.backend.maintenance=true, 702 for an appver below -Dxmc.backend.minAppVersion (but to checkUpdate). */
    private static JsonObject answer(String name, Action action, Call call) {
        try {
            if (Boolean.getBoolean("xmc.backend.maintenance")) {
                throw new Call.Failure(703);
            }
            if (!"checkUpdate".equals(name) && older(call.text("appver"), System.getProperty("xmc.backend.minAppVersion"))) {
                throw new Call.Failure(702);
            }
            return action.answer(call);
        } catch (Call.Failure failure) {
            log(name + ": error_code " + failure.code);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "error");
            answer.addProperty("error_code", failure.code);
            return answer;
        }
    }

    static boolean older(String version, String minimum) {
        if (version == null || minimum == null) {
            return false;
        }
        String[] have = version.replaceAll("[^0-9.]", "").split("\\.");
        String[] need = minimum.split("\\.");
        for (int i = 0; i < Math.max(have.length, need.length); i++) {
            int a = i < have.length && !have[i].isEmpty() ? Integer.parseInt(have[i]) : 0;
            int b = i < need.length && !need[i].isEmpty() ? Integer.parseInt(need[i]) : 0;
            if (a != b) {
                return a < b;
            }
        }
        return false;
    }

    private static Call read(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject params = new JsonObject();
        List<Call.Upload> files = new ArrayList<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (type != null && type.startsWith("multipart/") && boundary.find()) {
            for (Call.Upload part : parts(body, boundary.group(1))) {
                String text = new String(part.bytes, StandardCharsets.UTF_8);
                if (part.filename != null) {
                    files.add(part);
                } else if ("json".equals(part.name)) {
                    for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                        params.add(entry.getKey(), entry.getValue());
                    }
                } else {
                    params.addProperty(part.name, text);
                }
            }
        } else if (body.length > 0 && body[0] == '{') {
            params = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        Matcher session = Pattern.compile(Call.COOKIE + "=([^;\\s]+)").matcher(cookies == null ? "" : cookies);
        Call call = new Call(STATE, host == null ? null : host.replaceAll(":\\d+$", ""), params, files,
                session.find() ? session.group(1) : null);
        call.path = exchange.getRequestURI().getPath();
        call.body = body;
        call.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        return call;
    }

    /** The parts of a multipart/form-data body, as httpmime's MultipartEntityBuilder writes it. */
    private static List<Call.Upload> parts(byte[] body, String boundary) {
        List<Call.Upload> parts = new ArrayList<>();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int start = indexOf(data, delimiter, 0);
        while (start >= 0 && start + delimiter.length + 2 <= data.length && data[start + delimiter.length] != '-') {
            int headers = start + delimiter.length + 2;
            int content = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headers);
            int next = content < 0 ? -1 : indexOf(data, delimiter, content + 4);
            if (next < 0) {
                break;
            }
            String head = new String(data, headers, content - headers, StandardCharsets.UTF_8);
            parts.add(new Call.Upload(group(head, "(?<!file)name=\"([^\"]*)\""), group(head, "filename=\"([^\"]*)\""),
                    group(head, "(?i)Content-Type:\\s*(\\S+)"), Arrays.copyOfRange(data, content + 4, next)));
            start = next;
        }
        return parts;
    }

    private static String group(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }
}
