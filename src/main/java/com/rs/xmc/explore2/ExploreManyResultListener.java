/*
 * Hands a CommonManyResult from a successful ExploreRequest call to the callback, resetting the
 * owner's inFlight flag first.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;

class ExploreManyResultListener implements Response.Listener<CommonManyResult> {
    final ExploreRequest owner;

    final ResponseCallback<CommonManyResult> callback;

    ExploreManyResultListener(ExploreRequest owner, ResponseCallback<CommonManyResult> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void handleResult(CommonManyResult result) {
        Log.i("ExploreRequest", "----->onResponse");
        // Reset before onSuccess, so the flag is already false inside the callback.
        owner.inFlight = false;
        callback.onSuccess(result);
    }


    @Override
    public void onResponse(CommonManyResult result) {
        handleResult(result);
    }
}
