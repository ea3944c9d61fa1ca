/*
 * Finishes the automatic re-login that CommonErrorReceiver starts on code 701. Success clears the
 * shared login flag and retries VolleyHelper's pending requests; failure clears the flag and shows
 * the session-expired dialog.
 */
package com.rs.xmc.broadcast;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.rs.xmc.SessionCallback;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.util.ActivityTracker;

class CookieRetryCallback implements SessionCallback {

    final CommonErrorReceiver receiver;
    final Context context;

    CookieRetryCallback(CommonErrorReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onSuccess() {
        Log.i("CommonErrorReceiver", "----->COOKIE_TIME_OUT onLoginSuccess retryRequests");
        // Cleared before the retry, so a 701 caused by a retried request can start a new login.
        CommonErrorReceiver.loginInProgress = false;
        VolleyHelper.getInstance().retryPendingRequests();
    }

    @Override
    public void onFailure(int errorCode) {
        Log.e("CommonErrorReceiver", "----->COOKIE_TIME_OUT onLoginFailed: " + errorCode);
        CommonErrorReceiver.loginInProgress = false;
        // Uses the foreground activity when one is tracked, otherwise the context captured when
        // the broadcast arrived.
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            receiver.showErrorDialog(currentActivity);
        } else {
            receiver.showErrorDialog(context);
        }
    }
}
