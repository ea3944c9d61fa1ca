package com.rs.xmc.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.rs.xmc.App;

/**
 * Used to manage resource,including dp/sp,
 */

public class ResourceUtils {
    public static Context getAppContext() {
        return App.getAppContext();
    }

    /**
     * Get resources
     *
     * @return
     */
    public static Resources getResources2() {
        return getAppContext().getResources();
    }

    /**
     * Conver dp to pix
     *
     * @param dp pix
     * @return dp
     */
    public static int dp2px(int dp) {
        // 公式：density = dpi / 160   px = density * dp
        float density = getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest. For example, 1 dp at density 1.5 gives
        // 2, not 1.
        int px2 = (int) (dp * density + 0.5f);
        return px2;
    }

    /**
     * Get id of main thread
     *
     * @return
     */
    public static long getMainThreadId() {
        return App.getMainThreadId();
    }

    /**
     * Get string array from resources
     *
     * @param id
     * @return
     */
    public static String[] getStringArray2(int id) {
        return getResources2().getStringArray(id);
    }

    /**
     * Return true if operated in ui thread
     *
     * @return
     */
    public static boolean isMainThread() {

        // 1.获取主线程的id
        // 2.获取当前的线程的id

        long mainThreadId = getMainThreadId();
        // Compares the process-level thread id from myTid with the stored id, so the result is
        // only meaningful if App.getMainThreadId holds the same kind of id.
        long tid = android.os.Process.myTid();
        return tid == mainThreadId;
    }

    /**
     * Postit to ui thread
     *
     * @param task
     */
    public static void runOnUiThread(Runnable task) {
        // On the main thread the task runs at once. Otherwise it is posted, so it runs later and
        // the caller does not wait for it.
        if (isMainThread()) {// 判断是否在主线程
            // 直接运行就可以
            task.run();
        } else {
            // 借助handler发送消息
            postToMainThread(task);
        }
    }

    /**
     * Get handler
     *
     * @return
     */
    public static Handler getMainHandler() {
        return App.getMainHandler();
    }

    /**
     * Postit to ui thread
     *
     * @param task
     */
    public static boolean postToMainThread(Runnable task) {
        // Returns the Handler's result, where false means the task was not queued.
        return getMainHandler().post(task);
    }


    public static int getColor2(int colorId) {
        int color = getResources2().getColor(colorId);
        return color;
    }

    /**
     * Get drawable
     *
     * @param drawableId
     * @return
     */
    public static Drawable getDrawable2(int drawableId) {
        return getResources2().getDrawable(drawableId);
    }

    /**
     * Get color state from resource
     *
     * @param resId resource id
     * @return color
     */
    public static ColorStateList getColorStateList2(int resId) {
        return getResources2().getColorStateList(resId);
    }

    /**
     * Inflate xml file to view
     *
     * @param resId xml resource id
     * @return view
     */
    public static View inflateView(final int resId) {
        // Inflated with no parent, so the root's layout_* attributes are not applied until it is
        // added to one.
        return LayoutInflater.from(getAppContext()).inflate(resId, null);
    }
}
