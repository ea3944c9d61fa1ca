/*
 * Handles the reply to submitting profile details during registration. An "ok" status moves on to
 * PerfectInformationFragment.registerUser, an "error" status hides the loading dialog and shows
 * the server's message, and a network error shows a submit-failed toast.
 */
package com.rs.xmc.login;

import android.text.TextUtils;

import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.PerfectInformationRequestResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ErrorMessageToaster;
import com.rs.xmc.util.ToastUtils;

class PerfectInformationCallback implements
        ResponseCallback<PerfectInformationRequestResult>
{
    final PerfectInformationFragment fragment;
    PerfectInformationCallback(PerfectInformationFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onError(int status)
    {
        // The loading dialog is hidden before the toast on every network error.
        fragment.dismissLoadingDialog();
        ToastUtils.showToast(fragment.activity, fragment.getString(R.string.perfect_information_fail));
    }

    @Override
    public void onSuccess(PerfectInformationRequestResult response)
    {
        
        String status = response.getStatus();
        if (TextUtils.isEmpty(status))
        {
            AppConstants.log("register", "status is null");
        }
        else if ("ok".equalsIgnoreCase(status))
        {
            // 注册用户
            fragment.registerUser();
        }
        else if ("error".equalsIgnoreCase(status))
        {
            fragment.dismissLoadingDialog();
            ErrorMessageToaster.getInstance().showErrorMessage(
                    response.getError_code(), fragment.activity);
        }
    }
    
}
