/*
 * Sends one add-address POST at a time. execute turns the parameters into JSON with Gson and hands
 * them to VolleyHelper with a success and an error listener, and each listener clears inFlight
 * when the call ends. A second execute while a call is pending is only logged, and cancel stops
 * the pending call and clears the flag.
 */
package com.rs.xmc.address.request;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.ParamsAddAddress;
import com.rs.xmc.gsonbean.ResultAddAddress;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class AddAddressRequest{
	/**
	 * Package-private so the two listeners can reset it; true from execute until a listener or
	 * cancel clears it.
	 */
	boolean inFlight;

	private Request request;

	public void execute(ParamsAddAddress params, ResponseCallback<ResultAddAddress> callback) {
		if (!inFlight) {
			inFlight = true;
			// The builder adds no path or query, so the URL is the base address unchanged.
			String url = Uri.parse("https://api.service.example/").buildUpon().build().toString();
			String p = new Gson().toJson(params);
			request = VolleyHelper.getInstance().requestHttp(
					Request.Method.POST, url, null, null, ResultAddAddress.class,p,
					new AddAddressSuccessListener(this,callback), new AddAddressErrorListener(this,callback));
			
		}else{
			Log.e(AddAddressRequest.class.getSimpleName(),
					"----->hasRequest, please wait or cancel this first");
		}
	}

	/**
	 * Does nothing before the first execute, because request is still null then.
	 */
	public void cancel() {
		if (request != null) {
			// A cancelled Volley request reaches neither listener, so the flag has to be cleared
			// here or every later execute would be refused.
			request.cancel();
			inFlight = false;
		}
	}
}
