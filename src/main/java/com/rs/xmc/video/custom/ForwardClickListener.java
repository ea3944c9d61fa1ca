/*
 * Click handler that jumps playback 15 seconds ahead, refreshes the progress display and keeps the
 * controls visible for another 3 seconds.
 */
package com.rs.xmc.video.custom;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final VideoMediaController controller;

    ForwardClickListener(VideoMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        int pos;
        if (controller.mediaPlayer == null) {
            return;
        }

        pos = controller.mediaPlayer.getCurrentPosition();
        pos += 15000; // milliseconds
        controller.mediaPlayer.seekTo(pos);
        controller.updateProgress();

        controller.show2(3000);
    }
}
