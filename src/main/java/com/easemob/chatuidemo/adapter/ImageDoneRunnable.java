/*
 * Runs on the UI thread once a transfer succeeds. For image messages it removes the progress bar
 * and the percent text, and for every message it asks the adapter to redraw the list.
 */
package com.easemob.chatuidemo.adapter;

import android.view.View;

import com.easemob.chat.EMMessage;

class ImageDoneRunnable implements Runnable{
    final ImageProgressCallback callback;
    ImageDoneRunnable(ImageProgressCallback callback){
        this.callback=callback;
    }
    @Override
    public void run() {
        if (callback.message.getType() == EMMessage.Type.IMAGE) {
            callback.holder.progressBar.setVisibility(View.GONE);
            callback.holder.timeText.setVisibility(View.GONE);
        }
        callback.owner.notifyDataSetChanged();
    }
}
