/*
 * Timer task that runs on the timer's own thread and hands each tick to a ProgressUpdater on the
 * UI thread. It carries the timer so that the updater can cancel it once the message has been sent
 * or has failed.
 */
package com.easemob.chatuidemo.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class ProgressTimerTask2 extends TimerTask {

    final MessageAdapter2 owner;
    final ChatRowViewHolder holder;
    final EMMessage message;
    final Timer timer;
    ProgressTimerTask2(MessageAdapter2 owner, ChatRowViewHolder holder, EMMessage message,
            Timer timer) {
        this.owner = owner;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }
    @Override
    public void run() {
        owner.activity.runOnUiThread(new ProgressUpdater(this));
    }
}
