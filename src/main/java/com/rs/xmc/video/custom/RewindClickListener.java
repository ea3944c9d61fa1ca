/*
 * Click handler that jumps playback 5 seconds back, refreshes the progress display and keeps the
 * controls visible for 3 more seconds.
 */
package com.rs.xmc.video.custom;

import android.view.View;

class RewindClickListener implements View.OnClickListener {
    final VideoMediaController controller;

    RewindClickListener(VideoMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        int pos;
        if (controller.mediaPlayer == null) {
            return;
        }

        pos = controller.mediaPlayer.getCurrentPosition();
        pos -= 5000; // milliseconds
        controller.mediaPlayer.seekTo(pos);
        controller.updateProgress();

        controller.show2(3000);
    }
}
