/*
 * Handles a failed self-pay status POST. It clears the owning SelfPayStatusRequest's inProgress
 * flag, so a new query can be sent, and then reports an error code to the callback.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class SelfPayStatusErrorListener implements Response.ErrorListener{

	final SelfPayStatusRequest request;
	final ResponseCallback callback;

	SelfPayStatusErrorListener(SelfPayStatusRequest request,ResponseCallback callback){
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e(SelfPayStatusRequest.tag, "selfPayStatus----->onErrorResponse");
		request.inProgress = false;
		// The HTTP status is forwarded when the server replied; a null error or missing network
		// response gives 999.
		if(error!=null&&error.networkResponse!=null){
			Log.e(SelfPayStatusRequest.tag, "selfPayStatus----->error: "+error.toString());
			callback.onError(error.networkResponse.statusCode);
		}else{
			callback.onError(999);
		}
	}

}
