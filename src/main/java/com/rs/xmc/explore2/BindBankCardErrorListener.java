/*
 * Reports a failed Volley request to a ResponseCallback as an int code and clears the owner's
 * inFlight flag before calling back.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class BindBankCardErrorListener implements Response.ErrorListener {

    final ExploreRequest owner;

    final ResponseCallback<?> callback;

    BindBankCardErrorListener(ExploreRequest owner, ResponseCallback<?> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("ExploreRequest", "----->onErrorResponse");
        owner.inFlight = false;
        // A status can only be read when both the error and its networkResponse exist; a timeout
        // or lost connection leaves networkResponse null, so those cases send the fixed code 999,
        // while a 500 reply sends 500.
        if (volleyError != null && volleyError.networkResponse != null) {
            Log.e("ExploreRequest", "----->error: " + volleyError.toString());
            callback.onError(volleyError.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
