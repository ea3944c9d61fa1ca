/*
 * Answers connectivity questions from the active network that ConnectivityManager reports. When no
 * network is active, both checks return false.
 */
package com.rs.xmc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static boolean isWifi(Context pContext) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo2(pContext);

        if (null == activeNetworkInfo) {
            return false;
        } else {
            // Only the Wi-Fi type counts, so a mobile or other connection returns false even when
            // it is usable.
            return activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
    }

    public static boolean isNetworkAvailable(Context pContext) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo2(pContext);

        if (null != activeNetworkInfo) {
            return activeNetworkInfo.isAvailable();
        } else {
            return false;
        }
    }

    private static NetworkInfo getActiveNetworkInfo2(Context pContext) {
        ConnectivityManager cm = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This returns null when no network is active, and both public methods handle that case.
        return cm.getActiveNetworkInfo();
    }
}
