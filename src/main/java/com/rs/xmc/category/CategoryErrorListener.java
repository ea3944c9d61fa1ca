/*
 * Handles a failed category request: it frees the owning CategoryRequest for another send, then
 * reports an error code to the ResponseCallback.
 */
package com.rs.xmc.category;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.gsonbean.ResultCategory;
import com.rs.xmc.network.ResponseCallback;

class CategoryErrorListener implements Response.ErrorListener {

    final CategoryRequest owner;

    final ResponseCallback<ResultCategory> callback;

    CategoryErrorListener(CategoryRequest owner, ResponseCallback<ResultCategory> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("CategoryRequest", "----->onErrorResponse");
        // Cleared before the callback, so a sendCategoryRequest made from inside onError is not
        // dropped as still pending.
        owner.requesting = false;
        // A server reply yields its HTTP status, e.g. 500 gives onError(500); with no reply, as on
        // a timeout, 999 is reported.
        if (volleyError != null && volleyError.networkResponse != null) {
            Log.e("CategoryRequest", "----->error: " + volleyError.toString());
            callback.onError(volleyError.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
