/*
 * Send listener that treats error and success alike: either way it asks the adapter, through
 * updateOnUiThread, to update this message's row. Progress reports are ignored.
 */
package com.easemob.chatuidemo.adapter;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class SendDoneCallback implements EMCallBack{
    final MessageAdapter2 owner;
    final EMMessage message;
    final ChatRowViewHolder holder;
    SendDoneCallback(MessageAdapter2 owner, EMMessage message,ChatRowViewHolder holder){
        this.owner=owner;
        this.message= message;
        this.holder=holder;
    }
    @Override
    public void onError(int code, String error) {
        owner.updateOnUiThread(message, holder);
    }

    @Override
    public void onProgress(int progress, String status) {
        
    }

    @Override
    public void onSuccess() {
        owner.updateOnUiThread(message, holder);
    }

}
