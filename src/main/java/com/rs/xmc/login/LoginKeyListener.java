/*
 * Submits the login form when Enter is pressed in a field this listener is attached to, hiding the
 * keyboard from the password input first.
 */
package com.rs.xmc.login;

import android.view.KeyEvent;
import android.view.View;

import com.rs.xmc.util.KeyboardUtil;

class LoginKeyListener implements View.OnKeyListener
{
    final LoginFragment fragment;
    LoginKeyListener(LoginFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public boolean onKey(View v, int key, KeyEvent event)
    {
        if ((key == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN))
        {
            KeyboardUtil.hideKeyboard(fragment.context, fragment.passwordInput);
            fragment.attemptLogin();
            // Only the key-down of Enter is consumed; its key-up and all other keys return false
            // and pass through.
            return true;
        }
        return false;
    }
}
