/*
 * Passes a successful CommonManyResult reply unchanged to a ResponseCallback, after marking the
 * owning ExploreRequest as no longer in flight.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;

class WithdrawalsResponseListener implements Response.Listener<CommonManyResult> {
    final ExploreRequest exploreRequest;
    final ResponseCallback callback;

    WithdrawalsResponseListener(ExploreRequest exploreRequest, ResponseCallback callback) {
        this.exploreRequest = exploreRequest;
        this.callback = callback;
    }

    @Override
    public void onResponse(CommonManyResult response) {
        Log.i("ExploreRequest", "----->onResponse");
        // Cleared first, so the owner already counts as idle inside onSuccess.
        exploreRequest.inFlight = false;
        callback.onSuccess(response);
    }
}
