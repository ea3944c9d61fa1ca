/*
 * Handles the share-failure messages that ShareCallback posts for ProductionDetailsActivity.
 * WeChat (10001) and Moments (10002) failures only log the String in msg.obj; an "other" failure
 * (10003) also shows a toast.
 */
package com.valdenia.littleceo;

import android.os.Handler;
import android.os.Message;

import com.rs.xmc.data.AppConstants;
import com.rs.xmc.util.ToastUtils;

class ProductionDetailsHandler extends Handler {

	final ProductionDetailsActivity activity;

	ProductionDetailsHandler(ProductionDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String message;
		// Other what values are ignored, including 0, which a new Message keeps when no share flag
		// is set.
		switch (msg.what) {
		case 10001:
			message = (String) msg.obj;
			AppConstants.log(ProductionDetailsActivity.logTag, message);
			break;
		case 10002:
			message = (String) msg.obj;
			AppConstants.log(ProductionDetailsActivity.logTag, message);
			break;
		case 10003:
			ToastUtils.showToast(activity.activity, activity.getString(R.string.toast_share_failure));
			message = (String) msg.obj;
			AppConstants.log(ProductionDetailsActivity.logTag, message);
			break;
		}
	}

}
