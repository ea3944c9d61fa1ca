/*
 * Handles a successful add-deal-resource reply: it logs the CommonResult, clears the owning
 * request's requesting flag, then passes the result unchanged to the callback.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.CommonResult;
import com.rs.xmc.network.ResponseCallback;

class AddDealResourceResponseListener implements Response.Listener<CommonResult> {
    final AddDealResourceRequest dealResourceRequest;
    final ResponseCallback callback;

    AddDealResourceResponseListener(AddDealResourceRequest dealResourceRequest, ResponseCallback callback) {
        this.dealResourceRequest = dealResourceRequest;
        this.callback = callback;
    }

    @Override
    public void onResponse(CommonResult response) {
        Log.i(AddDealResourceRequest.TAG, "addDealResource----->response:" + "  " + response);
        // The flag is cleared before onSuccess, so the callback already sees the request as not
        // requesting.
        dealResourceRequest.requesting = false;
        callback.onSuccess(response);
    }
}
