/*
 * Success handler for a bank card information query: it logs, clears inFlight on the
 * ExploreRequest it was built with, and hands the GetBankCardInformationResult to the callback as
 * is.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.GetBankCardInformationResult;
import com.rs.xmc.network.ResponseCallback;

class BankCardInformationResponseListener implements Response.Listener<GetBankCardInformationResult> {
    final ExploreRequest exploreRequest;
    final ResponseCallback callback;

    BankCardInformationResponseListener(ExploreRequest exploreRequest, ResponseCallback callback) {
        this.exploreRequest = exploreRequest;
        this.callback = callback;
    }

    @Override
    public void onResponse(GetBankCardInformationResult response) {
        Log.i("ExploreRequest", "----->onResponse");
        // The flag is cleared before onSuccess, so the callback observes the request as no longer
        // in flight.
        exploreRequest.inFlight = false;
        callback.onSuccess(response);
    }
}
