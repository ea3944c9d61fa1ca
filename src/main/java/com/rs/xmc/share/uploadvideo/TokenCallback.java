/*
 * Handles the upload-token response, the first step of the profile-video chain. On an ok status
 * (case ignored) with a non-empty token, it stores the token and domain in the activity and starts
 * the video upload. Every other outcome closes the loading dialog and offers the retry dialog: an
 * HTTP error, a null result, another status or an empty token.
 */
package com.rs.xmc.share.uploadvideo;

import android.text.TextUtils;
import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultGetTokenForShare;
import com.rs.xmc.network.ResponseCallback;

/**
 * 获取token
 */
class TokenCallback implements ResponseCallback<ResultGetTokenForShare> {

    final EditMyVideoActivity activity;

    TokenCallback(EditMyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int httpCode) {
        Log.e("EditMyVideoActivity", "----->onError: " + httpCode);
        activity.dismissLoadingDialog();
        activity.showAlertDialogWithButtons(
                R.string.error_upload_alert,
                true,
                activity.getString(R.string.hint_notice),
                activity.getString(R.string.abort),
                activity.retryListener, null);

    }

    @Override
    public void onSuccess(ResultGetTokenForShare result) {
        activity.dismissLoadingDialog();
        if (result != null) {
            if ("ok".equalsIgnoreCase(result.getStatus())) {
                // The domain is stored even if the token then turns out to be empty; it is only
                // used later to form videoUrl.
                activity.uploadToken = result.getUptoken();
                activity.domain = result.getDomain_name();
                Log.e("EditMyVideoActivity", "----->mKey: " + activity.uploadKey);
                Log.e("EditMyVideoActivity", "----->mData: " + activity.videoPath);
                // Only whether the token is empty is logged, not its value.
                Log.e("EditMyVideoActivity", "----->mToken: "
                        + (TextUtils.isEmpty(activity.uploadToken) ? "empty" : "***"));
                // An ok status alone is not enough. With an empty token the upload is not
                // attempted, and retry asks for a new token because videoUploaded is still false.
                if (!TextUtils.isEmpty(activity.uploadToken)) {
                    activity.startQiniuUpload();
                } else {
                    activity.showAlertDialogWithButtons(
                            R.string.error_upload_alert,
                            true,
                            activity.getString(R.string.hint_notice),
                            activity.getString(R.string.abort),
                            activity.retryListener, null);
                }
            } else {
                activity.showAlertDialogWithButtons(
                        R.string.error_upload_alert,
                        true,
                        activity.getString(R.string.hint_notice),
                        activity.getString(R.string.abort),
                        activity.retryListener, null);
            }
        } else {
            activity.showAlertDialogWithButtons(
                    R.string.error_upload_alert,
                    true,
                    activity.getString(R.string.hint_notice),
                    activity.getString(R.string.abort),
                    activity.retryListener, null);
        }
    }
}
