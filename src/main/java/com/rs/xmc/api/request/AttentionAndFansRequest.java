/*
 * Sends three JSON POSTs through VolleyHelper, for follow, like and unlike, each body being the
 * params object serialized by Gson. One inFlight flag per instance lets only one of the three be
 * pending at a time. Each method sets the flag, and the listener pair it creates clears it when
 * Volley answers. The Request returned by the helper is stored so cancel can stop it and free the
 * instance early.
 */
package com.rs.xmc.api.request;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.AttentionResult;
import com.rs.xmc.gsonbean.LikeResult;
import com.rs.xmc.gsonbean.ParamsAttention;
import com.rs.xmc.gsonbean.ParamsLike;
import com.rs.xmc.gsonbean.ParamsUnLike;
import com.rs.xmc.gsonbean.UnLikeResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class AttentionAndFansRequest {
	/**
	 * Handed unchanged as the first argument of every requestHttpWithTag call.
	 */
	private String baseUrl;
	/**
	 * Last request sent by any of the three methods; cancel acts on this one only.
	 */
	private Request request;
	/**
	 * Package-private so the listener classes can reset it; set when a post is accepted, cleared
	 * by its listener or by cancel.
	 */
	boolean inFlight;

	/**
	 * Private, so every instance is made with a baseUrl.
	 */
	private AttentionAndFansRequest() {
		
	}
	
	public AttentionAndFansRequest(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	/**
	 * 关注接口调用
	 */
	public void postAttention(ParamsAttention params, final ResponseCallback<AttentionResult> callback) {
		// While a post is pending, the call is dropped with a log line and its callback is never
		// invoked.
		if (!inFlight) {
			inFlight = true;
		} else {
			Log.i("AttentionAndFansRequest", "----->hasRequest, please wait or cancel this first");
			return;
		}
		// All three methods post to this same fixed address with nothing appended; they differ
		// only in body type, result class and listeners.
		final Uri.Builder builder = Uri.parse("http://service.example/").buildUpon();
		final String url = builder.build().toString();

		final String body = new Gson().toJson(params);
		Log.i("AttentionAndFansRequest", "----->body: " + body);
		request = VolleyHelper.getInstance().requestHttpWithTag(
						baseUrl,
						Request.Method.POST,
						url,
						null,
						null,
						AttentionResult.class,
						body,
						new AttentionSuccessListener(this, callback),
						new AttentionErrorListener(this, callback)
			);
	}


	/**
	 * 点赞接口调用
	 */
	public void postLike(ParamsLike params, final ResponseCallback<LikeResult> callback) {
		if (!inFlight) {
			inFlight = true;
		} else {
			Log.i("AttentionAndFansRequest", "----->hasRequest, please wait or cancel this first");
			return;
		}
		final Uri.Builder builder = Uri.parse("http://service.example/").buildUpon();
		final String url = builder.build().toString();

		final String body = new Gson().toJson(params);
		Log.i("AttentionAndFansRequest", "----->body: " + body);
		request = VolleyHelper.getInstance().requestHttpWithTag(
				baseUrl,
				Request.Method.POST,
				url,
				null,
				null,
				LikeResult.class,
				body,
				new LikeSuccessListener(this, callback),
				new LikeErrorListener(this, callback)
		);
	}

	/**
	 * 取消点赞接口调用
	 */
	public void postUnlike(ParamsUnLike params, final ResponseCallback<UnLikeResult> callback) {
		if (!inFlight) {
			inFlight = true;
		} else {
			Log.i("AttentionAndFansRequest", "----->hasRequest, please wait or cancel this first");
			return;
		}
		final Uri.Builder builder = Uri.parse("http://service.example/").buildUpon();
		final String url = builder.build().toString();

		final String body = new Gson().toJson(params);
		Log.i("AttentionAndFansRequest", "----->body: " + body);
		request = VolleyHelper.getInstance().requestHttpWithTag(
				baseUrl,
				Request.Method.POST,
				url,
				null,
				null,
				UnLikeResult.class,
				body,
				new UnLikeSuccessListener(this, callback),
				new UnLikeErrorListener(this, callback)
		);
	}


	
	public void cancel() {
		// With no request stored yet this does nothing, so inFlight keeps its value.
		if (request != null) {
			request.cancel();
			this.inFlight = false;
		}
	}

}
