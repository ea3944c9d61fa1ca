package com.zbar.lib.decode;

import java.util.concurrent.ThreadFactory;

/**
 * Daemon threads for InactivityTimer, so a pending timeout never keeps the process alive.
 */
final class SchedulerThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    }
}
