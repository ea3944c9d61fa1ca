/*
 * Reads and writes app settings and login data as separate keys in the shared preferences returned
 * by App.getPreferences(). Each write uses its own editor and commit(), so the value is stored
 * synchronously before the call returns. Getters return null, or 0 for the cache time, when the
 * key was never written.
 */
package com.rs.xmc.util;

import android.content.SharedPreferences;
import android.util.Log;

import com.rs.xmc.App;

public class PreferenceStore {
    private static volatile PreferenceStore instance = null;

    private PreferenceStore() {
    }

    /**
     * The class holds no state of its own, because every method fetches App.getPreferences()
     * afresh.
     */
    public static PreferenceStore getInstance() {
        if (null == instance) {
            synchronized (PreferenceStore.class) {
                instance = new PreferenceStore();
            }
        }

        return instance;
    }

    /**
     * This setter is static, unlike the others, so it can be called without getInstance(). It also
     * logs the value under the tag SPSetting.
     */
    public static void saveLanguage(String language) {
        SharedPreferences.Editor editor = App.getPreferences().edit();
        editor.putString("Language", language);
        editor.commit();
        Log.d("SPSetting", language);
    }

    public void saveUserId(int userId) {
        SharedPreferences.Editor editor = App.getPreferences().edit();
        editor.putInt("userid", userId);
        editor.commit();
    }

    public void saveNotificationEnabled(boolean enabled) {
        SharedPreferences.Editor editor = App.getPreferences().edit();
        editor.putBoolean("notification", enabled);
        editor.commit();
    }

    public String getLanguage() {
        SharedPreferences preferences = App.getPreferences();
        // Null means no language has been saved yet.
        String language = preferences.getString("Language", null);
        return language;
    }

    public void saveUserName(String userName) {
        SharedPreferences.Editor editor = App.getPreferences().edit();
        editor.putString("userName", userName);
        editor.commit();
    }

    public String getUserName() {
        SharedPreferences preferences = App.getPreferences();
        String userName = preferences.getString("userName", null);
        return userName;
    }

    public void saveUserPassword(String userPassword) {
        SharedPreferences.Editor editor = App.getPreferences().edit();
        editor.putString("userPassword", userPassword);
        editor.commit();
    }

    public String getUserPassword() {
        SharedPreferences preferences = App.getPreferences();
        String userPassword = preferences.getString("userPassword", null);
        return userPassword;
    }

    public void saveEasemobPassword(String easemobPassword) {
        SharedPreferences.Editor editor = App.getPreferences().edit();
        editor.putString("userEasemobPassword", easemobPassword);
        editor.commit();
    }

    /**
     * Removes the name and password in a single commit. The userid, notification and
     * userEasemobPassword keys are kept.
     */
    public void clearUserCredentials() {
        SharedPreferences.Editor editor = App.getPreferences().edit();
        editor.remove("userName");
        editor.remove("userPassword");
        editor.commit();
    }

    /**
     * Keeps the user name, so getUserName() still returns it afterwards while getUserPassword()
     * returns null.
     */
    public void clearUserPassword() {
        SharedPreferences.Editor editor = App.getPreferences().edit();
        editor.remove("userPassword");
        editor.commit();
    }

    public long getLastClearCacheTime() {
        SharedPreferences preferences = App.getPreferences();
        // Returns 0 when no clear time was ever saved.
        long lastCacheClearTime = preferences.getLong("lastClearCacheTime", 0);
        return lastCacheClearTime;
    }

    public void saveLastClearCacheTime() {
        SharedPreferences.Editor editor = App.getPreferences().edit();
        // Stores the current wall-clock time in milliseconds since the epoch, the same unit
        // getLastClearCacheTime() returns.
        editor.putLong("lastClearCacheTime", System.currentTimeMillis());
        editor.commit();
    }
}
