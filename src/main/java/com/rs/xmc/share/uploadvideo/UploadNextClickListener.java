/*
 * Retry button handler that resumes posting at the first unfinished stage, using the flags set by
 * the video and thumbnail success paths.
 */
package com.rs.xmc.share.uploadvideo;

import android.content.DialogInterface;

class UploadNextClickListener implements DialogInterface.OnClickListener {
	final UploadVideoActivity activity;

	UploadNextClickListener(UploadVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Without the video, the flow restarts from the token request, which leads back into the
		// video upload.
		if (!activity.videoUploaded) {
			activity.requestToken();
		} else {
			if (!activity.thumbUploaded) {
				activity.uploadThumb();
			} else {
				activity.publishPost();
			}
		}
	}
}
