/*
 * Handles the reply that supplies an upload token for the video. A usable "ok" reply stores the
 * token and domain on the activity and starts the video upload. A request error, null reply,
 * non-ok status or empty token each hide the loading dialog and show the publish-failed alert with
 * cancelListener as retry.
 */
package com.rs.xmc.explore.explorehomepage;

import android.text.TextUtils;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultGetTokenForShare;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.Logger;

class ShareTokenCallback implements ResponseCallback<ResultGetTokenForShare> {
    final ExplorePublishResourceActivity activity;

    ShareTokenCallback(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int error) {
        Logger.error(ExplorePublishResourceActivity.TAG, "----->onError: " + error);
        activity.dismissLoadingDialog();
        activity.showAlertDialogWithButtons(R.string.publish_failed, true,
                activity.getString(R.string.publish_product_failed), activity.getString(R.string.retry),
                activity.cancelListener, null);
    }

    @Override
    public void onSuccess(ResultGetTokenForShare result) {
        if (result == null) {
            activity.dismissLoadingDialog();
            activity.showAlertDialogWithButtons(R.string.publish_failed, true,
                    activity.getString(R.string.publish_product_failed), activity.getString(R.string.retry),
                    activity.cancelListener, null);
            return;
        }
        if ("ok".equalsIgnoreCase(result.getStatus())) {
            activity.uploadToken = result.getUptoken();
            activity.uploadPrefix = result.getDomain_name();
            Logger.error(ExplorePublishResourceActivity.TAG, "----->mKey: " + activity.remoteFileName);
            Logger.error(ExplorePublishResourceActivity.TAG, "----->mData: " + activity.videoPath);
            // Only whether the token is empty is logged; stars stand in for any non-empty value.
            Logger.error(ExplorePublishResourceActivity.TAG,
                    "----->mToken: " + (TextUtils.isEmpty(activity.uploadToken) ? "empty" : "******"));
            // An ok status can still carry an empty token, and that case fails the same way as a
            // bad status.
            if (!TextUtils.isEmpty(activity.uploadToken)) {
                activity.uploadVideoToQiniu();
            } else {
                activity.dismissLoadingDialog();
                activity.showAlertDialogWithButtons(R.string.publish_failed, true,
                        activity.getString(R.string.publish_product_failed),
                        activity.getString(R.string.retry), activity.cancelListener, null);
            }
        } else {
            activity.dismissLoadingDialog();
            activity.showAlertDialogWithButtons(R.string.publish_failed, true,
                    activity.getString(R.string.publish_product_failed),
                    activity.getString(R.string.retry), activity.cancelListener, null);
        }
    }
}
