package com.rs.xmc.social.request;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.rs.xmc.gsonbean.ResultWritePost;
import com.rs.xmc.network.ResponseCallback;

/**
 * Receives the parsed ResultWritePost, clears the WritePostRequest's inFlight flag and then passes
 * the result to the callback. Clearing first lets the callback send another post on the same
 * object.
 */
class WritePostSuccessListener implements Listener<ResultWritePost> {

	final ResponseCallback callback ;
	final WritePostRequest request;
	
	WritePostSuccessListener(WritePostRequest request, ResponseCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onResponse(ResultWritePost response) {
		Log.i(WritePostRequest.class.getSimpleName(), "----->onResponse");
		request.inFlight = false;
		callback.onSuccess(response);
	}
}
