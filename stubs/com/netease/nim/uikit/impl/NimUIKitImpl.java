// Stand-in for the NetEase NIM UIKit's com.netease.nim.uikit.impl.NimUIKitImpl. startP2PChat opens the stand-in
// session screen (P2PMessageActivity); no gift provider is installed, and the options are the defaults of UIKitOptions.
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.impl.provider.GiftProvider;

public class NimUIKitImpl {
    private static final UIKitOptions OPTIONS = new UIKitOptions();
    private static GiftProvider giftProvider;

    public static GiftProvider getGiftProvider() {
        return giftProvider;
    }

    public static UIKitOptions getOptions() {
        return OPTIONS;
    }

    public static void startP2PChat(Context context, String account, String userId) {
        P2PMessageActivity.start(context, account, userId);
    }
}
