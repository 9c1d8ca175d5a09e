// Stand-in for Sensors Analytics' com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper (tracking of
// push opens, new intents and service starts). This stand-in tracks nothing.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Service;
import android.content.Intent;

public class PushAutoTrackHelper {
    public static void trackJPushAppOpenNotification(String extras, String title, String content, String appPushChannel) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onServiceStartCommand(Service service, Intent intent, int flags, int startId) {
    }
}
