package com.rs.xmc.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the backend replacement (stubs/backend): its JSON params (the body, or the
 * multipart "json" part with the other text parts), its file parts, and its session cookie.
 */
public final class Call {

    /** The session cookie's name; the app keeps it (com.rs.xmc.network.SessionManager). */
    static final String COOKIE = "XMC_SESSION";

    private static final SecureRandom RANDOM = new SecureRandom();

    public final State state;
    public final String host;
    public final JsonObject params;
    public final List<Upload> files;
    private final String sessionId;
    String setCookie;
    /** The request's path, raw body and Authorization header (the upload SDK's resumable upload). */
    public String path;
    public byte[] body;
    public String authorization;
    /** The answer's HTTP status and extra headers (the upload SDK reads both). */
    public int httpStatus = 200;
    public final Map<String, String> headers = new HashMap<>();

    Call(State state, String host, JsonObject params, List<Upload> files, String sessionId) {
        this.state = state;
        this.host = host;
        this.params = params;
        this.files = files;
        this.sessionId = sessionId;
    }

    public String text(String key) {
        return text(params, key);
    }

    public static String text(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /** The params' "data" object (empty when absent). */
    public JsonObject data() {
        JsonElement data = params.get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    }

    /** The user of this request's session cookie, which stays valid a while longer; else 701. */
    public User user() {
        State.Session session = sessionId == null ? null : state.sessions.get(sessionId);
        long now = System.currentTimeMillis();
        if (session == null || session.expiresAt <= now) {
            throw new Failure(701);
        }
        session.expiresAt = now + State.sessionMillis();
        return state.users.get(session.userId);
    }

    /** Opens a session for the user; its cookie goes out with the answer. */
    public void startSession(User user) {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder id = new StringBuilder();
        for (byte b : bytes) {
            id.append(String.format("%02x", b & 0xff));
        }
        state.sessions.put(id.toString(), new State.Session(user.id, System.currentTimeMillis() + State.sessionMillis()));
        setCookie = COOKIE + "=" + id + "; Path=/; HttpOnly";
    }

    public static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        return answer;
    }

    public static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error");
        answer.addProperty("message", message);
        return answer;
    }

    /** The items at the params' offset, at most limit of them (all when no limit is given). */
    public <T> List<T> page(List<T> all) {
        int offset = Math.max(0, params.has("offset") ? params.get("offset").getAsInt() : 0);
        int limit = params.has("limit") ? params.get("limit").getAsInt() : all.size();
        return all.subList(Math.min(offset, all.size()), Math.min(offset + Math.max(0, limit), all.size()));
    }

    /** Answered as {"status":"error","error_code":code} (the app's ErrorMessageToaster codes, 701..703). */
    public static final class Failure extends RuntimeException {
        public final int code;

        public Failure(int code) {
            super("error_code " + code);
            this.code = code;
        }
    }

    /** A multipart part: a file part ("file") in Call.files. */
    public static final class Upload {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
