/*
 * Passes a parsed ExploreListRequestResult from a successful ExploreRequest call to the callback,
 * after clearing the owner's inFlight flag.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ExploreListRequestResult;
import com.rs.xmc.network.ResponseCallback;

class ExploreListResultListener implements Response.Listener<ExploreListRequestResult> {
    final ExploreRequest owner;

    final ResponseCallback<ExploreListRequestResult> callback;

    ExploreListResultListener(ExploreRequest owner, ResponseCallback<ExploreListRequestResult> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void handleResult(ExploreListRequestResult result) {
        Log.i("ExploreRequest", "----->onResponse");
        // Cleared ahead of onSuccess, so the callback runs with inFlight already false.
        owner.inFlight = false;
        callback.onSuccess(result);
    }


    @Override
    public void onResponse(ExploreListRequestResult result) {
        handleResult(result);
    }
}
