package com.easemob.chatuidemo.adapter;

/**
 * Shows how much of the picture has been sent, e.g. "42%".
 */
class ImageSendProgressRunnable implements Runnable {
    final ImageSendCallback callback;
    final int progress;

    ImageSendProgressRunnable(ImageSendCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        callback.holder.timeText.setText(progress + "%");
    }
}
