/*
 * Builds JSON POST requests that edit one user field or upload a file, and queues them through
 * VolleyHelper. Both methods use the same envelope (action, user_id, app and OS version), the same
 * retry policy and the tag "UserProfileRequest". Replies go to the EditUser or UploadFile
 * listeners, which report to the caller's callback. One lazily created instance is shared through
 * getInstance.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.rs.xmc.callback.MessageCallback;
import com.rs.xmc.callback.TextCallback;
import com.rs.xmc.network.FileUploadRequest;
import com.rs.xmc.network.RetryPolicyFactory;
import com.rs.xmc.network.UTF8JsonObjectRequest;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.util.JsonHelper;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * User Profile Request
 */
public class UserProfileRequest {
    /**
     * Shared with the listeners, which read the "status" and "url" values from replies through it.
     */
    static JsonHelper jsonUtil = JsonHelper.getInstance();
    /**
     * Set by UploadFileListener after a successful upload, and null until then.
     */
    String uploadedUrl = null;
    private static UserProfileRequest instance = null;

    private UserProfileRequest() {

    }

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized UserProfileRequest getInstance() {
        if (null == instance) {
            instance = new UserProfileRequest();
        }
        return instance;
    }

    /**
     * Builds the editUser envelope with the single field under "data". The value arrives as a
     * string and is converted according to its key.
     */
    private JSONObject buildEditUserParams(int userId, String key, String value) throws JSONException {
        JSONObject requestObj;
        requestObj = jsonUtil.newJsonObject();
        requestObj.put("action", "editUser");
        requestObj.put("user_id", userId);
        requestObj.put("appver", AppConstants.appVersion);
        requestObj.put("osver", AppConstants.osVersion);


        JSONObject contentObj = jsonUtil.newJsonObject();
        if (key.equals("location_block_id")) {
            // The value is sent as a number, so "12" becomes 12. Text that is not a number throws
            // NumberFormatException, which editUser reports as error 900.
            contentObj.put(key, Integer.parseInt(value));
        } else if (key.equals("searchable")) {
            // "1" gives true; "0" and any other text give false.
            boolean searchable;
            if (value.equals("1")) {
                searchable = true;
            } else if (value.equals("0")) {
                searchable = false;
            } else {
                searchable = false;
            }
            contentObj.put(key, searchable);
        } else {
            contentObj.put(key, value);
        }

        requestObj.put("data", contentObj);
        return requestObj;
    }

    /**
     * 编辑用户资料
     */
    public JsonObjectRequest editUser(int userId, String key, String value, MessageCallback callback) {
        JSONObject requestObj;
        // Any failure while building the body, including a null key, is reported as 900, and null
        // is returned without queueing anything.
        try {
            requestObj = buildEditUserParams(userId, key, value);
        } catch (Exception e1) {
            callback.onError(900);
            return null;
        }
        if (com.rs.xmc.AppConfig.debugEnabled) Log.d("UserProfileRequest", "edit user request: url: http://server.example/ requestObj:" + requestObj.toString());
        // EditUserListener keeps the key and value, so the success callback can echo them back.
        JsonObjectRequest request = new UTF8JsonObjectRequest(Request.Method.POST, "http://server.example/", requestObj,
                new EditUserListener(this, callback, key, value),
                new EditUserErrorListener(this, callback));
        request.setRetryPolicy(RetryPolicyFactory.getInstance().getRetryPolicy());
        // Uses the same tag as uploadFile, so Volley's cancelAll with this tag stops both kinds of
        // request at once.
        request.setTag("UserProfileRequest");
        VolleyHelper.getInstance().addToQueue(request);
        return request;

    }

    /**
     * Uploads a file for the given user; returns null when uploading is disabled or the params fail to build.
     */
    public FileUploadRequest uploadFile(int userId, File file, TextCallback callback) {
        FileUploadRequest request = null;
        // When uploading is disabled, nothing is built or queued, no callback fires, and null is
        // returned.
        if(!com.rs.xmc.AppConfig.uploadDisabled) {
            JSONObject requestObj = null;
            try {
                requestObj = jsonUtil.newJsonObject();
                requestObj.put("action", "uploadFile");
                requestObj.put("user_id", userId);
                requestObj.put("appver", AppConstants.appVersion);
                requestObj.put("osver", AppConstants.osVersion);
            } catch (Exception e1) {
                callback.onError(900);
                return request;
            }
            if (com.rs.xmc.AppConfig.debugEnabled) Log.d("UserProfileRequest", "upload post image request: url: http://server.example/ requestObj:" + requestObj.toString());
            // The JSON envelope and the file travel together in one FileUploadRequest, and
            // UploadFileListener later stores the returned URL on this instance.
            request = new FileUploadRequest(Request.Method.POST, "http://server.example/", requestObj, file,
                    new UploadFileListener(this, callback),
                    new UploadFileErrorListener(this, callback));
            request.setRetryPolicy(RetryPolicyFactory.getInstance().getRetryPolicy());
            request.setTag("UserProfileRequest");
            VolleyHelper.getInstance().addToQueue(request);
        }
        return request;
    }

}
