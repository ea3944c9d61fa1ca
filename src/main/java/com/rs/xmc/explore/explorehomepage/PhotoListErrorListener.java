/*
 * Volley error handler for the picture-list upload that logs the error, hides the loading dialog
 * and shows the publish-failed alert.
 */
package com.rs.xmc.explore.explorehomepage;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.R;
import com.rs.xmc.util.Logger;

class PhotoListErrorListener implements Response.ErrorListener {
    final ExplorePublishResourceActivity activity;

    PhotoListErrorListener(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(ExplorePublishResourceActivity.TAG, "----->onErrorResponse: " + error);
        activity.dismissLoadingDialog();
        // Retry is wired to dialogClickListener, the listener used on the picture path, while the
        // video-path handlers use cancelListener.
        activity.showAlertDialogWithButtons(R.string.publish_failed, true,
                activity.getString(R.string.publish_product_failed), activity.getString(R.string.retry),
                activity.dialogClickListener, null);
    }
}
