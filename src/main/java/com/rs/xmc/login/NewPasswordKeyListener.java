/*
 * Submits the new-password form when Enter is pressed, hiding the keyboard from the confirm field
 * first.
 */
package com.rs.xmc.login;

import android.view.KeyEvent;
import android.view.View;

import com.rs.xmc.util.KeyboardUtil;

class NewPasswordKeyListener implements View.OnKeyListener
{
    final NewPasswordFragment fragment;
    NewPasswordKeyListener(NewPasswordFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public boolean onKey(View v, int key, KeyEvent event)
    {
        if (key == KeyEvent.KEYCODE_ENTER)
        {
            // Enter's key-down is consumed without acting, so the submit runs once, on key-up.
            if (event.getAction() != KeyEvent.ACTION_UP) return true;
            KeyboardUtil.hideKeyboard(fragment.activity, fragment.confirmInput);
            fragment.onSubmitClick();
            return true;
        }
        return false;
    }
}
