/*
 * Handles a failed group search sent by SpSearchRequest. It logs under that class's tag, clears
 * its busy flag and then reports an error code to the callback.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class GroupSearchErrorListener implements Response.ErrorListener{

	final SpSearchRequest request;
	final ResponseCallback callback;

	GroupSearchErrorListener(SpSearchRequest request,ResponseCallback callback){
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e(SpSearchRequest.tag, "getSPByGroupSearch----->onErrorResponse");
		
		// This is reset before the callback, so code run from onError sees the search as no longer
		// busy.
		request.busy = false;
		// The status code comes from the server reply when there is one; without an error or
		// network response, 999 is sent.
		if(error!=null&&error.networkResponse!=null){
			Log.e(SpSearchRequest.tag, "getSPByGroupSearch----->error: "+error.toString());
			callback.onError(error.networkResponse.statusCode);
		}else{
			callback.onError(999);
		}
	}

}
