/*
 * Receives the login result after registration details are submitted. Success hides the loading
 * dialog, calls ActivityNavigator.openRegister with the fragment's activity and finishes that
 * activity; failure shows the server's message or a generic login-failed toast.
 */
package com.rs.xmc.login;

import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.SessionCallback;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.ErrorMessageToaster;
import com.rs.xmc.util.ToastUtils;

class PerfectInformationLoginCallback implements SessionCallback
{
    final PerfectInformationFragment fragment;

    PerfectInformationLoginCallback(PerfectInformationFragment fragment)
    {
        this.fragment = fragment;
    }
    
    /**
     * 登录成功
     */
    @Override
    public void onSuccess()
    {
        Log.i("register", "----->onLoginSuccess");
        fragment.dismissLoadingDialog();
        ActivityNavigator.getInstance().openRegister(fragment.activity);
        fragment.activity.finish();
    }
    
    /**
     * 登录失败
     */
    @Override
    public void onFailure(int status)
    {
        Log.e("register", "----->onLoginFailed: " + status);
        fragment.dismissLoadingDialog();
        // showErrorMessage returns false when it has no message for the status, and only then is
        // the generic toast shown.
        if (!ErrorMessageToaster.getInstance().showErrorMessage(
                status, fragment.activity))
        {
            ToastUtils.showToast(
                    fragment.activity,
                    fragment.getString(R.string.login_failed));
        }
    }
    
}
