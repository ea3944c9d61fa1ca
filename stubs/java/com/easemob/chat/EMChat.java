package com.easemob.chat;

import android.content.Context;

/**
 * Stand-in for the chat SDK's EMChat: initialisation. Events wait until the app says it is ready.
 */
public class EMChat {

    private static final EMChat instance = new EMChat();

    private Context appContext;
    volatile boolean appInited;

    private EMChat() {
    }

    public static EMChat getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext;
    }

    /** The app has its listeners in place: waiting contact and group events are delivered. */
    public void setAppInited() {
        appInited = true;
        ChatStore.deliverPending();
    }
}
