/*
 * Builds and queues the POST that changes an appointment's status for a user.
 * changeAppointmentStatus gathers the action, the ids, the app and OS versions and the status
 * through buildParams, then sends them as a UTF8JsonObjectRequest on the shared Volley queue. The
 * caller's StringCallback goes to the response and error listeners built with this manager. The
 * single instance holds no per-request state.
 */
package com.rs.xmc.appointment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.rs.xmc.App;
import com.rs.xmc.AppConstants;
import com.rs.xmc.callback.StringCallback;
import com.rs.xmc.network.RetryPolicyFactory;
import com.rs.xmc.network.UTF8JsonObjectRequest;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.util.JsonHelper;
import com.rs.xmc.util.system.SystemInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class RespondAppointmentRequest {
	
	private static RespondAppointmentRequest instance = null;
	
	static JsonHelper requestParams = JsonHelper.getInstance();

	private RespondAppointmentRequest() {
	}
	
	/**
	 * Gives null if the lookup throws; reading versionName in buildParams then throws, and the
	 * caller gets 900.
	 */
	private static PackageInfo getPackageInfo3(Context context) {
		PackageInfo info = null;

		try {
			PackageManager manager = context.getPackageManager();
			info = manager.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return info;
	}
	
	public static synchronized RespondAppointmentRequest getInstance() {
		if (instance == null) {
			instance = new RespondAppointmentRequest();
		}
		return instance;
	}
	
	
	private JSONObject buildParams(int userId, int appointmentId, int status) throws JSONException{
		JSONObject requestObj = requestParams.newJsonObject();
		requestObj.put("action", "changeAppointmentStatus");
		requestObj.put("user_id", userId);
		requestObj.put("appointment_id", appointmentId);
		requestObj.put("appver", getPackageInfo3(App.getContext()).versionName);
		requestObj.put("osver", SystemInfo.getOsVersion());
		// The status value is sent unchanged; no range is checked here.
		requestObj.put("status", status);
		
		Log.e("RespAppointmentRequest", "requestObj----->"+requestObj);
		return requestObj;
	}
	
	
	public JsonObjectRequest changeAppointmentStatus(int userId, int appointmentId, int status, StringCallback callback) throws JSONException {
		// Returns null without touching the callback when there is no callback or
		// AppConstants.requestsDisabled is set.
		if (callback == null || AppConstants.requestsDisabled) {
			return null;
		}
		JSONObject requestObj;
		try {
			requestObj = buildParams(userId, appointmentId, status);
		} catch (Exception e) {
			// Any failure while building the body is reported as 900, and nothing is queued.
			Log.e("RespAppointmentRequest", "addNewEvent failed!", e);
			callback.onError(900);
			return null;
		}
		if (AppConstants.debugLog) {
			Log.d("RespAppointmentRequest", "responseAppointment request: url: http://service.example/ requestObj:"
					+ requestObj.toString());
		}
		UTF8JsonObjectRequest req = new UTF8JsonObjectRequest(Method.POST,
				"http://service.example/", requestObj,
				new AppointmentResponseListener(this, callback),
				new AppointmentErrorListener(this, callback));
		req.setRetryPolicy(RetryPolicyFactory.getInstance().getDefaultRetryPolicy());
		// Tagging lets all pending status changes be cancelled together through Volley's tag-based
		// cancel.
		req.setTag("RespAppointmentRequest");
		VolleyHelper.getInstance().addToQueue(req);

		// The caller receives the queued request and may cancel it; the result is null on every
		// path that sent nothing.
		return req;
	}
	
}
