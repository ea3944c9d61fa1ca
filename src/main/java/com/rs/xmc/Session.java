/*
 * Manages the login session through a lazily created singleton. login2 or login3 sends the login
 * request, and LoginCallback handles the reply and calls loginChat, whose result goes to
 * ChatLoginCallback. Login state is the current User held by App; logout2 and logoutLocally clear
 * it with the stored credentials and cancel all notifications.
 */
package com.rs.xmc;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.easemob.chat.EMChatManager;
import com.rs.xmc.api.request.LoginRequest;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.LoginRequestParams;
import com.rs.xmc.model.User;
import com.rs.xmc.util.PhoneValidator;
import com.rs.xmc.util.PreferenceStore;

public class Session {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile Session instance;

    /**
     * Set to the current time in milliseconds on each chat login and on each logout.
     */
    private long lastUpdateTime = 0;

    private Session() {
    }

    public static Session getInstance() {
        if (instance == null) { // 非同步保护
            synchronized (Session.class) { // 同步保护
                if (instance == null) {
                    instance = new Session(); // new一个新的实例
                }
            }
        }

        return instance;
    }

    /**
     * Returns 0 when there is no current user; a negative id is logged but still returned.
     */
    public static int getUserId() {
        int id = 0;
        User user = App.getCurrentUser();
        if (user != null) {
            id = user.getId();
            if (id < 0) {
                Log.e("Session", "----->getUserId user id < 0");
            }
        } else {
            Log.e("Session", "----->getUserId user null");
        }
        return id;
    }

    private void updateTimestamp() {
        lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * Repeats a login with the credentials saved in PreferenceStore, and returns null like login3
     * when they are missing.
     */
    public LoginRequest login2(final SessionCallback cb) {
        String username = PreferenceStore.getInstance().getUserName();
        String password = PreferenceStore.getInstance().getUserPassword();
        LoginRequest loginRequest = null;
        loginRequest = login3(username, password, cb);
        return loginRequest;
    }

    public LoginRequest login3(final String username, final String password,
                               final SessionCallback cb) {
        LoginRequest loginRequest = null;
        // Empty credentials or a null callback return null without sending anything, and no
        // callback is told.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password) || cb == null) {
            return loginRequest;
        }
        loginRequest = new LoginRequest(AppConfig.requestTag);
        LoginRequestParams loginRequestParams = new LoginRequestParams();
        loginRequestParams.setAppver(com.rs.xmc.data.AppConstants.appVersion);
        loginRequestParams.setOsver(com.rs.xmc.data.AppConstants.osVersion);
        if (username.contains("@")) {
            loginRequestParams.setEmail(username);
        } else if (PhoneValidator.getInstance().isPhoneNumber(username)) {
            loginRequestParams.setPhone_number(username);
        } else {
            loginRequestParams.setUsername(username);
        }

        loginRequestParams.setPassword(password);
        loginRequest.login(loginRequestParams, new LoginCallback(this, username, password, cb));
        return loginRequest;
    }

    /**
     * Takes the first 8 characters of PhoneValidator.sha1 applied to the decimal user id, so the
     * same id always yields the same chat password; any exception returns null.
     */
    public String hashUserId(int userId) {
        String pwd = null;
        try {
            pwd = PhoneValidator.getInstance().sha1(String.valueOf(userId)).substring(0, 8);
        } catch (Exception e) {
            Log.e("Session", "Machine has no sha1 algorithm", e);
        }
        return pwd;
    }

    public void loginChat(int userId, final String username, final String password) {
        String pwd = hashUserId(userId);
        EMChatManager.getInstance()
                .login(String.valueOf(userId), pwd, new ChatLoginCallback(this, username, password));
        updateTimestamp();
    }

    public void setUser(User user) {
        App.setCurrentUser(user);
    }

    public User getUser() {
        return App.getCurrentUser();
    }

    /**
     * Logged in means a current user with a positive id, the same id check LoginCallback applies.
     */
    public boolean isLoggedIn() {
        User user = App.getCurrentUser();
        return user != null && user.getId() > 0;
    }

    /**
     * Clears the user and stored credentials, then logs out of chat through the activity tracker;
     * logoutLocally does the same without the chat logout.
     */
    public void logout2() {
        App.setCurrentUser(null);
        PreferenceStore.getInstance().clearUserCredentials();
        com.easemob.chatuidemo.ActivityTracker.getInstance().logout(true, new LogoutCallback(this));
        updateTimestamp();

        // 取消所有通知
        ((NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE))
                .cancelAll();
    }

    public void logoutLocally() {
        App.setCurrentUser(null);
        PreferenceStore.getInstance().clearUserCredentials();
        updateTimestamp();

        // 取消所有通知
        ((NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE))
                .cancelAll();
    }
}
