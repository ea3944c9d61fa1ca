/*
 * Runs TimeoutTask for the activity after 300 seconds without a call to onActivity. Each
 * onActivity cancels the pending task and schedules a fresh one on a single-thread executor.
 * shutdown cancels the task and stops the executor, after which onActivity would be rejected.
 */
package com.zbar.lib.decode;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 监视Activity是否操作过期。
 */
public final class InactivityTimer {

    private final ScheduledExecutorService executor = Executors
            .newSingleThreadScheduledExecutor(new SchedulerThreadFactory());
    private final Activity activity;
    private ScheduledFuture<?> inactivityFuture = null;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        // Scheduling in the constructor starts the countdown at once.
        onActivity();
    }

    public void onActivity() {
        cancel();
        inactivityFuture = executor.schedule(new TimeoutTask(activity),
                300, TimeUnit.SECONDS);
    }

    private void cancel() {
        if (inactivityFuture != null) {
            // FutureTask管理操作过程中，返回true表示中断操作。不后续操作
            inactivityFuture.cancel(true);
            inactivityFuture = null;
        }
    }

    public void shutdown() {
        cancel();
        executor.shutdown();
    }

}
