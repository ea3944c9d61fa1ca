/*
 * Volley error listener for the bill-detail call: it logs, frees the owning BillDetailRequest for
 * another fetch, and reports the HTTP status code to the callback.
 */
package com.rs.xmc.request.wallet;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.BillDetailResult;
import com.rs.xmc.util.Logger;

class BillDetailErrorListener implements Response.ErrorListener {
    final BillDetailRequest request;
    final ResponseCallback<BillDetailResult> callback;

    BillDetailErrorListener(BillDetailRequest request, ResponseCallback<BillDetailResult> callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error("BillDetailRequest", "----->onErrorResponse");
        // Cleared before the callback so the callback may start a new fetch.
        request.requesting = false;
        if (error != null && error.networkResponse != null) {
            Log.e("BillDetailRequest", "----->error: " + error.toString());
            callback.onError(error.networkResponse.statusCode);
        } else {
            // Failures with no HTTP response, such as a timeout, report the fixed code 999.
            callback.onError(999);
        }
    }
}
