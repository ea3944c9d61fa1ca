/*
 * Handles a failed save-service-or-product POST. It logs under SaveServiceOrProductRequest's tag,
 * clears that request's inProgress flag so the next saveServiceOrProduct call is sent, and then
 * gives the callback an error code.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class SaveServiceOrProductErrorListener implements Response.ErrorListener{

	final SaveServiceOrProductRequest request;
	final ResponseCallback callback;

	SaveServiceOrProductErrorListener(SaveServiceOrProductRequest request,ResponseCallback callback){
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e(SaveServiceOrProductRequest.tag, "saveServiceOrPruduct----->onErrorResponse");
		// This must come before the callback, or a retry started in onError would be dropped as a
		// duplicate.
		request.inProgress = false;
		// The server's HTTP status is passed on, for example 404; with no network response the
		// callback receives 999.
		if(error!=null&&error.networkResponse!=null){
			Log.e(SaveServiceOrProductRequest.tag, "saveServiceOrPruduct----->error: "+error.toString());
			callback.onError(error.networkResponse.statusCode);
		}else{
			callback.onError(999);
		}
	}

}
