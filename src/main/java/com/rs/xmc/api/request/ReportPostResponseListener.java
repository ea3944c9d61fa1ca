/*
 * Volley success callback for PostReporter.reportPost: onResponse delegates to
 * handleReportResponse, which logs the raw JSON in debug builds and passes it unchanged to the
 * JsonCallback.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.AppConstants;
import com.rs.xmc.callback.JsonCallback;

import org.json.JSONObject;

class ReportPostResponseListener implements Response.Listener<JSONObject> {
    final PostReporter owner;
    final JsonCallback callback;

    ReportPostResponseListener(PostReporter owner, JsonCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void handleReportResponse(JSONObject response) {
        try {
            if (AppConstants.DEBUG) {
                Log.d("UserPostsRequest", "reportPost response : " + response.toString());
            }
            callback.onSuccess(response);
        } catch (Exception e) {
            // Anything thrown in the try, including from callback.onSuccess itself, becomes
            // onError(100), so one callback can see onSuccess begin and then onError.
            Log.e("UserPostsRequest", "reportPost Failed:" + e.toString());
            callback.onError(100);
        }
    }

    @Override
    public void onResponse(JSONObject result) {
        handleReportResponse(result);
    }
}
