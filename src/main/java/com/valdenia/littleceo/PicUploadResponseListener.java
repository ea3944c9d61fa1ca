/*
 * Volley success handler for the picture upload request. It parses the JSON reply with Gson into
 * ResultUploadPhoto and, on an ok status with at least one URL, stores the URLs on
 * UploadWorkActivity, then moves on to loadSchools when a video is loaded or straight to
 * submitWork otherwise. Every other outcome closes the loading dialog and offers retry through
 * retryListener.
 */
package com.valdenia.littleceo;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.ResultUploadPhoto;

import java.util.List;

import org.json.JSONObject;

class PicUploadResponseListener implements Response.Listener<JSONObject> {
    final UploadWorkActivity activity;

    PicUploadResponseListener(UploadWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("UploadWorkActivity", "----->upload pic onResponse: " + response.toString());
        Gson gson = new Gson();
        ResultUploadPhoto data = gson.fromJson(response.toString(), ResultUploadPhoto.class);
        if (data != null) {
            // Status is compared ignoring case, so OK and ok both count; a null status fails the
            // check.
            if ("ok".equalsIgnoreCase(data.getStatus())) {
                List<String> urls = data.getUrl();
                if (urls != null && urls.size() > 0) {
                    // Set before branching so RetryUploadDialogListener skips the picture upload
                    // on a later retry.
                    activity.picSelected = true;
                    activity.workDesc = urls.get(0);
                    Log.i("UploadWorkActivity", "----->mPicUrl: " + activity.workDesc);
                    // A second URL is kept in workTag only when the list has exactly two entries;
                    // with three or more, only the first is used.
                    if(urls.size() == 2) {
                        activity.workTag = urls.get(1);
                        Log.i("UploadWorkActivity", "----->mVideoThumbUrl: " + activity.workTag);
                    }
                    if (activity.videoLoaded) {
                        Log.i("UploadWorkActivity", "----->start publicWork with video");
                        activity.loadSchools();
                    } else {
                        Log.i("UploadWorkActivity", "----->start publicWork only pic");
                        activity.submitWork();
                    }
                } else {
                    // no pics
                    activity.dismissLoadingDialog();
                    activity.showAlertDialogWithButtons(R.string.dialog_title_info, true,
                            activity.getString(R.string.label_alert_retry), activity.getString(R.string.label_alert_cancel),
                            activity.retryListener, null);
                }
            } else {
                activity.dismissLoadingDialog();
                activity.showAlertDialogWithButtons(R.string.dialog_title_info, true,
                        activity.getString(R.string.label_alert_retry), activity.getString(R.string.label_alert_cancel),
                        activity.retryListener, null);
            }
        } else {
            activity.dismissLoadingDialog();
            activity.showAlertDialogWithButtons(R.string.dialog_title_info, true,
                    activity.getString(R.string.label_alert_retry), activity.getString(R.string.label_alert_cancel),
                    activity.retryListener, null);
        }
    }
}
