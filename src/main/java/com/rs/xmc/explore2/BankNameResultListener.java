/*
 * Hands a parsed GetBankNameResult from a successful ExploreRequest call to the callback, after
 * clearing the owner's inFlight flag.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.GetBankNameResult;
import com.rs.xmc.network.ResponseCallback;

class BankNameResultListener implements Response.Listener<GetBankNameResult> {
    final ExploreRequest owner;

    final ResponseCallback<GetBankNameResult> callback;

    BankNameResultListener(ExploreRequest owner, ResponseCallback<GetBankNameResult> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void handleResult(GetBankNameResult result) {
        Log.i("ExploreRequest", "----->onResponse");
        // Cleared first, so the callback sees inFlight already false and may start another call.
        owner.inFlight = false;
        callback.onSuccess(result);
    }


    @Override
    public void onResponse(GetBankNameResult result) {
        handleResult(result);

    }
}
