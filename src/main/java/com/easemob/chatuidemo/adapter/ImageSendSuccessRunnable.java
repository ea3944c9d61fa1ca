package com.easemob.chatuidemo.adapter;

import android.view.View;

/**
 * The picture was sent: the progress and the failed mark hide, and the list redraws.
 */
class ImageSendSuccessRunnable implements Runnable {
    final ImageSendCallback callback;

    ImageSendSuccessRunnable(ImageSendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.progressBar.setVisibility(View.GONE);
        callback.holder.timeText.setVisibility(View.GONE);
        callback.holder.statusIcon.setVisibility(View.GONE);
        callback.owner.notifyDataSetChanged();
    }
}
