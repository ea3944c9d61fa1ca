/*
 * Fetches results by id or by search, one request at a time per instance. getSpByIdOrSearchList
 * serializes the params with Gson and POSTs them via the VolleyHelper singleton under requestTag.
 * It attaches listeners that clear inProgress on reply or error, and cancel clears it after
 * aborting the stored request. Calls made while inProgress is set are only logged.
 */
package com.rs.xmc.explore2;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.GetSPByDIOrSearchResult;
import com.rs.xmc.gsonbean.ParamsGetSPByDIOrSearch;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class SpByIdOrSearchRequest {

	private String requestTag;
	private Request request;
	/**
	 * This is the log tag, also used by both listeners.
	 */
	static final String tag = SpByIdOrSearchRequest.class.getSimpleName();
	/**
	 * Package-private so the listeners can clear it.
	 */
	boolean inProgress;// 防止重复请求

	/**
	 * Private, so a requestTag is always given.
	 */
	private SpByIdOrSearchRequest() {
	}

	public SpByIdOrSearchRequest(String requestTag) {
		this.requestTag = requestTag;
	}

	public synchronized void getSpByIdOrSearchList(ParamsGetSPByDIOrSearch params,
			ResponseCallback<GetSPByDIOrSearchResult> callback) {
		// The method lock keeps two callers from both seeing false here and sending twice.
		if (!inProgress) 
		{
			inProgress = true;
			// The fixed base URL is unchanged by buildUpon().build().
			String url = Uri.parse("https://app.tutorhub.example/").buildUpon().build().toString();
			Gson gson = new Gson();
			String body = gson.toJson(params);
			Log.i(tag, "getSPByIdOrSearchList----->body: " + body);
			request = VolleyHelper
					.getInstance()
					.requestHttpWithTag(
							requestTag,
							Request.Method.POST,
							url,
							null,
							null,
							GetSPByDIOrSearchResult.class,
							body,
							new SpByIdOrSearchSuccessListener(this, callback),
							new SpByIdOrSearchErrorListener(this, callback));
		} else {
			// No callback fires for this dropped call.
			Log.i(tag, "getSPByIdOrSearchList----->hasRequest, please wait or cancel this first");
		}
	}

	/**
	 * A no-op before any request was sent.
	 */
	public void cancel() 
	{
		if (request != null) 
		{
			request.cancel();
			inProgress = false;
		}
	}
}
