/*
 * Two device checks: whether the API level is at least Jelly Bean, and the system's low-RAM flag
 * read through the app context's ActivityManager.
 */
package com.easemob.chatuidemo.videoutils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.rs.xmc.App;

public class ListScrollUtils {

    /**
     * Jelly Bean is API level 16.
     */
    public static boolean isJellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /** True on a device the system calls low on memory. */
    public static boolean isLowEndDevice() {
        ActivityManager manager = (ActivityManager) App.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        return manager.isLowRamDevice();
    }
}
