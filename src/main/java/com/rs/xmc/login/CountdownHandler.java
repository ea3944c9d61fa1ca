/*
 * Drives the resend-code button of the lost-password screen from countdown messages.
 * LostPasswordRequestCallback creates this handler when a code is sent, and each message of kind
 * 18 rewrites the button through the fragment's passwordHelper.
 */
package com.rs.xmc.login;

import android.os.Handler;
import android.os.Message;

import com.rs.xmc.R;

class CountdownHandler extends Handler
{
    
    final LostPasswordFragment fragment;
    
    CountdownHandler(LostPasswordFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        // Each message carries the remaining count in obj. For example, 5 shows "5" plus the
        // resend text on a disabled gray button.
        case 18:
            fragment.passwordHelper.updateButton(
                    fragment.sendCodeView,
                    false,
                    msg.obj + fragment.getString(R.string.login_resent_verification_code),
                    R.drawable.shape_blue_button_unclickable,
                    fragment.getResources().getColor(R.color.medium_gray),
                    fragment.activity);

            // At 0 or below, the disabled state just set is replaced at once by an enabled
            // send-code button.
            if ((Integer) msg.obj <= 0)
            {
                fragment.passwordHelper.updateButton(
                        fragment.sendCodeView,
                        true,
                        fragment.getString(R.string.login_send_verify_code),
                        R.drawable.selector_register_button_background, -1,
                        fragment.activity);
            }
            break;
        }
    }
}
