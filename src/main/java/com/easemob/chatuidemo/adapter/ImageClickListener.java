/*
 * Opens the full-size image viewer for a chat picture, passing either a local file path or the
 * remote url under the same extra.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.activity.ShowBigImageActivity;

import java.io.File;

/**
 * A tap on a picture shows it full size: the local file when it is there, else the remote one.
 */
class ImageClickListener implements View.OnClickListener {
    final MessageAdapter2 adapter;
    final String imagePath;
    final EMMessage message;
    final String remoteUrl;

    ImageClickListener(MessageAdapter2 adapter, String imagePath, EMMessage message, String remoteUrl) {
        this.adapter = adapter;
        this.imagePath = imagePath;
        this.message = message;
        this.remoteUrl = remoteUrl;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ShowBigImageActivity.class);
        // The file is checked when the picture is tapped, not when the listener is made, so a file
        // deleted meanwhile falls back to the remote url.
        boolean local = imagePath != null && new File(imagePath).exists();
        intent.putExtra("remotepath", local ? imagePath : remoteUrl);
        intent.putExtra("secret", "");
        adapter.activity.startActivity(intent);
    }
}
