// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.msg.MsgService (message store, recent sessions and
// custom attachment parsing), served in process by com.netease.nimlib.sdk.LocalImService.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** The parser that turns a received custom message's attachment string into its attachment. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /** Removes the message from its session's local history. */
    void deleteChattingHistory(IMMessage message);

    /** One entry per session, the one with the newest message first. */
    List<RecentContact> queryRecentContactsBlock();
}
