/*
 * Fetches details by product id, one request at a time per instance. getSpDetailByProductId
 * serializes the params with Gson and POSTs the JSON through the VolleyHelper singleton under
 * requestTag. It passes listeners that clear inProgress on success or error. cancel aborts the
 * stored request and clears the flag. Any call made while the flag is set is logged and dropped.
 */
package com.rs.xmc.explore2;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.GetSPDetailByProductIdResult;
import com.rs.xmc.gsonbean.ParamsGetSPDetailByProductId;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class SpDetailByProductIdRequest {

	private String requestTag;
	private Request request;
	/**
	 * This tag is shared with both listeners.
	 */
	static final String tag = SpDetailByProductIdRequest.class.getSimpleName();
	/**
	 * Package-private so the listeners can clear it.
	 */
	boolean inProgress;// 防止重复请求

	/**
	 * Private, so a requestTag must always be supplied.
	 */
	private SpDetailByProductIdRequest() {
	}

	public SpDetailByProductIdRequest(String requestTag) {
		this.requestTag = requestTag;
	}

	public synchronized void getSpDetailByProductId(ParamsGetSPDetailByProductId params,
			ResponseCallback<GetSPDetailByProductIdResult> callback) {

		// The synchronized method keeps two of its callers from both getting past this check.
		if (!inProgress) {
			inProgress = true;
			// The fixed base URL is used; buildUpon().build() adds no path.
			String url = Uri.parse("https://app.tutorhub.example/").buildUpon().build().toString();
			Gson gson = new Gson();
			String body = gson.toJson(params);
			Log.i(tag, "getSPDetailByProductId----->body: " + body);
			request = VolleyHelper
					.getInstance()
					.requestHttpWithTag(
							requestTag,
							Request.Method.POST,
							url,
							null,
							null,
							GetSPDetailByProductIdResult.class,
							body,
							new SpDetailByProductIdSuccessListener(this, callback),
							new SpDetailByProductIdErrorListener(this, callback));
		} else {
			// No callback is made for a call rejected here.
			Log.i(tag, "getSPDetailByProductId----->hasRequest, please wait or cancel this first");
		}
	}

	/**
	 * When there is no request, this does nothing and the flag keeps its value.
	 */
	public void cancel() {
		if (request != null) {
			request.cancel();
			inProgress = false;
		}
	}
}
