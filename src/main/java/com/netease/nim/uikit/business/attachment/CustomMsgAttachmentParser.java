/*
 * Converts between NIM custom-message JSON strings and attachment objects. parse reads "type" and
 * "data" and builds the matching attachment, while the static packData writes the JSON that parse
 * later reads back. Both shapes written by packData, flattened or wrapped, keep a top-level "type"
 * key.
 */
package com.netease.nim.uikit.business.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.util.log.LogUtils;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public final class CustomMsgAttachmentParser implements MsgAttachmentParser {
    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";

    /**
     * DATING_EVENT_SUCCESS and SNAP_MSG are built here; any other type returns null.
     */
    @Override
    public MsgAttachment parse(String s) {
        LogUtils.debug("自定义消息:" + s);
        CustomMsgAttachment attachment = null;
        JSONObject object = JSON.parseObject(s);
        int type = object.getInteger(KEY_TYPE);
        // For a flattened message there is no wrapper, so this is whatever the sender stored under
        // "data"; FirstChatAttachment stores its bean there, which keeps its round trip working.
        JSONObject data = object.getJSONObject(KEY_DATA);
        LogUtils.info("type->" + type);
        switch (type) {
            case CustomMsgType.DATING_EVENT_SUCCESS:
                // 初次聊天成功
                attachment = new FirstChatAttachment();
                attachment.fromJson(data);
                break;
            case CustomMsgType.SNAP_MSG:
                return new SnapChatAttachment(data);
        }
        return attachment;
    }

    /**
     * Example: type SNAP_MSG (2) with {"url":"u"} gives {"type":2,"data":{"url":"u"}}, while
     * DATING_EVENT_SUCCESS (24) adds "type":24 into the given object itself, which also changes
     * the caller's JSONObject.
     */
    public static String packData(int type, JSONObject data) {
        // 以下类型直接把type写进数据本身，不再包一层data
        if (type == CustomMsgType.MSG_GIFT || type == CustomMsgType.DATING_EVENT_SUCCESS
            || type == CustomMsgType.DATING_EVENT_PARTAKE_SUCCESS || type == CustomMsgType.DATING_EVENT_REMIND_VIEW_PICTURE
            || type == CustomMsgType.DATING_EVENT_INVITATION || type == CustomMsgType.ZHAO_HU_GIFT
            || type == CustomMsgType.MSG_MATCH || type == CustomMsgType.MSG_PRIVATE_GIFT
            || type == CustomMsgType.MSG_FATE) {
            data.put(KEY_TYPE, type);
            return data.toJSONString();
        } else {
            JSONObject object = new JSONObject();
            object.put(KEY_TYPE, type);
            if (data != null) {
                object.put(KEY_DATA, data);
            }
            return object.toJSONString();
        }
    }
}
