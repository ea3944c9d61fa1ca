/*
 * Handles the JSON reply to UserProfileRequest.editUser. The reply counts as success only when its
 * "status" value is the string "ok"; the key and value the request was built with are then echoed
 * to the MessageCallback. Any other status, a missing status, or an exception while reading yields
 * onError(998).
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.callback.MessageCallback;

import org.json.JSONObject;

/**
 * {@link Response.Listener} of editing user
 */
class EditUserListener implements Response.Listener {
    final UserProfileRequest owner;
    final MessageCallback callback;
    /**
     * Key and value are captured when the request is made, because the reply itself is not read
     * for them.
     */
    final String editedField;
    final String editedValue;

    EditUserListener(UserProfileRequest owner, MessageCallback callback, String key, String value) {
        this.owner = owner;
        this.callback = callback;
        editedField = key;
        editedValue = value;
    }

    @Override
    public void onResponse(Object response) {
        handleEditUserResponse((JSONObject) response);
    }

    public void handleEditUserResponse(JSONObject response) {
        try {
            String status = (String) UserProfileRequest.jsonUtil.getJsonValue(response, "status");
            if (status != null && status.equals("ok")) {
                if (com.rs.xmc.AppConfig.debugEnabled) Log.d("UserProfileRequest", "status" + status);
                callback.onSuccess(editedField, editedValue);
            } else {
                callback.onError(998);
            }
        } catch (Exception e) {
            Log.e("UserProfileRequest", "Edit User Failed:" + e.toString());
            callback.onError(998);
        }
    }
}
