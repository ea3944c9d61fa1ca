/*
 * Handles the reply to setting a new password. On success it stores the account and a SHA-256
 * digest of the confirmed password, then logs in again through Session.login2 with
 * NewPasswordLoginCallback, which reaches the fragment through this object's fragment field.
 */
package com.rs.xmc.login;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.gsonbean.RequestStatus;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.DigestUtils;
import com.rs.xmc.util.ErrorMessageToaster;
import com.rs.xmc.util.PreferenceStore;
import com.rs.xmc.util.ToastUtils;

class NewPasswordCallback implements ResponseCallback<RequestStatus>
{
    final NewPasswordFragment fragment;
    NewPasswordCallback(NewPasswordFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onError(int status)
    {
        fragment.dismissLoadingDialog();
        ToastUtils.showToast(
                fragment.activity, fragment.getString(R.string.app_no_network));
    }
    
    @Override
    public void onSuccess(RequestStatus response)
    {
        // Comparing with the literal first means a null status simply fails the check instead of
        // throwing.
        if (response != null
                && "ok".equalsIgnoreCase(response
                        .getStatus()))
        {
            // 设置密码成功, 直接登录到显示页面
            PreferenceStore prefStore = PreferenceStore.getInstance();
            prefStore.saveUserName(fragment.account);
            // The credentials are written before login2 is called, and only the digest of the
            // password is stored, not the password itself.
            prefStore.saveUserPassword(DigestUtils.sha256(fragment.confirmPassword));
            
            // The loading dialog is not dismissed on this path. It stays up with the login text
            // until NewPasswordLoginCallback dismisses it.
            fragment.showLoadingDialog(fragment.getString(R.string
                    .login_status));
            Session.getInstance().login2(
                    new NewPasswordLoginCallback(this));
        }
        else if (response != null
                && "error".equalsIgnoreCase(response
                        .getStatus()))
        {
            fragment.dismissLoadingDialog();
            ErrorMessageToaster.getInstance().showErrorMessage(
                    response.getError_code(), fragment.activity);
        }
        else
        {
            fragment.dismissLoadingDialog();
            ToastUtils.showToast(
                    fragment.activity,
                    fragment.getString(R.string.app_internal_error));
            
        }
    }
    
}
