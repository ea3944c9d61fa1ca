/*
 * Success handler for SpSearchRequest: it logs the result's data, message and status fields,
 * clears busy, then hands the result to the callback.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.GetSPByDIOrSearchResult;
import com.rs.xmc.network.ResponseCallback;

class SpSearchResponseListener implements Response.Listener<GetSPByDIOrSearchResult> {
    final SpSearchRequest spSearchRequest;
    final ResponseCallback callback;

    SpSearchResponseListener(SpSearchRequest spSearchRequest, ResponseCallback callback) {
        this.spSearchRequest = spSearchRequest;
        this.callback = callback;
    }

    @Override
    public void onResponse(GetSPByDIOrSearchResult response) {
        Log.i(SpSearchRequest.tag, "getSPByGroupSearch----->data:" + "  " + response.data);
        Log.i(SpSearchRequest.tag, "getSPByGroupSearch----->message :" + "  " + response.message);
        Log.i(SpSearchRequest.tag, "getSPByGroupSearch----->status :" + "  " + response.status);
        // Busy is cleared before onSuccess, so the callback can start a new getSPByGroupSearch
        // without being refused as busy.
        spSearchRequest.busy = false;
        callback.onSuccess(response);
    }
}
