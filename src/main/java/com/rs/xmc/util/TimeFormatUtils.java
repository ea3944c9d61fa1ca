package com.rs.xmc.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtils {

    /**
     * Formats a time in milliseconds with the given pattern.
     */
    public static String formatTime(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * As formatTime; a null time gives an empty text.
     */
    public static String formatBoxedTime(String pattern, Long time) {
        return time == null ? "" : formatTime(pattern, time);
    }
}
