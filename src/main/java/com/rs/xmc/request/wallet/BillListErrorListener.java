/*
 * Volley error listener for the bill-list call: it logs, frees the owning BillListRequest, and
 * reports the HTTP status code to the callback.
 */
package com.rs.xmc.request.wallet;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.wallet.ResultBillList;
import com.rs.xmc.util.Logger;

class BillListErrorListener implements Response.ErrorListener {
    final BillListRequest request;
    final ResponseCallback<ResultBillList> callback;

    BillListErrorListener(BillListRequest request, ResponseCallback<ResultBillList> callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error("BillListRequest", "----->onErrorResponse");
        // Reset before the callback so the callback can retry the fetch.
        request.requesting = false;
        if (error != null && error.networkResponse != null) {
            Log.e("BillListRequest", "----->error: " + error.toString());
            callback.onError(error.networkResponse.statusCode);
        } else {
            // A failure with no HTTP response, such as a timeout or no connection, gives the fixed
            // code 999.
            callback.onError(999);
        }
    }
}
