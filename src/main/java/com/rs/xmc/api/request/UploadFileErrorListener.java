package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * {@link Response.ErrorListener} of uploading picture
 */
class UploadFileErrorListener implements Response.ErrorListener {
    final UserProfileRequest owner;

    UploadFileErrorListener(UserProfileRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("UserProfileRequest", "Upload File Failed:", volleyError);
    }
}
