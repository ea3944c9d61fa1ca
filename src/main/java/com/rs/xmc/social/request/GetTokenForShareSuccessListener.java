package com.rs.xmc.social.request;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.rs.xmc.gsonbean.ResultGetTokenForShare;
import com.rs.xmc.network.ResponseCallback;

/**
 * Receives the parsed ResultGetTokenForShare, clears the request's inFlight flag and forwards the
 * result to the callback. Resetting first lets the callback ask for another token with the same
 * request object.
 */
class GetTokenForShareSuccessListener implements Listener<ResultGetTokenForShare> {

	final ResponseCallback callback ;
	final GetTokenForShareRequest request;
	
	GetTokenForShareSuccessListener(GetTokenForShareRequest request, ResponseCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onResponse(ResultGetTokenForShare response) {
		Log.i(GetTokenForShareRequest.class.getSimpleName(), "----->onResponse");
		request.inFlight = false;
		callback.onSuccess(response);
	}
}
