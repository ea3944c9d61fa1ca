/*
 * Handles a failed detail-by-product-id POST. It logs under SpDetailByProductIdRequest's tag,
 * clears that request's inProgress flag so the next call can go out, and passes an error code to
 * the callback.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class SpDetailByProductIdErrorListener implements Response.ErrorListener{

	final SpDetailByProductIdRequest request;
	final ResponseCallback callback;

	SpDetailByProductIdErrorListener(SpDetailByProductIdRequest request,ResponseCallback callback){
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e(SpDetailByProductIdRequest.tag, "getSPDetailByProductId----->onErrorResponse");
		// This is cleared before onError, so a retry issued from the callback is not ignored.
		request.inProgress = false;
		// The server's status code is sent when a network response exists; otherwise the code is
		// 999.
		if(error!=null&&error.networkResponse!=null){
			Log.e(SpDetailByProductIdRequest.tag, "getSPDetailByProductId----->error: "+error.toString());
			callback.onError(error.networkResponse.statusCode);
		}else{
			callback.onError(999);
		}
	}

}
