/*
 * Checks the teacher certification state before MyWalletActivity opens targetClass. On an ok
 * status with a non-empty certStatus, CERT_PASSED (case ignored) records 1 on the session user and
 * opens the target. Any other certStatus records 0 and shows teacher_cert_error. A non-ok status
 * shows submit_failed.
 */
package com.rs.xmc.explore.explorehomepage;

import android.text.TextUtils;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.AuthenticationStateResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class TeacherCertCallback implements ResponseCallback<AuthenticationStateResult> {

    final MyWalletActivity activity;
    final Class targetClass;

    TeacherCertCallback(MyWalletActivity activity, Class targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.error_occurred));
    }

    @Override
    public void onSuccess(AuthenticationStateResult result) {
        // Unlike the other callbacks, status is compared case-sensitively here, so "OK" falls to
        // submit_failed.
        if (result.status != null && result.status.equals("ok")) {
            String certStatus = result.certStatus;
            // An ok reply with a null or empty certStatus does nothing at all.
            if (!TextUtils.isEmpty(certStatus)) {
                if (certStatus.equalsIgnoreCase(AppConstants.CERT_PASSED)) {
                    Session.getInstance().getUser().setTeacherCertStatus(1);
                    activity.openActivity(targetClass);
                } else {
                    Session.getInstance().getUser().setTeacherCertStatus(0);
                    ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.teacher_cert_error));
                }
            }
        } else {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.submit_failed));
        }
    }
}
