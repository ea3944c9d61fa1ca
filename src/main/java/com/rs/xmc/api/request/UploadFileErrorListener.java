/*
 * Reports a failed file upload to the TextCallback. It logs the error with its stack trace, then
 * passes the HTTP status code, or 999 when no network response is attached. It sets no owner
 * state, because UserProfileRequest has no in-flight flag.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.callback.TextCallback;

/**
 * {@link Response.ErrorListener} of uploading picture
 */
class UploadFileErrorListener implements Response.ErrorListener {
    final UserProfileRequest owner;
    final TextCallback callback;

    UploadFileErrorListener(UserProfileRequest owner, TextCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("UserProfileRequest", "Upload File Failed:", volleyError);
        if (null != volleyError && null != volleyError.networkResponse) {
            callback.onError(volleyError.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
