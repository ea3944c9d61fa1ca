/*
 * Shows a message's transfer progress in a chat row on the UI thread and stops the polling timer
 * once the message reaches a final status.
 */
package com.easemob.chatuidemo.adapter;

import android.view.View;

import com.easemob.chat.EMMessage;
import com.rs.xmc.R;
import com.rs.xmc.util.ToastUtils;

class ProgressUpdateRunnable implements Runnable {
    
    final ProgressTimerTask task;

    ProgressUpdateRunnable(ProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.holder.progressBar.setVisibility(View.VISIBLE);
        task.holder.timeText.setVisibility(View.VISIBLE);
        // Each tick first shows the bar and the percentage, so progress 40 gives "40%", before the
        // status checks below.
        task.holder.timeText.setText(task.message.progress + "%");
        if (task.message.status == EMMessage.Status.SUCCESS) {
            task.holder.progressBar.setVisibility(View.GONE);
            task.holder.timeText.setVisibility(View.GONE);
            // Cancelling the timer ends the ticks; a message still in progress keeps them coming.
            task.timer.cancel();
            
        } else if (task.message.status == EMMessage.Status.FAIL) {
            task.holder.progressBar.setVisibility(View.GONE);
            task.holder.timeText.setVisibility(View.GONE);
            // On failure the status icon is shown and a toast joins the two failure strings.
            task.holder.statusIcon.setVisibility(View.VISIBLE);
            ToastUtils.showToast(task.adapter.activity,  task.adapter.activity.getString(R.string.send_fail) + task.adapter.activity.getString(R.string.connect_failuer_toast));
            task.timer.cancel();
        }
    }
}
