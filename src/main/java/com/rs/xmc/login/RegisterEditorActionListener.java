/*
 * Submits the registration verification code when the keyboard action on the code field is the
 * custom action_code id or Next.
 */
package com.rs.xmc.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.util.KeyboardUtil;

class RegisterEditorActionListener implements TextView.OnEditorActionListener
{
    final RegisterFragment fragment;
    RegisterEditorActionListener(RegisterFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        if (actionId == R.id.action_code || actionId == EditorInfo.IME_ACTION_NEXT)
        {
            // The keyboard is hidden before submitCode. Returning true consumes the action, so the
            // default Next focus move does not happen.
            KeyboardUtil.hideKeyboard(fragment.activity, fragment.codeInput);
            fragment.submitCode();
            return true;
        }
        return false;
    }
}
