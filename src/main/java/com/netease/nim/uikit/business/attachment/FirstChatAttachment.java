package com.netease.nim.uikit.business.attachment;

import com.alibaba.fastjson.JSONObject;

import com.google.gson.Gson;
import com.quaredex.http.bean.ChatSuccessBean;

/**
 * Carries the ChatSuccessBean of a first successful dating-event chat as message type
 * DATING_EVENT_SUCCESS. packData nests the bean under "data", and the parser then adds "type"
 * beside it. On receipt, parse passes that "data" object to parseData, which rebuilds the bean
 * with Gson.
 */
public class FirstChatAttachment extends CustomMsgAttachment {
    public FirstChatAttachment() {
        super(CustomMsgType.DATING_EVENT_SUCCESS);
    }

    public ChatSuccessBean mFateModel;

    public FirstChatAttachment(ChatSuccessBean fateModel) {
        this();
        mFateModel = fateModel;
    }

    /**
     * mFateModel must already be set, by the bean constructor or by parseData, before this is
     * called.
     */
    public String getContent() {
        return mFateModel.getChatRemind();
    }

    @Override
    public JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(com.netease.nim.uikit.business.attachment.CustomMsgAttachmentParser.KEY_DATA, mFateModel);
        return jsonObject;
    }

    @Override
    public void parseData(JSONObject data) {
        mFateModel = new Gson().fromJson(data.toJSONString(), ChatSuccessBean.class);
    }

}
