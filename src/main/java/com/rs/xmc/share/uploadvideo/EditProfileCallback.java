/*
 * Final step of the profile-video chain: handles the profile edit response. On an ok status (case
 * ignored), it copies the uploaded video and thumbnail URLs from the activity into the session
 * user and shows a success alert. An HTTP error, a null result or any other status closes the
 * loading dialog and shows the retry dialog. Because both upload flags are already true at this
 * point, retry goes through RetryClickListener straight to saveProfile, so only the profile edit
 * is sent again and neither file is uploaded twice.
 */
package com.rs.xmc.share.uploadvideo;

import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.gsonbean.ResultEditProfile;
import com.rs.xmc.network.ResponseCallback;

/**
 * 编辑用户资料
 */
class EditProfileCallback implements ResponseCallback<ResultEditProfile> {

    final EditMyVideoActivity activity;

    EditProfileCallback(EditMyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int httpCode) {
        Log.e("EditMyVideoActivity", "----->EditProfileRequest onError: " + httpCode);
        activity.dismissLoadingDialog();
        activity.showAlertDialogWithButtons(
                R.string.error_upload_alert,
                true,
                activity.getString(R.string.hint_notice),
                activity.getString(R.string.abort),
                activity.retryListener, null);
    }

    @Override
    public void onSuccess(ResultEditProfile result) {
        Log.e("EditMyVideoActivity", "----->EditProfileRequest onResponse");
        activity.dismissLoadingDialog();
        if (result != null) {
            if ("ok".equalsIgnoreCase(result.getStatus())) {

                Session.getInstance().getUser().setVideoUrl(activity.videoUrl);
                Session.getInstance().getUser().setVideoThumb(activity.thumbUrl);

                activity.showAlertDialog(R.string.profile_update_success, false);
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
