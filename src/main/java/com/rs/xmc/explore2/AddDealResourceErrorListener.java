/*
 * Turns a failed add-deal-resource call into an integer error code for the ResponseCallback. It
 * first clears the requesting flag on the owning AddDealResourceRequest, so that request is marked
 * idle again.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class AddDealResourceErrorListener implements Response.ErrorListener {
    final AddDealResourceRequest dealResourceRequest;
    final ResponseCallback callback;

    AddDealResourceErrorListener(AddDealResourceRequest dealResourceRequest, ResponseCallback callback) {
        this.dealResourceRequest = dealResourceRequest;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(AddDealResourceRequest.TAG, "addDealResource----->onErrorResponse");
        dealResourceRequest.requesting = false;
        // A null error and an error with no network response both take the 999 branch. Otherwise
        // the server's status is passed on, so a 500 reply calls onError(500).
        if (null == error || error.networkResponse == null){
            // 999 stands for a failure without an HTTP status
            callback.onError(999);
        }else {
            Log.e(AddDealResourceRequest.TAG, "addDealResource----->error: " + error.toString());
            callback.onError(error.networkResponse.statusCode);
        }
    }
}
