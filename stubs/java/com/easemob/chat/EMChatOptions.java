package com.easemob.chat;

/**
 * Stand-in for the chat SDK's EMChatOptions: notification and speaker settings.
 */
public class EMChatOptions {
    private boolean notificationEnable = true;
    private boolean useSpeaker = true;

    public void setNotificationEnable(boolean enable) {
        this.notificationEnable = enable;
    }

    public boolean getNotificationEnable() {
        return notificationEnable;
    }

    public boolean isUseSpeaker() {
        return useSpeaker;
    }
}
