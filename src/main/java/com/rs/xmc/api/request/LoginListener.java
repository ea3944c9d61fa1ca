/*
 * Delivers a successful login. The object parsed as LoginRequestResult is cast, the owner's
 * in-flight flag is cleared, and only then is onSuccess called, so the callback may start another
 * login.
 */
package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.LoginRequestResult;

/**
 * login success listener
 */
class LoginListener implements Response.Listener {
    final ResponseCallback callback;
    final LoginRequest owner;

    LoginListener(LoginRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        LoginRequestResult result = (LoginRequestResult) response;
        deliverResult(result);
    }

    public void deliverResult(LoginRequestResult response) {
        owner.requestInFlight = false;
        callback.onSuccess(response);
    }
}
