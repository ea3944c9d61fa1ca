/*
 * Queries self-pay status, allowing one request at a time. selfPayStatus turns the params into
 * JSON with Gson and POSTs them through the VolleyHelper singleton with requestTag. The success
 * and error listeners it creates clear inProgress when Volley answers, and cancel clears it after
 * aborting the stored request.
 */
package com.rs.xmc.explore2;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.ParamsSelfPayStatus;
import com.rs.xmc.gsonbean.SelfPayStatusResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class SelfPayStatusRequest {

	private String requestTag;
	private Request request;
	/**
	 * This tag is shared with both listeners for logging.
	 */
	static final String tag = SelfPayStatusRequest.class.getSimpleName();
	/**
	 * Package-private so the listeners can reset it.
	 */
	boolean inProgress;// 防止重复请求

	/**
	 * Private, so callers must pass a requestTag.
	 */
	private SelfPayStatusRequest() {
	}

	public SelfPayStatusRequest(String requestTag) {
		this.requestTag = requestTag;
	}

	public synchronized void selfPayStatus(ParamsSelfPayStatus params,
			ResponseCallback<SelfPayStatusResult> callback) {

		// The synchronized method makes this check and set one step for its callers.
		if (!inProgress) {
			inProgress = true;
			// The base URL is used as is; buildUpon().build() adds nothing.
			String url = Uri.parse("https://app.tutorhub.example/").buildUpon().build().toString();
			Gson gson = new Gson();
			String body = gson.toJson(params);
			Log.i(tag, "selfPayStatus----->body: " + body);
			request = VolleyHelper
					.getInstance()
					.requestHttpWithTag(
							requestTag,
							Request.Method.POST,
							url,
							null,
							null,
							SelfPayStatusResult.class,
							body,
							new SelfPayStatusSuccessListener(this, callback),
							new SelfPayStatusErrorListener(this, callback));
		} else {
			// A skipped call produces no callback.
			Log.i(tag, "selfPayStatus----->hasRequest, please wait or cancel this first");
		}
	}

	/**
	 * When no request exists this does nothing, and inProgress is left untouched.
	 */
	public void cancel() {
		if (request != null) {
			request.cancel();
			inProgress = false;
		}
	}
}
