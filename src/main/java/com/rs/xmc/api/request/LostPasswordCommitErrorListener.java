/*
 * Turns a failed lost-password commit into a ResponseCallback error. It clears the owner's
 * in-flight flag first, so commitLostPassword accepts a new call, then passes the HTTP status
 * code, or 999 when no network response is attached.
 */
package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

/**
 * 忘记密码确认请求 {@link com.android.volley.Response.ErrorListener}
 */
class LostPasswordCommitErrorListener implements Response.ErrorListener {
    final LostPasswordCommitRequest owner;
    final ResponseCallback callback;

    LostPasswordCommitErrorListener(LostPasswordCommitRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        owner.requestInFlight = false;
        if (null != volleyError && null != volleyError.networkResponse) {
            callback.onError(volleyError.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
