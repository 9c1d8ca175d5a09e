// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.msg.attachment.FileAttachment (attachment carrying a
// file: local path, md5, remote url and byte size). Subclasses write their own JSON.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public abstract class FileAttachment implements MsgAttachment, Serializable {
    protected String path;
    protected String md5;
    protected String url;
    protected long size;

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }
}
