/*
 * Gets the parsed DeleteAddressResult from Volley, marks the DeleteAddressRequest as no longer in
 * flight and forwards the result to the callback. Because the flag is cleared before onSuccess,
 * the callback can issue a new delete on the same object.
 */
package com.rs.xmc.address.request;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.rs.xmc.gsonbean.DeleteAddressResult;
import com.rs.xmc.network.ResponseCallback;

class DeleteAddressSuccessListener implements Listener<DeleteAddressResult> {

	final ResponseCallback callback ;
	final DeleteAddressRequest request;
	
	DeleteAddressSuccessListener(DeleteAddressRequest request, ResponseCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onResponse(DeleteAddressResult response) {
		Log.i(DeleteAddressRequest.class.getSimpleName(), "----->onResponse");
		request.inFlight = false;
		callback.onSuccess(response);
	}
}
