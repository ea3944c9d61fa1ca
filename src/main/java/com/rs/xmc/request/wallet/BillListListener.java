/*
 * Volley success listener for the bill-list call; it logs, clears the owning request's busy flag
 * and forwards the parsed list result to the callback.
 */
package com.rs.xmc.request.wallet;

import com.android.volley.Response;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.wallet.ResultBillList;
import com.rs.xmc.util.Logger;

class BillListListener implements Response.Listener<ResultBillList> {
    final BillListRequest request;
    final ResponseCallback<ResultBillList> callback;

    BillListListener(BillListRequest request, final ResponseCallback<ResultBillList> callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(ResultBillList response) {
        Logger.info("BillListRequest", "----->onResponse");
        // Done before the callback, which may start a new fetch.
        request.requesting = false;
        callback.onSuccess(response);
    }
}
