/*
 * Passes the parsed MyNewsLikesResult of a successful LikesRequest call to the caller's callback.
 */
package com.rs.xmc.request.account;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.MyNewsLikesResult;
import com.rs.xmc.network.ResponseCallback;

class LikesResponseListener implements Response.Listener<MyNewsLikesResult>{
    final LikesRequest owner;
    final ResponseCallback callback;

    LikesResponseListener(LikesRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(MyNewsLikesResult response) {
        // Cleared before the callback runs, so the callback may call send again without being
        // refused.
        owner.requesting = false;
        callback.onSuccess(response);
    }
}
