/*
 * Reports a failed post-report request to a JsonCallback. It logs the error and always passes the
 * fixed code 100, whatever the HTTP status, and changes nothing on the PostReporter it holds.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.callback.JsonCallback;

class ReportPostErrorListener implements Response.ErrorListener {
    final PostReporter owner;
    final JsonCallback callback;

    ReportPostErrorListener(PostReporter owner, JsonCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("UserPostsRequest", "reportPost Failed:", volleyError);
        callback.onError(100);
    }
}
