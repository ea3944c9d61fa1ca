/*
 * Handles the reply to submitting the lost-password verification code. An "ok" status tells
 * LostPasswordFragment to advance through notifyCallback, an "error" status clears the code field
 * and shows the server's message, and a network error shows the no-network toast.
 */
package com.rs.xmc.login;

import android.text.TextUtils;
import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.RequestStatus;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ErrorMessageToaster;
import com.rs.xmc.util.ToastUtils;

class LostPasswordSubmitCallback implements
        ResponseCallback<RequestStatus>
{
    
    final LostPasswordFragment fragment;
    LostPasswordSubmitCallback(LostPasswordFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onError(int status)
    {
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
                    // 提交code成功, 转到下一页面
                    fragment.notifyCallback();
                }
                else if (status.equalsIgnoreCase("error"))
                {
                    // The code field is cleared before the message, so the user types a fresh code
                    // rather than editing the rejected one.
                    fragment.codeInput.setText("");
                    ErrorMessageToaster.getInstance().showErrorMessage(
                            response.getError_code(), fragment.activity);
                }
                else
                {
                    // Statuses other than ok or error, compared ignoring case, fall back to the
                    // internal-error toast; an empty status is only logged.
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
