/*
 * Handles the reply to the post-publishing request, the last step of the flow. An ok status shows
 * the success message. An error, a null reply or another status closes the loading dialog and
 * offers retry, which goes back to publishPost once the video and thumbnail are both done.
 */
package com.rs.xmc.share.uploadvideo;

import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultWritePost;
import com.rs.xmc.network.ResponseCallback;

class WritePostCallback implements ResponseCallback<ResultWritePost> {
	final UploadVideoActivity activity;

	WritePostCallback(UploadVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int reason) {
		Log.e("UploadPhotoActivity", "----->WritePostRequest onError: "
				+ reason);
		activity.dismissLoadingDialog();
		activity.showAlertDialogWithButtons(R.string.tip, true,
				activity.getString(R.string.upload_data_error),
				activity.getString(R.string.error_retry), activity.retryListener,
				null);
	}

	@Override
	public void onSuccess(ResultWritePost data) {
		Log.e("UploadPhotoActivity", "----->WritePostRequest onResponse");
		// The loading dialog is closed before any branch because this request ends the flow.
		activity.dismissLoadingDialog();
		if (data != null) {
			if ("ok".equalsIgnoreCase(data.getStatus())) {
				activity.showAlertDialog(R.string.post_success, false);
			} else {
				activity.showAlertDialogWithButtons(R.string.tip, true,
						activity.getString(R.string.upload_data_error),
						activity.getString(R.string.error_retry), activity.retryListener,
						null);
			}
		} else {
			activity.showAlertDialogWithButtons(R.string.tip, true,
					activity.getString(R.string.upload_data_error),
					activity.getString(R.string.error_retry), activity.retryListener,
					null);
		}
	}
}
