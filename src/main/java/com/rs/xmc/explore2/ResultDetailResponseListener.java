/*
 * Success handler that delivers a ResultDetail: it logs, resets the ExploreRequest's inFlight
 * flag, then calls onSuccess with the unchanged result.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ResultDetail;
import com.rs.xmc.network.ResponseCallback;

class ResultDetailResponseListener implements Response.Listener<ResultDetail> {
    final ExploreRequest exploreRequest;
    final ResponseCallback callback;

    ResultDetailResponseListener(ExploreRequest exploreRequest, ResponseCallback callback) {
        this.exploreRequest = exploreRequest;
        this.callback = callback;
    }

    @Override
    public void onResponse(ResultDetail response) {
        Log.i("ExploreRequest", "----->onResponse");
        // The flag is reset before the callback runs, so the callback already reads it as false.
        exploreRequest.inFlight = false;
        callback.onSuccess(response);
    }
}
