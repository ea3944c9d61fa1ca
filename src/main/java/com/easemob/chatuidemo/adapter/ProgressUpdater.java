/*
 * Runs on the UI thread for each timer tick. It shows the progress bar and the message's current
 * progress as a percentage, then stops polling once the message status reaches SUCCESS or FAIL.
 * Any other status leaves the indicators visible until the next tick.
 */
package com.easemob.chatuidemo.adapter;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.rs.xmc.R;

class ProgressUpdater implements Runnable {

    final ProgressTimerTask2 task;

    ProgressUpdater(ProgressTimerTask2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.holder.progressBar.setVisibility(View.VISIBLE);
        task.holder.timeText.setVisibility(View.VISIBLE);
        task.holder.timeText.setText(task.message.progress + "%");
        // On success the indicators are removed and the timer is cancelled, so no further ticks
        // are scheduled.
        if (task.message.status == EMMessage.Status.SUCCESS) {
            task.holder.progressBar.setVisibility(View.GONE);
            task.holder.timeText.setVisibility(View.GONE);
            task.timer.cancel();
        } else if (task.message.status == EMMessage.Status.FAIL) {
            task.holder.progressBar.setVisibility(View.GONE);
            task.holder.timeText.setVisibility(View.GONE);
            task.holder.statusIcon.setVisibility(View.VISIBLE);
            Toast.makeText(
                    task.owner.activity.getApplicationContext(),
                    task.owner.activity.getString(R.string.send_fail)
                            + task.owner.activity
                                    .getString(R.string.connect_failuer_toast),
                    0).show();
            task.timer.cancel();
        }
    }

}
