/*
 * Volley success callback for a UserCheckRequest call yielding ResultUserpostZambia: onResponse
 * delegates to handleUserpostZambia, which clears the owner's inFlight flag and passes the result
 * unchanged to the ResponseCallback.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ResultUserpostZambia;
import com.rs.xmc.network.ResponseCallback;

class UserpostZambiaResponseListener implements Response.Listener<ResultUserpostZambia> {
    final UserCheckRequest owner;
    final ResponseCallback callback;

    UserpostZambiaResponseListener(UserCheckRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void handleUserpostZambia(ResultUserpostZambia result) {
        Log.i("UserCheckRequest", "----->onResponse");
        // Cleared before notifying, so inFlight already reads false while onSuccess runs.
        owner.inFlight = false;

        callback.onSuccess(result);
    }

    @Override
    public void onResponse(ResultUserpostZambia result) {
        handleUserpostZambia(result);
    }
}
