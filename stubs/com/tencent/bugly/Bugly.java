// Stand-in for Bugly's com.tencent.bugly.Bugly (crash reporting and upgrade service). Nothing is reported.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug, BuglyStrategy strategy) {
    }
}
