/*
 * Receives the parsed ResultAddAddress from Volley, clears the request's inFlight flag and passes
 * the result on to the callback. The flag is reset first, so the callback may start another
 * execute on the same request object.
 */
package com.rs.xmc.address.request;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.rs.xmc.gsonbean.ResultAddAddress;
import com.rs.xmc.network.ResponseCallback;

class AddAddressSuccessListener implements Listener<ResultAddAddress> {

	final ResponseCallback callback ;
	final AddAddressRequest request;
	
	AddAddressSuccessListener(AddAddressRequest request, ResponseCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onResponse(ResultAddAddress response) {
		Log.i(AddAddressRequest.class.getSimpleName(), "----->onResponse");
		request.inFlight = false;
		callback.onSuccess(response);
	}
}
