/*
 * Delivers a successful edit-information reply. The object Volley parsed is cast to ResultEditUser
 * and sent through deliverResult to the caller's callback.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.ResultEditUser;

/**
 * edit information listener
 */
class EditInformationListener implements Response.Listener {
    final EditInformationRequest owner;
    final ResponseCallback callback;

    EditInformationListener(EditInformationRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // The cast holds because editInformation asks VolleyHelper for ResultEditUser.class as the
        // result type.
        ResultEditUser result = (ResultEditUser) response;
        deliverResult(result);
    }

    public void deliverResult(ResultEditUser response) {
        Log.i("EditInformationRequest", "----->onResponse");
        // Reset before onSuccess, so the callback may call editInformation again.
        owner.requestInFlight = false;
        callback.onSuccess(response);
    }
}
