/*
 * Sends one edit-address POST at a time. execute sets inFlight, serializes the parameters with
 * Gson and passes the JSON body and both edit listeners to VolleyHelper. When the call ends,
 * either listener clears the flag. Calls made while one is pending are only logged, and cancel
 * aborts the pending call and clears the flag.
 */
package com.rs.xmc.address.request;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.EditAddressParams;
import com.rs.xmc.gsonbean.EditAddressResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class EditAddressRequest{
	/**
	 * Package-private so the listeners can reset it when the call ends.
	 */
	boolean inFlight;

	private Request request;

	public void execute(EditAddressParams params, ResponseCallback<EditAddressResult> callback) {
		if (!inFlight) {
			inFlight = true;
			// The builder adds nothing, so the URL is the base address unchanged.
			String url = Uri.parse("https://api.service.example/").buildUpon()
						.build().toString();
			String p = new Gson().toJson(params);
			request = VolleyHelper.getInstance().requestHttp(
					Request.Method.POST, url, null, null, EditAddressResult.class,p,
					new EditAddressSuccessListener(this,callback), new EditAddressErrorListener(this,callback));
			
		}else{
			Log.e(EditAddressRequest.class.getSimpleName(),
					"----->hasRequest, please wait or cancel this first");
		}
	}

	public void cancel() {
		// Only acts after execute has stored a request.
		if (request != null) {
			request.cancel();
			// Neither listener runs for a cancelled Volley request, so this is the only reset on
			// that path.
			inFlight = false;
		}
	}
}
