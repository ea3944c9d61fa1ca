/*
 * Handles a successful detail-by-product-id reply by logging its data, clearing the owning
 * request's inProgress flag and forwarding the GetSPDetailByProductIdResult to the callback.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.GetSPDetailByProductIdResult;
import com.rs.xmc.network.ResponseCallback;

class SpDetailByProductIdSuccessListener implements Response.Listener<GetSPDetailByProductIdResult>
{
	final SpDetailByProductIdRequest request;
	final ResponseCallback callback;

	SpDetailByProductIdSuccessListener(SpDetailByProductIdRequest request, ResponseCallback callback) 
	{
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onResponse(GetSPDetailByProductIdResult response) 
	{
		Log.i(SpDetailByProductIdRequest.tag, "getSPDetailByProductId----->data:  " + response.data);
		
		// This is reset before the callback, so another getSpDetailByProductId call from onSuccess
		// is not dropped.
		request.inProgress = false;

		callback.onSuccess(response);
	}

}
