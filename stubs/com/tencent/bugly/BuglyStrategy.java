// Stand-in for Bugly's com.tencent.bugly.BuglyStrategy (crash reporting settings; the served SDK loads native code).
package com.tencent.bugly;

public class BuglyStrategy {
    private String appVersion;

    public BuglyStrategy setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }
}
