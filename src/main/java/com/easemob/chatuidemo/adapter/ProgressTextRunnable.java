/*
 * Writes the progress as a percent label in the row's time text; for example, progress 42 shows
 * "42%".
 */
package com.easemob.chatuidemo.adapter;

class ProgressTextRunnable implements Runnable{
    final ImageProgressCallback callback;
    final int progress;
    ProgressTextRunnable(ImageProgressCallback callback,int progress){
    this.callback=callback;
    this.progress=progress;
    }
    @Override
    public void run() {
        callback.holder.timeText.setText(progress + "%");
    }
}
