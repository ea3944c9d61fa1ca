/*
 * Keeps process-wide state behind static getters: the application object, the signed-in user and
 * one SessionManager, all set in onCreate except the user. onCreate also starts the image loader
 * and the chat layer.
 */
package com.rs.xmc;

import android.content.Context;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.rs.xmc.model.User;
import com.rs.xmc.network.SessionManager;
import com.rs.xmc.util.system.BaseApplication;

/**
 * The application: the context, the preferences, the signed-in user and the session cookie.
 */
public class App extends BaseApplication {

    private static final String PREFS = "xmc";

    private static App instance;
    private static User currentUser;
    private static SessionManager sessionManager;

    /** Nickname shown in chat; trimmed at chat login. */
    public static String currentUserNick = "";

    private String userName;
    private String password;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is assigned first, so any static getter reached during the next steps already
        // returns this object.
        instance = this;
        sessionManager = new SessionManager(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        new com.easemob.chatuidemo.ChatAppContext().onInit(this);
    }

    /**
     * The five instance getters return the same object; each yields null before onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    public static App getApp() {
        return instance;
    }

    public static App getAppInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static App getAppContext() {
        return instance;
    }

    /**
     * Opens the private "xmc" preferences on every call; called before onCreate it throws, because
     * instance is still null.
     */
    public static SharedPreferences getPreferences() {
        return instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Null until setCurrentUser is called; nothing in this class clears it.
     */
    public static User getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(User user) {
        currentUser = user;
    }

    public static SessionManager getSessionManager() {
        return sessionManager;
    }

    /**
     * Returns the same SessionManager as getSessionManager.
     */
    public static SessionManager getHeaderManager() {
        return sessionManager;
    }

    /** Chat credentials of the signed-in user. */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
