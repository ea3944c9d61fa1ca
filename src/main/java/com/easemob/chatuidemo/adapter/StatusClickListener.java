package com.easemob.chatuidemo.adapter;

import android.view.View;

import com.easemob.chat.EMMessage;

/**
 * A tap on the failed mark of a sent message sends it again: the message goes back to CREATE and
 * the row sends it when the list rebinds it.
 */
class StatusClickListener implements View.OnClickListener {
    final MessageAdapter2 adapter;
    final int position;
    final EMMessage message;

    StatusClickListener(MessageAdapter2 adapter, int position, EMMessage message) {
        this.adapter = adapter;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        if (message.status == EMMessage.Status.FAIL) {
            message.status = EMMessage.Status.CREATE;
            adapter.refreshIfIdle();
        }
    }
}
