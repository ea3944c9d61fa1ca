/*
 * Delivers a successful lost-password reply. The object is cast to RequestStatus, the owner's
 * in-flight flag is cleared so the next requestLostPassword is accepted, and the result goes to
 * onSuccess.
 */
package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.RequestStatus;

/**
 * 忘记密码请求 {@link com.android.volley.Response.Listener}
 */
class LostPasswordListener implements Response.Listener {
    final ResponseCallback callback;
    final LostPasswordRequest owner;

    LostPasswordListener(LostPasswordRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        RequestStatus result = (RequestStatus) response;
        deliverResult(result);
    }

    public void deliverResult(RequestStatus response) {
        owner.requestInFlight = false;
        callback.onSuccess(response);
    }
}
