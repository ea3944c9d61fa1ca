/*
 * Sends one share-token POST at a time, carrying the token given to the constructor. execute turns
 * the parameters into JSON with Gson and passes the token, URL, body, result class and both
 * listeners to VolleyHelper.requestHttpWithTag. The listeners clear inFlight when the call
 * finishes. A call made while one is pending is only logged, and cancel stops the pending call and
 * clears the flag.
 */
package com.rs.xmc.social.request;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.ParamsGetTokenForShare;
import com.rs.xmc.gsonbean.ResultGetTokenForShare;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class GetTokenForShareRequest{
	
	/**
	 * Set once by the public constructor and passed to every call this object sends.
	 */
	private String token;

	/**
	 * Package-private so the listeners can reset it after the call ends.
	 */
	boolean inFlight;

	private Request request;

	/**
	 * Private, so code outside this class can only create the request with a token.
	 */
	private GetTokenForShareRequest(){};
	
	public GetTokenForShareRequest(String token){
		this.token = token;
	}
	
	public void execute(ParamsGetTokenForShare p, ResponseCallback<ResultGetTokenForShare> callback) {
		if (!inFlight) {
			inFlight = true;
			// No path or query is added, so the URL stays the base address.
			String url = Uri.parse("https://api.service.example/").buildUpon()
						.build().toString();
			String params = new Gson().toJson(p);
			// The token goes in as the first argument, ahead of the HTTP method.
			request = VolleyHelper.getInstance().requestHttpWithTag(
					token, Request.Method.POST, url, null, null, ResultGetTokenForShare.class,
					params, new GetTokenForShareSuccessListener(this,callback), new GetTokenForShareErrorListener(this,callback));
			
		}else{
			Log.i(GetTokenForShareRequest.class.getSimpleName(),
					"----->hasRequest, please wait or cancel this first");
		}
	}

	public void cancel() {
		// Does nothing until execute has stored a request.
		if (request != null) {
			request.cancel();
			// A cancelled Volley request reaches neither listener, so the flag is reset here.
			inFlight = false;
		}
	}

	
}
