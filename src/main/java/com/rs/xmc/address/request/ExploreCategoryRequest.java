/*
 * Sends one explore-category POST at a time. execute turns the parameters into a Gson JSON body
 * and gives it to VolleyHelper with the two category listeners, which clear inFlight when the call
 * finishes. While a call is pending, further calls are logged at info level and dropped, and
 * cancel aborts the pending call and clears the flag.
 */
package com.rs.xmc.address.request;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.ExploreCategoryParams;
import com.rs.xmc.gsonbean.ExploreCategoryResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class ExploreCategoryRequest{

	/**
	 * Package-private so the listeners can clear it; it holds true only between execute and the
	 * end or cancel of that call.
	 */
	boolean inFlight;

	private Request request;

	public void execute(ExploreCategoryParams params, ResponseCallback<ExploreCategoryResult> callback) {
		if (!inFlight) {
			inFlight = true;
			// The builder adds no segments, so the URL is the base address unchanged.
			String url = Uri.parse("https://api.service.example/").buildUpon()
						.build().toString();
			String p = new Gson().toJson(params);
			request = VolleyHelper.getInstance().requestHttp(
					Request.Method.POST, url, null, null, ExploreCategoryResult.class,p,
					new ExploreCategorySuccessListener(this,callback), new ExploreCategoryErrorListener(this,callback));
			
		}else{
			Log.i(ExploreCategoryRequest.class.getSimpleName(),
					"----->hasRequest, please wait or cancel this first");
		}
	}

	public void cancel() {
		// Before the first execute, request is null and this does nothing.
		if (request != null) {
			request.cancel();
			// Volley does not call the listeners of a cancelled request, so the flag would stay
			// set without this.
			inFlight = false;
		}
	}
}
