/*
 * Requests the comment-service list, with at most one request outstanding per instance.
 * getSpCommentServiceList turns the params into JSON with Gson and POSTs it through the
 * VolleyHelper singleton, tagged with requestTag. The success and error listeners hold this object
 * and clear inProgress when Volley replies. cancel aborts the stored request and clears the flag.
 * While the flag is set, further calls are only logged.
 */
package com.rs.xmc.explore2;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.GetSPCommentServiceListResult;
import com.rs.xmc.gsonbean.ParamsGetSPCommentServiceList;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class SpCommentServiceListRequest {

	private String requestTag;
	private Request request;
	/**
	 * This tag is also read by both listeners.
	 */
	static final String tag = SpCommentServiceListRequest.class.getSimpleName();
	/**
	 * Package-private so the listeners can reset it.
	 */
	boolean inProgress;// 防止重复请求

	/**
	 * Private, so instances always carry a requestTag.
	 */
	private SpCommentServiceListRequest() {
	}

	public SpCommentServiceListRequest(String requestTag) {
		this.requestTag = requestTag;
	}

	/**
	 * 获取服务评价列表
	 */
	public synchronized void getSpCommentServiceList(ParamsGetSPCommentServiceList params,
			ResponseCallback<GetSPCommentServiceListResult> callback) {

		// Because the method is synchronized, checking and setting inProgress is atomic for its
		// callers.
		if (!inProgress) {
			inProgress = true;
			// The URL is only the fixed base; buildUpon().build() appends nothing.
			String url = Uri.parse("https://app.tutorhub.example/").buildUpon().build().toString();
			Gson gson = new Gson();
			String body = gson.toJson(params);
			Log.i(tag, "getSPCommentServiceList----->body: " + body);
			request = VolleyHelper
					.getInstance()
					.requestHttpWithTag(
							requestTag,
							Request.Method.POST,
							url,
							null,
							null,
							GetSPCommentServiceListResult.class,
							body,
							new SpCommentServiceListSuccessListener(this, callback),
							new SpCommentServiceListErrorListener(this, callback));
		} else {
			// The caller's callback is not invoked for a skipped call.
			Log.i(tag, "getSPCommentServiceList----->hasRequest, please wait or cancel this first");
		}
	}

	/**
	 * This does nothing if no request was sent, leaving inProgress as it was.
	 */
	public void cancel() {
		if (request != null) {
			request.cancel();
			inProgress = false;
		}
	}
}
