/*
 * Receives the result of a login started from LoginFragment. Success opens MainActivity and closes
 * the login screen's activity; failure clears the password and shows an error.
 */
package com.rs.xmc.login;

import android.util.Log;

import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.SessionCallback;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.ErrorMessageToaster;
import com.rs.xmc.util.ToastUtils;

class LoginSuccessCallback implements SessionCallback
{
    final LoginFragment fragment;
    
    LoginSuccessCallback(LoginFragment fragment)
    {
        this.fragment = fragment;
    }
    
    /**
     * 登录成功
     *
     */
    @Override
    public void onSuccess()
    {
        Log.i("LoginFragment", "----->onLoginSuccess");
        fragment.dismissLoadingDialog();
        ActivityNavigator.getInstance().openActivity(
                fragment.context, MainActivity.class);
        // Finishing the host activity keeps Back from returning to the login screen.
        fragment.getActivity().finish();
    }
    
    /**
     * 登录失败
     */
    @Override
    public void onFailure(int status)
    {
        Log.e("LoginFragment", "----->onLoginFailed: " + status);
        fragment.dismissLoadingDialog();
        fragment.passwordInput.setText("");
        // showErrorMessage returns false when it has no message for the status, and the generic
        // login-failed toast covers that case.
        if (!ErrorMessageToaster.getInstance().showErrorMessage(
                status, fragment.context))
        {
            ToastUtils.showToast(
                    fragment.context,
                    fragment.getString(R.string.login_failed));
        }
    }
    
}
