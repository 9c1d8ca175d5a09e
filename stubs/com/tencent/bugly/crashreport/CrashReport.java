// Stand-in for Bugly's com.tencent.bugly.crashreport.CrashReport (crash reporting; only its strategy class is used).
package com.tencent.bugly.crashreport;

import android.content.Context;

import com.tencent.bugly.BuglyStrategy;

public class CrashReport {

    public static class UserStrategy extends BuglyStrategy {
        public UserStrategy(Context context) {
        }
    }
}
