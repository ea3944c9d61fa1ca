/*
 * Handles a failed payment-info POST by clearing the owning CreatePaymentInfoRequest's inProgress
 * flag, so a later createPaymentInfo call is not dropped, and then reporting an error code to the
 * caller's callback.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class CreatePaymentInfoErrorListener implements Response.ErrorListener{

	final CreatePaymentInfoRequest request;
	final ResponseCallback callback;

	CreatePaymentInfoErrorListener(CreatePaymentInfoRequest request,ResponseCallback callback){
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e(CreatePaymentInfoRequest.tag, "createPaymentInfo----->onErrorResponse");
		request.inProgress = false;
		// The server's HTTP status (for example 500) is forwarded when a response exists; with no
		// error object or no network response, the callback gets 999.
		if(error!=null&&error.networkResponse!=null){
			Log.e(CreatePaymentInfoRequest.tag, "createPaymentInfo----->error: "+error.toString());
			callback.onError(error.networkResponse.statusCode);
		}else{
			callback.onError(999);
		}
	}

}
