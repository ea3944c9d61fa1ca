/*
 * Turns countdown messages into updates of the email activity's get-code button, acting only on
 * messages whose what is 18. msg.obj must hold an Integer, or the cast below throws.
 */
package com.rs.xmc.settings;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.rs.xmc.R;

@SuppressLint("HandlerLeak")
class BindingEmailCountdownHandler extends Handler {
    final BindingEmail emailActivity;
    BindingEmailCountdownHandler(BindingEmail emailActivity){
        this.emailActivity = emailActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 18) {
            // Always runs first: it disables the button and shows the count before the resend
            // text, e.g. obj 5 gives "5" then resend.
            emailActivity.textHelper.updateButton(emailActivity.getCodeView, false, msg.obj + emailActivity.getString(R.string.resend), R.drawable.go_back_disable, -1, emailActivity);
            // At zero or below, the disabled state just set is replaced by the enabled get-code
            // label.
            if ((int)msg.obj <= 0) {
                emailActivity.textHelper.updateButton(emailActivity.getCodeView, true, emailActivity.getString(R.string.getCheckCode), R.drawable.user_ok, R.color.red, emailActivity);
            }
        }
    }
}
