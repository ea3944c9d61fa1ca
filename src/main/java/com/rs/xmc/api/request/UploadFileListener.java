/*
 * Handles the JSON reply to UserProfileRequest.uploadFile. When "status" is "ok", it reads the
 * "url" value, stores it on the owner and passes it to the TextCallback. Any other status, or an
 * exception such as a failed cast, yields onError(998).
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.callback.TextCallback;

import org.json.JSONObject;

/**
 * {@link Response.Listener} of uploading picture
 */
class UploadFileListener implements Response.Listener {
    final UserProfileRequest owner;
    final TextCallback callback;

    UploadFileListener(UserProfileRequest owner, TextCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        handleUploadResponse((JSONObject) response);
    }

    public void handleUploadResponse(JSONObject response) {
        try {
            if (com.rs.xmc.AppConfig.debugEnabled) Log.d("UserProfileRequest", "uploadFile response : " + response.toString());
            String status = (String) UserProfileRequest.jsonUtil.getJsonValue(response, "status");
            if (status != null && status.equals("ok")) {
                String url = (String) UserProfileRequest.jsonUtil.getJsonValue(response, "url");
                // Stored on the shared singleton, so this field holds the latest successful
                // upload's URL until the next upload overwrites it.
                owner.uploadedUrl = url;

                if (com.rs.xmc.AppConfig.debugEnabled) Log.d("UserProfileRequest", "uploadFile response : " + url);
                callback.onSuccess(url);
            } else {
                callback.onError(998);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(998);
        }
    }
}
