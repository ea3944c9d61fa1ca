/*
 * Sends one write-post POST at a time, tagged with the token given to the constructor. execute
 * serializes the post parameters with Gson and passes the token, URL, JSON body, result class and
 * both post listeners to VolleyHelper.requestHttpWithTag. Either listener clears inFlight when the
 * call ends. Calls made during a pending post are only logged, and cancel aborts the post and
 * clears the flag.
 */
package com.rs.xmc.social.request;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.ParamsWritePost;
import com.rs.xmc.gsonbean.ResultWritePost;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class WritePostRequest{
	
	/**
	 * Fixed at construction and sent as the first argument of each call.
	 */
	private String token;

	/**
	 * Package-private; the listeners reset it, and execute checks it to refuse overlapping posts.
	 */
	boolean inFlight;

	private Request request;

	/**
	 * Private, so a WritePostRequest can only be created with a token.
	 */
	private WritePostRequest(){};
	
	public WritePostRequest(String token){
		this.token = token;
	}
	
	public void execute(ParamsWritePost p, ResponseCallback<ResultWritePost> callback) {
		if (!inFlight) {
			inFlight = true;
			// The builder changes nothing, so the URL is the base address as written.
			String url = Uri.parse("https://api.service.example/").buildUpon()
						.build().toString();
			String params = new Gson().toJson(p);
			request = VolleyHelper.getInstance().requestHttpWithTag(
					token, Request.Method.POST, url, null, null, ResultWritePost.class,
					params, new WritePostSuccessListener(this,callback), new WritePostErrorListener(this,callback));
			
		}else{
			Log.i(WritePostRequest.class.getSimpleName(),
					"----->hasRequest, please wait or cancel this first");
		}
	}

	public void cancel() {
		// Null until execute runs, so an early cancel does nothing.
		if (request != null) {
			request.cancel();
			// The listeners never run for a cancelled request, so the flag is cleared here.
			inFlight = false;
		}
	}

	
}
