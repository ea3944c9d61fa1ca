/*
 * Handles a failed get-by-id-or-search POST. It logs under SpByIdOrSearchRequest's tag, clears
 * that request's inProgress flag and hands the callback an error code.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class SpByIdOrSearchErrorListener implements Response.ErrorListener{

	final SpByIdOrSearchRequest request;
	final ResponseCallback callback;

	SpByIdOrSearchErrorListener(SpByIdOrSearchRequest request,ResponseCallback callback){
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e(SpByIdOrSearchRequest.tag, "getSPByIdOrSearchList----->onErrorResponse");
		// This is reset before onError, so a retry from the callback is sent instead of being
		// ignored.
		request.inProgress = false;
		// The callback gets the server's status code if a response exists, else 999.
		if(error!=null&&error.networkResponse!=null){
			Log.e(SpByIdOrSearchRequest.tag, "getSPByIdOrSearchList----->error: "+error.toString());
			callback.onError(error.networkResponse.statusCode);
		}else{
			callback.onError(999);
		}
	}

}
