/*
 * Volley success listener for the bill-detail call; it logs, clears the owning request's busy flag
 * and passes the parsed result unchanged to the callback.
 */
package com.rs.xmc.request.wallet;

import com.android.volley.Response;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.BillDetailResult;
import com.rs.xmc.util.Logger;

class BillDetailListener implements Response.Listener<BillDetailResult> {
    final BillDetailRequest request;
    final ResponseCallback<BillDetailResult> callback;

    BillDetailListener(BillDetailRequest request, final ResponseCallback<BillDetailResult> callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(BillDetailResult response) {
        Logger.info("BillDetailRequest", "----->onResponse");
        // Cleared first so the callback can issue another fetch.
        request.requesting = false;
        callback.onSuccess(response);
    }
}
