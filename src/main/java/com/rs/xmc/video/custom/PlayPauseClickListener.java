/*
 * Click handler that toggles between playing and paused and keeps the controls on screen for 3
 * more seconds.
 */
package com.rs.xmc.video.custom;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final VideoMediaController controller;

    PlayPauseClickListener(VideoMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.doPauseResume();
        controller.show2(3000);
    }
}
