package com.rs.xmc.address.request;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.rs.xmc.gsonbean.ExploreCategoryResult;
import com.rs.xmc.network.ResponseCallback;

/**
 * Receives the parsed ExploreCategoryResult, clears the ExploreCategoryRequest's inFlight flag and
 * passes the result to the callback. The flag is reset before onSuccess, so the callback may query
 * again with the same request object.
 */
class ExploreCategorySuccessListener implements Listener<ExploreCategoryResult> {

	final ResponseCallback callback ;
	final ExploreCategoryRequest request;
	
	ExploreCategorySuccessListener(ExploreCategoryRequest request, ResponseCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onResponse(ExploreCategoryResult response) {
		Log.i(ExploreCategoryRequest.class.getSimpleName(), "----->onResponse");
		request.inFlight = false;
		callback.onSuccess(response);
	}
}
