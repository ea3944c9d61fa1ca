/*
 * Passes a successful ExploreRequest call's CommonManyResult to the callback, resetting the
 * owner's inFlight flag first.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;

class ExploreCollectionResultListener implements Response.Listener<CommonManyResult> {
    final ExploreRequest owner;

    final ResponseCallback<CommonManyResult> callback;

    ExploreCollectionResultListener(ExploreRequest owner, ResponseCallback<CommonManyResult> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void handleResult(CommonManyResult manyResult) {
        Log.i("ExploreRequest", "----->onResponse");
        // Reset before onSuccess, so the callback runs with the flag already false.
        owner.inFlight = false;
        callback.onSuccess(manyResult);
    }


    @Override
    public void onResponse(CommonManyResult manyResult) {
        handleResult(manyResult);
    }
}
