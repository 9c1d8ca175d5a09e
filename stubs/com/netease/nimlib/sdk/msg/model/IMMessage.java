// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.msg.model.IMMessage (a chat message; passed as a
// Serializable intent extra by the app).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;

import java.io.Serializable;

public interface IMMessage extends Serializable {
    MsgAttachment getAttachment();

    String getFromAccount();

    /** The session (the other account, for a P2P chat) the message belongs to. */
    String getSessionId();

    /** The text of the message. */
    String getContent();

    void setAttachStatus(AttachStatusEnum status);
}
