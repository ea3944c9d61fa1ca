/*
 * Countdown for a single recording. Each tick stores the elapsed milliseconds in the activity and
 * posts message 1, and the finish posts message 2, the same stop message that lifting the finger
 * sends.
 */
package com.rs.xmc.share;

import android.os.CountDownTimer;
import android.util.Log;

class VideoRecordingTimer extends CountDownTimer {
    private final VideoRecordingActivity activity;

    VideoRecordingTimer(VideoRecordingActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.handler.sendEmptyMessage(2);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: a maxRecordingTime of 10000 with 7500 left gives an elapsedTime of 2500.
        activity.elapsedTime = activity.maxRecordingTime - millisUntilFinished;
        activity.handler.sendEmptyMessage(1);
        Log.d("VideoRecordingActivity", "" + millisUntilFinished);
    }

}
