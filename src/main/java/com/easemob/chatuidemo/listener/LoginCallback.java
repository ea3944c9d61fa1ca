/*
 * Handles the result of the chat login started by GroupEventHandler.login, storing the logged-in
 * state in AppContext. Progress reports are ignored.
 */
package com.easemob.chatuidemo.listener;

import com.easemob.EMCallBack;
import com.easemob.applib.core.AppContext;

class LoginCallback implements EMCallBack {
    final GroupEventHandler owner;

    LoginCallback(GroupEventHandler group) {
        owner = group;
    }

    @Override
    public void onError(int i, String s) {
        AppContext.getInstance().setLoggedIn(false);
    }

    @Override
    public void onProgress(int i, String s) {
    }

    @Override
    public void onSuccess() {
        AppContext.getInstance().setLoggedIn(true);
        // Contacts are synced again after login only when they had already been synced once.
        if (AppContext.getInstance().isContactsSynced()) {
            AppContext.getInstance().syncContacts();
        }
    }
}
