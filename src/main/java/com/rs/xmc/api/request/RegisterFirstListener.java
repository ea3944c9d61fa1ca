/*
 * Volley success listener for RegisterFirstRequest, passing the RequestStatus on to the caller.
 */
package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.RequestStatus;

/**
 * 注册发送验证码请求 {@link com.android.volley.Response.Listener}
 */
class RegisterFirstListener implements Response.Listener<RequestStatus> {
    final ResponseCallback<RequestStatus> callback;
    final RegisterFirstRequest owner;

    RegisterFirstListener(RegisterFirstRequest owner, ResponseCallback<RequestStatus> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(RequestStatus response) {
        // Clearing the flag first lets the callback start another send at once instead of having
        // it logged and dropped.
        owner.requestInFlight = false;
        callback.onSuccess(response);
    }
}
