/*
 * Posted to the UI thread when an upload fails; it hides the row's progress bar as INVISIBLE, so
 * the bar keeps its space in the layout.
 */
package com.easemob.chatuidemo.adapter;

import android.view.View;

class HideProgressRunnable implements Runnable{
    final UploadCallback callback;
    HideProgressRunnable(UploadCallback callback){
        this.callback=callback;
    }
    @Override
    public void run() {
        callback.holder.progressBar.setVisibility(View.INVISIBLE);
    }
}
