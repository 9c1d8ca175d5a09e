/*
 * Input-panel image-picking action that sends the picked file as a custom message carrying a
 * SnapChatAttachment.
 */
package app.session.action;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.attachment.SnapChatAttachment;
import com.netease.nim.uikit.business.session.actions.PickImageAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/**
 * 阅后即焚
 */
public class BurnAfterReadAction extends PickImageAction {

    public BurnAfterReadAction() {
        super(R.drawable.liaotian_icon_jifeng, R.string.input_panel_burn_after_read, false);
    }

    @Override
    public void onPicked(File file) {
        FileAttachment attachment = new SnapChatAttachment();
        // Path and size come straight from the picked file, and length() returns 0 for a missing
        // file.
        attachment.setPath(file.getPath());
        attachment.setSize(file.length());
        CustomMessageConfig config = new CustomMessageConfig();
        // A fixed text and a default CustomMessageConfig are sent with the attachment to the
        // current session's account and session type.
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), "阅后即焚消息", attachment, config);
        sendMessage(message);
    }
}
