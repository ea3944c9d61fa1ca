/*
 * Sends a report about a user or post as a JSON POST: reportPost fills the body, wraps it in a
 * UTF8JsonObjectRequest with the shared retry policy and the tag "UserPostsRequest", and queues it
 * through VolleyHelper. Replies go to ReportPostResponseListener and failures to
 * ReportPostErrorListener, both handed the same JsonCallback. A single shared instance comes from
 * getInstance.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.rs.xmc.AppConstants;
import com.rs.xmc.callback.JsonCallback;
import com.rs.xmc.network.RetryPolicyFactory;
import com.rs.xmc.network.UTF8JsonObjectRequest;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.util.JsonHelper;

import org.json.JSONObject;

public class PostReporter
{
    /**
     * Created lazily inside the synchronized getInstance, so concurrent first calls still share
     * one object.
     */
    private static PostReporter instance = null;
    private static JsonHelper jsonBuilder = JsonHelper.getInstance();

    private int pageSize = 20;
    private int pageIndex = 0;
    private String[] names = null;


    public static synchronized PostReporter getInstance()
    {
        if (instance == null)
        {
            instance = new PostReporter();

        }
        return instance;
    }

    /**
     * @param user_id  - user id
     * @param post_id  - id of the reported item
     * @param keyType  - report type
     * @param reason   - report reason
     * @param desc     - report comment
     * @param callback - receives the response; nothing is sent when null
     * @return UTF8JsonObjectRequest, or null when no request was sent
     */
    public JsonObjectRequest reportPost(int user_id,
                                        int post_id,
                                        int keyType,
                                        String reason,
                                        String desc,
                                        final JsonCallback callback)
    {
        UTF8JsonObjectRequest request = null;
        // With a null callback nothing is built or queued and null is returned.
        if (callback != null)
        {
            String tag = "UserPostsRequest";
            JSONObject requestObj;
            // If filling the JSON throws, the error is logged and null is returned before anything
            // is queued, so no callback method runs.
            try
            {
                requestObj = jsonBuilder.newJsonObject();
                requestObj.put("action", "reportFriendOrInformation");
                requestObj.put("user_id", user_id);
                requestObj.put("report_id", post_id);
                requestObj.put("report_type", keyType);
                requestObj.put("report_reason", reason);
                requestObj.put("report_comment", desc);
            } catch (Exception e)
            {
                Log.e("UserPostsRequest", "reportPost failed!", e);
                return request;
            }
            if (AppConstants.DEBUG)
            {
                Log.d(tag, "reportPost request: url: https://app.service.example/ requestObj:" + requestObj.toString());
            }

            request = new UTF8JsonObjectRequest(Request.Method.POST,
                    "https://app.service.example/",
                    requestObj,
                    new ReportPostResponseListener(PostReporter.this, callback),
                    new ReportPostErrorListener(PostReporter.this, callback));

            request.setRetryPolicy(RetryPolicyFactory.getInstance().getPolicy());
            // Volley can cancel queued requests by this tag; it matches the tag used in the log
            // lines.
            request.setTag(tag);
            VolleyHelper.getInstance().addToQueue(request);
        }

        // A non-null result is already queued; callers may keep it to cancel it later.
        return request;
    }
}
