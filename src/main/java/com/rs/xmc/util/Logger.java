/*
 * Wraps android.util.Log in a static logger that can be switched off or limited to a minimum
 * priority. Each message is prefixed with the thread name and id, plus the file, line and method
 * of the first stack frame outside Thread and Logger. The level defaults to VERBOSE, so debug,
 * info and error output all pass until setLevel raises it.
 */
package com.rs.xmc.util;

import android.util.Log;

public class Logger {
    private static String TAG = "LogXmc";

    private static boolean enabled = true;
    private static int level = Log.VERBOSE;

    private static String getCallerInfo() {
        StackTraceElement stackTraces[] = Thread.currentThread().getStackTrace();
        String callerInfo = null;

        if (null != stackTraces) {
            for (StackTraceElement element : stackTraces) {
                // Native frames, Thread frames (getStackTrace itself) and Logger's own frames are
                // skipped, so the first frame left is the code that called debug, info or error.
                if(!element.isNativeMethod()
                        && !element.getClassName().equals(Thread.class.getName())
                        && !element.getClassName().equals(Logger.class.getName())) {
                    callerInfo = "[" + Thread.currentThread().getName() + "-"
                            + Thread.currentThread().getId() + " "
                            + element.getFileName() + ":" + element.getLineNumber()
                            + " " + element.getMethodName() + "()" + "]";
                    break;
                }
            }
        }

        return callerInfo;
    }

    private static String formatMessage(Object message) {
        String formattedMessage = "";

        if (null != message) {
            String callerInfo = getCallerInfo();
            // A null message yields an empty string. If no caller frame is found, the bare message
            // is logged without a prefix.
            formattedMessage = null == callerInfo ? message.toString() : callerInfo + " : " + message;
        }

        return formattedMessage;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void setLevel(int priority) {
        level = priority;
    }

    public static void debug(String tag, Object message) {
        // Output is logged only when the configured level is at or below this priority. For
        // example, setLevel(Log.INFO) drops debug output but keeps info and error.
        if (enabled && level <= Log.DEBUG ) {
            Log.d(tag, formatMessage(message));
        }
    }

    public static void info(String tag, Object message) {
        if (enabled && level <= Log.INFO) {
            Log.i(tag, formatMessage(message));
        }
    }

    public static void error(String tag, Object message) {
        if (enabled && level <= Log.ERROR) {
            Log.e(tag, formatMessage(message));
        }
    }
}
