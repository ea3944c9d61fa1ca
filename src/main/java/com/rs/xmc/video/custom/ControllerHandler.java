/*
 * Runs the controller's timed work on the main handler: message 1 hides the controls, and message
 * 2 refreshes progress and then reschedules itself while the controls are showing, playing and not
 * being dragged.
 */
package com.rs.xmc.video.custom;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ControllerHandler extends Handler {

    /**
     * Held weakly so that queued messages do not keep the controller alive; messages arriving
     * after it is gone are dropped.
     */
    private final WeakReference<VideoMediaController> controllerRef;

    ControllerHandler(VideoMediaController mediaController) {
        controllerRef = new WeakReference<>(mediaController);
    }

    @Override
    public void handleMessage(Message msg) {
        VideoMediaController controller = controllerRef.get();

        if (controller == null || controller.mediaPlayer == null) {
            return;
        }

        int pos;
        switch (msg.what) {
            case 1:
                controller.hide();
                break;
            case 2:
                pos = controller.updateProgress();
                if (!controller.isDragging && controller.isShowing && controller.mediaPlayer.isPlaying()) {
                    msg = obtainMessage(2);
                    // Aims at the next whole second, e.g. position 2300 ms gives a 700 ms delay.
                    sendMessageDelayed(msg, 1000 - (pos % 1000));
                }
                break;
        }
    }
}
