/*
 * Receives the login result started from StartActivity. Success hides the loading dialog, opens
 * MainActivity and then calls the activity's onBackClicked; failure shows the server's message or
 * a generic login-failed toast.
 */
package com.rs.xmc.login;

import android.util.Log;

import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.SessionCallback;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.ErrorMessageToaster;
import com.rs.xmc.util.ToastUtils;

class StartLoginCallback implements SessionCallback
{
 
    final StartActivity activity;

    StartLoginCallback(StartActivity activity){
        this.activity = activity;
    }
    /**
     * 登录成功
     * 
     */
    @Override
    public void onSuccess()
    {
        Log.i("StartActivity", "----->onLoginSuccess");
        activity.dismissLoadingDialog();
        ActivityNavigator.getInstance().openActivity(
                activity.context, MainActivity.class);
        activity.onBackClicked();
    }
    
    /**
     * 登录失败
     */
    @Override
    public void onFailure(int status)
    {
        Log.e("StartActivity", "----->onLoginFailed: " + status);
        activity.dismissLoadingDialog();
        // showErrorMessage returns false when it has no message for the status, and only then is
        // the generic toast shown.
        if (!ErrorMessageToaster.getInstance().showErrorMessage(
                status, activity.context))
        {
            ToastUtils.showToast(
                    activity.context, activity.getString(R.string.login_failed));
        }
    }
    
}
