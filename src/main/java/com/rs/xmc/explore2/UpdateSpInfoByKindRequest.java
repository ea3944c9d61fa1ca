/*
 * Sends updates by kind, allowing one request in flight per instance. updateSpInfoByKind converts
 * the params to JSON with Gson and POSTs it through the VolleyHelper singleton tagged with
 * requestTag. The success and error listeners it builds clear inProgress when the reply or error
 * arrives, and cancel clears it after aborting the stored request. Overlapping calls are only
 * logged.
 */
package com.rs.xmc.explore2;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.ParamsUpdateSPInfoByKind;
import com.rs.xmc.gsonbean.UpdateSPInfoByKindResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class UpdateSpInfoByKindRequest {

	private String requestTag;
	private Request request;
	/**
	 * Both listeners log under this tag too.
	 */
	static final String tag = UpdateSpInfoByKindRequest.class.getSimpleName();
	/**
	 * Package-private so the listeners can reset it.
	 */
	boolean inProgress;// 防止重复请求

	/**
	 * Private, so every instance has a requestTag.
	 */
	private UpdateSpInfoByKindRequest() {
	}

	public UpdateSpInfoByKindRequest(String requestTag) {
		this.requestTag = requestTag;
	}

	public synchronized void updateSpInfoByKind(ParamsUpdateSPInfoByKind params,
			ResponseCallback<UpdateSPInfoByKindResult> callback) {

		// The object's lock makes this check and set a single step for callers of this method.
		if (!inProgress) {
			inProgress = true;
			// The base URL passes through buildUpon().build() unchanged.
			String url = Uri.parse("https://app.tutorhub.example/").buildUpon().build().toString();
			Gson gson = new Gson();
			String body = gson.toJson(params);
			Log.i(tag, "updateSPInfoByKind----->body: " + body);
			request = VolleyHelper
					.getInstance()
					.requestHttpWithTag(
							requestTag,
							Request.Method.POST,
							url,
							null,
							null,
							UpdateSPInfoByKindResult.class,
							body,
							new UpdateSpInfoByKindSuccessListener(this, callback),
							new UpdateSpInfoByKindErrorListener(this, callback));
		} else {
			// A dropped update reaches neither onSuccess nor onError.
			Log.i(tag, "updateSPInfoByKind----->hasRequest, please wait or cancel this first");
		}
	}

	/**
	 * This is a no-op until a request has been sent.
	 */
	public void cancel() {
		if (request != null) {
			request.cancel();
			inProgress = false;
		}
	}
}
