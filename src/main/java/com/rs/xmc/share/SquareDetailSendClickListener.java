/*
 * Send button in the detail activity. With non-empty input it hides the keyboard, hides the reply
 * bar and calls sendReply; with empty input it only shows the detail_reply_empty toast.
 */
package com.rs.xmc.share;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.util.KeyboardUtil;
import com.rs.xmc.util.ToastUtils;

class SquareDetailSendClickListener implements View.OnClickListener {

    private final SquareDetailActivity activity;

    SquareDetailSendClickListener(SquareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.replyInput.getText().toString().equals("")) {
            KeyboardUtil.hideKeyboard(activity.context, activity.replyInput);
            // The bar is hidden before sendReply runs, whatever the request's outcome turns out to
            // be.
            activity.replyBar.setVisibility(View.GONE);
            activity.sendReply();
        } else {
            ToastUtils.showToast(activity.context, activity.getResources().getString(R.string.detail_reply_empty));
        }
    }

}
