/*
 * Handles the thumbnail upload response, the second step of the profile-video chain. It parses the
 * JSON with Gson into ResultUploadPhoto. On an ok status with a usable URL, it marks the thumbnail
 * done and calls saveProfile. A null result, another status or no thumbnail URL closes the loading
 * dialog and shows the retry dialog instead.
 */
package com.rs.xmc.share.uploadvideo;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultUploadPhoto;

import java.util.List;

import org.json.JSONObject;

/**
 * 上传缩略图响应
 */
class UploadPhotoResponseListener implements Response.Listener<JSONObject> {

    final EditMyVideoActivity activity;

    UploadPhotoResponseListener(EditMyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        Log.e("EditMyVideoActivity", "----->onResponse: " + jsonObject.toString());

        com.google.gson.Gson gson = new com.google.gson.Gson();
        ResultUploadPhoto result = gson.fromJson(jsonObject.toString(), ResultUploadPhoto.class);
        if (result != null) {
            if ("ok".equalsIgnoreCase(result.getStatus())) {
                List<String> urls = result.getUrl();
                // Only the first URL is taken, since one thumbnail file is sent. With a null or
                // empty list, thumbUrl keeps whatever value it held before.
                if (urls != null && urls.size() > 0) {
                    activity.thumbUrl = urls.get(0);
                }

                // Success is judged by a non-empty thumbUrl, so saveProfile never runs without a
                // thumbnail URL to write.
                if (!TextUtils.isEmpty(activity.thumbUrl)) {
                    activity.thumbUploaded = true;
                    activity.saveProfile();
                } else {
                    activity.dismissLoadingDialog();
                    activity.showAlertDialogWithButtons(
                            R.string.error_upload_alert,
                            true,
                            activity.getString(R.string.hint_notice),
                            activity.getString(R.string.abort),
                            activity.retryListener, null);
                }
            } else {
                activity.dismissLoadingDialog();
                activity.showAlertDialogWithButtons(
                        R.string.error_upload_alert,
                        true,
                        activity.getString(R.string.hint_notice),
                        activity.getString(R.string.abort),
                        activity.retryListener, null);
            }
        } else {
            activity.dismissLoadingDialog();
            activity.showAlertDialogWithButtons(
                    R.string.error_upload_alert,
                    true,
                    activity.getString(R.string.hint_notice),
                    activity.getString(R.string.abort),
                    activity.retryListener, null);
        }
    }
}
