/*
 * Volley success callback for a UserCheckRequest call yielding ResultShare: onResponse calls
 * handleShare, which clears the owner's inFlight flag and passes the result unchanged to the
 * ResponseCallback.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ResultShare;
import com.rs.xmc.network.ResponseCallback;

class ShareResponseListener implements Response.Listener<ResultShare> {
    final UserCheckRequest owner;
    final ResponseCallback callback;

    ShareResponseListener(UserCheckRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void handleShare(ResultShare result) {
        Log.i("UserCheckRequest", "----->onResponse");
        // Reset before notifying, so inFlight is false while onSuccess runs.
        owner.inFlight = false;

        callback.onSuccess(result);
    }

    @Override
    public void onResponse(ResultShare result) {
        handleShare(result);
    }
}
