/*
 * Delivers a successful change-password reply. The object parsed as ResultEditPsw, the class that
 * editPassword asks for, is cast and passed through deliverResult.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.ResultEditPsw;

/**
 * 修改密码请求 {@link Response.Listener}
 */
class EditPswListener implements Response.Listener {
    final ResponseCallback callback;
    final EditPswRequest owner;

    EditPswListener(EditPswRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        ResultEditPsw result = (ResultEditPsw) response;
        deliverResult(result);
    }

    public void deliverResult(ResultEditPsw response) {
        Log.i("EditPswRequest", "----->onResponse");
        // Reset before onSuccess, so the callback may call editPassword again.
        owner.requestInFlight = false;
        callback.onSuccess(response);
    }
}
