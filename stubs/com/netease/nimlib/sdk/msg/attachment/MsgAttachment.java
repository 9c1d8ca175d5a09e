// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.msg.attachment.MsgAttachment (message attachment).
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    /** send true gives the form sent to the peer, false the form stored locally. */
    String toJson(boolean send);
}
