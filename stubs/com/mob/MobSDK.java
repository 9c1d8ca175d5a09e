// Stand-in for MobTech's com.mob.MobSDK (set-up of the ShareSDK sign-in/share service, not reachable here).
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;
    private static boolean policyGranted;

    public static void init(Context context, String appKey, String appSecret) {
        MobSDK.context = context.getApplicationContext();
    }

    /** Records the user's answer to the privacy policy; the callback, if any, is not called by this stand-in. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }
}
