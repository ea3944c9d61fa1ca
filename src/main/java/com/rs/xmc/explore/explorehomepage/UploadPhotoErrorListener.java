/*
 * Volley error handler for the authentication photo upload: it logs the error, dismisses the
 * loading dialog and shows a submit-failure alert whose confirm button is wired to the activity's
 * dialogClickListener.
 */
package com.rs.xmc.explore.explorehomepage;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.R;

class UploadPhotoErrorListener implements Response.ErrorListener {
    final AuthenticationActivity activity;

    UploadPhotoErrorListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("AuthenticationActivity", "----->onErrorResponse: " + error);
        activity.dismissLoadingDialog();
        activity.showAlertDialogWithButtons(R.string.tips, true, activity.getString(R.string.submit_failure), activity.getString(R.string.comfirm), activity.dialogClickListener, null);
    }
}
