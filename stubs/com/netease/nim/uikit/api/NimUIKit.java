// Stand-in for the NetEase NIM UIKit's com.netease.nim.uikit.api.NimUIKit: records which IM account is logged in,
// the actions the app adds to every P2P session screen and the parser of its custom message attachments.
package com.netease.nim.uikit.api;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import java.util.ArrayList;
import java.util.List;

public class NimUIKit {
    private static String account;
    /** Actions the session screen offers, in order; the app sets them at start. */
    public static List<BaseAction> sessionActions = new ArrayList<>();
    private static MsgAttachmentParser customAttachmentParser;

    public static void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        customAttachmentParser = parser;
    }

    public static MsgAttachmentParser getCustomAttachmentParser() {
        return customAttachmentParser;
    }

    public static void loginSuccess(String account) {
        NimUIKit.account = account;
    }

    public static void logout() {
        account = null;
    }
}
