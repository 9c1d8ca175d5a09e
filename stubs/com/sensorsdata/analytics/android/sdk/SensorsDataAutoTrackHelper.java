// Stand-in for Sensors Analytics' com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper: the tracking
// calls instrumented into click, dialog, menu and web view code. Each only tracks (the app makes the real call
// itself), and this stand-in tracks nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;

import java.util.Map;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialogInterface, int whichButton) {
    }

    public static void trackMenuItem(Object object, MenuItem menuItem) {
    }

    public static void loadUrl2(View webView, String url) {
    }

    public static void loadUrl2(View webView, String url, Map<String, String> additionalHttpHeaders) {
    }

    public static void loadData2(View webView, String data, String mimeType, String encoding) {
    }
}
