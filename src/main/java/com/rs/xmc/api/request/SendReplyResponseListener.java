/*
 * Volley success callback for a UserCheckRequest call yielding ResultSendReply; unlike its
 * siblings it logs nothing, only clearing the owner's inFlight flag before forwarding the result
 * to the ResponseCallback.
 */
package com.rs.xmc.api.request;

import com.rs.xmc.gsonbean.ResultSendReply;
import com.rs.xmc.network.ResponseCallback;

class SendReplyResponseListener implements com.android.volley.Response.Listener<ResultSendReply> {
    final UserCheckRequest owner;
    final ResponseCallback callback;

    SendReplyResponseListener(UserCheckRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void handleReply(ResultSendReply result) {
        owner.inFlight = false;

        callback.onSuccess(result);
    }

    @Override
    public void onResponse(ResultSendReply result) {
        handleReply(result);
    }
}
