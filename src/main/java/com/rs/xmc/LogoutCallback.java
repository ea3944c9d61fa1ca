/*
 * Receives the chat SDK's logout result and writes success, or the error code and message, to the
 * log under the "Session" tag; progress is ignored.
 */
package com.rs.xmc;

import android.util.Log;

import com.easemob.EMCallBack;

/**
 * Result of the chat logout started by Session.logout2; only logged.
 */
class LogoutCallback implements EMCallBack {
    final Session session;

    LogoutCallback(Session session) {
        this.session = session;
    }

    @Override
    public void onSuccess() {
        Log.i("Session", "----->chat logout success");
    }

    @Override
    public void onError(int code, String message) {
        Log.e("Session", "----->chat logout onError, code: " + code + " message: " + message);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
