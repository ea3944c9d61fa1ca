/*
 * Turns a failed edit-profile POST into a ResponseCallback error. It clears the owning
 * EditProfileRequest's in-flight flag, then passes the HTTP status code, or 999 when the error
 * carries no network response; a 500 reply, for example, yields onError(500).
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

/**
 * 修改个人主页信息请求 {@link com.android.volley.Response.ErrorListener}
 */
class EditProfileErrorListener implements Response.ErrorListener {
    final EditProfileRequest owner;
    final ResponseCallback callback;

    EditProfileErrorListener(EditProfileRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("EditProfileRequest", "----->onErrorResponse");
        // Cleared before the callback, so a retry from inside it is accepted by editProfile.
        owner.requestInFlight = false;
        if (null != volleyError && null != volleyError.networkResponse) {
            Log.e("EditProfileRequest", "----->error: " + volleyError.toString());
            callback.onError(volleyError.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
