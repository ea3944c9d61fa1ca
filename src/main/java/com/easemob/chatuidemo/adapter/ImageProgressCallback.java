/*
 * Transfer listener for one message row. Progress reports for image messages become percent text
 * through ProgressTextRunnable, and success runs ImageDoneRunnable. Both are posted through
 * runOnUiThread so the view changes happen on the UI thread, while onError does nothing.
 */
package com.easemob.chatuidemo.adapter;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class ImageProgressCallback implements EMCallBack{
    final MessageAdapter2 owner;
    final EMMessage message;
    final ChatRowViewHolder holder;
    ImageProgressCallback(MessageAdapter2 owner, EMMessage message,ChatRowViewHolder holder){
        this.owner=owner;
        this.message= message;
        this.holder=holder;
    }
    @Override
    public void onError(int code, String error) {}
    @Override
    public void onProgress(int progress, String status) {
        // Non-image messages get no progress text.
        if (message.getType() == EMMessage.Type.IMAGE) {
            owner.activity.runOnUiThread(new ProgressTextRunnable(this, progress));
        }
    }
    @Override
    public void onSuccess() {
        owner.activity.runOnUiThread(new ImageDoneRunnable(this));
    }
}
