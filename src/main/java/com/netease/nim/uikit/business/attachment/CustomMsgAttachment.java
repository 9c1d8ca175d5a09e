package com.netease.nim.uikit.business.attachment;

import com.alibaba.fastjson.JSONObject;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.Serializable;

/**
 * Keeps the same packData/parseData contract as CustomAttachment, but toJson delegates the
 * wrapping to CustomMsgAttachmentParser.packData. For the types that parser flattens, the type is
 * written into the subclass's own JSON object instead of a "data" wrapper.
 */
public abstract class CustomMsgAttachment implements MsgAttachment, Serializable {
    public int type;

    public CustomMsgAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public abstract JSONObject packData();

    public abstract void parseData(JSONObject data);

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomMsgAttachmentParser.packData(type, packData());
    }


}
