/*
 * Static wrappers over android.util.Log that stay silent until debugEnabled is set to true. A null
 * tag falls back to the shared default tag, and a null message is logged as an empty string.
 */
package app.util3;

import android.util.Log;

/**
 * Log提示工具类
 */
public final class Logger {
    /**
     * Global switch read on every call; it starts false, so no output appears until some caller
     * turns it on.
     */
    public static boolean debugEnabled = false;

    public static String tag = "MegviiSDK";

    public static void logError(final String tag, final String message) {
        if (Logger.debugEnabled) {
            Log.e(tag == null ? Logger.tag : tag, message == null ? "" : message);
        }
    }

    public static void logDebug(final String tag, final String message) {
        if (Logger.debugEnabled) {
            Log.d(tag == null ? Logger.tag : tag, message == null ? "" : message);
        }
    }

    public static void logError(final String message) {
        Logger.logDebug(Logger.tag, message);
    }

    public static void logDebug(final String message) {
        Logger.logError(Logger.tag, message);
    }
}
