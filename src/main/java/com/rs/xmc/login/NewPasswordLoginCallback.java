/*
 * Receives the result of the automatic login after a password reset. It reaches the
 * NewPasswordFragment only through the NewPasswordCallback that created it.
 */
package com.rs.xmc.login;

import android.util.Log;

import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.SessionCallback;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.ErrorMessageToaster;
import com.rs.xmc.util.ToastUtils;

class NewPasswordLoginCallback implements SessionCallback
{
    
    final NewPasswordCallback callback;
    NewPasswordLoginCallback(NewPasswordCallback callback){
        this.callback = callback;
    }
    /**
     * 登录成功
     * 
     */
    @Override
    public void onSuccess()
    {
        Log.i("NewPasswordFragment", "----->onLoginSuccess");
        callback.fragment.dismissLoadingDialog();
        ActivityNavigator.getInstance().openActivity(
                callback.fragment.activity, MainActivity.class);
        // After MainActivity is opened, the fragment's activity is finished so the reset flow is
        // not left on the back stack.
        callback.fragment.activity.finish();
    }
    
    /**
     * 登录失败
     */
    @Override
    public void onFailure(int status)
    {
        Log.e("NewPasswordFragment", "----->onLoginFailed: " + status);
        callback.fragment.dismissLoadingDialog();
        // If ErrorMessageToaster has no message for the status, it returns false and the generic
        // login-failed toast is shown instead.
        if (!ErrorMessageToaster.getInstance().showErrorMessage(
                status, callback.fragment.activity))
        {
            ToastUtils.showToast(
                    callback.fragment.activity,
                    callback.fragment.getString(R.string.login_failed));
        }
    }
    
}
