/*
 * Periodic task that moves the seek bar to the current player's position and posts itself again
 * every second while updates are on.
 */
package com.easemob.chatuidemo.voice;

class SeekProgressUpdater implements Runnable {
    final SeekVoicePlayListener owner;

    SeekProgressUpdater(SeekVoicePlayListener seekVoicePlayListener) {
        owner = seekVoicePlayListener;
    }
    @Override
    public void run() {
        // Position is scaled to the bar's range: 4000 ms into an 8000 ms clip with max 100 gives
        // 4000*100/8000 = 50.
        owner.seekBar.setProgress((owner.current.player.getCurrentPosition() * owner.seekBar.getMax() / owner.current.player.getDuration()));
        // Once stopProgressUpdates clears isUpdating, this run does not post another.
        if (owner.isUpdating)
            owner.handler.postDelayed(owner.progressUpdater, 1000);
    }
}
