/*
 * Handles the area data response for ProductionListActivity. On an error it closes the loading
 * dialog and shows a server-error toast. On success it passes the Category to processAreaData and
 * then builds the popup, but only if the Category is non-null and its name is "ok".
 */
package com.valdenia.littleceo;

import android.util.Log;

import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;
import com.valdenia.littleceo.model.Category;

/**
 * 获取赛区数据
 * 
 */
class AreaDataCallback implements ResponseCallback<Category> {

	final ProductionListActivity activity;

	AreaDataCallback(ProductionListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int statusCode) {
		Log.e("ProductionListActivity", "----->onError getAreaData: " + statusCode);
		activity.dismissLoadingDialog();
		ToastUtils.showToast(activity.context, R.string.toast_server_error);
	}

	@Override
	public void onSuccess(Category data) {
		Log.i("ProductionListActivity", "----->onResponse getAreaData");
		activity.dismissLoadingDialog();

		if (data != null) {
			// The name field serves as the response status, compared ignoring case; any other
			// value counts as a server error.
			if ("ok".equalsIgnoreCase(data.getName())) {
				activity.processAreaData(data);
				activity.createPopup();
			} else {
				ToastUtils.showToast(activity.context, R.string.toast_server_error);
			}
		} else {
			ToastUtils.showToast(activity.context, R.string.toast_server_error);
		}
	}

}
