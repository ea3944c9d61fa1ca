/*
 * Updates the phone activity's get-code button from countdown messages whose what is 18. Each
 * message disables the button and shows msg.obj, which must be an Integer, before the resend text.
 */
package com.rs.xmc.settings;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.rs.xmc.R;

@SuppressLint("HandlerLeak")
class BindingPhoneCountdownHandler
        extends Handler {
    final BindingPhone phoneActivity;
    BindingPhoneCountdownHandler(BindingPhone phoneActivity) {
        this.phoneActivity = phoneActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 18) {
            phoneActivity.textHelper.updateButton(phoneActivity.getCodeView, false, msg.obj + phoneActivity.getString(R.string.resend), R.drawable.go_back_disable, -1, phoneActivity);
            if ((int) msg.obj <= 0) {
                // Runs right after the disabled update, so at zero or below the enabled red
                // get-code state wins.
                phoneActivity.textHelper.updateButton(phoneActivity.getCodeView, true, phoneActivity.getString(R.string.getCheckCode), R.drawable.user_ok, R.color.red, phoneActivity);
            }
        }
    }
}
