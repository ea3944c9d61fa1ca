/*
 * Passes the parsed ResultCategory of a successful category request to the callback, after freeing
 * the owner for its next send.
 */
package com.rs.xmc.category;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ResultCategory;
import com.rs.xmc.network.ResponseCallback;

class CategoryResponseListener implements Response.Listener<ResultCategory> {

    final CategoryRequest owner;

    final ResponseCallback<ResultCategory> callback;

    CategoryResponseListener(CategoryRequest owner, ResponseCallback<ResultCategory> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void handleResult(ResultCategory resultCategory) {
        Log.i("CategoryRequest", "----->onResponse");
        // Reset before onSuccess so the callback may send another category request at once.
        owner.requesting = false;
        callback.onSuccess(resultCategory);

    }

    @Override
    public void onResponse(ResultCategory resultCategory) {
        handleResult(resultCategory);
    }
}
