/*
 * Upload listener for one row: failure posts HideProgressRunnable and success posts
 * RefreshRunnable to the UI thread, and progress is not shown.
 */
package com.easemob.chatuidemo.adapter;

import com.easemob.EMCallBack;

class UploadCallback implements EMCallBack{
    final MessageAdapter2 owner;
    final ChatRowViewHolder holder;
    UploadCallback(MessageAdapter2 owner, ChatRowViewHolder holder){
        this.owner=owner;
        this.holder=holder;
    }
    @Override
    public void onError(int code, String error) {
        owner.activity.runOnUiThread(new HideProgressRunnable(this));
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onSuccess() {
        owner.activity.runOnUiThread(new RefreshRunnable(this));
    }
}
