/*
 * Posted to the UI thread after an upload succeeds; it hides the row's progress bar and asks the
 * adapter to redraw every row.
 */
package com.easemob.chatuidemo.adapter;

import android.view.View;

class RefreshRunnable implements Runnable{
    final UploadCallback callback;
    RefreshRunnable(UploadCallback callback){
        this.callback=callback;
    }
    @Override
    public void run() {
        callback.holder.progressBar.setVisibility(View.INVISIBLE);
        callback.owner.notifyDataSetChanged();
    }
}
