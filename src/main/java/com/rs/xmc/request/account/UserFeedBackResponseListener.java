/*
 * Passes the parsed ResultFeedback of a successful UserFeedBackRequest call to the caller's
 * callback.
 */
package com.rs.xmc.request.account;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ResultFeedback;
import com.rs.xmc.network.ResponseCallback;

class UserFeedBackResponseListener implements Response.Listener<ResultFeedback>{
    final UserFeedBackRequest owner;
    final ResponseCallback callback;

    UserFeedBackResponseListener(UserFeedBackRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(ResultFeedback response) {
        // Cleared before the callback runs, so the callback may call send again without being
        // refused.
        owner.requesting = false;
        callback.onSuccess(response);
    }
}
