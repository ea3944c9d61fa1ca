/*
 * Static helpers that report device and package details: SDK level flags computed once when the
 * class loads, the device model, the OS release string and this app's own package information and
 * version name.
 */
package com.rs.xmc.util.system;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Description : 系统相关信息
 */
public final class SystemInfo {
    
    // Public Constants
    public static final boolean SDK_AT_LEAST_5 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR;
    public static final boolean SDK_AT_LEAST_8 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    public static final boolean SDK_AT_LEAST_9 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    public static final boolean SDK_AT_LEAST_11 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    public static final boolean SDK_AT_LEAST_14 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    
    /**
     * 取本应用的包信息，找不到时返回 null
     */
    public static PackageInfo getPackageInfo4(Context context, int flags) {
        
        PackageInfo packageInfo = null;
        try {
            // Looks up this app under its own package name; if the package manager reports it
            // missing, the exception is printed and null is returned.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        return packageInfo;
    }
    
    public static String getModel() {
        return Build.MODEL;
    }
    
    /**
     * 取版本名称
     */
    public static String getVersionName(Context context) {
        // Reads versionName from the package info fetched with flags 0.
        return getOwnPackageInfo(context).versionName;
    }
    
    /**
     * 取操作系统的版本
     */
    public static String getOsVersion() {
        // Prefixes the release string with no separator, so release 4.4 yields "android4.4".
        return "android" + Build.VERSION.RELEASE;
    }
    
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
    
    /**
     * 取包信息
     */
    public static PackageInfo getOwnPackageInfo(Context context) {
        return getPackageInfo4(context, 0);
    }

    
}
