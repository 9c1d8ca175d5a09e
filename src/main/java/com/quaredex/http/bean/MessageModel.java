/*
 * Summarizes one message category: a type code, icon and name, a content string, an isTop int and
 * an unread count, each a public field with a getter and setter.
 */
package com.quaredex.http.bean;

public class MessageModel {

    public String content;
    /**
     * isTop is an int rather than a boolean, so callers compare it against numeric values; it
     * defaults to 0.
     */
    public int isTop;
    public String msgTypeCode;
    public String msgTypeIcon;
    public String msgTypeName;
    /**
     * unreadMsgCount is a plain int; the setter stores any value, including a negative one.
     */
    public int unreadMsgCount;

    public String getContent() {
        return content;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getMsgTypeCode() {
        return msgTypeCode;
    }

    public String getMsgTypeIcon() {
        return msgTypeIcon;
    }

    public String getMsgTypeName() {
        return msgTypeName;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setMsgTypeCode(String msgTypeCode) {
        this.msgTypeCode = msgTypeCode;
    }

    public void setMsgTypeIcon(String msgTypeIcon) {
        this.msgTypeIcon = msgTypeIcon;
    }

    public void setMsgTypeName(String msgTypeName) {
        this.msgTypeName = msgTypeName;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }
}
