/*
 * Passes a parsed ResultUploadResource to the callback after clearing the owning ExploreRequest's
 * inFlight flag.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.network.ResponseCallback;

class ExploreResourceSuccessListener implements Response.Listener<ResultUploadResource> {

	final ExploreRequest request;
	final ResponseCallback callback;

	ExploreResourceSuccessListener(ExploreRequest request, ResponseCallback callback){
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onResponse(ResultUploadResource response) {
		Log.i("ExploreRequest", "----->onResponse");
		// This is cleared first, so the flag is already false while onSuccess runs.
		request.inFlight = false;
		callback.onSuccess(response);
	}

}
