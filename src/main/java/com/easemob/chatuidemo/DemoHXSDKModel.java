/*
 * Keeps the new-message notification switch as one boolean in a private preference file. The
 * getter and the setter both go through the preferences object opened once in the constructor, so
 * no value is held in this class.
 */
package com.easemob.chatuidemo;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.applib.model.AppModel;

/**
 * The chat settings, kept in the preferences: whether new messages notify (on by default).
 */
public class DemoHXSDKModel extends AppModel {
    private static final String KEY_NOTIFICATION = "msg_notification";

    private final SharedPreferences preferences;

    public DemoHXSDKModel(Context context) {
        preferences = context.getSharedPreferences("chat_settings", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isMsgNotificationEnabled() {
        return preferences.getBoolean(KEY_NOTIFICATION, true);
    }

    @Override
    public void setMsgNotificationEnabled(boolean enabled) {
        // apply makes the new value readable at once and writes it to disk in the background.
        preferences.edit().putBoolean(KEY_NOTIFICATION, enabled).apply();
    }
}
