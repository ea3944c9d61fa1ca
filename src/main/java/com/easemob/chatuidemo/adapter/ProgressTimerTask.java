/*
 * Runs on a java.util.Timer thread and on each tick posts a ProgressUpdateRunnable to the
 * activity's UI thread, because views may only change there. That runnable cancels the shared
 * timer once the message is finished.
 */
package com.easemob.chatuidemo.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    
    final MessageAdapter2 adapter;
    final ChatRowViewHolder holder;
    final EMMessage message;
    final Timer timer;

    ProgressTimerTask(MessageAdapter2 adapter, ChatRowViewHolder holder, EMMessage message2, Timer timer) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message2;
        this.timer = timer;
    }

    @Override
    public void run() {
        adapter.activity.runOnUiThread(new ProgressUpdateRunnable(this));
    }
}
