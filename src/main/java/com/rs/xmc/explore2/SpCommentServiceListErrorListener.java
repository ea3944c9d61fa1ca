/*
 * Handles a failed comment-service-list POST. It logs under SpCommentServiceListRequest's tag,
 * clears that request's inProgress flag and reports an error code to the callback.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class SpCommentServiceListErrorListener implements Response.ErrorListener{

	final SpCommentServiceListRequest request;
	final ResponseCallback callback;

	SpCommentServiceListErrorListener(SpCommentServiceListRequest request,ResponseCallback callback){
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e(SpCommentServiceListRequest.tag, "getSPCommentServiceList----->onErrorResponse");
		// This must happen before the callback, or a reload requested from onError would be
		// dropped as a duplicate.
		request.inProgress = false;
		// The HTTP status is forwarded, for example 401; with no error or no network response, 999
		// is sent.
		if(error!=null&&error.networkResponse!=null){
			Log.e(SpCommentServiceListRequest.tag, "getSPCommentServiceList----->error: "+error.toString());
			callback.onError(error.networkResponse.statusCode);
		}else{
			callback.onError(999);
		}
	}

}
