/*
 * Receives the end of the Qiniu video upload and picks one of three outcomes: success moves on to
 * the thumbnail upload, cancellation shows a toast, and any other result offers retry.
 */
package com.rs.xmc.share.uploadvideo;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.rs.xmc.R;
import com.rs.xmc.util.ToastUtils;

import org.json.JSONObject;

class UploadCompleteListener implements com.qiniu.android.storage.UpCompletionHandler {
	final UploadVideoActivity activity;

	UploadCompleteListener(UploadVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void complete(String key, ResponseInfo info,
			JSONObject response) {
		Log.e("UploadPhotoActivity", "------>upload video complete");
		if (response != null) {
			Log.e("UploadPhotoActivity",
					"------>complete json string: " + response.toString());
		}
		if (info != null && info.isOK()) {
			// Marking the video done lets a later retry skip straight to the thumbnail or post
			// step.
			activity.videoUploaded = true;
			
			// The video URL is the domain saved by ShareTokenCallback, a slash, and the key the
			// upload finished under.
			activity.tag =   "http://" + activity.domain + "/" + key;
			Log.e("UploadPhotoActivity", "----->mVideoUrl: " + activity.tag);

			// Both lists are cleared first, so each holds exactly this one entry even when this
			// runs again.
			activity.videoList.clear();
			activity.videoList.add(activity.tag);

			activity.contentList.clear();
			activity.contentList.add(activity.description);

			activity.uploadThumb();
		} else if (info != null && info.isCancelled()) {
			// A cancelled upload gets no retry dialog.
			activity.dismissLoadingDialog();
			ToastUtils.showToast(activity.context, R.string.upload_cancelled);
		} else {
			activity.dismissLoadingDialog();
			activity.showAlertDialogWithButtons(R.string.tip, true,
					activity.getString(R.string.upload_data_error),
					activity.getString(R.string.error_retry), activity.retryListener,
					null);
		}
	}
}
