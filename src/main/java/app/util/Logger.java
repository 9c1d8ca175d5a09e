/*
 * Writes log lines under one fixed tag, filtered by the static logLevel. Debug output needs level
 * 1 or lower and errors need level 4 or lower, so with the default of 4 only errors are logged.
 * Each message is prefixed with its caller's class and method.
 */
package app.util;

import android.util.Log;

public class Logger {
    private static final String TAG_PREFIX = "AppLog";
    public static int logLevel = 4;

    public static void logDebug(String tag, String message) {
        if (logLevel <= 1) {
            Log.d(TAG_PREFIX, traceMessage(message));
        }
    }

    public static void logError(String message) {
        if (logLevel <= 4) {
            Log.e(TAG_PREFIX, traceMessage(message));
        }
    }

    // Prefixes the message with the class and method of the logging caller
    public static String traceMessage(String message) {
        // Index 2 skips traceMessage and the logDebug or logError frame to reach their caller. A
        // direct call to traceMessage reports the caller's caller instead.
        StackTraceElement stackTraceElement = new Throwable().fillInStackTrace().getStackTrace()[2];
        return new StringBuilder().append(stackTraceElement.getClassName()).append(".").append(stackTraceElement.getMethodName()).append("(): ").append(message).toString();
    }
}
