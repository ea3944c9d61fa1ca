/*
 * Delivers the ResultUploadResource from an upload, the same result type as the resource listener,
 * to the callback once the owning ExploreRequest's inFlight flag is cleared.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.network.ResponseCallback;

class ExploreUploadSuccessListener implements Response.Listener<ResultUploadResource> {

	final ExploreRequest request;
	final ResponseCallback callback;

	ExploreUploadSuccessListener(ExploreRequest request, ResponseCallback callback){
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onResponse(ResultUploadResource response) {
		Log.i("ExploreRequest", "----->onResponse");
		// Cleared ahead of onSuccess, so the callback runs with the flag already false.
		request.inFlight = false;
		callback.onSuccess(response);
	}

}
