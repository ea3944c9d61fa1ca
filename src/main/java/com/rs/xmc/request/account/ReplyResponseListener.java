/*
 * Passes the parsed MyNewsReplyResult of a successful ReplyRequest call to the caller's callback.
 */
package com.rs.xmc.request.account;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.MyNewsReplyResult;
import com.rs.xmc.network.ResponseCallback;

class ReplyResponseListener implements Response.Listener<MyNewsReplyResult>{
    final ReplyRequest owner;
    final ResponseCallback callback;

    ReplyResponseListener(ReplyRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(MyNewsReplyResult response) {
        // Cleared before the callback runs, so the callback may call send again without being
        // refused.
        owner.requesting = false;
        callback.onSuccess(response);
    }
}
