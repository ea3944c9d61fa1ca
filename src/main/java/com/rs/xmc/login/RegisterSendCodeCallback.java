/*
 * Handles the reply to sending a registration verification code. An "ok" status starts the resend
 * countdown through the fragment's inputCleaner, while errors become toasts.
 */
package com.rs.xmc.login;

import android.text.TextUtils;
import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.RequestStatus;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ErrorMessageToaster;
import com.rs.xmc.util.ToastUtils;

class RegisterSendCodeCallback implements ResponseCallback<RequestStatus>
{
    
    final RegisterFragment fragment;
    RegisterSendCodeCallback(RegisterFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public void onError(int status)
    {
        // Any transport error shows the send-failed toast, regardless of the status code.
        ToastUtils.showToast(
                fragment.activity,
                fragment.getString(R.string.send_message_fail));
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
                    // The countdown is started with the fragment's editorWatcher and kind 17, the
                    // same value RegisterCountdownHandler reacts to.
                    fragment.inputCleaner.startCountdown(
                            fragment.editorWatcher,
                            17);
                }
                else if (status.equalsIgnoreCase("error"))
                {
                    // Server errors are shown from their error code. A non-empty unknown status
                    // shows the internal-error toast, and a null response or empty status produces
                    // no toast at all.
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
