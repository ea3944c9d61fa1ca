/*
 * Checks the teacher certification status before a withdrawal step. On an exact "ok" reply with a
 * non-empty status, an approved status (compared ignoring case) records the user as certified in
 * the session. It then calls ActivityNavigator.openFisCard and WithdrawalsActivity.openActivityFor
 * with the stored target class. Any other non-empty status records the user as uncertified and
 * shows a toast. An empty status does nothing, and a non-ok reply or a network error only shows a
 * toast.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Context;
import android.text.TextUtils;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.AuthenticationStateResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.ToastUtils;

class CertStatusCallback implements ResponseCallback<AuthenticationStateResult> {
    final WithdrawalsActivity activity;
    /**
     * Activity class to open once certification is confirmed; it is passed unchanged to
     * openActivityFor.
     */
    final Class targetClass;

    CertStatusCallback(WithdrawalsActivity activity, Class targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.net_error_with_exlaim));
    }

    @Override
    public void onSuccess(AuthenticationStateResult result) {
        if (result.status != null && result.status.equals("ok")) {
            String certStatus = result.certStatus;
            if (!TextUtils.isEmpty(certStatus)) {
                if (certStatus.equalsIgnoreCase(AppConstants.CERT_STATUS_APPROVED)) {
                    Session.getInstance().getUser().setTeacherCertStatus(1);
                    ActivityNavigator.getInstance().openFisCard((Context) activity.context);
                    WithdrawalsActivity.openActivityFor(activity, targetClass);
                } else {
                    Session.getInstance().getUser().setTeacherCertStatus(0);
                    ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.withdraw_no_certification));
                }
            }
        } else {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.I_cant_upload_authentication_result));
        }
    }
}
