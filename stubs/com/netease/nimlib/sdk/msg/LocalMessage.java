// Part of the stand-in for the NetEase NIM SDK: the in-process message that MessageBuilder builds and that
// LocalImService makes of a received one; the newest message of a session is also its recent-contact entry.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class LocalMessage implements IMMessage, RecentContact {
    final String sessionId;
    final SessionTypeEnum sessionType;
    final String fromAccount;
    final String content;
    final MsgAttachment attachment;
    final CustomMessageConfig config;
    final long time = System.currentTimeMillis();
    AttachStatusEnum attachStatus;

    public LocalMessage(String sessionId, SessionTypeEnum sessionType, String fromAccount, String content,
                 MsgAttachment attachment, CustomMessageConfig config) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.content = content;
        this.attachment = attachment;
        this.config = config;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getContactId() {
        return sessionId;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setAttachStatus(AttachStatusEnum status) {
        this.attachStatus = status;
    }
}
