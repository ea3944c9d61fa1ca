/*
 * Handles the reply to submitting the registration verification code. On "ok" it packs the code
 * and the chosen contact into RegisterParams and passes them to fragment.activityCallback, a
 * RegisterParamsListener; XMCRegisterActivity's implementation stores them and switches to the
 * profile-details step.
 */
package com.rs.xmc.login;

import android.text.TextUtils;
import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.RegisterParams;
import com.rs.xmc.gsonbean.RequestStatus;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ErrorMessageToaster;
import com.rs.xmc.util.ToastUtils;

class RegisterSubmitCallback implements ResponseCallback<RequestStatus>
{
    final RegisterFragment fragment;
    RegisterSubmitCallback(RegisterFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onError(int status)
    {
        // Network errors show the submit-failed toast and leave the code field unchanged.
        ToastUtils.showToast(
                fragment.activity,
                fragment.getString(R.string.register_submit_fail));
    }
    
    @Override
    public void onSuccess(RequestStatus response)
    {
        
        if (response != null)
        {
            String status = response.getStatus();
            if (!TextUtils.isEmpty(status))
            {
                if (status.equalsIgnoreCase("ok"))
                {
                    // 提交code成功, 转到下一页面
                    RegisterParams registerParams = new RegisterParams();
                    // The code is taken from the fragment before codeInput is cleared below.
                    registerParams.setCode(fragment.getVerifyCode());
                    // The params hold either the phone number or the email, chosen by isPhoneMode,
                    // never both.
                    registerParams.setRegisterWay(fragment.isPhoneMode);
                    if (fragment.isPhoneMode)
                    {
                        registerParams.setMobilePhone(fragment.phoneNumber);
                    }
                    else
                    {
                        registerParams.setMailBox(fragment.email);
                    }
                    fragment.activityCallback.onRegisterParams(registerParams);
                    // The field is cleared only after the listener has been called with the
                    // params.
                    fragment.codeInput.setText("");
                }
                else if (status.equalsIgnoreCase("error"))
                {
                    // A rejected code is cleared from the field and the server's message is shown.
                    // A non-empty status other than ok or error shows the internal-error toast.
                    fragment.codeInput.setText("");
                    ErrorMessageToaster.getInstance().showErrorMessage(
                            response.getError_code(), fragment.activity);
                }
                else
                {
                    ToastUtils.showToast(
                            fragment.activity,
                            fragment.getString(R.string.app_internal_error));
                }
            }
            else
            {
                Log.e("RegisterFragment", "status is null");
                
            }
        }
    }
    
}
