/*
 * Handles the server's teacher certification reply, which is requested when a user whose cached
 * status is 0 or below chooses the upload menu item. A passed status, matched without regard to
 * case, is cached on the user as 1 and opens the publish resource page. Any other non-empty status
 * caches 0 and shows a not-certified toast.
 */
package com.rs.xmc.explore.explorehomepage.goodsassortment;

import android.text.TextUtils;

import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.AuthenticationStateResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.ToastUtils;

/**
 * Callback for verification of teacher certification.
 */
class TeacherCertCallback implements ResponseCallback<AuthenticationStateResult> {

    final ExploreAssortmentActivity activity;

    TeacherCertCallback(ExploreAssortmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.internet_fail));
    }

    @Override
    public void onSuccess(AuthenticationStateResult result) {
        // A missing or non-ok status shows an error toast and leaves the cached status untouched.
        if (result.status == null || !result.status.equals("ok")) {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(2131166255));

        } else {
            String certStatus = result.certStatus;

            // An empty certStatus is ignored, with no toast and no change to the user.
            if (!TextUtils.isEmpty(certStatus)) {

                // Verified
                if (certStatus.equalsIgnoreCase(AppConstants.CERT_STATUS_PASSED)) {
                    // Caching 1 lets later taps on the upload item skip this request, because
                    // onOptionsItemSelected opens the publish page directly for a positive status.
                    activity.user.setTeacherCertStatus(1);

                    // Get into the activity of upload resource.
                    ActivityNavigator.getInstance().openPublishResource(activity.context, AppConstants.PUBLISH_RESOURCE_TYPE, -1, false);

                } else {
                    activity.user.setTeacherCertStatus(0);
                    // Not verified.
                    ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.str_no_cert_teacher));
                }
            }
        }
    }
}
