package com.easemob.chatuidemo.adapter;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.util.ToastUtils;

/**
 * The picture could not be sent: the progress hides and the failed mark shows.
 */
class ImageSendErrorRunnable implements Runnable {
    final ImageSendCallback callback;

    ImageSendErrorRunnable(ImageSendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.progressBar.setVisibility(View.GONE);
        callback.holder.timeText.setVisibility(View.GONE);
        callback.holder.statusIcon.setVisibility(View.VISIBLE);
        ToastUtils.showToast(callback.owner.activity, R.string.send_fail);
    }
}
