/*
 * Records the main thread's id, Thread object, a Handler and the main Looper when the application
 * starts, and exposes them through static fields for the rest of the program.
 */
package com.rs.xmc.util.system;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class BaseApplication extends Application {

    /** ---------- Static variable ---------- */
    private static Handler mainHandler;
    /**
     * Holds -1 until onCreate has run.
     */
    private static int mainThreadId=-1;
    private static Thread mainThread;
    private static Looper mainLooper;
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        mainThreadId = android.os.Process.myTid();
        mainThread = Thread.currentThread();
        // Created inside onCreate, which runs on the main thread, so this handler posts to the
        // main looper.
        mainHandler = new Handler();
        mainLooper = getMainLooper();
        instance = BaseApplication.this;
        super.onCreate();
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

}
