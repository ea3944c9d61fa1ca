/*
 * Parses an image upload reply with Gson. When it reports ok with at least one URL, the listener
 * stores the URLs, sets thumbUploaded and publishes the post. Any other reply closes the loading
 * dialog and offers retry through retryListener.
 */
package com.rs.xmc.share.uploadvideo;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultUploadPhoto;

import org.json.JSONObject;

class UploadPhotoResponseListener2 implements Response.Listener<JSONObject> {
    final UploadVideoActivity activity;

    UploadPhotoResponseListener2(UploadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("UploadPhotoActivity", "----->onResponse: " + response.toString());
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The JSON object is turned back into text so Gson can map it onto ResultUploadPhoto.
        ResultUploadPhoto data = gson.fromJson(response.toString(),
                ResultUploadPhoto.class);
        if (data != null) {
            if ("ok".equalsIgnoreCase(data.getStatus())) {
                activity.imageUrls = data.getUrl();
                // A null or empty URL list counts as failure even with an ok status.
                if (activity.imageUrls != null && activity.imageUrls.size() > 0) {
                    // Setting thumbUploaded before publishing means a retry after a failed post
                    // goes straight to publishPost; the loading dialog stays open here because the
                    // post request follows.
                    activity.thumbUploaded = true;
                    activity.publishPost();
                } else {
                    activity.dismissLoadingDialog();
                    activity.showAlertDialogWithButtons(R.string.tip, true,
                            activity.getString(R.string.upload_data_error),
                            activity.getString(R.string.error_retry),
                            activity.retryListener, null);
                }
            } else {
                activity.dismissLoadingDialog();
                activity.showAlertDialogWithButtons(R.string.tip, true,
                        activity.getString(R.string.upload_data_error),
                        activity.getString(R.string.error_retry),
                        activity.retryListener, null);
            }
        } else {
            activity.dismissLoadingDialog();
            activity.showAlertDialogWithButtons(R.string.tip, true,
                    activity.getString(R.string.upload_data_error),
                    activity.getString(R.string.error_retry),
                    activity.retryListener, null);
        }
    }
}
