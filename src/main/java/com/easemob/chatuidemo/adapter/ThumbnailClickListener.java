/*
 * Builds an intent for the video screen from the message's video body and starts it from the
 * adapter's activity. The adapter supplies only that activity.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chatuidemo.activity.ShowVideoActivity;

/**
 * A tap on a video's thumbnail plays the video.
 */
class ThumbnailClickListener implements View.OnClickListener {
    final MessageAdapter2 adapter;
    final EMMessage message;

    ThumbnailClickListener(MessageAdapter2 adapter, EMMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // The cast assumes this listener is set only on video messages; another body type throws
        // ClassCastException here.
        VideoMessageBody body = (VideoMessageBody) message.getBody();
        Intent intent = new Intent(adapter.activity, ShowVideoActivity.class);
        intent.putExtra("localpath", body.getLocalUrl());
        intent.putExtra("secret", "");
        intent.putExtra("remotepath", body.getRemoteUrl());
        adapter.activity.startActivity(intent);
    }
}
