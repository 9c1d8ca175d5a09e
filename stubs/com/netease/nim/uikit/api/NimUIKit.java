// Stand-in for the NetEase NIM UIKit's com.netease.nim.uikit.api.NimUIKit: records which IM account is logged in,
// the actions the app adds to every P2P session screen, the parser of its custom message attachments (handed on
// to the SDK, as the UIKit does), the view holder the session screen shows each kind of attachment with, and the
// provider of the online-state text the recent contacts show.
package com.netease.nim.uikit.api;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NimUIKit {
    private static String account;
    /** Actions the session screen offers, in order; the app sets them at start. */
    public static List<BaseAction> sessionActions = new ArrayList<>();
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders =
            new HashMap<>();

    public static void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(parser);
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach,
                                                 Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    /** The view holder registered for the attachment's class, or null. */
    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(Class<?> attach) {
        return viewHolders.get(attach);
    }

    private static OnlineStateContentProvider onlineStateContentProvider;

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        onlineStateContentProvider = provider;
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return onlineStateContentProvider;
    }

    public static void loginSuccess(String account) {
        NimUIKit.account = account;
    }

    public static void logout() {
        account = null;
    }
}
