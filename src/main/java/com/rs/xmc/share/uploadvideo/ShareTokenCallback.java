/*
 * Handles the reply to the share-token request, the first step of posting a video. A usable reply
 * stores the upload token and domain on the activity and starts the Qiniu upload. An error, a null
 * reply, a non-ok status or an empty token each close the loading dialog and offer the retry
 * dialog, whose button goes to retryListener.
 */
package com.rs.xmc.share.uploadvideo;

import android.text.TextUtils;
import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultGetTokenForShare;
import com.rs.xmc.network.ResponseCallback;

class ShareTokenCallback implements ResponseCallback<ResultGetTokenForShare> {
	final UploadVideoActivity activity;

	ShareTokenCallback(UploadVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int reason) {
		Log.e("UploadPhotoActivity", "----->onError: " + reason);
		activity.dismissLoadingDialog();
		activity.showAlertDialogWithButtons(R.string.tip, true,
				activity.getString(R.string.upload_data_error),
				activity.getString(R.string.error_retry), activity.retryListener,
				null);
	}

	@Override
	public void onSuccess(ResultGetTokenForShare data) {
		activity.dismissLoadingDialog();
		if (data != null) {
			// Status is compared ignoring case, so "OK" and "ok" both pass.
			if ("ok".equalsIgnoreCase(data.getStatus())) {
				activity.uploadToken = data.getUptoken();
				// The domain is kept for UploadCompleteListener, which joins it with the uploaded
				// key to form the video URL.
				activity.domain = data.getDomain_name();
				Log.e("UploadPhotoActivity", "----->mKey: " + activity.uploadKey);
				Log.e("UploadPhotoActivity", "----->mData: " + activity.videoPath);
				// Only whether a token exists is logged, not its value.
				Log.e("UploadPhotoActivity", "----->mToken: "
						+ (TextUtils.isEmpty(activity.uploadToken) ? "empty" : "present"));
				if (!TextUtils.isEmpty(activity.uploadToken)) {
					activity.startQiniuUpload();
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
		} else {
			activity.showAlertDialogWithButtons(R.string.tip, true,
					activity.getString(R.string.upload_data_error),
					activity.getString(R.string.error_retry), activity.retryListener,
					null);
		}
	}
	
}
