/*
 * Handles a successful payment-info reply by logging the result's data and status, clearing the
 * owning request's inProgress flag and passing the parsed CreatePaymentInfoResult on to the
 * callback.
 */
package com.rs.xmc.explore2;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.CreatePaymentInfoResult;
import com.rs.xmc.network.ResponseCallback;

class CreatePaymentInfoSuccessListener implements Response.Listener<CreatePaymentInfoResult>
{
	final CreatePaymentInfoRequest request;
	final ResponseCallback callback;

	CreatePaymentInfoSuccessListener(CreatePaymentInfoRequest request, ResponseCallback callback) 
	{
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onResponse(CreatePaymentInfoResult response) 
	{
		Log.i(CreatePaymentInfoRequest.tag, "createPaymentInfo----->data:  " + response.data);
		Log.i(CreatePaymentInfoRequest.tag, "createPaymentInfo----->status:  " + response.status);
		
		// This is reset before the callback runs, so a createPaymentInfo call made from inside
		// onSuccess is sent instead of dropped.
		request.inProgress = false;

		callback.onSuccess(response);
	}

}
