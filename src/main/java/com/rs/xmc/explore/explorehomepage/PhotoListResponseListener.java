/*
 * Handles the server reply to a product's picture upload. It parses the body with Gson into
 * ResultUploadPhoto, rebuilds the activity's image list from any kept originals plus the returned
 * URLs, and submits the product. An unparsed body, a status other than "ok" or an image list that
 * ends up empty each hide the loading dialog and show the publish-failed alert with
 * dialogClickListener as retry.
 */
package com.rs.xmc.explore.explorehomepage;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultUploadPhoto;
import com.rs.xmc.util.Logger;

import org.json.JSONObject;

class PhotoListResponseListener implements Response.Listener<JSONObject> {
    final ExplorePublishResourceActivity activity;

    PhotoListResponseListener(ExplorePublishResourceActivity activity) {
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
                    activity.dialogClickListener, null);
            return;
        }

        if (!"ok".equalsIgnoreCase(bean.getStatus())) {
            activity.dismissLoadingDialog();
            activity.showAlertDialogWithButtons(R.string.publish_failed, true,
                    activity.getString(R.string.publish_product_failed), activity.getString(R.string.retry),
                    activity.dialogClickListener, null);
            return;
        }

        // Cleared first so a retry does not stack URLs from an earlier reply; in edit mode the
        // originals go in front, e.g. 2 originals plus 3 uploaded gives 5 paths in that order.
        activity.imagePaths.clear();
        if (activity.isEditMode && activity.originalImagePaths != null
                && activity.originalImagePaths.size() > 0) {
            activity.imagePaths.addAll(activity.originalImagePaths);
        }
        if (bean.getUrl() != null) {
            activity.imagePaths.addAll(bean.getUrl());
        }
        // Empty happens when no originals were kept and the reply carried no URLs.
        if (activity.imagePaths == null || activity.imagePaths.size() <= 0) {
            activity.dismissLoadingDialog();
            activity.showAlertDialogWithButtons(R.string.publish_failed, true,
                    activity.getString(R.string.publish_product_failed), activity.getString(R.string.retry),
                    activity.dialogClickListener, null);
        } else {
            activity.submitProduct(activity.saveMode);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        parseResponse(response);
    }
}
