package com.pingplusplus.android;

/**
 * Stand-in for the Ping++ payment SDK's log switch (the SDK is not served by any registry).
 */
public class PingppLog {
    public static boolean DEBUG = false;
}
