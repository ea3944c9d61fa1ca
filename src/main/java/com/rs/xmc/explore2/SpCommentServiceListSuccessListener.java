/*
 * Handles a successful comment-service-list reply by logging its data, clearing the owning
 * request's inProgress flag and passing the GetSPCommentServiceListResult to the callback.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.GetSPCommentServiceListResult;
import com.rs.xmc.network.ResponseCallback;

class SpCommentServiceListSuccessListener implements Response.Listener<GetSPCommentServiceListResult>
{
	final SpCommentServiceListRequest request;
	final ResponseCallback callback;

	SpCommentServiceListSuccessListener(SpCommentServiceListRequest request, ResponseCallback callback)
	{
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onResponse(GetSPCommentServiceListResult response) 
	{
		Log.i(SpCommentServiceListRequest.tag, "getSPCommentServiceList----->data:  " + response.data);
		
		// This is reset first, so a follow-up getSpCommentServiceList call made from inside
		// onSuccess is sent.
		request.inProgress = false;

		callback.onSuccess(response);
	}

}
