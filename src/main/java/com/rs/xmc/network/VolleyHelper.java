/*
 * Queues HTTP requests on a single, lazily created Volley RequestQueue held by a process-wide
 * instance. Before queuing, it sets a tag, logs the URL, body and content type, and applies the
 * retry policy. Any exception in those steps goes to the request's error path instead of the
 * queue. Tags let cancelRequests drop matching requests through TagRequestFilter. Requests can
 * also be parked in a pending list and re-queued later, at most once a minute and only when fewer
 * than three are waiting.
 */
package com.rs.xmc.network;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.guard.RequestGuard;
import com.rs.xmc.App;
import com.rs.xmc.AppConstants;

import java.util.ArrayList;
import java.util.Map;

public class VolleyHelper {
	/**
	 * Static and starts at 0, so the first retry always passes the one-minute check.
	 */
	private static long lastRetryTime;
	private static VolleyHelper instance;
	private RequestQueue requestQueue;
	private ArrayList<Request> pendingRequests;
	
	private VolleyHelper() {
		
	}

	/**
	 * Creates the instance on first use and returns the same one afterward.
	 */
	public static VolleyHelper getInstance() {
		if (instance == null)
			synchronized (VolleyHelper.class) {
				instance = new VolleyHelper();
			}
		return instance;
	}

	/**
	 * The tag argument goes into the GsonRequest; the queue tag used for cancelling is always
	 * AppConstants.requestTag here.
	 */
	public GsonRequest requestHttp(int method, String url, Map<String, String> paramsMap,
			String requestBody, Class<?> clazz, String tag, Response.Listener<?> listener, Response.ErrorListener errorListener) {
		GsonRequest request = new GsonRequest(method, url, paramsMap,
				requestBody, clazz, tag, listener, errorListener);
        addToQueue(request);
        return request;
    }

	/**
	 * Same as requestHttpWithTag: requestTag becomes the queue tag used by cancelRequests,
	 * separate from the tag given to GsonRequest.
	 */
	public GsonRequest requestHttp(String requestTag, int method, String url, Map<String, String> paramsMap,
			String requestBody, Class<?> clazz, String tag, Response.Listener<?> listener, Response.ErrorListener errorListener) {
		return requestHttpWithTag(requestTag, method, url, paramsMap, requestBody, clazz, tag, listener, errorListener);
	}

	public GsonRequest requestHttpWithTag(String requestTag, int method, String url, Map<String, String> paramsMap,
			String requestBody, Class<?> clazz, String tag, Response.Listener<?> listener, Response.ErrorListener errorListener) {
		GsonRequest request = new GsonRequest(method, url, paramsMap,
				requestBody, clazz, tag, listener, errorListener);
		Log.i("VolleyHelper", "----->requestHttp url: " + url);
        addToQueueWithTag(request, requestTag);
        return request;
    }

	public void addToQueue(Request request) {
		// Called before the null check, so it runs even when request is null.
		RequestGuard.check();
		if (request != null) {
			try {
				// Replaces any tag already set, so cancelRequests(AppConstants.requestTag) will
				// match this request.
				request.setTag(AppConstants.requestTag);
				Log.i("VolleyHelper", "----->url: " + request.getUrl());
				// For MultipartBuilderRequest this serialises the whole multipart entity, and it
				// happens twice when the body is non-empty.
				byte[] body = request.getBody();
				if (body != null && body.length > 0)
					Log.i("VolleyHelper", "----->requestBody: " + new String(request.getBody(), "UTF-8"));
				Log.i("VolleyHelper", "----->ContentType: " + request.getBodyContentType());
				// If any step above throws, the exception is printed and handed to the error listener,
				// and the request is never added to the queue.
				request.setRetryPolicy(RetryPolicyFactory.getInstance().getRetryPolicy());
				getRequestQueue().add(request);
			} catch (Exception e) {
				e.printStackTrace();
				// Delivered on the calling thread; for the request classes here this also shows a
				// toast.
				request.deliverError(new VolleyError(e));
			}
		}
	}
	
	public void addToQueueWithTag(Request request, String tag) {
		RequestGuard.check();
		if (request != null) {
			try {
				// A null or empty tag can never be matched by TagRequestFilter, so such a request
				// cannot be cancelled through cancelRequests.
				request.setTag(tag);
				Log.i("VolleyHelper", "----->url: " + request.getUrl());
				byte[] body = request.getBody();
				if (body != null && body.length > 0)
					Log.i("VolleyHelper", "----->requestBody: " + new String(request.getBody(), "UTF-8"));
				Log.i("VolleyHelper", "----->ContentType: " + request.getBodyContentType());
				request.setRetryPolicy(RetryPolicyFactory.getInstance().getRetryPolicy());
				getRequestQueue().add(request);
			} catch (Exception e) {
				e.printStackTrace();
				request.deliverError(new VolleyError(e));
			}
		}
	}
	
	public void cancelRequests(String tag) {
		// Cancels every queued or in-flight request whose tag equals this tag, ignoring case.
		getRequestQueue().cancelAll(new TagRequestFilter(this, tag));
	}

	public RequestQueue getRequestQueue() {
		// The first call creates and starts the queue with the application instance as context.
		if (requestQueue == null)
			requestQueue = Volley.newRequestQueue(App.getInstance());
		return requestQueue;
	}
	
	/**
	 * Uses the same lock as retryPendingRequests and clearPendingRequests.
	 */
	public synchronized void addPendingRequest(Request request) {
		if (pendingRequests == null)
			pendingRequests = new ArrayList<Request>();
		pendingRequests.add(request);
	}
	
	// retries only when fewer than 3 requests are pending, at most once a minute
	public synchronized void retryPendingRequests () {
		if (pendingRequests != null) {
			long temp = System.currentTimeMillis();
			// Example: with the last retry at time t, a call at t+30 s only logs; the list is
			// still cleared and lastRetryTime moves to t+30 s, so the minute starts over.
			if (temp - lastRetryTime > 60 * 1000) { // min
				int size = pendingRequests.size();
				Log.e("VolleyHelper", "----->retryRequests cnt: " + size);
				// With three or more pending, none are re-queued, yet all are discarded below.
				if (size < 3) {
					// Each is re-queued under AppConstants.requestTag, whatever tag it had before.
					for (Request request : pendingRequests)
						addToQueueWithTag(request, AppConstants.requestTag);
				}
			} else {
				Log.e("VolleyHelper", "----->retryRequests too frequently");
			}
			// Runs on every call with a non-null list, whether or not anything was re-queued.
			lastRetryTime = temp;
			pendingRequests.clear();
		}
	}
	
	/**
	 * Empties the list but keeps it allocated for later additions.
	 */
	public synchronized void clearPendingRequests () {
		if (pendingRequests != null && pendingRequests.size() > 0) {
			pendingRequests.clear();
		}
	}
	
}
