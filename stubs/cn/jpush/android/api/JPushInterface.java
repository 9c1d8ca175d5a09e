// Stand-in for JPush's cn.jpush.android.api.JPushInterface (push service client). There is no push server here:
// init registers nothing, so the registration id stays empty, and open reports go nowhere.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
    }

    /** "" as no device is registered with a push server. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }
}
