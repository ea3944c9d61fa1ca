package com.rs.xmc.video.custom;

import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final VideoMediaController controller;

    ProgressSeekListener(VideoMediaController mediaController) {
        controller = mediaController;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // A one-hour timeout keeps the bar visible while the user drags.
        controller.show2(3600000);

        controller.isDragging = true;

        // Stops the refresh loop so it does not fight the thumb position.
        controller.handler.removeMessages(2);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (controller.mediaPlayer == null || !fromUser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            return;
        }

        long duration = controller.mediaPlayer.getDuration();
        // Long math avoids int overflow. Duration 200000 with progress 250 seeks to 50000 ms.
        long newPosition = (duration * progress) / 1000L;
        controller.mediaPlayer.seekTo((int) newPosition);
        if (controller.currentTimeText != null) {
            controller.currentTimeText.setText(controller.stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // Must be cleared before updateProgress, which returns early while dragging.
        controller.isDragging = false;
        controller.updateProgress();
        controller.updatePausePlay();
        controller.show2(3000);

        // Ensure that progress is properly updated in the future,
        // the call to show2() does not guarantee this because it is a
        // no-op if we are already showing.
        controller.handler.sendEmptyMessage(2);
    }
}
