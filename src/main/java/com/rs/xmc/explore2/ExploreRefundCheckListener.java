/*
 * Casts a successful Volley response to RefundCheckResult, clears the owning ExploreRequest's
 * inFlight flag, then passes the result to the ResponseCallback's onSuccess.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.RefundCheckResult;
import com.rs.xmc.network.ResponseCallback;

class ExploreRefundCheckListener implements Response.Listener {
    final ResponseCallback callback;
    final ExploreRequest api;

    ExploreRefundCheckListener(ExploreRequest api, ResponseCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // A response of any other type throws ClassCastException on this cast.
        handleResult((RefundCheckResult) response);
    }

    public void handleResult(RefundCheckResult response) {
        Log.i("ExploreRequest", "----->onResponse");
        // Cleared ahead of onSuccess, so inFlight is already false inside the callback.
        api.inFlight = false;
        callback.onSuccess(response);
    }
}
