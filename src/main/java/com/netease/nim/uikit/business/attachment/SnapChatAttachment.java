package com.netease.nim.uikit.business.attachment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

/**
 * File attachment for burn-after-reading image and voice messages, stored as type SNAP_MSG. toJson
 * puts the file fields under "data" through CustomMsgAttachmentParser.packData. parse feeds that
 * same "data" object back through the JSONObject constructor into load, which fills the inherited
 * path, md5, url and size.
 */
public class SnapChatAttachment extends FileAttachment {
    public final static String KEY_PATH = "path";

    public final static String KEY_MD5 = "md5";

    public final static String KEY_SIZE = "size";


    public final static String KEY_URL = "url";



    public SnapChatAttachment() {

    }

    private void load(JSONObject json) {
        path = json.getString(KEY_PATH);
        md5 = json.getString(KEY_MD5);
        url = json.getString(KEY_URL);
        // A missing "size" key leaves size at 0.
        size = json.containsKey(KEY_SIZE) ? json.getLong(KEY_SIZE) : 0;
    }


    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            // The local path is written only when send is false, so the JSON sent to other users
            // carries url, size and any md5 but not the sender's file path.
            if (!send && !TextUtils.isEmpty(path)) {
                data.put(KEY_PATH, path);
            }

            if (!TextUtils.isEmpty(md5)) {
                data.put(KEY_MD5, md5);
            }
            data.put(KEY_URL, url);
            data.put(KEY_SIZE, size);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return com.netease.nim.uikit.business.attachment.CustomMsgAttachmentParser.packData(CustomMsgType.SNAP_MSG, data);
    }

    public SnapChatAttachment(JSONObject data) {
        load(data);
    }

}
