package com.zbar.lib.decode;

import android.app.Activity;

/**
 * Closes the scanner once InactivityTimer's time is up.
 */
final class TimeoutTask implements Runnable {
    private final Activity activity;

    TimeoutTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
