package com.rs.xmc;

/**
 * Switches of the request layer.
 */
public class AppConstants {

    public static boolean DEBUG = AppConfig.debugEnabled;
    public static boolean debugLog = AppConfig.verboseEnabled;
    /** When true the appointment requests are not sent. */
    public static boolean requestsDisabled = false;
    /** Tag of every plain request; requests are cancelled by it. */
    public static String requestTag = AppConfig.requestTag;
}
