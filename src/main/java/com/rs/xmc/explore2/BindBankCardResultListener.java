/*
 * Passes a parsed BindBankCardResult from a successful ExploreRequest call to the callback,
 * clearing the owner's inFlight flag beforehand.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.BindBankCardResult;
import com.rs.xmc.network.ResponseCallback;

class BindBankCardResultListener implements Response.Listener<BindBankCardResult> {
    final ExploreRequest owner;

    final ResponseCallback<BindBankCardResult> callback;

    BindBankCardResultListener(ExploreRequest owner, ResponseCallback<BindBankCardResult> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void handleResult(BindBankCardResult result) {
        Log.i("ExploreRequest", "----->onResponse");
        // Done before onSuccess, so inFlight is already false inside the callback.
        owner.inFlight = false;
        callback.onSuccess(result);
    }


    @Override
    public void onResponse(BindBankCardResult result) {
        handleResult(result);
    }
}
