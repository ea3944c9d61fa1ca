/*
 * Volley success handler for the authentication photo upload. It parses the JSON reply with Gson
 * into ResultUploadPhoto. When the status is "ok" (ignoring case) and at least one URL came back,
 * it stores the URL list in the activity's imagePaths and calls submitAuthentication, leaving the
 * loading dialog up. Every other outcome dismisses the dialog and shows the same submit-failure
 * alert as UploadPhotoErrorListener.
 */
package com.rs.xmc.explore.explorehomepage;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultUploadPhoto;

import org.json.JSONObject;

class UploadPhotoResponseListener2 implements Response.Listener<JSONObject> {
    final AuthenticationActivity activity;

    UploadPhotoResponseListener2(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("AuthenticationActivity", "----->onResponse: " + response.toString());
        ResultUploadPhoto uploadPhoto = new Gson().fromJson(response.toString(), ResultUploadPhoto.class);
        if (uploadPhoto != null) {
            if ("ok".equalsIgnoreCase(uploadPhoto.getStatus())) {
                // imagePaths is assigned before the emptiness check, so an empty or null list
                // still replaces any earlier paths.
                activity.imagePaths = uploadPhoto.getUrl();
                if(activity.imagePaths != null && activity.imagePaths.size() > 0) {
                    activity.submitAuthentication();
                } else {
                    activity.dismissLoadingDialog();
                    activity.showAlertDialogWithButtons(R.string.tips, true, activity.getString(R.string.submit_failure), activity.getString(R.string.comfirm), activity.dialogClickListener, null);
                }
            } else {
                activity.dismissLoadingDialog();
                activity.showAlertDialogWithButtons(R.string.tips, true, activity.getString(R.string.submit_failure), activity.getString(R.string.comfirm), activity.dialogClickListener, null);
            }
        } else {
            activity.dismissLoadingDialog();
            activity.showAlertDialogWithButtons(R.string.tips, true, activity.getString(R.string.submit_failure), activity.getString(R.string.comfirm), activity.dialogClickListener, null);
        }
    }
}
