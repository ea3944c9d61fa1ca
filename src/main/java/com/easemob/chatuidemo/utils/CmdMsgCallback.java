/*
 * Logs the outcome of sending one command message, tagging every error, progress and success line
 * with the command's action so results for different commands can be told apart.
 */
package com.easemob.chatuidemo.utils;

import com.easemob.EMCallBack;
import com.rs.xmc.util.Logger;

final class CmdMsgCallback implements EMCallBack {
    final String action;

    CmdMsgCallback(String action) {
        this.action = action;
    }

    @Override
    public void onError(int code, String error) {
        Logger.error("CmdMsgUtils", "----->onError: " + action + ", " + code + ", " + error);
    }

    @Override
    public void onProgress(int progress, String status) {
        Logger.info("CmdMsgUtils", "----->onProgress: " + action + ", " + progress + ", " + status);
    }

    @Override
    public void onSuccess() {
        Logger.info("CmdMsgUtils", "----->onSuccess: " + action);
    }
}
