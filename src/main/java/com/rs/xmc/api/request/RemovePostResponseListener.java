/*
 * Volley success callback for a UserCheckRequest call yielding ResultRemovaPost: onResponse calls
 * handleRemovePost, which clears the owner's inFlight flag and forwards the result unchanged to
 * the ResponseCallback.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ResultRemovaPost;
import com.rs.xmc.network.ResponseCallback;

class RemovePostResponseListener implements Response.Listener<ResultRemovaPost> {
    final UserCheckRequest owner;
    final ResponseCallback callback;

    RemovePostResponseListener(UserCheckRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void handleRemovePost(ResultRemovaPost result) {
        Log.i("UserCheckRequest", "----->onResponse");
        // Runs before onSuccess, so the flag is already false during the callback.
        owner.inFlight = false;

        callback.onSuccess(result);
    }

    @Override
    public void onResponse(ResultRemovaPost result) {
        handleRemovePost(result);
    }
}
