/*
 * Success handler for the all-bank-cards query: it logs, clears the ExploreRequest's inFlight
 * flag, then passes the GetAllBankCardResult unchanged to the callback.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.GetAllBankCardResult;
import com.rs.xmc.network.ResponseCallback;

class GetAllBankCardResponseListener implements Response.Listener<GetAllBankCardResult> {
    final ExploreRequest exploreRequest;
    final ResponseCallback callback;

    GetAllBankCardResponseListener(ExploreRequest exploreRequest, ResponseCallback callback) {
        this.exploreRequest = exploreRequest;
        this.callback = callback;
    }

    @Override
    public void onResponse(GetAllBankCardResult response) {
        Log.i("ExploreRequest", "----->onResponse");
        // The flag is cleared before onSuccess, so the callback sees the request as already
        // finished.
        exploreRequest.inFlight = false;
        callback.onSuccess(response);
    }
}
