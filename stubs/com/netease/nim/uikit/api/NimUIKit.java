// Stand-in for the NetEase NIM UIKit's com.netease.nim.uikit.api.NimUIKit: records which IM account is logged in.
package com.netease.nim.uikit.api;

public class NimUIKit {
    private static String account;

    public static void loginSuccess(String account) {
        NimUIKit.account = account;
    }

    public static void logout() {
        account = null;
    }
}
