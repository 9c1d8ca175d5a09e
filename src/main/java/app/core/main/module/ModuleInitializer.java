package app.core.main.module;

import android.app.Application;

import app.auth.LoginService;
import app.auth.LoginServiceImpl;
import app.online.OnlineStatusContentProvider;
import app.online.OnlineStatusHelper;
import app.session.action.BurnAfterReadAction;
import app.session.action.GiftAction;

import com.app.core.service.ServiceManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.attachment.CustomMsgAttachmentParser;
import com.netease.nim.uikit.business.attachment.FirstChatAttachment;
import com.netease.nim.uikit.business.attachment.SnapChatAttachment;
import com.netease.nim.uikit.business.session.viewholder.FirstChatViewHolder;
import com.netease.nim.uikit.business.session.viewholder.SnapChatViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;

import java.util.Arrays;

/**
 * Registers the app's service implementations with ServiceManager, where the screens look them up
 * (the IM login used by the login screens and by logout), the chat's own actions, message parser, message view
 * holders and online-state text with UIKit, and the presence observer that keeps contacts' online states.
 */
public class ModuleInitializer {

    public static void init(Application application) {
        ServiceManager.register(LoginService.class, new LoginServiceImpl());
        NimUIKit.sessionActions = Arrays.asList(new GiftAction(), new BurnAfterReadAction());
        NimUIKit.registerCustomAttachmentParser(new CustomMsgAttachmentParser());
        NimUIKit.registerMsgItemViewHolder(FirstChatAttachment.class, FirstChatViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(SnapChatAttachment.class, SnapChatViewHolder.class);
        NimUIKit.setOnlineStateContentProvider(new OnlineStatusContentProvider());
        NIMClient.getService(EventSubscribeServiceObserver.class).observeEventChanged(OnlineStatusHelper.eventObserver, true);
    }
}
