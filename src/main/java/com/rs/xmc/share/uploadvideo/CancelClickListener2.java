/*
 * Dialog button handler that asks the activity to cancel its upload and then closes the dialog
 * that was clicked.
 */
package com.rs.xmc.share.uploadvideo;

import android.content.DialogInterface;

class CancelClickListener2 implements DialogInterface.OnClickListener {
	final UploadVideoActivity activity;

	CancelClickListener2(UploadVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.cancelUpload();
		dialog.dismiss();
	}

}
