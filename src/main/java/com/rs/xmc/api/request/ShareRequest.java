/*
 * Fetches three feeds with one JSON POST each, and the JSON body serves both as the request and as
 * the cache key. With a network the call goes through Volley; without one, readCache answers at
 * once from the file saved for the same body. All three share one inFlight flag, so a pending
 * fetch of any kind blocks the others: begin sets it, readCache clears it offline, and online it
 * is left to the Volley listeners, as the attention listeners do.
 */
package com.rs.xmc.api.request;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.App;
import com.rs.xmc.gsonbean.ParamsGetAttentionUserInfo;
import com.rs.xmc.gsonbean.ParamsSquare;
import com.rs.xmc.gsonbean.ParmasSquareDetail;
import com.rs.xmc.gsonbean.ResultGetUserPostAndReply;
import com.rs.xmc.gsonbean.ResultSquare;
import com.rs.xmc.gsonbean.ResultSquareDetail;
import com.rs.xmc.network.GsonRequest;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.util.CacheHelper;
import com.rs.xmc.util.Logger;
import com.rs.xmc.util.NetworkUtil;

/**
 * Feeds of the share tab: posts of followed users, the square and one square post. One call is
 * pending per instance; "ok" answers are cached by request body and read back when offline.
 */
public class ShareRequest {

	private String tag;
	/**
	 * Kept so ShareAttentionSuccessListener can read this request's raw response bytes for the
	 * cache.
	 */
	GsonRequest attentionRequest;
	GsonRequest squareRequest;
	GsonRequest squareDetailRequest;
	boolean inFlight;

	public ShareRequest(String tag) {
		this.tag = tag;
	}

	/**
	 * 获取关注用户的帖子
	 */
	public void fetchAttentionUserInfo(ParamsGetAttentionUserInfo params, final ResponseCallback<ResultGetUserPostAndReply> callback) {
		// A call refused by begin returns without ever calling back.
		if (!begin()) {
			return;
		}
		// Identical params give the same body and so the same cache file.
		final String body = new Gson().toJson(params);
		if (NetworkUtil.isNetworkAvailable(App.getContext())) {
			attentionRequest = VolleyHelper.getInstance().requestHttpWithTag(tag, Request.Method.POST, url(), null, null,
					ResultGetUserPostAndReply.class, body,
					new ShareAttentionSuccessListener(this, callback, body),
					new ShareAttentionErrorListener(this, callback));
		} else {
			// Offline, the callback runs synchronously inside this call, while online it runs on a
			// later Volley delivery.
			readCache(buildAttentionCachePath(body), ResultGetUserPostAndReply.class, callback);
		}
	}

	/**
	 * 获取广场列表
	 */
	public void fetchSquare(ParamsSquare params, final ResponseCallback<ResultSquare> callback) {
		if (!begin()) {
			return;
		}
		final String body = new Gson().toJson(params);
		if (NetworkUtil.isNetworkAvailable(App.getContext())) {
			squareRequest = VolleyHelper.getInstance().requestHttpWithTag(tag, Request.Method.POST, url(), null, null,
					ResultSquare.class, body,
					new ShareSuccessListener(this, callback, body),
					new ShareErrorListener(this, callback));
		} else {
			readCache(buildSquareCachePath(body), ResultSquare.class, callback);
		}
	}

	/**
	 * 获取广场帖子详情
	 */
	public void fetchSquareDetail(ParmasSquareDetail params, final ResponseCallback<ResultSquareDetail> callback) {
		if (!begin()) {
			return;
		}
		final String body = new Gson().toJson(params);
		if (NetworkUtil.isNetworkAvailable(App.getContext())) {
			squareDetailRequest = VolleyHelper.getInstance().requestHttpWithTag(tag, Request.Method.POST, url(), null, null,
					ResultSquareDetail.class, body,
					new ShareDetailSuccessListener(this, callback, body),
					new ShareDetailErrorListener(this, callback));
		} else {
			readCache(buildSquareDetailCachePath(body), ResultSquareDetail.class, callback);
		}
	}

	/**
	 * Returns false and logs when a fetch is pending; otherwise claims the single slot for this
	 * call.
	 */
	private boolean begin() {
		if (inFlight) {
			Log.i("ShareRequest", "----->hasRequest, please wait or cancel this first");
			return false;
		}
		inFlight = true;
		return true;
	}

	private String url() {
		return Uri.parse("http://service.example/").buildUpon().build().toString();
	}

	/**
	 * Offline answer: the cached bytes of the last "ok" reply to the same body; 997 without a
	 * cache, 998 when it cannot be read.
	 */
	private <T> void readCache(String path, Class<T> type, ResponseCallback<T> callback) {
		// The flag is cleared here because no Volley listener runs on this path to do it.
		inFlight = false;
		Logger.error("ShareRequest", "----->request from cache");
		byte[] jsonData = CacheHelper.readFile(path);
		try {
			if (jsonData != null) {
				// Cached bytes are decoded as UTF-8 and parsed into the requested type; an
				// exception thrown by the callback's onSuccess is caught here as well and becomes
				// 998.
				callback.onSuccess(new Gson().fromJson(new String(jsonData, "UTF-8"), type));
			} else {
				callback.onError(997);
			}
		} catch (Exception e) {
			e.printStackTrace();
			callback.onError(998);
		}
	}

	final String buildAttentionCachePath(String cacheKey) {
		return buildPath(CacheHelper.getAttentionListDirectory(), cacheKey);
	}

	final String buildSquareCachePath(String cacheKey) {
		return buildPath(CacheHelper.getSquareListDirectory(), cacheKey);
	}

	final String buildSquareDetailCachePath(String cacheKey) {
		return buildPath(CacheHelper.getSquareDetailDirectory(), cacheKey);
	}

	private String buildPath(String path, String cacheKey) {
		if (!TextUtils.isEmpty(cacheKey)) {
			// The key's String hash, in hex, is appended to the directory path: a hashCode of 97
			// adds "61", and a negative hash gives eight hex digits. An empty or null key leaves
			// the bare directory path.
			path += Integer.toHexString(cacheKey.hashCode()).toLowerCase();
		}
		return path;
	}
}
