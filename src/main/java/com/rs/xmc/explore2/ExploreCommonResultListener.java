/*
 * Forwards a CommonManyResult from a successful ExploreRequest call to the callback, clearing the
 * owner's inFlight flag beforehand.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;

class ExploreCommonResultListener implements Response.Listener<CommonManyResult> {
    final ExploreRequest owner;

    final ResponseCallback<CommonManyResult> callback;

    ExploreCommonResultListener(ExploreRequest owner, ResponseCallback<CommonManyResult> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void handleResult(CommonManyResult result) {
        Log.i("ExploreRequest", "----->onResponse");
        // Cleared first, so inFlight is already false inside onSuccess.
        owner.inFlight = false;
        callback.onSuccess(result);
    }


    @Override
    public void onResponse(CommonManyResult result) {
        handleResult(result);
    }
}
