/*
 * Receives the parsed EditAddressResult, clears the EditAddressRequest's inFlight flag and hands
 * the result to the callback. Clearing the flag first lets the callback start a further edit on
 * the same request object.
 */
package com.rs.xmc.address.request;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.rs.xmc.gsonbean.EditAddressResult;
import com.rs.xmc.network.ResponseCallback;

class EditAddressSuccessListener implements Listener<EditAddressResult> {

	final ResponseCallback callback ;
	final EditAddressRequest request;
	
	EditAddressSuccessListener(EditAddressRequest request, ResponseCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onResponse(EditAddressResult response) {
		Log.i(EditAddressRequest.class.getSimpleName(), "----->onResponse");
		request.inFlight = false;
		callback.onSuccess(response);
	}
}
