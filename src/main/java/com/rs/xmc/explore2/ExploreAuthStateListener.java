/*
 * Passes a parsed AuthenticationStateResult from a successful ExploreRequest call on to the
 * callback, first clearing the owner's inFlight flag.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.AuthenticationStateResult;
import com.rs.xmc.network.ResponseCallback;

class ExploreAuthStateListener implements Response.Listener<AuthenticationStateResult> {
    final ExploreRequest owner;

    final ResponseCallback<AuthenticationStateResult> callback;

    ExploreAuthStateListener(ExploreRequest owner, ResponseCallback<AuthenticationStateResult> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void handleResult(AuthenticationStateResult result) {
        Log.i("ExploreRequest", "----->onResponse");
        // Cleared before onSuccess, so the callback can rely on inFlight being false.
        owner.inFlight = false;
        callback.onSuccess(result);
    }


    @Override
    public void onResponse(AuthenticationStateResult result) {
        handleResult(result);
    }
}
