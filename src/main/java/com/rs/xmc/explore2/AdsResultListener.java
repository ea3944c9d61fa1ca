/*
 * Delivers a parsed AdsResult from a successful ExploreRequest call to the callback, clearing the
 * owner's inFlight flag first.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.AdsResult;
import com.rs.xmc.network.ResponseCallback;

class AdsResultListener implements Response.Listener<AdsResult> {
    final ExploreRequest owner;

    final ResponseCallback<AdsResult> callback;

    AdsResultListener(ExploreRequest owner, ResponseCallback<AdsResult> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void handleResult(AdsResult adsResult) {
        Log.i("ExploreRequest", "----->onResponse");
        // Cleared before onSuccess, so the flag is already false when the callback runs.
        owner.inFlight = false;
        callback.onSuccess(adsResult);
    }


    @Override
    public void onResponse(AdsResult adsResult) {
        handleResult(adsResult);
    }
}
