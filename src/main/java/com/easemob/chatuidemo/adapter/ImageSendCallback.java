/*
 * Listener for sending an image message. Each outcome (error, progress and success) is handed to
 * its own runnable through runOnUiThread, so the row's views change on the UI thread. Success is
 * also logged under the adapter's tag.
 */
package com.easemob.chatuidemo.adapter;

import android.util.Log;

import com.easemob.EMCallBack;

class ImageSendCallback implements EMCallBack{
    final MessageAdapter2 owner;
    final ChatRowViewHolder holder;
    ImageSendCallback(MessageAdapter2 owner, ChatRowViewHolder holder){
        this.owner=owner;
        this.holder=holder;
    }
    @Override
    public void onError(int error, String msg) {
        owner.activity.runOnUiThread(new ImageSendErrorRunnable(this));

    }

    @Override
    public void onProgress(int progress, String status) {
        owner.activity.runOnUiThread(new ImageSendProgressRunnable(this,progress));
    }

    @Override
    public void onSuccess() {
        Log.d(MessageAdapter2.TAG, "send image message successfully");
        owner.activity.runOnUiThread(new ImageSendSuccessRunnable(this));
    }

}
