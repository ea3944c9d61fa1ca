package com.easemob.applib.core;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.EMValueCallBack;
import com.easemob.applib.model.AppModel;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the chat demo helper layer (applib): the one helper the app makes at start, which
 * inits the chat SDK and keeps the chat session state (logged in, contacts and blacklist synced),
 * the settings model, the notifier and the listeners the notifier tells.
 */
public abstract class AppContext {

    private static AppContext instance;

    protected Context appContext;
    private AppModel model;
    private final Notifier notifier = new Notifier(this);
    private boolean loggedIn;
    private boolean contactsSynced;
    private boolean blacklistSynced;
    final List<EMEventListener> eventListeners = new CopyOnWriteArrayList<EMEventListener>();
    final List<EMEventListener> messageListeners = new CopyOnWriteArrayList<EMEventListener>();

    protected AppContext() {
        instance = this;
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * Inits the chat SDK; the chat options follow the model's notification setting. A command
     * message that arrives is shown as a notification.
     */
    public synchronized boolean onInit(Context context) {
        appContext = context.getApplicationContext();
        EMChat.getInstance().init(appContext);
        model = createModel();
        getChatOptions().setNotificationEnable(model.isMsgNotificationEnabled());
        EMChatManager.getInstance().registerEventListener(new EMEventListener() {
            @Override
            public void onEvent(EMNotifierEvent event) {
                notifier.notifyCommand((EMMessage) event.getData());
            }
        }, new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewCMDMessage});
        return true;
    }

    protected abstract AppModel createModel();

    public AppModel getModel() {
        return model;
    }

    public Context getAppContext() {
        return appContext;
    }

    public EMChatOptions getChatOptions() {
        return EMChatManager.getInstance().getChatOptions();
    }

    public Notifier getNotifier() {
        return notifier;
    }

    /** True while one of the app's chat screens shows; a new message then posts no notification. */
    protected boolean hasVisibleActivity() {
        return false;
    }

    public boolean isChatLoggedIn() {
        return loggedIn || EMChatManager.getInstance().getCurrentUser() != null;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isContactsSynced() {
        return contactsSynced;
    }

    /** Reads the chat contacts of the logged-in user; the flag says whether that worked. */
    public synchronized void syncContacts() {
        try {
            EMContactManager.getInstance().getContactUserNames();
            contactsSynced = true;
        } catch (Exception e) {
            contactsSynced = false;
        }
    }

    public boolean isBlacklistSynced() {
        return blacklistSynced;
    }

    public void setBlacklistSynced(boolean blacklistSynced) {
        this.blacklistSynced = blacklistSynced;
    }

    /** Logs in again with the last chat credentials. */
    public void loginChat(EMCallBack callback) {
        EMChatManager manager = EMChatManager.getInstance();
        String user = manager.getCurrentUser();
        if (user == null) {
            callback.onError(EMChatManager.ERROR_NOT_LOGGED_IN, "no chat account to log in with");
            return;
        }
        manager.login(user, manager.getPassword(), callback);
    }

    /** Logs the chat user out; the callback may be null. */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMChatManager.getInstance().logout();
        loggedIn = false;
        contactsSynced = false;
        blacklistSynced = false;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void fetchBlacklist(EMValueCallBack<List<String>> callback) {
        if (EMChatManager.getInstance().getCurrentUser() == null) {
            callback.onError(EMChatManager.ERROR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        callback.onSuccess(EMContactManager.getInstance().getBlackListUsernames());
    }

    /** Told of every change the notifier hears (the event's data may be null). */
    public void addEventListener(EMEventListener listener) {
        eventListeners.add(listener);
    }

    public void removeEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    /** Told of each new message the notifier hears. */
    public void addMessageListener(EMEventListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMEventListener listener) {
        messageListeners.remove(listener);
    }
}
