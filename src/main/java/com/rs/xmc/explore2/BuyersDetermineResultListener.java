/*
 * Passes a successful Volley reply on as a CommonManyResult to a ResponseCallback, after clearing
 * the owner's inFlight flag.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;

class BuyersDetermineResultListener implements Response.Listener {
    final ResponseCallback callback;
    final ExploreRequest api;

    BuyersDetermineResultListener(ExploreRequest api, ResponseCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // Being raw, the listener receives Object; a reply of another type throws
        // ClassCastException here, so neither inFlight is cleared nor onSuccess called.
        handleResult((CommonManyResult) response);
    }

    public void handleResult(CommonManyResult response) {
        Log.i("ExploreRequest", "----->onResponse");
        // Reset ahead of onSuccess, so the callback already sees the request as finished.
        api.inFlight = false;
        callback.onSuccess(response);
    }
}
