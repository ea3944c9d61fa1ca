package com.rs.xmc.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in the app's preferences. A flag never set reads as true, so a one-time hint shows
 * until it is put to false.
 */
public class SharedPreferencesUtil {
    private final SharedPreferences preferences;

    public SharedPreferencesUtil(Context context) {
        preferences = context.getSharedPreferences("xmc_flags", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, true);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
