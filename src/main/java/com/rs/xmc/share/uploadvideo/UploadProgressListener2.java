/*
 * Turns Qiniu progress callbacks into occasional progress-dialog updates.
 */
package com.rs.xmc.share.uploadvideo;

import android.util.Log;

import com.rs.xmc.R;

class UploadProgressListener2 implements com.qiniu.android.storage.UpProgressHandler {
	final UploadVideoActivity activity;

	UploadProgressListener2(UploadVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void progress(String key, double percent) {
		Log.i("UploadPhotoActivity", "------>progress: " + key + ": " + percent);
		activity.progressCount++;
		// Only every tenth callback updates the dialog (counts 10, 20, ...); the counter lives on
		// the activity and is not reset here.
		if (activity.progressCount % 10 == 0) {
			// percent is a fraction, so 0.437 becomes 43 after truncation.
			int progress = (int) (percent * 100);
			Log.e("UploadPhotoActivity", "------>progress: " + progress);
			// Updates are skipped when no dialog is showing and when progress truncates to 0.
			if (activity.progressDialog != null
					&& activity.progressDialog.isShowing() && progress > 0) {
				activity.progressDialog.setProgress(progress);
				String msgText = activity.getString(R.string.uploading_video);
				activity.progressDialog.setMessage(String.format(msgText, ""
						+ progress));
			}
		}
	}
}
