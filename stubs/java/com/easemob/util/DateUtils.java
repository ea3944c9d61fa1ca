package com.easemob.util;

import java.util.Locale;

/**
 * Stand-in for the chat SDK's date helper: a duration in milliseconds as m:ss.
 */
public class DateUtils {

    public static String toTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
