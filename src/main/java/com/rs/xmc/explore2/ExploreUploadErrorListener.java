/*
 * Reports a failed upload made by ExploreRequest by clearing its inFlight flag and then giving the
 * callback an error code.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class ExploreUploadErrorListener implements Response.ErrorListener{

	final ExploreRequest request;
	final ResponseCallback callback;

	ExploreUploadErrorListener(ExploreRequest request, ResponseCallback callback){
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("ExploreRequest", "----->onErrorResponse");
		// This is reset before the callback, so onError sees the request as no longer in flight.
		request.inFlight = false;

		// A real HTTP status is passed when a network response exists; a missing error or response
		// yields 999.
		if(error!=null&&error.networkResponse!=null){
			Log.e("ExploreRequest", "----->error: "+error.toString());
			callback.onError(error.networkResponse.statusCode);
		}else{
			callback.onError(999);
		}
	}

}
