package com.rs.xmc.address.request;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.rs.xmc.gsonbean.EditDefaultAddressResult;
import com.rs.xmc.network.ResponseCallback;

/**
 * Receives the parsed EditDefaultAddressResult from Volley, clears the request's inFlight flag and
 * forwards the result to the callback. Because the reset comes before onSuccess, the callback can
 * start another default-address change on the same object.
 */
class EditDefaultAddressSuccessListener implements Listener<EditDefaultAddressResult> {

	final EditDefaultAddressRequest request;
	final ResponseCallback callback ;
	
	EditDefaultAddressSuccessListener(EditDefaultAddressRequest request, ResponseCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onResponse(EditDefaultAddressResult response) {
		Log.i("EditDefaultAddressReq", "--->onResponse");
		request.inFlight = false;
		callback.onSuccess(response);
	}
}
