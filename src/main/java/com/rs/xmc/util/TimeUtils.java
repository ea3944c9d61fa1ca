package com.rs.xmc.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Used to operate time
 */

public class TimeUtils {
    private final static String LOG_TAG = TimeUtils.class.getSimpleName();

    private static SimpleDateFormat defaultFormat = new SimpleDateFormat();

    /**
     * Get relative time text using timestamp,
     * e.g.,刚刚、1分钟前、...、1小时前、...、1天前、...、1个月前、...、1年前、...
     *
     * @param timestamp
     * @return relative time text
     */
    public static String getRelativeTime(long timestamp) {
        // Gap in whole seconds. A timestamp in the future gives a negative gap and falls through
        // to the "刚刚" text.
        long timeGap = (System.currentTimeMillis() - timestamp) / 1000;// 与现在时间相差秒数
        Log.e(LOG_TAG, "getDescriptionTimeFromTimestamp_timeGap: " + timeGap);

        String timeStr = null;

        // Thresholds are strict, with a year fixed at 365 days and a month at 30. For example,
        // 90000 s (25 h) gives "1天前", but exactly 86400 s is still counted in hours as "24小时前".
        if (timeGap > 1 * 365 * 24 * 60 * 60) {  // 1 year ago
            timeStr = timeGap / (1 * 365 * 24 * 60 * 60) + "年前";
        } else if (timeGap > 1 * 30 * 24 * 60 * 60) { // 1 month ago
            timeStr = timeGap / (1 * 30 * 24 * 60 * 60) + "个月前";
        } else if (timeGap > 1 * 24 * 60 * 60) {// 1 day ago
            timeStr = timeGap / (1 * 24 * 60 * 60) + "天前";
        } else if (timeGap > 60 * 60) {// 1小时-24小时
            timeStr = timeGap / (1 * 60 * 60) + "小时前";
        } else if (timeGap > 60) { // 1 min ago
            timeStr = timeGap / (1 * 60) + "分钟前";
        } else {
            timeStr = "刚刚";
        }
        return timeStr;
    }

    /**
     * Format timestamp with date format
     *
     * @param timestamp timestamp
     * @param format    date format
     * @return timestamp string by date format
     */
    public static String formatTimestamp(long timestamp, String format) {
        // Formatting and then parsing back drops every field the pattern does not print. With
        // "yyyy-MM-dd" the time of day becomes midnight in the default time zone.
        Date date = normalizeDate(timestamp, format);
        return formatDate(date, format);
    }

    /**
     * Parse date to string by date format
     *
     * @param date   date
     * @param format date format
     * @return formatted date text
     */
    public static String formatDate(Date date, String format) {
        // A new formatter on each call, so no SimpleDateFormat instance is shared between callers.
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * Parse string to date by date format
     *
     * @param string string pattern
     * @param format
     * @return
     */
    public static Date parseDate(String string, String format) {
        // Returns null when the text does not match the pattern, and normalizeDate passes that
        // null on.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = formatter.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Normalize date with date format
     *
     * @param timestamp timestamp
     * @param format    date format
     * @return date
     */
    public static Date normalizeDate(long timestamp, String format) {
        Date date = new Date(timestamp);
        String str = formatDate(date, format);
        date = parseDate(str, format);
        return date;
    }

    /**
     * Judge if date difference between current and the timestamp is in five days
     *
     * @param timestamp
     * @return true or false
     */
    public static boolean isWithinFiveDays(long timestamp) {
        boolean result = true;
        long currentTimestamp = System.currentTimeMillis();
        // Subtracts in the reverse order from getRelativeTime, so the gap is positive for future
        // timestamps. A past timestamp gives a negative gap and always returns true.
        long timeGap = (timestamp - currentTimestamp) / 1000;// 与现在时间相差秒数
        Log.e(LOG_TAG, "getDateDifferenceTimestamp_timeGap: " +
                timeGap + " :::currentTime--->" + currentTimestamp + " :::timestamp--->" + timestamp);

        // Only gaps over one day are divided. For example, 518400 s is 6.0 days and returns false,
        // while exactly 432000 s (5.0 days) still returns true.
        if (timeGap > (1 * 24 * 60 * 60)) {
            double timeStr = Double.parseDouble(String.valueOf(timeGap)) / Double.parseDouble(String.valueOf((1 * 24 * 60 * 60)));
            Log.e(LOG_TAG, "timeStr----->" + timeStr);

            if (timeStr > 5) {
                result = false;
            }
        }

        return result;
    }
}
