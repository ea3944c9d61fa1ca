/*
 * Passes the parsed CommentsDeleteResult of a successful CommentDeleteRequest call to the caller's
 * callback.
 */
package com.rs.xmc.request.account;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.CommentsDeleteResult;
import com.rs.xmc.network.ResponseCallback;

class CommentDeleteResponseListener implements Response.Listener<CommentsDeleteResult>{
    final CommentDeleteRequest owner;
    final ResponseCallback callback;

    CommentDeleteResponseListener(CommentDeleteRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(CommentsDeleteResult response) {
        // Cleared before the callback runs, so the callback may call send again without being
        // refused.
        owner.requesting = false;
        callback.onSuccess(response);
    }
}
