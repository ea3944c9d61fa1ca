package com.rs.xmc.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

/**
 * Keeps the server's session cookie between requests: saved from each response's Set-Cookie,
 * sent back as Cookie with every request, and kept in prefs "session" across starts.
 */
public class SessionManager {

    private static final String PREFS = "session";
    private static final String KEY_COOKIE = "cookie";
    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void addRequestHeaders(Map<String, String> headers) {
        String cookie = preferences.getString(KEY_COOKIE, null);
        if (headers != null && !TextUtils.isEmpty(cookie)) {
            headers.put("Cookie", cookie);
        }
    }

    public void saveResponseHeaders(Map<String, String> headers) {
        String cookie = headers == null ? null : headers.get("Set-Cookie");
        if (!TextUtils.isEmpty(cookie)) {
            preferences.edit().putString(KEY_COOKIE, cookie.split(";")[0]).apply();
        }
    }

    public void readResponseHeaders(Map<String, String> headers) {
        saveResponseHeaders(headers);
    }
}
