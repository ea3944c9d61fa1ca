/*
 * Takes the JSON body of a successful appointment-response call, reads its "status" field and
 * hands that string to the StringCallback. Success is reported even when reading the body fails.
 */
package com.rs.xmc.appointment;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.AppConstants;
import com.rs.xmc.callback.StringCallback;

import org.json.JSONObject;

class AppointmentResponseListener implements Response.Listener<JSONObject> {
    final RespondAppointmentRequest owner;

    final StringCallback callback;

    AppointmentResponseListener(RespondAppointmentRequest owner, StringCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void handleResponse(JSONObject jsonObject) {
        try {
            if (AppConstants.DEBUG) {
                Log.d("RespAppointmentRequest", "responseAppointment: " + jsonObject.toString());
            }
            Log.e("RespAppointmentRequest", "jsonObject------>" + jsonObject.toString());
            // The field is read through the shared requestParams helper on
            // RespondAppointmentRequest and cast to String, so a non-String value throws
            // ClassCastException and falls into the catch below.
            String status = (String) RespondAppointmentRequest.requestParams.getJsonValue(jsonObject, "status");

            Log.e("RespAppointmentRequest", "status------>" + status);
            callback.onSuccess(status);
        } catch (Exception e) {
            Log.e("RespAppointmentRequest", "get user posts response is not a correct json object.", e);
            // Any exception here, including one from a null body, still ends in onSuccess, with an
            // empty string, so callers must treat "" as an unreadable status.
            callback.onSuccess("");
        }
    }
    @Override
    public void onResponse(JSONObject jsonObject) {
        handleResponse(jsonObject);
    }
}
