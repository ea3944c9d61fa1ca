package com.easemob.applib.model;

/**
 * Stand-in for the chat demo helper layer's settings model: whether new messages notify.
 */
public abstract class AppModel {

    public abstract boolean isMsgNotificationEnabled();

    public abstract void setMsgNotificationEnabled(boolean enabled);
}
