/*
 * Saves a service or product with at most one request in flight per instance. saveServiceOrProduct
 * turns the params into a JSON body with Gson and POSTs it via the VolleyHelper singleton under
 * requestTag. Paired listeners hold this object and clear inProgress when the reply or error
 * arrives. cancel aborts the stored request and clears the flag early.
 */
package com.rs.xmc.explore2;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.ParamsSaveServiceOrPruduct;
import com.rs.xmc.gsonbean.SaveServiceOrPruductResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class SaveServiceOrProductRequest {

	private String requestTag;
	private Request request;
	/**
	 * The listeners use this tag as well, so all log lines for this call share one tag.
	 */
	static final String tag = SaveServiceOrProductRequest.class.getSimpleName();
	/**
	 * Package-private so both listeners can clear it.
	 */
	boolean inProgress;// 防止重复请求

	/**
	 * Private, so every instance carries a requestTag.
	 */
	private SaveServiceOrProductRequest() {
	}

	public SaveServiceOrProductRequest(String requestTag) {
		this.requestTag = requestTag;
	}

	public synchronized void saveServiceOrProduct(ParamsSaveServiceOrPruduct params,
			ResponseCallback<SaveServiceOrPruductResult> callback) {

		// Check and set happen under this object's lock, so two concurrent callers cannot both
		// send.
		if (!inProgress) {
			inProgress = true;
			// Only the fixed base URL is used; buildUpon().build() changes nothing.
			String url = Uri.parse("https://app.tutorhub.example/").buildUpon().build().toString();
			Gson gson = new Gson();
			String body = gson.toJson(params);
			Log.i(tag, "saveServiceOrPruduct----->body: " + body);
			request = VolleyHelper
					.getInstance()
					.requestHttpWithTag(
							requestTag,
							Request.Method.POST,
							url,
							null,
							null,
							SaveServiceOrPruductResult.class,
							body,
							new SaveServiceOrProductSuccessListener(this, callback),
							new SaveServiceOrProductErrorListener(this, callback));
		} else {
			// The callback is not invoked for a call skipped here.
			Log.i(tag, "saveServiceOrPruduct----->hasRequest, please wait or cancel this first");
		}
	}

	/**
	 * This is a no-op when nothing was sent yet, so inProgress stays unchanged.
	 */
	public void cancel() {
		if (request != null) {
			request.cancel();
			inProgress = false;
		}
	}
}
