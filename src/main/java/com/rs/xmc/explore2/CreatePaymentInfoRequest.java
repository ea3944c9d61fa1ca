/*
 * Sends one payment-info creation request at a time. createPaymentInfo serializes the params to
 * JSON with Gson and POSTs them through the VolleyHelper singleton under requestTag, wiring in a
 * success and an error listener that both hold this object. The inProgress flag links them: it is
 * set before sending and cleared by whichever listener fires or by cancel. Until then, further
 * calls are only logged and dropped.
 */
package com.rs.xmc.explore2;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.CreatePaymentInfoResult;
import com.rs.xmc.gsonbean.ParamsCreatePaymentInfo;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class CreatePaymentInfoRequest {

	private String requestTag;
	private Request request;
	/**
	 * Log tag, also read by both listeners of this package.
	 */
	static final String tag = CreatePaymentInfoRequest.class.getSimpleName();
	/**
	 * Package-private so the listeners can reset it.
	 */
	boolean inProgress;// 防止重复请求

	/**
	 * Private, so outside code must always supply a requestTag.
	 */
	private CreatePaymentInfoRequest() {
	}

	public CreatePaymentInfoRequest(String requestTag) {
		this.requestTag = requestTag;
	}

	public synchronized void createPaymentInfo(ParamsCreatePaymentInfo params,
			ResponseCallback<CreatePaymentInfoResult> callback) {

		// Because the method is synchronized, two callers of it cannot both pass this check before
		// either sets the flag.
		if (!inProgress) {
			inProgress = true;
			// The URL is the fixed base only; buildUpon().build() adds no path or query.
			String url = Uri.parse("https://app.tutorhub.example/").buildUpon().build().toString();
			Gson gson = new Gson();
			String body = gson.toJson(params);
			Log.i(tag, "createPaymentInfo----->body: " + body);
			request = VolleyHelper
					.getInstance()
					.requestHttpWithTag(
							requestTag,
							Request.Method.POST,
							url,
							null,
							null,
							CreatePaymentInfoResult.class,
							body,
							new CreatePaymentInfoSuccessListener(this, callback),
							new CreatePaymentInfoErrorListener(this, callback));
		} else {
			// A dropped call never reaches the callback, so the caller gets neither onSuccess nor
			// onError for it.
			Log.i(tag, "createPaymentInfo----->hasRequest, please wait or cancel this first");
		}
	}

	/**
	 * If no request was ever sent, this does nothing and inProgress keeps its value.
	 */
	public void cancel() {
		if (request != null) {
			request.cancel();
			inProgress = false;
		}
	}
}
