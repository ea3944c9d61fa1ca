/*
 * Delivers a successful lost-password commit reply. The object is cast to RequestStatus, the class
 * commitLostPassword asks for, the owner's in-flight flag is cleared, and the result goes to
 * onSuccess.
 */
package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.RequestStatus;

/**
 * 忘记密码确认请求 {@link com.android.volley.Response.Listener}
 */
class LostPasswordCommitListener implements Response.Listener {
    final ResponseCallback callback;
    final LostPasswordCommitRequest owner;

    LostPasswordCommitListener(LostPasswordCommitRequest owner, ResponseCallback callback) {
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
