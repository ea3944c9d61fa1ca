/*
 * Reports a failed resource request made by ExploreRequest by clearing that request's inFlight
 * flag and handing an error code to the callback.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class ExploreResourceErrorListener implements Response.ErrorListener{

	final ExploreRequest request;
	final ResponseCallback callback;

	ExploreResourceErrorListener(ExploreRequest request, ResponseCallback callback){
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("ExploreRequest", "----->onErrorResponse");
		// This is reset before the callback, so the flag no longer reads as in flight when onError
		// runs.
		request.inFlight = false;

		// The HTTP status is forwarded when the server answered; otherwise the code is 999.
		if(error!=null&&error.networkResponse!=null){
			Log.e("ExploreRequest", "----->error: "+error.toString());
			callback.onError(error.networkResponse.statusCode);
		}else{
			callback.onError(999);
		}
	}

}
