// Stand-in for Bugly's com.tencent.bugly.beta.Beta (in-app upgrade settings). The stand-in never upgrades.
package com.tencent.bugly.beta;

public class Beta {
    public static boolean autoInit = true;
}
