/*
 * Reacts to broadcasts carrying a common_error_code extra. Code 701 starts at most one automatic
 * re-login per minute; through CookieRetryCallback, VolleyHelper's pending requests are retried on
 * success and a session-expired dialog is shown on failure. Code 702 starts UpdateIntentService,
 * and 703 shows a maintenance dialog. The static dialog, login flag and last retry time are shared
 * by every receiver instance and by CookieRetryCallback.
 */
package com.rs.xmc.broadcast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.WindowManager;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.service.UpdateIntentService;
import com.rs.xmc.util.ActivityTracker;

public class CommonErrorReceiver extends BroadcastReceiver {

    /**
     * Both dialogs use this one field, so a visible maintenance dialog blocks the session dialog,
     * and the reverse.
     */
    private static AlertDialog dialog;
    /**
     * Starts at 0, so the first 701 always passes the one-minute check.
     */
    private static long lastRetryTime = 0;
    /**
     * Package-visible so CookieRetryCallback can clear it when the login finishes.
     */
    static boolean loginInProgress = false;

    /**
     * 显示系统提示框
     */
    public void showErrorDialog(final Context context) {
        // A dialog that exists but is hidden is dismissed and dropped, so a fresh one is built on
        // the new context.
        if (dialog != null) {
            if (dialog.isShowing()) {
                return;
            }
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_tips);
        builder.setMessage(R.string.session_invalid);
        // Not cancelable, so back or outside taps cannot close it; the user must choose re-login
        // or logout.
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.login_relogin,new LoginDialogClickListener(this,context));
        builder.setNegativeButton(R.string.logout, new LogoutDialogClickListener(this));
        dialog  =builder.create();

        if (context instanceof Activity) {
            Log.i("CommonErrorReceiver", "----->context: " + context);
        }else  {
            // A non-Activity context has no activity window to attach to, so the dialog is given
            // the system alert window type.
            dialog.getWindow().setType((WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
        }
        Log.i("CommonErrorReceiver", "----->showSystemDialog");
        dialog.show();
    }

    public void startUpdate(Context context){

        Intent updateIntent = new Intent(context,UpdateIntentService.class);
        context.startService(updateIntent);

    }

    public void showMaintenanceDialog(final Context context) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                return;
            }
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_tips);
        builder.setMessage(R.string.server_maintaining);
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.ok,new MaintenanceDialogClickListener(this));

        dialog  =builder.create();

        if (context instanceof Activity) {
            Log.i("CommonErrorReceiver", "----->context: " + context);
        }else  {
            dialog.getWindow().setType((WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
        }
        Log.i("CommonErrorReceiver", "----->showSystemDialog");
        dialog.show();
    }


    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.i("CommonErrorReceiver", "----->onReceive CommonErrorReceiver");
        if (intent != null) {
            // A missing extra reads as 0 and, like any other unlisted code, is ignored.
            int commonError = intent.getIntExtra("common_error_code", 0);
            if (commonError == 701) {
                Log.e("CommonErrorReceiver", "----->COOKIE_TIME_OUT");
                // A 701 that arrives while a login runs is only logged; CookieRetryCallback clears
                // the flag on either outcome.
                if (!loginInProgress) {
                    loginInProgress = true;
                    long currentTime = System.currentTimeMillis();
                    // Example: a login at t=0 is allowed. After it finishes, a 701 at t=50s is
                    // refused and moves lastRetryTime to 50s, so the next login may start only
                    // after t=110s.
                    if ((currentTime - lastRetryTime) > 60000) { // 1分钟最多重试1次
                        Session.getInstance().login2(new CookieRetryCallback(this, context));
                    } else {
                        VolleyHelper.getInstance().clearPendingRequests();
                        Log.e("CommonErrorReceiver", "----->retryRequests too frequently");
                        // no login is started here, so nothing else would clear the flag
                        loginInProgress = false;
                    }
                    // Updated on refused attempts too, so a steady stream of 701s keeps pushing
                    // the next allowed login back.
                    lastRetryTime = currentTime;
                } else {
                    Log.e("CommonErrorReceiver", "----->has send autoLogin request");
                }
            }else if (commonError == 702){
                Log.e("CommonErrorReceiver", "----->VERSION_NEW");
                // Prefers the tracked foreground activity and falls back to the receiver's context
                // when none is tracked.
                Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
                if (currentActivity != null) {
                    startUpdate(currentActivity);
                } else {
                    startUpdate(context);
                }
            }else if (commonError == 703){
                Log.e("CommonErrorReceiver", "----->SERVER_MAINTAINING");
                // 判断当前是否有Activity显示
                Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
                if (currentActivity != null) {
                    showMaintenanceDialog(currentActivity);
                } else {
                    showMaintenanceDialog(context);
                }
            }

        }
    }



}
