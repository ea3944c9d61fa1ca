/*
 * Send button handler for the reply input. Non-empty text hides the keyboard and calls sendReply,
 * while empty text only shows the detail_reply_empty toast.
 */
package com.rs.xmc.share;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.util.KeyboardUtil;
import com.rs.xmc.util.ToastUtils;

class AttentionFragmentSendClickListener implements View.OnClickListener {
    private final AttentionFragment fragment;


    AttentionFragmentSendClickListener(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the exact empty string is rejected, so text made only of spaces is still sent.
        if (!fragment.mInputEdit.getText().toString().equals("")) {
            KeyboardUtil.hideKeyboard(fragment.mContext, fragment.mInputEdit);
            fragment.sendReply();
        } else {
            ToastUtils.showToast(fragment.mContext, fragment.getResources().getString(R.string.detail_reply_empty));

        }
    }
}
