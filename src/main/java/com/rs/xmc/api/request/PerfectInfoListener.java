/*
 * Volley success listener for PerfectInfoRequest; it hands the parsed result to the caller's
 * callback.
 */
package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.PerfectInformationRequestResult;

/**
 * 完善资料请求 {@link com.android.volley.Response.Listener}
 */
class PerfectInfoListener implements Response.Listener<PerfectInformationRequestResult> {
    final ResponseCallback<PerfectInformationRequestResult> callback;
    final PerfectInfoRequest owner;

    PerfectInfoListener(PerfectInfoRequest owner, ResponseCallback<PerfectInformationRequestResult> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(PerfectInformationRequestResult response) {
        // The flag is cleared before the callback runs, so a callback that calls send again is not
        // turned away as a duplicate.
        owner.requestInFlight = false;
        callback.onSuccess(response);
    }
}
