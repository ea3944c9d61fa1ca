/*
 * Posts a Gson-serialised ParamsAppointment and expects an AppointmentListSendResult back; the
 * package listeners report to the caller's callback. The isRequesting flag allows one request per
 * instance at a time and is cleared by either listener or by cancel.
 */
package com.rs.xmc.appointment;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.AppointmentListSendResult;
import com.rs.xmc.gsonbean.ParamsAppointment;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class AppointmentSendRequest {
	static final String TAG = AppointmentSendRequest.class.getSimpleName();

	private Request request;

	boolean isRequesting = false;

	private String tag;

	private AppointmentSendRequest() {
	}

	public AppointmentSendRequest(String tag) {
		this.tag = tag;
	}

	public void requestAppointmentSend(ParamsAppointment params,
			final ResponseCallback<AppointmentListSendResult> callback) {
		// A second call while one is in flight is logged and ignored, and its callback never
		// fires.
		if (!isRequesting) {
			isRequesting = true;

			Uri.Builder buidBuilder = Uri.parse("http://service.example/")
					.buildUpon();
			Uri uri = buidBuilder.build();
			String url = uri.toString();

			Gson gson = new Gson();

			String paramsJson = gson.toJson(params);

			Log.i(TAG, "appointmentSendRequest----->body: " + paramsJson);

			request = VolleyHelper.getInstance().requestHttpWithTag(tag,
					Method.POST, url, null, null,
					AppointmentListSendResult.class, paramsJson,
					new AppointmentSendSuccessListener(this, callback),
					new AppointmentSendErrorListener(this, callback));
		} else {
			Log.i(TAG,
					"appointmentSendRequest----->hasRequest, please wait or cancel this first");
		}

	}

	/**
	 * Does nothing when no request was ever sent. Otherwise it cancels the request, after which
	 * Volley calls neither listener, so the flag is cleared here.
	 */
	public void cancel() {
		if (request != null) {
			request.cancel();
			isRequesting = false;
		}
	}

}
