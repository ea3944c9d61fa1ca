/*
 * Handles the works detail response for ProductionDialogFragment. Both outcomes first hide the
 * progress view and dismiss the dialog. A server-error toast is shown on an error, on a null
 * ActivityInfo, or when the title is not "ok"; otherwise UploadWorkActivity is opened.
 */
package com.valdenia.littleceo;

import android.content.Intent;
import android.util.Log;

import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;
import com.valdenia.littleceo.model.ActivityInfo;
import com.valdenia.littleceo.model.VoteStatus;

/**
 * 作品详情请求响应
 * 
 */
class WorksDetailCallback implements ResponseCallback<ActivityInfo> {

	final ProductionDialogFragment fragment;

	WorksDetailCallback(ProductionDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int statusCode) {
		Log.e("ProductDialogFragment", "----->onError getWorksDetails: " + statusCode);
		fragment.hideProgress();
		fragment.dismiss();
		ToastUtils.showToast(fragment.context, R.string.toast_server_error);
	}

	@Override
	public void onSuccess(ActivityInfo data) {
		Log.i("ProductDialogFragment", "----->onResponse getWorksDetails");

		fragment.hideProgress();
		fragment.dismiss();

		if (data != null) {
			// The title field carries the response status and is compared ignoring case, so "OK"
			// passes too.
			if ("ok".equalsIgnoreCase(data.getTitle())) {
				VoteStatus status = data.getStatus();
				if (status != null) {
					// A positive code means a work was already uploaded: a toast says so, but
					// UploadWorkActivity still opens, just as it does for a zero, negative or
					// missing status.
					if (status.getCode() > 0) {
						Log.i("ProductDialogFragment", "----->already upload work");
						ToastUtils.showToast(fragment.context, R.string.toast_already_upload_work);
						Intent intent = new Intent(fragment.getActivity(), UploadWorkActivity.class);
						fragment.startActivity(intent);
					} else {
						Intent intent = new Intent(fragment.getActivity(), UploadWorkActivity.class);
						fragment.startActivity(intent);
					}
				} else {
					Intent intent = new Intent(fragment.getActivity(), UploadWorkActivity.class);
					fragment.startActivity(intent);
				}
			} else {
				ToastUtils.showToast(fragment.context, R.string.toast_server_error);
			}
		} else {
			ToastUtils.showToast(fragment.context, R.string.toast_server_error);
		}
	}

}
