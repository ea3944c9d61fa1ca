/*
 * Handles the reply to the thumbnail upload on the video path. It parses the body with Gson and
 * takes the first returned URL as the activity's thumbPath. A null parse, a status other than "ok"
 * or no usable URL each hide the loading dialog and show the publish-failed alert; otherwise the
 * product is submitted.
 */
package com.rs.xmc.explore.explorehomepage;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultUploadPhoto;
import com.rs.xmc.util.Logger;

import org.json.JSONObject;

import java.util.List;

class UploadPhotoResponseListener implements Response.Listener<JSONObject> {
    final ExplorePublishResourceActivity activity;

    UploadPhotoResponseListener(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    public void parseResponse(JSONObject response) {
        Logger.error(ExplorePublishResourceActivity.TAG, "----->onResponse: " + response.toString());

        String strJSON = response.toString();
        ResultUploadPhoto bean = new Gson().fromJson(strJSON, ResultUploadPhoto.class);
        if (bean == null) {
            // dismiss the loading dialog and show alert.
            activity.dismissLoadingDialog();
            activity.showAlertDialogWithButtons(R.string.publish_failed, true,
                    activity.getString(R.string.publish_product_failed), activity.getString(R.string.retry),
                    activity.cancelListener, null);
            return;
        }

        if (!"ok".equalsIgnoreCase(bean.getStatus())) {
            activity.dismissLoadingDialog();
            activity.showAlertDialogWithButtons(R.string.publish_failed, true,
                    activity.getString(R.string.publish_product_failed), activity.getString(R.string.retry),
                    activity.cancelListener, null);
            return;
        }

        List<String> urls = bean.getUrl();
        // Only the first URL is kept; a null or empty list sets thumbPath to null, which the check
        // below treats like a blank URL, e.g. [] fails while [u1, u2] keeps u1.
        activity.thumbPath = (urls == null || urls.isEmpty()) ? null : urls.get(0);
        if (TextUtils.isEmpty(activity.thumbPath)) {
            activity.dismissLoadingDialog();
            activity.showAlertDialogWithButtons(R.string.publish_failed, true,
                    activity.getString(R.string.publish_product_failed), activity.getString(R.string.retry),
                    activity.cancelListener, null);
        } else {
            // Set before submitProduct so that, if the submit step fails, a retry in
            // ConfirmUploadClickListener only resubmits.
            activity.uploadFailed = true;
            activity.submitProduct(activity.saveMode);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        parseResponse(response);
    }
}
