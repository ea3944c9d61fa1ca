/*
 * Receives the server's blacklist, saves it through the contact manager and records in AppContext
 * whether the blacklist sync succeeded.
 */
package com.easemob.chatuidemo.listener;

import com.easemob.EMValueCallBack;
import com.easemob.applib.core.AppContext;
import com.easemob.chat.EMContactManager;

import java.util.List;

// 从服务器获取黑名单
final class BlacklistCallback implements EMValueCallBack {

    public void saveBlacklist(List<String> blackList) {
        EMContactManager.getInstance().saveBlackList(blackList);
        AppContext.getInstance().setBlacklistSynced(true);
    }

    @Override
    public void onError(int i, String s) {
        // A false flag makes GroupEventHandler.onConnected request the blacklist again on a later
        // connect, unless that connect finds the user already logged in with contacts synced.
        AppContext.getInstance().setBlacklistSynced(false);
    }

    @Override
    public void onSuccess(Object o) {
        saveBlacklist((List<String>) o);
    }
}
