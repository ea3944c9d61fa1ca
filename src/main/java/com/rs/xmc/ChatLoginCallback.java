/*
 * Handles the chat SDK's reply to the chat login that Session.loginChat starts. On success it
 * saves the app-level credentials, loads local groups and conversations, registers the group
 * connection listener and marks the chat context logged in, then updates the user's nickname. If
 * any setup step throws, it posts a LogoutRunnable to the main thread and skips the nickname
 * update. Errors are only logged.
 */
package com.rs.xmc;

import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class ChatLoginCallback implements EMCallBack {
    final Session session;

    final String username;
    final String password;

    ChatLoginCallback(Session session, String username, String password) {
        this.session = session;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onError(int code, String message) {
        Log.d("Session", "onError, code: " + code + " message: " + message);
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onSuccess() {
        // Credentials are stored before the loading below, so they are kept even when that setup
        // fails.
        App.getInstance().setUserName(username);
        App.getInstance().setPassword(password);

        // ** 第一次登录或者之前logout后再登录，加载所有本地群和回话
        try {
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
            EMChatManager.getInstance()
                    .addConnectionListener(com.easemob.chatuidemo.listener.GroupEventHandler.getInstance());
            com.easemob.applib.core.AppContext.getInstance().setLoggedIn(true);
        } catch (Exception e) {
            e.printStackTrace();
            App.getMainHandler().post(new LogoutRunnable(this));
            return;
        }

        // 更新当前用户的nickname
        boolean updatenick = EMChatManager
                .getInstance()
                .updateCurrentUserNick(
                        App.currentUserNick.trim());
        if (!updatenick) {
            Log.e("Session", "update current user nick fail");
        }
    }
}
