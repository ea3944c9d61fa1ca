/*
 * Clears an ExploreRequest's inFlight flag when its Volley request fails, then reports the HTTP
 * status code to onError, or 999 when no response came back.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class ExploreErrorListener82 implements Response.ErrorListener {
    final ResponseCallback callback;
    final ExploreRequest api;

    ExploreErrorListener82(ExploreRequest api, ResponseCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    // Response.ErrorListener interface methods
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ExploreRequest", "----->onErrorResponse");
        // Reset before onError, so inFlight is already false while the callback runs.
        api.inFlight = false;
        // No error object or no networkResponse means no status code, so the fixed 999 is
        // reported.
        if(error==null || error.networkResponse == null){
            callback.onError(999);
        }else{
            Log.e("ExploreRequest", "----->error: " + error.toString());
            callback.onError(error.networkResponse.statusCode);
        }
    }
}
