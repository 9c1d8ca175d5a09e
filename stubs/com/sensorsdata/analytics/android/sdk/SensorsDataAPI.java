// Stand-in for Sensors Analytics' com.sensorsdata.analytics.android.sdk.SensorsDataAPI (analytics; the served SDK
// loads native code). Nothing is collected or sent.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

public class SensorsDataAPI {
    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
    }
}
