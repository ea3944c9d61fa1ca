/*
 * Renders the registration screen's resend countdown on the fragment's modeToggleText button. For
 * each message of kind 17 it uses the fragment's inputCleaner to set the button's text, enabled
 * state, background and color.
 */
package com.rs.xmc.login;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.rs.xmc.R;

/**
 * Lint's HandlerLeak warning is suppressed for this handler, which holds a strong reference to its
 * fragment.
 */
@SuppressLint("HandlerLeak")
class RegisterCountdownHandler extends Handler
{
    
    final RegisterFragment fragment;
    
    RegisterCountdownHandler(RegisterFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 17:
            fragment.inputCleaner.updateButton(
                    fragment.modeToggleText,
                    false,
                    msg.obj
                            + fragment
                                    .getString(R.string.login_resent_verification_code),
                    R.drawable.shape_blue_button_unclickable, Color.BLACK,
                    fragment.activity);

            // msg.obj is the remaining count. At 0 or below, the disabled label just set is
            // replaced by an enabled send-code button.
            if ((Integer) msg.obj <= 0)
            {
                fragment.inputCleaner.updateButton(
                        fragment.modeToggleText,
                        true,
                        fragment.getString(R.string.login_send_verify_code),
                        R.drawable.selector_register_button_background, -1,
                        fragment.activity);
            }
            break;
        }
    }
}
