/*
 * Runs the record button's commands keyed by msg.what. A 0 starts a recording and its timer. A 2
 * stops both and either discards a recording under two seconds or passes on to
 * setRecordingUi(true). A 3 flips the camera. The recording flag, set by 0 and cleared by a
 * too-short stop, keeps a repeated stop from warning twice.
 */
package com.rs.xmc.share;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.view.PlayState;

class VideoRecordingHandlerCallback implements Handler.Callback {
    private final VideoRecordingActivity activity;

    VideoRecordingHandlerCallback(VideoRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.recording = true;
                activity.flipButton.setVisibility(View.INVISIBLE);
                // A recording that is still running is stopped first, so each press begins a new
                // recording.
                if (activity.recordControl.isRecording()) {
                    activity.recordControl.stopRecording();
                }
                activity.recordControl.startRecording();
                activity.timer.start();
                activity.progressView.setCurrentState(PlayState.START);
                break;
            case 2:
                activity.timer.cancel();
                activity.progressView.setCurrentState(PlayState.PAUSE);
                activity.recordControl.stopRecording();
                // Recordings shorter than two seconds are discarded
                if (activity.elapsedTime < 2000L) {
                    // Both the finger lift and the timer's finish send 2. Clearing
                    // recording means the too-short toast appears only once per press.
                    if (activity.recording) {
                        activity.recording = false;
                        ToastUtils.showToast(activity, activity.getString(R.string.video_recording_too_short));
                        activity.flipButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A stop at two seconds or more, for example an elapsedTime of 2500, keeps the
                    // recording and calls setRecordingUi(true).
                    activity.setRecordingUi(true);
                }
                break;
            case 3:
                // The flip button stays hidden while flipCamera runs and is shown again
                // afterwards.
                activity.flipButton.setVisibility(View.INVISIBLE);
                activity.recordControl.flipCamera();
                activity.flipButton.setVisibility(View.VISIBLE);
                break;
        }
        // Every message, including what values with no case here, is reported as handled.
        return true;
    }
}
