package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * {@link Response.ErrorListener} of editing user
 */
class EditUserErrorListener implements Response.ErrorListener {
    final UserProfileRequest owner;

    EditUserErrorListener(UserProfileRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("UserProfileRequest", "Edit User Failed:", volleyError);
    }
}
