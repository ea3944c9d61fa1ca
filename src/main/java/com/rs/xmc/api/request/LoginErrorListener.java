/*
 * Turns a failed login POST into a ResponseCallback error. It clears the owning LoginRequest's
 * in-flight flag so that login can be called again, then passes the HTTP status code, or 999 when
 * the error has no network response.
 */
package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

/**
 * login error listener
 */
class LoginErrorListener implements Response.ErrorListener {
    final LoginRequest owner;
    final ResponseCallback callback;

    LoginErrorListener(LoginRequest owner, ResponseCallback callback) {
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
