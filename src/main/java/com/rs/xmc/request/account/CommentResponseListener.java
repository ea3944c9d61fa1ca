/*
 * Passes the parsed CommentResult of a successful CommentRequest call to the caller's callback.
 */
package com.rs.xmc.request.account;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.CommentResult;
import com.rs.xmc.network.ResponseCallback;

class CommentResponseListener implements Response.Listener<CommentResult>{
    final CommentRequest owner;
    final ResponseCallback callback;

    CommentResponseListener(CommentRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(CommentResult response) {
        // Cleared before the callback runs, so the callback may call send again without being
        // refused.
        owner.requesting = false;
        callback.onSuccess(response);
    }
}
