/*
 * Casts a successful Volley response to BuyersSeeResult, clears the owning ExploreRequest's
 * inFlight flag, then hands the result to the ResponseCallback.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.BuyersSeeResult;
import com.rs.xmc.network.ResponseCallback;

class ExploreBuyersSeeListener implements Response.Listener {
    final ResponseCallback callback;
    final ExploreRequest api;

    ExploreBuyersSeeListener(ExploreRequest api, ResponseCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // Volley hands this raw listener an Object, so any response that is not a BuyersSeeResult
        // throws ClassCastException here.
        handleResult((BuyersSeeResult) response);
    }

    public void handleResult(BuyersSeeResult response) {
        Log.i("ExploreRequest", "----->onResponse");
        // Cleared first, so inFlight already reads false while onSuccess runs.
        api.inFlight = false;
        callback.onSuccess(response);
    }
}
