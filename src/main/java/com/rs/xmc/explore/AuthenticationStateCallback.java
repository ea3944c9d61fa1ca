/*
 * Processes the teacher-certification check that gates resource publishing. Success and error both
 * dismiss the fragment's loading dialog first. An approved status records certification on the
 * current user and opens the publish screen. Reviewing or unknown statuses mark the user not
 * certified and explain why in a toast.
 */
package com.rs.xmc.explore;

import android.text.TextUtils;

import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.AuthenticationStateResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.Logger;
import com.rs.xmc.util.ToastUtils;

class AuthenticationStateCallback implements ResponseCallback<AuthenticationStateResult> {
	final ExploreFragment fragment;

	AuthenticationStateCallback(ExploreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int errorCode) {
		Logger.error(ExploreFragment.LOG_TAG, "----->onError: " + errorCode);
		fragment.dismissLoadingDialog();
		ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.error_request_data));
	}

	@Override
	public void onSuccess(AuthenticationStateResult response) {
		Logger.info(ExploreFragment.LOG_TAG, "----->onResponse getAuthenticationState");
		fragment.dismissLoadingDialog();
		// Unlike the other callbacks here, the status match is case-sensitive, so "OK" is treated
		// as a failure.
		if (response.status == null || !response.status.equals("ok")) {
			ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.error_authentication_data));
			return;
		}

		String certStatus = response.certStatus;

		// A null or empty cert status leaves the user's stored status untouched and only reports
		// bad data.
		if (!TextUtils.isEmpty(certStatus)) {
			if (certStatus.equalsIgnoreCase(AppConstants.CERT_STATUS_APPROVED)) {
				fragment.currentUser.setTeacherCertStatus(1);
				ActivityNavigator.getInstance().openPublishResource(fragment.context, AppConstants.PUBLISH_RESOURCE_TYPE, -1, false);
			} else if (certStatus.equalsIgnoreCase(AppConstants.CERT_STATUS_REVIEWING)) {
				fragment.currentUser.setTeacherCertStatus(0);
				ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.reset_authentication_reviewing_warning));
			} else {
				fragment.currentUser.setTeacherCertStatus(0);
				ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.not_authentication_warning));
			}
		} else {
			ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.error_authentication_data));
		}
	}
}
