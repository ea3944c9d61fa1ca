/*
 * Handles the reply to a request for a lost-password verification code. On "ok" it moves focus to
 * the code field and starts the resend countdown that CountdownHandler renders; error statuses are
 * turned into toasts.
 */
package com.rs.xmc.login;

import android.text.TextUtils;
import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.RequestStatus;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ErrorMessageToaster;
import com.rs.xmc.util.ToastUtils;

class LostPasswordRequestCallback implements
        ResponseCallback<RequestStatus>
{
    final LostPasswordFragment fragment;
    LostPasswordRequestCallback(LostPasswordFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onError(int status)
    {
        // Any transport error shows the no-network toast; the status code is not inspected.
        ToastUtils.showToast(
                fragment.activity,
                fragment.getString(R.string.app_no_network));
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
                    fragment.codeInput.requestFocus();
                    // A new handler is created for each successful send, and 18 matches the only
                    // case CountdownHandler handles.
                    fragment.passwordHelper.startCountdown(
                            new CountdownHandler(fragment),
                            18);
                }
                else if (status.equalsIgnoreCase("error"))
                {
                    // An "error" status carries a server error code that ErrorMessageToaster maps
                    // to a message. Any other non-empty status shows the internal-error toast, and
                    // a null response or empty status shows nothing.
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
                Log.e("LostPasswordFragment", "status is null");
                
            }
        }
        
    }
    
}
