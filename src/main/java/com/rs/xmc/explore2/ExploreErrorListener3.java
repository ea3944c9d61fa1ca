/*
 * Same failure handling as ExploreErrorListener: it clears the ExploreRequest's inFlight flag,
 * then reports an integer code to the ResponseCallback.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class ExploreErrorListener3 implements Response.ErrorListener {
    final ExploreRequest exploreRequest;
    final ResponseCallback callback;

    ExploreErrorListener3(ExploreRequest exploreRequest, ResponseCallback callback) {
        this.exploreRequest = exploreRequest;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ExploreRequest", "----->onErrorResponse");
        exploreRequest.inFlight = false;
        // The 999 branch is taken when the error is null or carries no network response. Otherwise
        // the HTTP status is passed through, so a 403 reply calls onError(403) after the error
        // text is logged.
        if (null == error || error.networkResponse == null){
            // 999 stands for a failure without an HTTP status
            callback.onError(999);
        }else {
            Log.e("ExploreRequest", "----->error: " + error.toString());
            callback.onError(error.networkResponse.statusCode);
        }
    }
}
