/*
 * Sends the fragment's reply when its input holds any text, hiding the keyboard first; with empty
 * input it only shows a toast. Whitespace-only text counts as non-empty, because the check
 * compares against the empty string.
 */
package com.rs.xmc.profile;

import android.view.View;

import com.rs.xmc.util.KeyboardUtil;
import com.rs.xmc.util.ToastUtils;

class ProfileClearClickListener implements View.OnClickListener {
    final ProfileFragment2 fragment;

    ProfileClearClickListener(ProfileFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!fragment.replyInput.getText().toString().equals("")) {
            KeyboardUtil.hideKeyboard(fragment.context, fragment.replyInput);
            fragment.sendReply();
        } else {
            ToastUtils.showToast(fragment.context, fragment.getResources().getString(2131165463));
        }
    }
}
