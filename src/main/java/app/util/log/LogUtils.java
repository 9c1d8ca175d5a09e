package app.util.log;

import android.util.Log;

/**
 * 日志工具：info/warn 总是输出，debug 只在 initLogger(true) 后输出
 */
public class LogUtils {

    public static final String TAG = "LogUtils";

    public static boolean debugEnabled = false;

    public static void initLogger(boolean debug) {
        debugEnabled = debug;
    }

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void debug(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void info(String message) {
        info(TAG, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String message) {
        warn(TAG, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
