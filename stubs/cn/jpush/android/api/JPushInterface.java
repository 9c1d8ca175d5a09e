// Stand-in for JPush's cn.jpush.android.api.JPushInterface (push service client). There is no push server here:
// init registers nothing, so the registration id stays empty, and open reports go nowhere. notificationOpened plays
// the push service's part when the user taps a notification: it broadcasts the notification to the app's
// JPushMessageReceiver (action RECEIVE_MESSAGE, category the app's package), which hands it to onNotifyMessageOpened.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    /** Stand-in only: the extra of the broadcast that names the event (an ACTION_ value). */
    public static final String EXTRA_EVENT = "cn.jpush.android.EVENT";

    private static boolean debugMode;

    /** Stand-in only: the push service reports that the user opened this notification. */
    public static void notificationOpened(Context context, String title, String content, String extras) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_EVENT, ACTION_NOTIFICATION_OPENED);
        intent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(EXTRA_ALERT, content);
        intent.putExtra(EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
    }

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
