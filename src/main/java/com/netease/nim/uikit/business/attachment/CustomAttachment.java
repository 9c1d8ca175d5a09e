package com.netease.nim.uikit.business.attachment;

import com.alibaba.fastjson.JSONObject;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Base for NIM message attachments whose JSON is always {"type": type, "data": ...}. toJson asks
 * the subclass for its data through packData and wraps it, and fromJson hands a non-null data
 * object to the subclass's parseData.
 */
public abstract class CustomAttachment implements MsgAttachment {
    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";
    public int type;

    public CustomAttachment(int type) {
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
        return packData(type, packData());
    }

    /**
     * With a null data object the result is just {"type": type}, with no "data" key.
     */
    private String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
