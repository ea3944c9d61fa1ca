/*
 * Receives ShareSDK results for ProductionDetailsActivity. Success shows a toast directly, cancel
 * does nothing, and an error is posted to the activity's handler as a Message carrying the
 * exception text. The code is chosen from the activity's share flags in the order WeChat, Moments,
 * other, so the first flag that is set wins.
 */
package com.valdenia.littleceo;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.rs.xmc.util.ToastUtils;

import java.util.HashMap;

public class ShareCallback implements PlatformActionListener {
	final ProductionDetailsActivity activity;

	public ShareCallback(ProductionDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(Platform platform, int action) {

	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		throwable.printStackTrace();
		Message message = new Message();
		if (activity.shareToWechat) {
			message.what = 10001;
		} else if (activity.shareToMoments) {
			message.what = 10002;
		} else if (activity.shareToOther) {
			message.what = 10003;
		}
		message.obj = throwable.getMessage();
		activity.handler.sendMessage(message);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		ToastUtils.showToast(activity.activity, activity.getString(R.string.toast_share_success));
	}
}
