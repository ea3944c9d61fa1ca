/*
 * Turns a failed edit-information POST into a ResponseCallback error. It first clears the owner's
 * in-flight flag, then passes the HTTP status code, or 999 when the error has no network response.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

/**
 * edit information error listener
 */
class EditInformationErrorListener implements Response.ErrorListener {
    final EditInformationRequest owner;
    final ResponseCallback callback;

    EditInformationErrorListener(EditInformationRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("EditInformationRequest", "----->onErrorResponse");
        // Cleared before the callback runs, so a callback that calls editInformation again is not
        // turned away as a duplicate.
        owner.requestInFlight = false;
        if (null != volleyError && null != volleyError.networkResponse) {
            Log.e("EditInformationRequest", "----->error: " + volleyError.toString());
            callback.onError(volleyError.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
